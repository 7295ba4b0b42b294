/*
 * Binds RechargeCheckStandOtherActivity's annotated views and its click handler to the inflated
 * layout. bind looks up each id in source and casts it into the matching target field. It then
 * points both the QR-code button and the order-number button at the single onViewClicked, which
 * tells them apart by view id. unbind clears only the five view fields, and the click listeners
 * stay on the views.
 */
package com.hz.amk.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RechargeCheckStandOtherActivity$$ViewBinder<T extends RechargeCheckStandOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these ids must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.image_qrcode, "field 'imageQrcode'");
    target.imageQrcode = finder.castView(view, R.id.image_qrcode, "field 'imageQrcode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.btn_qrcode, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run save
    // or copy twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.detailsLl = null;
    target.payMoneyTv = null;
    target.timeTv = null;
    target.imageQrcode = null;
    target.tvCode = null;
  }
}

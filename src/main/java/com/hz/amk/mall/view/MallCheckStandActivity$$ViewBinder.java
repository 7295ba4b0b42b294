/*
 * Attaches the checkout screen's layout views to the activity's fields and sends clicks on the pay
 * button and on the two payment-method rows to the one handler, onViewClicked, which tells them
 * apart by view id. bind must run once the layout is in place, because every view is looked up in
 * source; unbind later clears the six view fields.
 */
package com.hz.amk.mall.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallCheckStandActivity$$ViewBinder<T extends MallCheckStandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView then casts the view to the field's declared type.
    target.detailsLl = finder.castView(finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'"), R.id.details_ll, "field 'detailsLl'");
    target.payMoneyTv = finder.castView(finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'"), R.id.pay_money_tv, "field 'payMoneyTv'");
    target.timeTv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    // This view is both stored in button and given a click listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap on pay starts one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbCheckImg = finder.castView(finder.findRequiredView(source, R.id.zfb_check_img, "field 'zfbCheckImg'"), R.id.zfb_check_img, "field 'zfbCheckImg'");
    target.wxCheckImg = finder.castView(finder.findRequiredView(source, R.id.wx_check_img, "field 'wxCheckImg'"), R.id.wx_check_img, "field 'wxCheckImg'");
    // The two payment-method rows get only listeners and no fields, because the activity never
    // reads them.
    view = finder.findRequiredView(source, R.id.zfb_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners stay set on the views.
    target.detailsLl = null;
    target.payMoneyTv = null;
    target.timeTv = null;
    target.button = null;
    target.zfbCheckImg = null;
    target.wxCheckImg = null;
  }
}

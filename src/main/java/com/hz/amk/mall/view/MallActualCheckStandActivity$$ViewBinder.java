/*
 * Binds the checkout activity's views and click handlers by resource id when bind runs, and clears
 * the view fields in unbind. Each view is looked up with findRequiredView, which fails with the
 * quoted description if the id is absent from the layout, then cast and stored on the target. The
 * pay button and the two payment rows all route to the same onViewClicked, which tells them apart
 * by view id.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallActualCheckStandActivity$$ViewBinder<T extends MallActualCheckStandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'");
    // The button is both stored and wired for clicks, so one lookup serves both.
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_check_img, "field 'zfbCheckImg'");
    target.zfbCheckImg = finder.castView(view, R.id.zfb_check_img, "field 'zfbCheckImg'");
    view = finder.findRequiredView(source, R.id.wx_check_img, "field 'wxCheckImg'");
    target.wxCheckImg = finder.castView(view, R.id.wx_check_img, "field 'wxCheckImg'");
    // These rows only get click handlers and are not stored on the target.
    view = finder.findRequiredView(source, R.id.zfb_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the stored fields are nulled; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.detailsLl = null;
    target.timeTv = null;
    target.payMoneyTv = null;
    target.button = null;
    target.zfbCheckImg = null;
    target.wxCheckImg = null;
  }
}

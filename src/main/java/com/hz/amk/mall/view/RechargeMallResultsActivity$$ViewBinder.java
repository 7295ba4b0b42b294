/*
 * Binds the purchase-result screen. bind stores the status text and the recharge button, and gives
 * both recharge_btn and look_order_tv a debounced listener. That listener calls onViewClicked with
 * the tapped view, and unbind clears the two stored fields.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RechargeMallResultsActivity$$ViewBinder<T extends RechargeMallResultsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // The tapped view is passed on so that one handler can branch on its id for both buttons.
        target.onViewClicked(p0);
      }
    });
    // look_order_tv is bound only for its click, so it gets no field and unbind skips it.
    view = finder.findRequiredView(source, R.id.look_order_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.statusTv = null;
    target.rechargeBtn = null;
  }
}

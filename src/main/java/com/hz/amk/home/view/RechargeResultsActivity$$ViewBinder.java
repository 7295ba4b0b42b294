/*
 * Hooks RechargeResultsActivity's recharge_btn and look_order_tv to its one onViewClicked, which
 * branches on view id; findRequiredView needs both ids in the layout.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RechargeResultsActivity$$ViewBinder<T extends RechargeResultsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_order_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Empty because bind stores no view fields on the target, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}

/*
 * Binds the bill screen's five views by id into MineBillActivity's fields and attaches a
 * debouncing click listener to the time layout, which calls the no-argument onViewClicked. unbind
 * nulls those five fields.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MineBillActivity$$ViewBinder<T extends MineBillActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

    view = finder.findRequiredView(source, R.id.tv_allMoney, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_allMoney, "field 'tvAllMoney'");

    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.layout_refresh, "field 'refresh'");

    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");

    view = finder.findRequiredView(source, R.id.list_bill, "field 'listBill'");
    target.listBill = finder.castView(view, R.id.list_bill, "field 'listBill'");

    // The time layout is found only to attach its listener. No field keeps it, so unbind has
    // nothing to clear for it, and a missing id makes findRequiredView throw like the fields
    // above.
    view = finder.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  public void unbind(T target) {
    target.tvTime = null;
    target.tvAllMoney = null;
    target.refresh = null;
    target.noDataLl = null;
    target.listBill = null;
  }
}

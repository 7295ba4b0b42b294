/*
 * Finds the list, the refresh container, the empty-data layout and the "don't use a coupon" layout
 * in the given source and stores them on the coupon picker screen. The last layout is also wired
 * so that a tap calls the screen's onViewClicked. unbind clears the four stored views but leaves
 * the click listener on the view.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class CouponsSelectListActivity$$ViewBinder<T extends com.hz.amk.mine.view.CouponsSelectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    // The description names both the field and the method, so an error about this missing view
    // points at both uses.
    view = finder.findRequiredView(source, R.id.no_select_ll, "field 'noSelectLl' and method 'onViewClicked'");
    target.noSelectLl = finder.castView(view, R.id.no_select_ll, "field 'noSelectLl'");
    // The debouncing listener drops repeated taps that come in quick succession, so one burst of
    // taps finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
    target.noSelectLl = null;
  }
}

/*
 * Connects MallOrderListFragment to its layout: bind stores the list, the refresh container and
 * the empty-state layout, all found by id. It forwards debounced clicks on the go-to-mall button
 * to the no-argument onViewClicked. findRequiredView fails when an id is missing. unbind nulls the
 * three fields, and the button is never kept in a field.
 */
package com.hz.amk.mine.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderListFragment$$ViewBinder<T extends MallOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.noDataLl = finder.castView(finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'"), R.id.no_data_ll, "field 'noDataLl'");
    View view;
    view = finder.findRequiredView(source, R.id.go_mall_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}

/*
 * Finds MallTypeListActivity's list, refresh container and empty-state layout by id, failing if
 * any of them is absent, and casts each into its field. unbind sets all three fields back to null.
 */
package com.hz.amk.mall.view;

import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MallTypeListActivity$$ViewBinder<T extends MallTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mall_rv, "field 'mallRv'");
    target.mallRv = finder.castView(view, R.id.mall_rv, "field 'mallRv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
  }

  @Override
  public void unbind(T target) {
    target.mallRv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}

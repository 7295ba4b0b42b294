/*
 * Binds the tab strip and view pager of the order-list screen into the activity's fields by id,
 * failing if either id is missing, and nulls both on unbind.
 */
package com.hz.amk.mine.view;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MallOrderListActivity$$ViewBinder<T extends com.hz.amk.mine.view.MallOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.vp = finder.castView(finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.vp = null;
  }
}

/*
 * Looks up the tab strip and the pager by id in the given source and stores them on the coupons
 * list screen. Each lookup is required, so an absent view fails here. unbind drops both
 * references.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class CouponsListActivity$$ViewBinder<T extends com.hz.amk.mine.view.CouponsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.vp = null;
  }
}

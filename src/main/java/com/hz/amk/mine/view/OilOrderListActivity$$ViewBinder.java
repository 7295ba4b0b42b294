/*
 * Binds OilOrderListActivity's tab strip and view pager by resource id into its fields, and clears
 * both on unbind.
 */
package com.hz.amk.mine.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class OilOrderListActivity$$ViewBinder<T extends OilOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the bound layout; the quoted name only
    // labels that failure.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.vp = null;
  }
}

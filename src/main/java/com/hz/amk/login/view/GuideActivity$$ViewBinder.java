/*
 * Binds GuideActivity's vp field to the pager with id viewpager, failing if that view is missing,
 * and clears the field again in unbind.
 */
package com.hz.amk.login.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewpager, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.vp = null;
  }
}

/*
 * Binds the view with id indicator into MainActivity's indicator field, failing with the field
 * name when the layout lacks it, and clears the field on unbind.
 */
package com.hz.amk.login.view;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MainActivity$$ViewBinder<T extends com.hz.amk.login.view.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.indicator = null;
  }
}

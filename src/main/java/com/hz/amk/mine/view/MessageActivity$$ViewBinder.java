/*
 * Binds the message list, its pull-to-refresh container and the empty-state layout into the
 * activity's fields, throwing if an id is missing, and clears them on unbind so the activity stops
 * referencing the views.
 */
package com.hz.amk.mine.view;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MessageActivity$$ViewBinder<T extends com.hz.amk.mine.view.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.noDataLl = finder.castView(finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'"), R.id.no_data_ll, "field 'noDataLl'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}

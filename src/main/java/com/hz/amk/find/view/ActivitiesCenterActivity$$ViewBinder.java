/*
 * Binds the activity's list view and refresh layout to its fields by resource id, and clears both
 * on unbind. If either view is absent from the layout, findRequiredView throws rather than leaving
 * a field null.
 */
package com.hz.amk.find.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hz.amk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesCenterActivity$$ViewBinder<T extends ActivitiesCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.list = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
  }

  /**
   * Drops the view references so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.refresh = null;
  }
}

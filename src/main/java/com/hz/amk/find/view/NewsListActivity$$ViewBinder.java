/*
 * Binds the news list view, its refresh layout and the empty-state container to fields by resource
 * id, and clears all three on unbind. A view missing from the layout makes findRequiredView throw.
 */
package com.hz.amk.find.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hz.amk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListActivity$$ViewBinder<T extends NewsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.list = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
    target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.noDataLl = finder.castView((View) finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'"), R.id.no_data_ll, "field 'noDataLl'");
  }

  /**
   * Nulls the view fields so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.list = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}

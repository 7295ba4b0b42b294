/*
 * Looks up NoticeActivity's list, refresh layout and empty-state panel by resource id and stores
 * each in the matching field; unbind nulls those same three fields again.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hz.amk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the bound layout must
    // contain all three ids; the quoted name only labels that failure.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.refresh = null;
    target.noDataLl = null;
  }
}

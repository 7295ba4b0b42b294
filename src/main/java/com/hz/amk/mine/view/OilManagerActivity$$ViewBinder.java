/*
 * Binds OilManagerActivity's card list and refresh layout by resource id into its fields, then
 * clears both on unbind.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hz.amk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OilManagerActivity$$ViewBinder<T extends OilManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the bound layout lacks the id; the quoted name only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
    target.refresh = null;
  }
}

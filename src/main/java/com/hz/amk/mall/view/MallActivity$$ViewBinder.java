/*
 * Connects each of nine widget fields of a MallActivity to the view found under its resource id,
 * and clears those same fields again on unbind. bind looks up each id in the source through the
 * ButterKnife finder and casts the view to the field's declared type. The quoted field name is
 * what appears in a failure message if a required view is absent. unbind must mirror bind, so that
 * no field keeps a reference to a view after the screen is torn down.
 */
package com.hz.amk.mall.view;

import android.view.View;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class MallActivity$$ViewBinder<T extends com.hz.amk.mall.view.MallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result must be cast and stored in its field
    // before the next findRequiredView call overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.mall_banner, "field 'mallBanner'");
    target.mallBanner = finder.castView(view, R.id.mall_banner, "field 'mallBanner'");
    view = finder.findRequiredView(source, R.id.calculate_gv, "field 'calculateGv'");
    target.calculateGv = finder.castView(view, R.id.calculate_gv, "field 'calculateGv'");
    view = finder.findRequiredView(source, R.id.calculate_ll, "field 'calculateLl'");
    target.calculateLl = finder.castView(view, R.id.calculate_ll, "field 'calculateLl'");
    view = finder.findRequiredView(source, R.id.valuable_gv, "field 'valuableGv'");
    target.valuableGv = finder.castView(view, R.id.valuable_gv, "field 'valuableGv'");
    view = finder.findRequiredView(source, R.id.valuable_ll, "field 'valuableLl'");
    target.valuableLl = finder.castView(view, R.id.valuable_ll, "field 'valuableLl'");
    view = finder.findRequiredView(source, R.id.hot_sale_lv, "field 'hotSaleLv'");
    target.hotSaleLv = finder.castView(view, R.id.hot_sale_lv, "field 'hotSaleLv'");
    view = finder.findRequiredView(source, R.id.hot_sale_ll, "field 'hotSaleLl'");
    target.hotSaleLl = finder.castView(view, R.id.hot_sale_ll, "field 'hotSaleLl'");
    view = finder.findRequiredView(source, R.id.type_gv, "field 'typeGv'");
    target.typeGv = finder.castView(view, R.id.type_gv, "field 'typeGv'");
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the nine fields that bind assigned, back to null; any field added to bind
    // needs a matching line here.
    target.refresh = null;
    target.mallBanner = null;
    target.calculateGv = null;
    target.calculateLl = null;
    target.valuableGv = null;
    target.valuableLl = null;
    target.hotSaleLv = null;
    target.hotSaleLl = null;
    target.typeGv = null;
  }
}

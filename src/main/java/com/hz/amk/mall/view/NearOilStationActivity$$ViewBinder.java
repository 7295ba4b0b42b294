/*
 * Binds the nearby-station list screen. bind stores the address text view and the list view in the
 * activity, and hooks a debounced listener on update_btn that calls onViewClicked. unbind nulls
 * the two stored fields.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class NearOilStationActivity$$ViewBinder<T extends NearOilStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // update_btn is bound only for its click, so unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.update_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.addressTv = null;
    target.lv = null;
  }
}

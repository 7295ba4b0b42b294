/*
 * Wires the oil-station map screen to its layout. bind looks up the map, name, distance and
 * address views by id and casts each into the matching activity field. It also attaches a
 * debounced click listener to go_btn that calls onViewClicked. unbind clears the four fields
 * afterwards.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.hz.amk.R;

public class MapOilStationActivity$$ViewBinder<T extends MapOilStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.distance_tv, "field 'distanceTv'");
    target.distanceTv = finder.castView(view, R.id.distance_tv, "field 'distanceTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    // go_btn is looked up only to attach its listener and is not stored in a field, so unbind has
    // nothing of its own to clear for it.
    view = finder.findRequiredView(source, R.id.go_btn, "method 'onViewClicked'");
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
    target.mapView = null;
    target.nameTv = null;
    target.distanceTv = null;
    target.addressTv = null;
  }
}

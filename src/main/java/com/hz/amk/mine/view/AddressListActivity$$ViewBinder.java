/*
 * Connects AddressListActivity's layout to its fields. bind looks up the list, the refresh layout
 * and the empty-state container by id, casts each one and stores it in the target. It also sends
 * debounced clicks on the add button to onViewClicked. unbind nulls the three fields so the
 * activity stops holding its views.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails when the id is not in the layout instead of returning null, and the
      // description string names the field in that error.
      target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field \'lv\'"), R.id.lv, "field \'lv\'");
      target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'refresh\'"), R.id.refresh, "field \'refresh\'");
      target.noDataLl = finder.castView(finder.findRequiredView(source, R.id.no_data_ll, "field \'noDataLl\'"), R.id.no_data_ll, "field \'noDataLl\'");
      ((View) finder.findRequiredView(source, R.id.add_btn, "method \'onViewClicked\'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked();
         }
      });
   }
   
   @Override
   public void unbind(T target) {
      target.lv = null;
      target.refresh = null;
      target.noDataLl = null;
   }
}

/*
 * Connects AppSettingActivity's layout to its three text fields. bind also routes debounced taps
 * on the check-update text to onViewClicked. unbind nulls the fields. The check-update view is
 * looked up once, and that one reference is used both to set the field and to attach the listener.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class AppSettingActivity$$ViewBinder<T extends AppSettingActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.versionTv = finder.castView(finder.findRequiredView(source, R.id.version_tv, "field \'versionTv\'"), R.id.version_tv, "field \'versionTv\'");
      target.updateVersionTv = finder.castView(finder.findRequiredView(source, R.id.update_version_tv, "field \'updateVersionTv\'"), R.id.update_version_tv, "field \'updateVersionTv\'");
      // The description string names both the field and the method, so a missing id reports every
      // binding that depends on it.
      View view = finder.findRequiredView(source, R.id.check_update_tv, "field \'checkUpdateTv\' and method \'onViewClicked\'");
      target.checkUpdateTv = finder.castView(view, R.id.check_update_tv, "field \'checkUpdateTv\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked();
         }
      });
   }
   
   @Override
   public void unbind(T target) {
      target.versionTv = null;
      target.updateVersionTv = null;
      target.checkUpdateTv = null;
   }
}

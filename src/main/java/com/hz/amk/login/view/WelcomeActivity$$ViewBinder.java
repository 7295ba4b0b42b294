/*
 * Connects WelcomeActivity's views to its fields and click handler. bind finds each view in the
 * source, stores welcome_img and tv_time in the target, and sends clicks on welcome_img and
 * ll_time through debouncing listeners to onViewClicked. unbind then nulls the two fields.
 */
package com.hz.amk.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class WelcomeActivity$$ViewBinder<T extends com.hz.amk.login.view.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcome_img, "field 'welcomeImg' and method 'onViewClicked'");
    target.welcomeImg = finder.castView(view, R.id.welcome_img, "field 'welcomeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // ll_time gets only a click listener and no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.welcomeImg = null;
    target.tvTime = null;
  }
}

/*
 * Connects SuggestActivity to its layout: bind finds the edit text and image by id and stores them
 * in the activity's fields. It sends clicks on the image and on the submit button to onViewClicked
 * through debouncing listeners. unbind clears only the two stored fields, because the submit
 * button is never kept in a field.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the inflated layout, so every id used here
    // must exist in activity_suggest.
    target.suggestEdt = finder.castView(finder.findRequiredView(source, R.id.suggest_edt, "field 'suggestEdt'"), R.id.suggest_edt, "field 'suggestEdt'");
    View view;
    view = finder.findRequiredView(source, R.id.camera_img, "field 'cameraImg' and method 'onViewClicked'");
    target.cameraImg = finder.castView(view, R.id.camera_img, "field 'cameraImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.suggestEdt = null;
    target.cameraImg = null;
  }
}

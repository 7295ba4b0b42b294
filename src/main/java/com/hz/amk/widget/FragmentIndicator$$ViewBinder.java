/*
 * Connects a FragmentIndicator to the views inside its inflated layout. bind looks up each of the
 * twelve ids in source and casts the result into the matching target field. It also attaches a
 * click listener to each of the four bottomLy layouts that forwards every tap to target.onClick.
 * unbind nulls the same twelve fields. bind needs the layout to be present in source already,
 * because every lookup is a required one.
 */
package com.hz.amk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class FragmentIndicator$$ViewBinder<T extends FragmentIndicator> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids cannot be bound. The same view instance fills the field and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.bottomLy1, "field 'ly1' and method 'onClick'");
    target.ly1 = finder.castView(view, R.id.bottomLy1, "field 'ly1'");
    // DebouncingOnClickListener ignores further taps until the main thread has moved past the
    // current one, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image and label views get no listener; only their fields are filled.
    target.img1 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomImg1, "field 'img1'"), R.id.bottomImg1, "field 'img1'");
    target.textView1 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomText1, "field 'textView1'"), R.id.bottomText1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.bottomLy2, "field 'ly2' and method 'onClick'");
    target.ly2 = finder.castView(view, R.id.bottomLy2, "field 'ly2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img2 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomImg2, "field 'img2'"), R.id.bottomImg2, "field 'img2'");
    target.textView2 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomText2, "field 'textView2'"), R.id.bottomText2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.bottomLy3, "field 'ly3' and method 'onClick'");
    target.ly3 = finder.castView(view, R.id.bottomLy3, "field 'ly3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img3 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomImg3, "field 'img3'"), R.id.bottomImg3, "field 'img3'");
    target.textView3 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomText3, "field 'textView3'"), R.id.bottomText3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.bottomLy4, "field 'ly4' and method 'onClick'");
    target.ly4 = finder.castView(view, R.id.bottomLy4, "field 'ly4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img4 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomImg4, "field 'img4'"), R.id.bottomImg4, "field 'img4'");
    target.textView4 = finder.castView(finder.<View>findRequiredView(source, R.id.bottomText4, "field 'textView4'"), R.id.bottomText4, "field 'textView4'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ly1 = null;
    target.img1 = null;
    target.textView1 = null;
    target.ly2 = null;
    target.img2 = null;
    target.textView2 = null;
    target.ly3 = null;
    target.img3 = null;
    target.textView3 = null;
    target.ly4 = null;
    target.img4 = null;
    target.textView4 = null;
  }
}

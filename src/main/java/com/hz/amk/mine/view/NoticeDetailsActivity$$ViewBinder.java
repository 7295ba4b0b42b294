/*
 * Finds NoticeDetailsActivity's title, time and content text views by id and assigns them to its
 * fields, then nulls them on unbind.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class NoticeDetailsActivity$$ViewBinder<T extends NoticeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when the id is missing from the bound layout; the quoted field
    // name only labels that failure.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}

/*
 * Binds the notice and latest-message text views of the message-center screen and attaches
 * debounced click listeners to the notice and message rows, both routed to one onViewClicked
 * handler.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MessageCenterActivity$$ViewBinder<T extends com.hz.amk.mine.view.MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.noticeNewTv = finder.castView(finder.findRequiredView(source, R.id.notice_new_tv, "field 'noticeNewTv'"), R.id.notice_new_tv, "field 'noticeNewTv'");
    target.msgNewTv = finder.castView(finder.findRequiredView(source, R.id.msg_new_tv, "field 'msgNewTv'"), R.id.msg_new_tv, "field 'msgNewTv'");
    target.msgNoTv = finder.castView(finder.findRequiredView(source, R.id.msg_no_tv, "field 'msgNoTv'"), R.id.msg_no_tv, "field 'msgNoTv'");
    View view;
    view = finder.findRequiredView(source, R.id.notice_ll, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id to tell the two rows
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_ll, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three text fields are cleared; the two row listeners stay attached.
    target.noticeNewTv = null;
    target.msgNewTv = null;
    target.msgNoTv = null;
  }
}

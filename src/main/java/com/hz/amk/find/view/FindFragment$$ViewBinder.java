/*
 * Binds the discovery fragment's title, refresh layout, news list and its message and notice text
 * views. It routes clicks on the message, notice and news containers to the fragment's single
 * onViewClicked method. unbind clears the field references.
 */
package com.hz.amk.find.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.ListViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.titleTxt = finder.castView((View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'"), R.id.title_txt, "field 'titleTxt'");
    target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.consultLv = finder.castView((View) finder.findRequiredView(source, R.id.consult_lv, "field 'consultLv'"), R.id.consult_lv, "field 'consultLv'");
    target.fMsgTv = finder.castView((View) finder.findRequiredView(source, R.id.f_msg_tv, "field 'fMsgTv'"), R.id.f_msg_tv, "field 'fMsgTv'");
    target.fNoticeTv = finder.castView((View) finder.findRequiredView(source, R.id.f_notice_tv, "field 'fNoticeTv'"), R.id.f_notice_tv, "field 'fNoticeTv'");
    // The three containers share one handler, which branches on the id of the clicked view.
    view = finder.findRequiredView(source, R.id.f_msg_ll, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a further click until its reset runs on the main thread.
    // This check comes on top of the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.f_notice_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_consult_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.refresh = null;
    target.consultLv = null;
    target.fMsgTv = null;
    target.fNoticeTv = null;
  }
}

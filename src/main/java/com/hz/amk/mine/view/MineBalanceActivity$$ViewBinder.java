/*
 * Connects the balance screen's views to a MineBalanceActivity. bind finds each required view by
 * id, stores it in the matching field, and sends clicks on the exchange text and the button
 * through a debouncing listener to onViewClicked. unbind clears the three fields.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MineBalanceActivity$$ViewBinder<T extends MineBalanceActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.balance_tv, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.balance_tv, "field 'balanceTv'");

    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'exchangeTv' and method 'onViewClicked'");
    target.exchangeTv = finder.castView(view, R.id.exchange_tv, "field 'exchangeTv'");
    // Both clickable views share one handler, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  public void unbind(T target) {
    target.balanceTv = null;
    target.exchangeTv = null;
    target.button = null;
  }
}

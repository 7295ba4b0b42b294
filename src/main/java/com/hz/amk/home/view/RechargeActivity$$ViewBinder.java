/*
 * Connects RechargeActivity's annotated fields to the views in its inflated layout and routes
 * clicks to it. bind looks up each id in the source, casts the view into the matching target
 * field, and attaches debouncing click listeners to the add-card row and the confirm button, which
 * both call onViewClicked. unbind clears the stored fields.
 */
package com.hz.amk.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;
import com.hz.amk.widget.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup. The quoted text names the field in the error that ButterKnife
    // raises when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.oil_page_rv, "field 'oilPageRv'");
    target.oilPageRv = finder.castView(view, R.id.oil_page_rv, "field 'oilPageRv'");
    view = finder.findRequiredView(source, R.id.add_oil_card_ll, "field 'addOilCardLl' and method 'onViewClicked'");
    target.addOilCardLl = finder.castView(view, R.id.add_oil_card_ll, "field 'addOilCardLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.save_money_tv, "field 'saveMoneyTv'");
    target.saveMoneyTv = finder.castView(view, R.id.save_money_tv, "field 'saveMoneyTv'");
    // The confirm button only gets a click handler. No field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.refresh = null;
    target.oilPageRv = null;
    target.addOilCardLl = null;
    target.gv = null;
    target.totalTv = null;
    target.moneyTv = null;
    target.saveMoneyTv = null;
  }
}

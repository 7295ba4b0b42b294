/*
 * Binds RechargePackageActivity's views with ButterKnife. bind looks up each view by resource id
 * and stores it, cast, in the matching field of the target. For the six clickable views it also
 * adds a listener that forwards to the activity's single onViewClicked handler. unbind clears the
 * same sixteen fields. bind must run after the layout is inflated, because every lookup is
 * required.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * Generic over T, so the binder also accepts subclasses of the activity. It writes the fields
 * directly, which works because they are not private in the activity.
 */
public class RechargePackageActivity$$ViewBinder<T extends RechargePackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted text names the field
    // (and handler) in that error. castView then casts the view to the declared type of the field
    // it is assigned to.
    view = finder.findRequiredView(source, R.id.oil_page_rv, "field 'oilPageRv'");
    target.oilPageRv = finder.castView(view, R.id.oil_page_rv, "field 'oilPageRv'");
    // The same view is both stored and given a click listener, so its description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.add_oil_card_ll, "field 'addOilCardLl' and method 'onViewClicked'");
    target.addOilCardLl = finder.castView(view, R.id.add_oil_card_ll, "field 'addOilCardLl'");
    // DebouncingOnClickListener drops a click that comes too soon after another, then calls
    // doClick. All six listeners send the view to one onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_btn, "field 'reduceBtn' and method 'onViewClicked'");
    target.reduceBtn = finder.castView(view, R.id.reduce_btn, "field 'reduceBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_money_tv, "field 'inputMoneyTv'");
    target.inputMoneyTv = finder.castView(view, R.id.input_money_tv, "field 'inputMoneyTv'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = finder.castView(view, R.id.add_btn, "field 'addBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.red_tv, "field 'redTv'");
    target.redTv = finder.castView(view, R.id.red_tv, "field 'redTv'");
    view = finder.findRequiredView(source, R.id.coupons_ll, "field 'couponsLl' and method 'onViewClicked'");
    target.couponsLl = finder.castView(view, R.id.coupons_ll, "field 'couponsLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_month_tv, "field 'planMonthTv'");
    target.planMonthTv = finder.castView(view, R.id.plan_month_tv, "field 'planMonthTv'");
    view = finder.findRequiredView(source, R.id.oil_plan_ll, "field 'oilPlanLl' and method 'onViewClicked'");
    target.oilPlanLl = finder.castView(view, R.id.oil_plan_ll, "field 'oilPlanLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target comes from the field type, so the same castView call yields a
    // SmartRefreshLayout here and a TextView elsewhere.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.save_money_tv, "field 'saveMoneyTv'");
    target.saveMoneyTv = finder.castView(view, R.id.save_money_tv, "field 'saveMoneyTv'");
    view = finder.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = finder.castView(view, R.id.sure_btn, "field 'sureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are cleared, in the same order bind set them. The click
    // listeners attached in bind are not removed here.
    target.oilPageRv = null;
    target.addOilCardLl = null;
    target.reduceBtn = null;
    target.inputMoneyTv = null;
    target.addBtn = null;
    target.totalTv = null;
    target.gv = null;
    target.redTv = null;
    target.couponsLl = null;
    target.planMonthTv = null;
    target.oilPlanLl = null;
    target.refresh = null;
    target.moneyTv = null;
    target.saveMoneyTv = null;
    target.sureBtn = null;
    target.bottomLl = null;
  }
}

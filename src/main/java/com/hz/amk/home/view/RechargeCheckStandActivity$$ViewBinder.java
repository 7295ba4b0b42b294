/*
 * Connects RechargeCheckStandActivity's layout to its fields and its click handler. bind looks up
 * each view id through the ButterKnife Finder, casts the view to the field's type and stores it on
 * the target. It also attaches a debounced listener to the four tappable views, and each listener
 * forwards to the activity's single onViewClicked switch. unbind clears the same seventeen fields,
 * so the activity no longer holds views after teardown. Because every lookup is required, bind
 * must run after the layout is inflated.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class RechargeCheckStandActivity$$ViewBinder<T extends RechargeCheckStandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and its message names the quoted
    // field. A layout that lacks any of these ids therefore fails at bind time instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // The description names both the field and the handler, so a failure message points at both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. This stops a double tap on the pay button from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'");
    target.payWayTv = finder.castView(view, R.id.pay_way_tv, "field 'payWayTv'");
    // One view feeds both a field and the shared onViewClicked, which tells the tappable views
    // apart by id.
    view = finder.findRequiredView(source, R.id.combination_ll, "field 'combinationLl' and method 'onViewClicked'");
    target.combinationLl = finder.castView(view, R.id.combination_ll, "field 'combinationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.combination_pay_tv, "field 'combinationPayTv'");
    target.combinationPayTv = finder.castView(view, R.id.combination_pay_tv, "field 'combinationPayTv'");
    view = finder.findRequiredView(source, R.id.combination_cut_tv, "field 'combinationCutTv'");
    target.combinationCutTv = finder.castView(view, R.id.combination_cut_tv, "field 'combinationCutTv'");
    view = finder.findRequiredView(source, R.id.combination_balance_tv, "field 'combinationBalanceTv'");
    target.combinationBalanceTv = finder.castView(view, R.id.combination_balance_tv, "field 'combinationBalanceTv'");
    view = finder.findRequiredView(source, R.id.balance_pay_tv, "field 'balancePayTv'");
    target.balancePayTv = finder.castView(view, R.id.balance_pay_tv, "field 'balancePayTv'");
    view = finder.findRequiredView(source, R.id.combination_check_img, "field 'combinationCheckImg'");
    target.combinationCheckImg = finder.castView(view, R.id.combination_check_img, "field 'combinationCheckImg'");
    view = finder.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = finder.castView(view, R.id.zfb_ll, "field 'zfbLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_pay_tv, "field 'zfbPayTv'");
    target.zfbPayTv = finder.castView(view, R.id.zfb_pay_tv, "field 'zfbPayTv'");
    view = finder.findRequiredView(source, R.id.zfb_check_img, "field 'zfbCheckImg'");
    target.zfbCheckImg = finder.castView(view, R.id.zfb_check_img, "field 'zfbCheckImg'");
    view = finder.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = finder.castView(view, R.id.wx_ll, "field 'wxLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wx_pay_tv, "field 'wxPayTv'");
    target.wxPayTv = finder.castView(view, R.id.wx_pay_tv, "field 'wxPayTv'");
    view = finder.findRequiredView(source, R.id.wx_check_img, "field 'wxCheckImg'");
    target.wxCheckImg = finder.castView(view, R.id.wx_check_img, "field 'wxCheckImg'");
  }

  @Override
  public void unbind(T target) {
    // Each line here mirrors one assignment in bind, so a field added to bind needs a matching
    // null assignment here.
    target.detailsLl = null;
    target.payMoneyTv = null;
    target.timeTv = null;
    target.button = null;
    target.payWayTv = null;
    target.combinationLl = null;
    target.combinationPayTv = null;
    target.combinationCutTv = null;
    target.combinationBalanceTv = null;
    target.balancePayTv = null;
    target.combinationCheckImg = null;
    target.zfbLl = null;
    target.zfbPayTv = null;
    target.zfbCheckImg = null;
    target.wxLl = null;
    target.wxPayTv = null;
    target.wxCheckImg = null;
  }
}

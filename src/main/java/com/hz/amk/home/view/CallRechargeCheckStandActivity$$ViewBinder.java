/*
 * Connects the checkout activity's layout to its fields. bind looks up each view by resource id in
 * the given source, casts it to the field's type and stores it on the target. It also attaches
 * click forwarding to the four tappable views. unbind clears the same seventeen fields, so bind
 * must run before any field is read, and unbind pairs with it when the views go away.
 */
package com.hz.amk.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * The bound T lets bind assign the activity's fields directly, so every field written here must
 * stay non-private in the activity.
 */
public class CallRechargeCheckStandActivity$$ViewBinder<T extends CallRechargeCheckStandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in layout order. findRequiredView fails instead of returning null when an id is
   * missing from source, and the quoted description names the field in that failure.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_ll, "field 'detailsLl'");
    target.detailsLl = finder.castView(view, R.id.details_ll, "field 'detailsLl'");
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'");
    target.payMoneyTv = finder.castView(view, R.id.pay_money_tv, "field 'payMoneyTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    // The button view is both stored and given a listener, which is why its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // DebouncingOnClickListener drops clicks that arrive in rapid succession. doClick hands the
    // view to onViewClicked, which tells the four clickable views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'");
    target.payWayTv = finder.castView(view, R.id.pay_way_tv, "field 'payWayTv'");
    // Same wiring as the button: combination_ll, zfb_ll and wx_ll all route to the one
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.combination_ll, "field 'combinationLl' and method 'onViewClicked'");
    target.combinationLl = finder.castView(view, R.id.combination_ll, "field 'combinationLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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

  /**
   * Nulls every field that bind set, so the activity stops holding its views. The listeners
   * attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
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

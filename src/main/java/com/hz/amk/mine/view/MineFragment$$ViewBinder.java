/*
 * Connects MineFragment to its inflated layout. bind looks up each view by resource id in source
 * and casts it into the fragment's matching field. For the clickable views, it installs a listener
 * that forwards the tap to the one onViewClicked method, which then branches on the view id.
 * unbind clears the fields again, so bind must run before any fragment code reads them.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * Generic over T so the same binder works for MineFragment or a subclass. The fields it writes are
 * package-private in MineFragment, which is why this class sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. findRequiredView throws, quoting the
    // description string, if the id is not in source. castView then converts the view to the
    // field's declared type and also names the field if the cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.mine_name_tv, "field 'mineNameTv'");
    target.mineNameTv = finder.castView(view, R.id.mine_name_tv, "field 'mineNameTv'");
    view = finder.findRequiredView(source, R.id.mine_s_rl, "field 'mineSRl'");
    target.mineSRl = finder.castView(view, R.id.mine_s_rl, "field 'mineSRl'");
    view = finder.findRequiredView(source, R.id.mine_s_tv, "field 'mineSTv'");
    target.mineSTv = finder.castView(view, R.id.mine_s_tv, "field 'mineSTv'");
    view = finder.findRequiredView(source, R.id.mine_balance_tv, "field 'mineBalanceTv'");
    target.mineBalanceTv = finder.castView(view, R.id.mine_balance_tv, "field 'mineBalanceTv'");
    view = finder.findRequiredView(source, R.id.mine_coupons_tv, "field 'mineCouponsTv'");
    target.mineCouponsTv = finder.castView(view, R.id.mine_coupons_tv, "field 'mineCouponsTv'");
    view = finder.findRequiredView(source, R.id.mine_wait_tv, "field 'mineWaitTv'");
    target.mineWaitTv = finder.castView(view, R.id.mine_wait_tv, "field 'mineWaitTv'");
    // From here on a view is both a field and a click target, so the description names both uses
    // and an error for a missing id reports both.
    view = finder.findRequiredView(source, R.id.mine_mall_order_ll, "field 'mineMallOrderLl' and method 'onViewClicked'");
    target.mineMallOrderLl = finder.castView(view, R.id.mine_mall_order_ll, "field 'mineMallOrderLl'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched. onViewClicked adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_oil_order_ll, "field 'mineOilOrderLl' and method 'onViewClicked'");
    target.mineOilOrderLl = finder.castView(view, R.id.mine_oil_order_ll, "field 'mineOilOrderLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_oil_plan_ll, "field 'mineOilPlanLl' and method 'onViewClicked'");
    target.mineOilPlanLl = finder.castView(view, R.id.mine_oil_plan_ll, "field 'mineOilPlanLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_oil_manager_ll, "field 'mineOilManagerLl' and method 'onViewClicked'");
    target.mineOilManagerLl = finder.castView(view, R.id.mine_oil_manager_ll, "field 'mineOilManagerLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_set_ll, "field 'mineSetLl' and method 'onViewClicked'");
    target.mineSetLl = finder.castView(view, R.id.mine_set_ll, "field 'mineSetLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_call_us_ll, "field 'mineCallUsLl' and method 'onViewClicked'");
    target.mineCallUsLl = finder.castView(view, R.id.mine_call_us_ll, "field 'mineCallUsLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mime_avatar, "field 'imgMimeAvatar' and method 'onViewClicked'");
    target.imgMimeAvatar = finder.castView(view, R.id.img_mime_avatar, "field 'imgMimeAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next four ids are only click targets with no matching field. Their descriptions mention
    // just the method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.mine_use_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.coupons_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_balance_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In onViewClicked, this pending-goods text opens the same screen as the mall order row.
    view = finder.findRequiredView(source, R.id.mine_mall_wait_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned, so the fragment holds no views of a
   * discarded layout. Any code that reads these fields after this call gets null.
   */
  @Override
  public void unbind(T target) {
    target.refresh = null;
    target.mineNameTv = null;
    target.mineSRl = null;
    target.mineSTv = null;
    target.mineBalanceTv = null;
    target.mineCouponsTv = null;
    target.mineWaitTv = null;
    target.mineMallOrderLl = null;
    target.mineOilOrderLl = null;
    target.mineOilPlanLl = null;
    target.mineOilManagerLl = null;
    target.mineSetLl = null;
    target.mineCallUsLl = null;
    target.imgMimeAvatar = null;
  }
}

/*
 * Binds the order-details screen's views into the activity's fields and wires its back area;
 * unbind later clears those fields. bind looks up each view by id in source, casts it to the
 * field's declared type and assigns it. unbind must only run once the views are no longer used,
 * since every field becomes null.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallOrderDetailsActivity$$ViewBinder<T extends com.hz.amk.mine.view.MallOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field if the id is not in the inflated
    // layout, so every id listed here must exist in the activity's layout.
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    target.topLl = finder.castView(finder.findRequiredView(source, R.id.top_ll, "field 'topLl'"), R.id.top_ll, "field 'topLl'");
    target.mOrderStatusTv = finder.castView(finder.findRequiredView(source, R.id.m_order_status_tv, "field 'mOrderStatusTv'"), R.id.m_order_status_tv, "field 'mOrderStatusTv'");
    target.goodsImg = finder.castView(finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'"), R.id.goods_img, "field 'goodsImg'");
    target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.m_name_tv, "field 'mNameTv'"), R.id.m_name_tv, "field 'mNameTv'");
    target.mConfigTv = finder.castView(finder.findRequiredView(source, R.id.m_config_tv, "field 'mConfigTv'"), R.id.m_config_tv, "field 'mConfigTv'");
    target.mMoneyTv = finder.castView(finder.findRequiredView(source, R.id.m_money_tv, "field 'mMoneyTv'"), R.id.m_money_tv, "field 'mMoneyTv'");
    target.mNumTv = finder.castView(finder.findRequiredView(source, R.id.m_num_tv, "field 'mNumTv'"), R.id.m_num_tv, "field 'mNumTv'");
    target.mPayMoneyTv = finder.castView(finder.findRequiredView(source, R.id.m_pay_money_tv, "field 'mPayMoneyTv'"), R.id.m_pay_money_tv, "field 'mPayMoneyTv'");
    target.mOrderNumTv = finder.castView(finder.findRequiredView(source, R.id.m_order_num_tv, "field 'mOrderNumTv'"), R.id.m_order_num_tv, "field 'mOrderNumTv'");
    target.mOrderTimeTv = finder.castView(finder.findRequiredView(source, R.id.m_order_time_tv, "field 'mOrderTimeTv'"), R.id.m_order_time_tv, "field 'mOrderTimeTv'");
    target.mOrderPayTimeTv = finder.castView(finder.findRequiredView(source, R.id.m_order_pay_time_tv, "field 'mOrderPayTimeTv'"), R.id.m_order_pay_time_tv, "field 'mOrderPayTimeTv'");
    View view;
    // The left_layout view is not kept in a field; only its listener holds the target.
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a quick
    // double tap calls onViewClicked once.
    view = finder.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field so the activity stops referencing the views; the click listener on
    // left_layout is not removed here.
    target.sv = null;
    target.topLl = null;
    target.mOrderStatusTv = null;
    target.goodsImg = null;
    target.mNameTv = null;
    target.mConfigTv = null;
    target.mMoneyTv = null;
    target.mNumTv = null;
    target.mPayMoneyTv = null;
    target.mOrderNumTv = null;
    target.mOrderTimeTv = null;
    target.mOrderPayTimeTv = null;
  }
}

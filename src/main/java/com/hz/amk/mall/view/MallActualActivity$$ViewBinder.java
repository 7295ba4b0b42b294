/*
 * Attaches the order-filling screen's views to MallActualActivity's fields and sends taps on four
 * containers to its onViewClicked. bind looks up each view by id in source through the ButterKnife
 * finder, casts it to the field's type and stores it on target. It then installs a debouncing
 * click listener on the address, buy, reduce and add views. unbind clears only the field
 * references. bind must run after the layout is inflated, because every lookup is required.
 */
package com.hz.amk.mall.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallActualActivity$$ViewBinder<T extends MallActualActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the layout, so a missing view stops binding rather than leaving a null field. castView
    // reports a type mismatch with the same description.
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'selectAddressTv'");
    target.selectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'selectAddressTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.address_detail_tv, "field 'addressDetailTv'");
    target.addressDetailTv = finder.castView(view, R.id.address_detail_tv, "field 'addressDetailTv'");
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'");
    target.totalMoneyTv = finder.castView(view, R.id.total_money_tv, "field 'totalMoneyTv'");
    view = finder.findRequiredView(source, R.id.name_ll, "field 'nameLl'");
    target.nameLl = finder.castView(view, R.id.name_ll, "field 'nameLl'");
    view = finder.findRequiredView(source, R.id.remark_edt, "field 'remarkEdt'");
    target.remarkEdt = finder.castView(view, R.id.remark_edt, "field 'remarkEdt'");
    view = finder.findRequiredView(source, R.id.goods_num_tv, "field 'goodsNumTv'");
    target.goodsNumTv = finder.castView(view, R.id.goods_num_tv, "field 'goodsNumTv'");
    view = finder.findRequiredView(source, R.id.goods_money_tv, "field 'goodsMoneyTv'");
    target.goodsMoneyTv = finder.castView(view, R.id.goods_money_tv, "field 'goodsMoneyTv'");
    view = finder.findRequiredView(source, R.id.save_money_tv, "field 'saveMoneyTv'");
    target.saveMoneyTv = finder.castView(view, R.id.save_money_tv, "field 'saveMoneyTv'");
    view = finder.findRequiredView(source, R.id.input_num_tv, "field 'inputNumTv'");
    target.inputNumTv = finder.castView(view, R.id.input_num_tv, "field 'inputNumTv'");
    // All four click targets share one handler, which tells them apart by view id.
    // DebouncingOnClickListener drops a tap that arrives before the previous one's frame has
    // passed, so a quick double tap does not run the handler twice.
    view = finder.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.add_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls the fifteen bound fields so the activity no longer refers to the views. The four click
   * targets have no fields, so nothing here removes their listeners, which stay on the views.
   */
  @Override public void unbind(T target) {
    target.selectAddressTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressDetailTv = null;
    target.goodsImg = null;
    target.titleTv = null;
    target.priceTv = null;
    target.numTv = null;
    target.totalMoneyTv = null;
    target.nameLl = null;
    target.remarkEdt = null;
    target.goodsNumTv = null;
    target.goodsMoneyTv = null;
    target.saveMoneyTv = null;
    target.inputNumTv = null;
  }
}

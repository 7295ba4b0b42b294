/*
 * Finds eighteen views on the exchange-order details screen in the given source and stores each in
 * the matching field of the target. These cover the scroll container, the status text, the courier
 * row and its name, number and copy views, the recipient lines, the goods image, and the name,
 * config, price, quantity, paid-amount, order-number and time texts. Each lookup is required, so
 * the first id missing from the layout stops binding with an error that quotes the field's
 * description. The back layout is looked up only to attach a click handler and is not stored.
 * unbind nulls the same eighteen fields so the screen no longer holds its views after teardown.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallActualOrderDetailsActivity$$ViewBinder<T extends com.hz.amk.mine.view.MallActualOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field for that error
    // message.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    // castView converts the found View to the declared type of the field it is assigned to.
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.top_ll, "field 'topLl'");
    view = finder.findRequiredView(source, R.id.m_order_status_tv, "field 'mOrderStatusTv'");
    target.mOrderStatusTv = finder.castView(view, R.id.m_order_status_tv, "field 'mOrderStatusTv'");
    view = finder.findRequiredView(source, R.id.order_kd_rl, "field 'orderKdRl'");
    target.orderKdRl = finder.castView(view, R.id.order_kd_rl, "field 'orderKdRl'");
    view = finder.findRequiredView(source, R.id.kd_name_tv, "field 'kdNameTv'");
    target.kdNameTv = finder.castView(view, R.id.kd_name_tv, "field 'kdNameTv'");
    view = finder.findRequiredView(source, R.id.kd_number_tv, "field 'kdNumberTv'");
    target.kdNumberTv = finder.castView(view, R.id.kd_number_tv, "field 'kdNumberTv'");
    view = finder.findRequiredView(source, R.id.copy_tv, "field 'copyTv'");
    target.copyTv = finder.castView(view, R.id.copy_tv, "field 'copyTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    // The goods image is bound like the text views, and the screen loads its bitmap itself.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.m_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.m_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.m_config_tv, "field 'mConfigTv'");
    target.mConfigTv = finder.castView(view, R.id.m_config_tv, "field 'mConfigTv'");
    view = finder.findRequiredView(source, R.id.m_money_tv, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.m_money_tv, "field 'mMoneyTv'");
    view = finder.findRequiredView(source, R.id.m_num_tv, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.m_num_tv, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.m_pay_money_tv, "field 'mPayMoneyTv'");
    target.mPayMoneyTv = finder.castView(view, R.id.m_pay_money_tv, "field 'mPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.m_order_num_tv, "field 'mOrderNumTv'");
    target.mOrderNumTv = finder.castView(view, R.id.m_order_num_tv, "field 'mOrderNumTv'");
    view = finder.findRequiredView(source, R.id.m_order_time_tv, "field 'mOrderTimeTv'");
    target.mOrderTimeTv = finder.castView(view, R.id.m_order_time_tv, "field 'mOrderTimeTv'");
    view = finder.findRequiredView(source, R.id.m_order_pay_time_tv, "field 'mOrderPayTimeTv'");
    target.mOrderPayTimeTv = finder.castView(view, R.id.m_order_pay_time_tv, "field 'mOrderPayTimeTv'");
    // This view gets no field, only a click handler, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the screen's handler can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls each of the eighteen stored views; the back layout's listener stays attached to the view
   * itself.
   */
  @Override
  public void unbind(T target) {
    target.sv = null;
    target.topLl = null;
    target.mOrderStatusTv = null;
    target.orderKdRl = null;
    target.kdNameTv = null;
    target.kdNumberTv = null;
    target.copyTv = null;
    target.nameTv = null;
    target.addressTv = null;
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

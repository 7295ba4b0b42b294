/*
 * Connects MallDetailsActivity's eight view fields to their layout ids and sends clicks on the buy
 * button and on the quantity row to the activity's onViewClicked. bind finds each view with
 * findRequiredView, which fails when the id is not in the layout, and then casts it to the field's
 * type. unbind sets the same eight fields back to null so the activity no longer holds its views.
 */
package com.hz.amk.mall.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class MallDetailsActivity$$ViewBinder<T extends MallDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.name1_tv, "field 'name1Tv'");
    target.name1Tv = finder.castView(view, R.id.name1_tv, "field 'name1Tv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.introduce_web, "field 'introduceWeb'");
    target.introduceWeb = finder.castView(view, R.id.introduce_web, "field 'introduceWeb'");
    view = finder.findRequiredView(source, R.id.buy_web, "field 'buyWeb'");
    target.buyWeb = finder.castView(view, R.id.buy_web, "field 'buyWeb'");
    view = finder.findRequiredView(source, R.id.buy_num_tv, "field 'buyNumTv'");
    target.buyNumTv = finder.castView(view, R.id.buy_num_tv, "field 'buyNumTv'");
    view = finder.findRequiredView(source, R.id.buy_btn, "method 'onViewClicked'");
    // Both click listeners are debouncing listeners, so rapid repeat taps are filtered before
    // onViewClicked runs. The activity also does its own fast-click check for the buy button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_num_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released here; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.goodsImg = null;
    target.nameTv = null;
    target.name1Tv = null;
    target.priceTv = null;
    target.moneyTv = null;
    target.introduceWeb = null;
    target.buyWeb = null;
    target.buyNumTv = null;
  }
}

/*
 * Connects BalanceRecordActivity's layout to its three summary text views, the record list and the
 * empty-state container, all looked up by id. unbind nulls every one of these fields. There are no
 * click bindings, so this binder attaches no listeners.
 */
package com.hz.amk.mine.view;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class BalanceRecordActivity$$ViewBinder<T extends BalanceRecordActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.moneyTv = finder.castView(finder.findRequiredView(source, R.id.money_tv, "field \'moneyTv\'"), R.id.money_tv, "field \'moneyTv\'");
      target.money1Tv = finder.castView(finder.findRequiredView(source, R.id.money1_tv, "field \'money1Tv\'"), R.id.money1_tv, "field \'money1Tv\'");
      target.numTv = finder.castView(finder.findRequiredView(source, R.id.num_tv, "field \'numTv\'"), R.id.num_tv, "field \'numTv\'");
      target.lv = finder.castView(finder.findRequiredView(source, R.id.lv, "field \'lv\'"), R.id.lv, "field \'lv\'");
      target.noDataLl = finder.castView(finder.findRequiredView(source, R.id.no_data_ll, "field \'noDataLl\'"), R.id.no_data_ll, "field \'noDataLl\'");
   }
   
   @Override
   public void unbind(T target) {
      target.moneyTv = null;
      target.money1Tv = null;
      target.numTv = null;
      target.lv = null;
      target.noDataLl = null;
   }
}

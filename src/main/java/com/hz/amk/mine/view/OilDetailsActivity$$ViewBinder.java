/*
 * Binds the seven display views of OilDetailsActivity by id and hooks the delete icon's click to
 * its onViewClicked method. Views are looked up one after another in the bound source, and unbind
 * later clears only the stored fields.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

public class OilDetailsActivity$$ViewBinder<T extends OilDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oil_type_img, "field 'oilTypeImg'");
    target.oilTypeImg = finder.castView(view, R.id.oil_type_img, "field 'oilTypeImg'");
    view = finder.findRequiredView(source, R.id.oil_type_tv, "field 'oilTypeTv'");
    target.oilTypeTv = finder.castView(view, R.id.oil_type_tv, "field 'oilTypeTv'");
    view = finder.findRequiredView(source, R.id.no_tv, "field 'noTv'");
    target.noTv = finder.castView(view, R.id.no_tv, "field 'noTv'");
    view = finder.findRequiredView(source, R.id.oil_user_tv, "field 'oilUserTv'");
    target.oilUserTv = finder.castView(view, R.id.oil_user_tv, "field 'oilUserTv'");
    view = finder.findRequiredView(source, R.id.oil_phone_tv, "field 'oilPhoneTv'");
    target.oilPhoneTv = finder.castView(view, R.id.oil_phone_tv, "field 'oilPhoneTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.money1_tv, "field 'money1Tv'");
    target.money1Tv = finder.castView(view, R.id.money1_tv, "field 'money1Tv'");
    // The delete icon is looked up but kept in no field; it is needed only to attach the click
    // listener below.
    view = finder.findRequiredView(source, R.id.delete_img, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the seven view fields are cleared; the listener stays on the delete icon's view.
   */
  @Override public void unbind(T target) {
    target.oilTypeImg = null;
    target.oilTypeTv = null;
    target.noTv = null;
    target.oilUserTv = null;
    target.oilPhoneTv = null;
    target.moneyTv = null;
    target.money1Tv = null;
  }
}

/*
 * Finds each view the free oil card screen needs by resource id and casts it into the matching
 * activity field. It also attaches debounced click listeners that all forward to the activity's
 * single onViewClicked handler, which branches on the clicked view's id. bind has to run once the
 * layout is in place, because findRequiredView fails when an id is missing, and the description
 * string names the field or method in that failure. unbind clears the stored fields so the
 * activity stops holding the views.
 */
package com.hz.amk.mall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * 油卡领取
 */
public class FreeReceiveOilActivity$$ViewBinder<T extends FreeReceiveOilActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'selectAddressTv'");
    target.selectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'selectAddressTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.name_ll, "field 'nameLl'");
    target.nameLl = finder.castView(view, R.id.name_ll, "field 'nameLl'");
    view = finder.findRequiredView(source, R.id.address_detail_tv, "field 'addressDetailTv'");
    target.addressDetailTv = finder.castView(view, R.id.address_detail_tv, "field 'addressDetailTv'");
    // oil_ll is both stored in a field and given a click listener, so its description names the
    // field and the method for error messages.
    view = finder.findRequiredView(source, R.id.oil_ll, "field 'oilLl' and method 'onViewClicked'");
    target.oilLl = finder.castView(view, R.id.oil_ll, "field 'oilLl'");
    // The clicked view is passed through unchanged so onViewClicked can tell the two oil rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oil1_ll, "field 'oil1Ll' and method 'onViewClicked'");
    target.oil1Ll = finder.castView(view, R.id.oil1_ll, "field 'oil1Ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oil_type_img, "field 'oilTypeImg'");
    target.oilTypeImg = finder.castView(view, R.id.oil_type_img, "field 'oilTypeImg'");
    view = finder.findRequiredView(source, R.id.oil_name_tv, "field 'oilNameTv'");
    target.oilNameTv = finder.castView(view, R.id.oil_name_tv, "field 'oilNameTv'");
    view = finder.findRequiredView(source, R.id.oil_type1_img, "field 'oilType1Img'");
    target.oilType1Img = finder.castView(view, R.id.oil_type1_img, "field 'oilType1Img'");
    view = finder.findRequiredView(source, R.id.oil_name1_tv, "field 'oilName1Tv'");
    target.oilName1Tv = finder.castView(view, R.id.oil_name1_tv, "field 'oilName1Tv'");
    // address_ll, buy_btn and rule_ll only need click handling, so they get listeners but are
    // never stored in fields.
    view = finder.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rule_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.selectAddressTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.nameLl = null;
    target.addressDetailTv = null;
    target.oilLl = null;
    target.oil1Ll = null;
    target.oilTypeImg = null;
    target.oilNameTv = null;
    target.oilType1Img = null;
    target.oilName1Tv = null;
  }
}

package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hz.amk.R;

/**
 * Binds every field of OrderDetailsActivity to its view in the given source. All bindings are
 * required.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and the message names the field. castView
        // throws if the view is not of the declared type. So a layout change that drops or retypes
        // one of these ids fails at binding, not later in onGetOrderDetailsData.
        target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.oilNoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oil_no_tv, "field 'oilNoTv'"), R.id.oil_no_tv, "field 'oilNoTv'");
        target.packageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_tv, "field 'packageTv'"), R.id.package_tv, "field 'packageTv'");
        target.totalMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'"), R.id.total_money_tv, "field 'totalMoneyTv'");
        target.preferentialMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.preferential_money_tv, "field 'preferentialMoneyTv'"), R.id.preferential_money_tv, "field 'preferentialMoneyTv'");
        target.payMoneyTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'"), R.id.pay_money_tv, "field 'payMoneyTv'");
        target.orderNoTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_no_tv, "field 'orderNoTv'"), R.id.order_no_tv, "field 'orderNoTv'");
        target.placeTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.place_time_tv, "field 'placeTimeTv'"), R.id.place_time_tv, "field 'placeTimeTv'");
        target.payTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_time_tv, "field 'payTimeTv'"), R.id.pay_time_tv, "field 'payTimeTv'");
        target.statusImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.status_img, "field 'statusImg'"), R.id.status_img, "field 'statusImg'");
        target.oilStatusTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oil_status_tv, "field 'oilStatusTv'"), R.id.oil_status_tv, "field 'oilStatusTv'");
        target.oilStatusLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oil_status_ll, "field 'oilStatusLl'"), R.id.oil_status_ll, "field 'oilStatusLl'");
        target.payWayTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'"), R.id.pay_way_tv, "field 'payWayTv'");
        target.payWay1Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_way1_tv, "field 'payWay1Tv'"), R.id.pay_way1_tv, "field 'payWay1Tv'");
        target.preferentialLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.preferential_ll, "field 'preferentialLl'"), R.id.preferential_ll, "field 'preferentialLl'");
        target.payTimeLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_time_ll, "field 'payTimeLl'"), R.id.pay_time_ll, "field 'payTimeLl'");
        // sv is the content container that onGetDataLoading shows and hides.
        target.sv = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    }

    /**
     * After unbinding, every view field is null. Code that still runs later, such as a late
     * network callback, must not touch them.
     */
    @Override
    public void unbind(T target) {
        target.nameTv = null;
        target.oilNoTv = null;
        target.packageTv = null;
        target.totalMoneyTv = null;
        target.preferentialMoneyTv = null;
        target.payMoneyTv = null;
        target.orderNoTv = null;
        target.placeTimeTv = null;
        target.payTimeTv = null;
        target.statusImg = null;
        target.oilStatusTv = null;
        target.oilStatusLl = null;
        target.payWayTv = null;
        target.payWay1Tv = null;
        target.preferentialLl = null;
        target.payTimeLl = null;
        target.sv = null;
    }
}

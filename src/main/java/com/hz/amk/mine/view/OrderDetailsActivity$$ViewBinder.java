/*
 * Connects each view field of OrderDetailsActivity to its view in the inflated layout, and later
 * releases those views. bind looks up every id with findRequiredView, which makes ButterKnife
 * throw, naming the quoted field, if the layout lacks that id. castView then converts the view to
 * the field's declared type. unbind sets the same fields back to null, so the activity holds no
 * view references after teardown.
 */
package com.hz.amk.mine.view;

import butterknife.ButterKnife;

import com.hz.amk.R;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each quoted "field '…'" string appears only in the error ButterKnife raises when the id
        // is missing or the cast fails. The ids and types here must match the @Bind declarations
        // in OrderDetailsActivity.
        target.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.oilNoTv = finder.castView(finder.findRequiredView(source, R.id.oil_no_tv, "field 'oilNoTv'"), R.id.oil_no_tv, "field 'oilNoTv'");
        target.packageTv = finder.castView(finder.findRequiredView(source, R.id.package_tv, "field 'packageTv'"), R.id.package_tv, "field 'packageTv'");
        target.totalMoneyTv = finder.castView(finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'"), R.id.total_money_tv, "field 'totalMoneyTv'");
        target.preferentialMoneyTv = finder.castView(finder.findRequiredView(source, R.id.preferential_money_tv, "field 'preferentialMoneyTv'"), R.id.preferential_money_tv, "field 'preferentialMoneyTv'");
        target.payMoneyTv = finder.castView(finder.findRequiredView(source, R.id.pay_money_tv, "field 'payMoneyTv'"), R.id.pay_money_tv, "field 'payMoneyTv'");
        target.orderNoTv = finder.castView(finder.findRequiredView(source, R.id.order_no_tv, "field 'orderNoTv'"), R.id.order_no_tv, "field 'orderNoTv'");
        target.placeTimeTv = finder.castView(finder.findRequiredView(source, R.id.place_time_tv, "field 'placeTimeTv'"), R.id.place_time_tv, "field 'placeTimeTv'");
        target.payTimeTv = finder.castView(finder.findRequiredView(source, R.id.pay_time_tv, "field 'payTimeTv'"), R.id.pay_time_tv, "field 'payTimeTv'");
        target.statusImg = finder.castView(finder.findRequiredView(source, R.id.status_img, "field 'statusImg'"), R.id.status_img, "field 'statusImg'");
        target.oilStatusTv = finder.castView(finder.findRequiredView(source, R.id.oil_status_tv, "field 'oilStatusTv'"), R.id.oil_status_tv, "field 'oilStatusTv'");
        target.oilStatusLl = finder.castView(finder.findRequiredView(source, R.id.oil_status_ll, "field 'oilStatusLl'"), R.id.oil_status_ll, "field 'oilStatusLl'");
        target.payWayTv = finder.castView(finder.findRequiredView(source, R.id.pay_way_tv, "field 'payWayTv'"), R.id.pay_way_tv, "field 'payWayTv'");
        target.payWay1Tv = finder.castView(finder.findRequiredView(source, R.id.pay_way1_tv, "field 'payWay1Tv'"), R.id.pay_way1_tv, "field 'payWay1Tv'");
        target.preferentialLl = finder.castView(finder.findRequiredView(source, R.id.preferential_ll, "field 'preferentialLl'"), R.id.preferential_ll, "field 'preferentialLl'");
        target.payTimeLl = finder.castView(finder.findRequiredView(source, R.id.pay_time_ll, "field 'payTimeLl'"), R.id.pay_time_ll, "field 'payTimeLl'");
        target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set. If a @Bind field is added, it must be added
        // both here and in bind, or it keeps its view after unbind.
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

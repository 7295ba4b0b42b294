/*
 * Shows today's oil prices for the province passed in the intent. initView binds the title bar and
 * five TextViews, shows the province at once and asks the presenter for prices. The presenter
 * answers through onGetOilPriceData, which fills the grades. The views must be bound in initView
 * before that callback can run.
 */
package com.hz.amk.find.view;

import android.widget.TextView;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.find.impl.ToDayOilPriceView;
import com.hz.amk.find.model.OilPriceModel;
import com.hz.amk.find.presenter.ToDayOilPricePresenter;

/**
 * 今日油价：按 "provinces" 查询该省 0#、92#、95#、98# 的价格
 */
public class ToDayOilPriceActivity extends BasePresenterActivity<ToDayOilPricePresenter> implements ToDayOilPriceView {
    TextView provincesTv;
    TextView h0Tv;
    TextView h92Tv;
    TextView h95Tv;
    TextView h98Tv;

    @Override
    public ToDayOilPricePresenter setPresenter() {
        return new ToDayOilPricePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_today_oil_price;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered before getOilPrice is called below, so the callback target is set when the
        // request starts.
        mPresenter.setToDayOilPriceView(this);
        titleManager.setTitleTxt("今日油价");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        provincesTv = (TextView) findViewById(R.id.provinces_tv);
        h0Tv = (TextView) findViewById(R.id.h0_tv);
        h92Tv = (TextView) findViewById(R.id.h92_tv);
        h95Tv = (TextView) findViewById(R.id.h95_tv);
        h98Tv = (TextView) findViewById(R.id.h98_tv);
        // Null when the extra is missing; setText then shows an empty field and the null is passed
        // on to the presenter.
        String provinces = getIntent().getStringExtra("provinces");
        provincesTv.setText(provinces);
        mPresenter.getOilPrice(context, provinces);
    }

    @Override
    public void onGetOilPriceData(OilPriceModel model) {
        // No price record leaves the fields empty.
        if (model != null && model.getHykOilPrice() != null) {
            OilPriceModel.HykOilPrice price = model.getHykOilPrice();
            // The server's city name wins over the extra, but the extra stays when the record has
            // none.
            if (price.getCity() != null) {
                provincesTv.setText(price.getCity());
            }
            // A null grade clears its field, because TextView shows null as empty text.
            h0Tv.setText(price.getH0());
            h92Tv.setText(price.getH92());
            h95Tv.setText(price.getH95());
            h98Tv.setText(price.getH98());
        }
    }
}

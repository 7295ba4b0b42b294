/*
 * Shows one mall order. initView reads the order id from the launching intent and asks the
 * presenter for the details, and the presenter answers through onMallOrderDetailsData,
 * onGetDataLoading and onNetLoadingFail. The loading callbacks switch between the content views
 * and the loading or failure screen of appLoadingManager, and the failure screen's retry reuses
 * the stored id. The back area only finishes the activity.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mine.impl.MallOrderDetailsView;
import com.hz.amk.mine.presenter.MallOrderDetailsPresenter;

//商城订单详情
public class MallOrderDetailsActivity extends BasePresenterActivity<MallOrderDetailsPresenter> implements MallOrderDetailsView {
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.top_ll)
    LinearLayout topLl;
    @Bind(R.id.m_order_status_tv)
    TextView mOrderStatusTv;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.m_name_tv)
    TextView mNameTv;
    @Bind(R.id.m_config_tv)
    TextView mConfigTv;
    @Bind(R.id.m_money_tv)
    TextView mMoneyTv;
    @Bind(R.id.m_num_tv)
    TextView mNumTv;
    @Bind(R.id.m_pay_money_tv)
    TextView mPayMoneyTv;
    @Bind(R.id.m_order_num_tv)
    TextView mOrderNumTv;
    @Bind(R.id.m_order_time_tv)
    TextView mOrderTimeTv;
    @Bind(R.id.m_order_pay_time_tv)
    TextView mOrderPayTimeTv;
    /**
     * Order id from the "id" intent extra, kept so a retry after a network failure requests the
     * same order; null if the extra is absent.
     */
    String id;


    @Override
    public MallOrderDetailsPresenter setPresenter() {
        return new MallOrderDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallOrderDetailsView(this);
        mPresenter.initLoadingView();
        id = getIntent().getStringExtra("id");
        mPresenter.getMallOrderDetailsInfo(context, id);
    }

    @Override
    public void onMallOrderDetailsData(MallOrderCheckStandModel model) {
        // Nothing is updated when the model or its order is null, so the screen keeps whatever it
        // showed before.
        if (model != null && model.getMallOrder() != null) {
            // Status is a string code: 0, 1, 3 and 4 each map to one fixed label, while 2 defers
            // to sendStatus (0, 1 or 2) for the shipping stage. Any other code, or status 2 with
            // an unknown sendStatus, leaves the label as it was. For example status "2" with
            // sendStatus "1" shows the shipped label.
            if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("0")) {
                mOrderStatusTv.setText("待支付");
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("1")) {
                mOrderStatusTv.setText("支付中");
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("2")) {
                if (model.getMallOrder().getSendStatus() != null && model.getMallOrder().getSendStatus().equals("0")) {
                    mOrderStatusTv.setText("待发货");
                } else if (model.getMallOrder().getSendStatus() != null && model.getMallOrder().getSendStatus().equals("1")) {
                    mOrderStatusTv.setText("已发货");
                } else if (model.getMallOrder().getSendStatus() != null && model.getMallOrder().getSendStatus().equals("2")) {
                    mOrderStatusTv.setText("已完成");
                }
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("3")) {
                mOrderStatusTv.setText("订单超时");
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("4")) {
                mOrderStatusTv.setText("已失效");
            }
            // Glide loads the image URL as a bitmap into goodsImg, showing the no_square_banner
            // placeholder until it arrives.
            Glide.with(context).load(model.getMallOrder().getImg()).asBitmap().placeholder(R.mipmap.no_square_banner).into(goodsImg);
            // The configuration line is always blanked; no model field feeds it.
            mConfigTv.setText("");
            if (model.getMallOrder().getGoodsName() != null) {
                mNameTv.setText(model.getMallOrder().getGoodsName());
            }
            // Both the unit price and the paid total come from getMoney with a yuan sign prefix;
            // the quantity gets an "x" prefix, so num 3 shows "x3".
            if (model.getMallOrder().getMoney() != null) {
                mMoneyTv.setText("￥" + model.getMallOrder().getMoney());
            }
            if (model.getMallOrder().getNum() != null) {
                mNumTv.setText("x" + model.getMallOrder().getNum());
            }
            if (model.getMallOrder().getMoney() != null) {
                mPayMoneyTv.setText("￥" + model.getMallOrder().getMoney());
            }
            if (model.getMallOrder().getOrderno() != null) {
                mOrderNumTv.setText("订单编号：" + model.getMallOrder().getOrderno());
            }
            if (model.getMallOrder().getCreateDateStr() != null) {
                mOrderTimeTv.setText("创建时间：" + model.getMallOrder().getCreateDateStr());
            }
            // Unlike the other fields, a missing pay date still writes the bare label, so an
            // unpaid order shows an empty pay time.
            if (model.getMallOrder().getPayDateStr() != null) {
                mOrderPayTimeTv.setText("支付时间：" + model.getMallOrder().getPayDateStr());
            } else {
                mOrderPayTimeTv.setText("支付时间：");
            }
        }
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_order_details;
    }

    @Override
    public void onGetDataLoading(boolean isShow) {
        // True reveals the scroll view and header and tells the loading manager the load
        // succeeded; false hides both and shows the loading view again.
        if (isShow) {
            sv.setVisibility(View.VISIBLE);
            topLl.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            sv.setVisibility(View.GONE);
            topLl.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        // Confirming on the failure screen re-requests the same id.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getMallOrderDetailsInfo(context, id);
            }
        });
    }

    @OnClick(R.id.left_layout)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the details of one order, identified by the "orderNo" intent extra. initView registers the
 * activity with the presenter, shows the loading view and requests the order. The presenter then
 * calls back onGetOrderDetailsData to fill the bound views. onGetDataLoading swaps between the
 * content and the loading view. onNetLoadingFail offers a retry that repeats the same request
 * using the stored orderNo.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.hz.amk.R;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.impl.OrderDetailsView;
import com.hz.amk.mine.model.OrderDetailsModel;
import com.hz.amk.mine.presenter.OrderDetailsPresenter;

/**
 * desc：订单详情
 */

public class OrderDetailsActivity extends BasePresenterActivity<OrderDetailsPresenter> implements OrderDetailsView {
    /**
     * Filled by OrderDetailsActivity$$ViewBinder and set to null again on unbind, so these fields
     * are only usable while the activity is bound.
     */
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.oil_no_tv)
    TextView oilNoTv;
    @Bind(R.id.package_tv)
    TextView packageTv;
    @Bind(R.id.total_money_tv)
    TextView totalMoneyTv;
    @Bind(R.id.preferential_money_tv)
    TextView preferentialMoneyTv;
    @Bind(R.id.pay_money_tv)
    TextView payMoneyTv;
    @Bind(R.id.order_no_tv)
    TextView orderNoTv;
    @Bind(R.id.place_time_tv)
    TextView placeTimeTv;
    @Bind(R.id.pay_time_tv)
    TextView payTimeTv;
    @Bind(R.id.status_img)
    ImageView statusImg;
    @Bind(R.id.oil_status_tv)
    TextView oilStatusTv;
    @Bind(R.id.oil_status_ll)
    LinearLayout oilStatusLl;

    @Bind(R.id.pay_way_tv)
    TextView payWayTv;
    @Bind(R.id.pay_way1_tv)
    TextView payWay1Tv;

    @Bind(R.id.preferential_ll)
    LinearLayout preferentialLl;
    @Bind(R.id.pay_time_ll)
    LinearLayout payTimeLl;
    @Bind(R.id.sv)
    ScrollView sv;

    /**
     * Kept in a field so the retry in onNetLoadingFail sends the same order number as the first
     * request. It stays null if the intent had no extra, and null is passed on unchanged.
     */
    String orderNo = null;

    @Override
    public OrderDetailsPresenter setPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this activity for callbacks before the request below is sent, so a response
        // can reach onGetOrderDetailsData.
        mPresenter.setOrderDetailsView(this);

        titleManager.setTitleTxt("订单详情");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);

        // Shows the loading view before the request, so the empty layout is not displayed while
        // data is pending.
        mPresenter.initLoadingView();

        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getOrderDetailsData(context, orderNo);
    }

    //订单详情
    @Override
    public void onGetOrderDetailsData(OrderDetailsModel detailsModel) {
        // With no model or no order, nothing is changed and the views keep their layout defaults.
        if (detailsModel != null && detailsModel.getHykOrder() != null) {
            //商品名
            if (detailsModel.getHykOrder().getGoodsName() != null) {
                nameTv.setText(detailsModel.getHykOrder().getGoodsName());
            }
            //加油卡
            if (!StringUtils.isEmpty(detailsModel.getHykOrder().getCardNo())) {
                oilNoTv.setText(detailsModel.getHykOrder().getCardNo());
            } else {
                oilNoTv.setText("暂未添加油卡");
            }
            //套餐
            if (detailsModel.getHykOrder().getGoodsType() != null && detailsModel.getHykOrder().getGoodsType().equals("1")) {
                preferentialLl.setVisibility(View.GONE);
                packageTv.setText("售价" + StringUtils.formatDouble(detailsModel.getHykOrder().getPrices()) + "元/即时充值");
            } else {
                preferentialLl.setVisibility(View.VISIBLE);

                // The activity discount wins only when both values are numbers, it is not greater
                // than the regular one, and it is not zero. Example: "8.5" and "9.5" with a cycle of
                // 12 give "8.5折(活动)/12个月".
                if (String.valueOf(detailsModel.getHykOrder().getActivityDiscount()).matches("\\d+(\\.\\d+)?") && String.valueOf(detailsModel.getHykOrder().getDiscount()).matches("\\d+(\\.\\d+)?") && Double.parseDouble(detailsModel.getHykOrder().getActivityDiscount()) <= Double.parseDouble(detailsModel.getHykOrder().getDiscount()) && Double.parseDouble(detailsModel.getHykOrder().getActivityDiscount()) != 0) {
                    packageTv.setText(detailsModel.getHykOrder().getActivityDiscount() + "折(活动)/" + detailsModel.getHykOrder().getCycel() + "个月");
                } else {
                    packageTv.setText(detailsModel.getHykOrder().getDiscount() + "折/" + detailsModel.getHykOrder().getCycel() + "个月");
                }
            }
            //总额
            totalMoneyTv.setText(StringUtils.formatDouble(detailsModel.getHykOrder().getAmt()) + "元");
            //优惠
            preferentialMoneyTv.setText("-" + StringUtils.formatDouble(detailsModel.getHykOrder().getRedpackageAmt()));
            //支付
            payMoneyTv.setText("￥" + StringUtils.formatDouble(detailsModel.getHykOrder().getOrderMoney()));
            //订单编号
            if (detailsModel.getHykOrder().getOrderNo() != null) {
                orderNoTv.setText(detailsModel.getHykOrder().getOrderNo());
            }
            //下单时间
            if (detailsModel.getHykOrder().getCreateDateStr() != null) {
                placeTimeTv.setText("" + detailsModel.getHykOrder().getCreateDateStr());
            }
            //支付时间
            if (detailsModel.getHykOrder().getPayDateStr() != null) {
                payTimeTv.setText("" + detailsModel.getHykOrder().getPayDateStr());
            } else {
                payTimeLl.setVisibility(View.GONE);
            }
            //订单状态
            if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("0")) {
                statusImg.setBackgroundResource(R.mipmap.o_dzf_img);
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("1")) {
                statusImg.setBackgroundResource(R.mipmap.o_dzf_img);
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("2")) {
                statusImg.setBackgroundResource(R.mipmap.o_jxz_img);
                oilStatusLl.setVisibility(View.VISIBLE);
                // Within status "2", oil status "1" always gives "已完成" with the completed image.
                // Otherwise the text depends on goods type: "待加油" for type "1", and "加油计划执行中" for
                // all other types.
                if (detailsModel.getHykOrder().getGoodsType() != null && detailsModel.getHykOrder().getGoodsType().equals("1")) {
                    if (detailsModel.getHykOrder().getOilStatus() != null && detailsModel.getHykOrder().getOilStatus().equals("1")) {
                        oilStatusTv.setText("已完成");
                        statusImg.setBackgroundResource(R.mipmap.o_ywc_img);
                    } else {
                        statusImg.setBackgroundResource(R.mipmap.o_jxz_img);
                        oilStatusTv.setText("待加油");
                    }
                } else {
                    if (detailsModel.getHykOrder().getOilStatus() != null && detailsModel.getHykOrder().getOilStatus().equals("1")) {
                        oilStatusTv.setText("已完成");
                        statusImg.setBackgroundResource(R.mipmap.o_ywc_img);
                    } else {
                        oilStatusTv.setText("加油计划执行中");
                        statusImg.setBackgroundResource(R.mipmap.o_jxz_img);
                    }
                }
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("3")) {
                statusImg.setBackgroundResource(R.mipmap.o_yqx_img);
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("4")) {
                statusImg.setBackgroundResource(R.mipmap.o_yqx_img);
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("5")) {
                statusImg.setBackgroundResource(R.mipmap.o_yqx_img);
            } else if (detailsModel.getHykOrder().getOrderStatus() != null && detailsModel.getHykOrder().getOrderStatus().equals("6")) {
                statusImg.setBackgroundResource(R.mipmap.o_ytd_img);
            } else {
                statusImg.setBackgroundResource(R.mipmap.trans_bg);
            }
            //支付方式
            if (detailsModel.getHykOrder().getBalancePayment() > 0 && detailsModel.getHykOrder().getPayableMoney() > 0) {//余额+其他方式
                payWayTv.setText("账户余额" + " (" + StringUtils.formatDouble(detailsModel.getHykOrder().getBalancePayment()) + "元)+");

                if (!StringUtils.isEmpty(detailsModel.getHykOrder().getPayType()) && detailsModel.getHykOrder().getPayType().equals("2")) {//余额、支付宝
                    payWay1Tv.setText("支付宝支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                } else if (!StringUtils.isEmpty(detailsModel.getHykOrder().getPayType()) && detailsModel.getHykOrder().getPayType().equals("1")) {//余额、微信
                    payWay1Tv.setText("微信支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                } else {//余额、快捷
                    payWay1Tv.setText("快捷支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                }
            } else if (detailsModel.getHykOrder().getBalancePayment() <= 0 && detailsModel.getHykOrder().getPayableMoney() > 0) {//无余额
                // Without a balance part, the first line is hidden and only the external payment
                // line remains.
                payWayTv.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(detailsModel.getHykOrder().getPayType()) && detailsModel.getHykOrder().getPayType().equals("2")) {//支付宝
                    payWay1Tv.setText("支付宝支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                } else if (!StringUtils.isEmpty(detailsModel.getHykOrder().getPayType()) && detailsModel.getHykOrder().getPayType().equals("1")) {//微信
                    payWay1Tv.setText("微信支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                } else {//快捷
                    payWay1Tv.setText("快捷支付 (" + StringUtils.formatDouble(detailsModel.getHykOrder().getPayableMoney()) + "元)");
                }
            } else if (detailsModel.getHykOrder().getBalancePayment() > 0 && detailsModel.getHykOrder().getPayableMoney() <= 0) {//余额
                // With a balance-only payment, the first line drops the trailing "+" and the
                // second line is hidden.
                payWayTv.setText("账户余额" + " (" + StringUtils.formatDouble(detailsModel.getHykOrder().getBalancePayment()) + "元)");
                payWay1Tv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    /**
     * These payment callbacks come from the OrderDetailsView interface. This screen starts no
     * payment, so they do nothing.
     */
    @Override
    public void onGetRechargePay(LianLianPayModel lianLianPayModel) {

    }

    @Override
    public void onGetRechargeZFBPay(ZFBPayModel zfbPayModel) {

    }

    @Override
    public void onPayMallOrderWXData(WXPayModel wxPayModel) {

    }

    @Override
    public void onGetDataLoading(boolean isShow) {
        // true means the data arrived: the content (sv) is shown and the loading manager is told
        // the request succeeded. false hides the content and resets the loading view.
        if (isShow) {
            sv.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            sv.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        // Confirming the failure view sends the same request again with the stored orderNo, so a
        // retry always targets the original order.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getOrderDetailsData(context, orderNo);
            }
        });
    }
}

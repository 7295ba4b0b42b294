/*
 * Shows one exchange order's details, fetched by the id in the launching intent. initView
 * registers this screen with the presenter and starts the loading view, then requests the order.
 * The presenter answers through onMallOrderDetailsData and toggles visibility through
 * onGetDataLoading. On a network failure, onNetLoadingFail offers a retry that repeats the same
 * request with the stored id. The data callback turns status codes into labels, shows the courier
 * row only for paid orders, and fills the address, goods, price and time fields, skipping any that
 * are null.
 */
package com.hz.amk.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.home.view.HtmlNoWebActivity;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mine.impl.MallOrderDetailsView;
import com.hz.amk.mine.presenter.MallOrderDetailsPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:兑换订单详情
 */
public class MallActualOrderDetailsActivity extends BasePresenterActivity<MallOrderDetailsPresenter> implements MallOrderDetailsView {

    /**
     * Kept after initView so the retry callback can repeat the request for the same order.
     */
    String id;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.top_ll)
    LinearLayout topLl;
    @Bind(R.id.m_order_status_tv)
    TextView mOrderStatusTv;
    @Bind(R.id.order_kd_rl)
    RelativeLayout orderKdRl;
    @Bind(R.id.kd_name_tv)
    TextView kdNameTv;
    @Bind(R.id.kd_number_tv)
    TextView kdNumberTv;
    @Bind(R.id.copy_tv)
    TextView copyTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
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

    @Override
    public MallOrderDetailsPresenter setPresenter() {
        return new MallOrderDetailsPresenter(this);
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.setMallOrderDetailsView(this);
        // The loading view is set up before the request, so the first response has something to
        // replace.
        mPresenter.initLoadingView();
        id = getIntent().getStringExtra("id");
        mPresenter.getMallOrderDetailsInfo(context,id);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mall_actual_order_details;
    }

    @Override
    public void onMallOrderDetailsData(MallOrderCheckStandModel model) {
        //订单详情
        if (model != null && model.getMallOrder() != null) {

            //状态
            if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("0")) {
                mOrderStatusTv.setText("待支付");
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("1")) {
                mOrderStatusTv.setText("支付中");
            } else if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("2")) {
                mOrderStatusTv.setText("已支付");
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

            //物流信息
            if (model.getMallOrder().getStatus() != null && model.getMallOrder().getStatus().equals("2")) {
                orderKdRl.setVisibility(View.VISIBLE);
                //已经发货
                if (model.getMallOrder().getSendStatus() != null && (model.getMallOrder().getSendStatus().equals("1") || model.getMallOrder().getSendStatus().equals("2"))) {
                    kdNameTv.setText(model.getMallOrder().getWltype());
                    kdNumberTv.setText(model.getMallOrder().getPostid());

                    copyTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String urlStr;
                            try {
                                // The courier type text is URL-encoded twice. For example, "中"
                                // becomes "%E4%B8%AD" after one pass and "%25E4%25B8%25AD" after
                                // the second, since each "%" is itself encoded.
                                urlStr = URLEncoder.encode(URLEncoder.encode(model.getMallOrder().getWltypeStr(), "UTF-8"), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java runtime must support, so this
                                // branch is not expected to run. If it did, typeStr would be sent
                                // empty.
                                urlStr = "";
                                e.printStackTrace();
                            }
                            Map<String, String> params = new HashMap();
                            params.put("title", "物流信息");
                            // Only typeStr is encoded; postid, orderno and wltype are appended to
                            // the query as they are.
                            params.put("htmlUrl", UrlConfig.COURIER_INFO + "?id=" + model.getMallOrder().getPostid() + "&orderno=" + model.getMallOrder().getOrderno() + "&type=" + model.getMallOrder().getWltype() + "&typeStr=" + urlStr);
                            UIManager.switcher(context, params, HtmlNoWebActivity.class);
                        }
                    });
                }
            } else {
                orderKdRl.setVisibility(View.GONE);
            }


            // The name line is written only when both the name and the phone are present; a
            // missing phone leaves the layout text in place.
            if (model.getMallOrder().getAddressName() != null && model.getMallOrder().getAddressPhone() != null) {
                nameTv.setText(model.getMallOrder().getAddressName() + " " + model.getMallOrder().getAddressPhone());
            }
            if (model.getMallOrder().getAddress() != null) {
                addressTv.setText(model.getMallOrder().getAddress());
            }

            // The image loads as a bitmap, and the placeholder shows until it arrives or if the
            // url gives nothing.
            Glide.with(context).load(model.getMallOrder().getImg()).asBitmap().placeholder(R.mipmap.no_square_banner).into(goodsImg);
            if (model.getMallOrder().getGoodsName() != null) {
                mNameTv.setText(model.getMallOrder().getGoodsName());
            }
            if (model.getMallOrder().getMoney() != null) {
                mMoneyTv.setText("￥" + model.getMallOrder().getMoney());
            }
            if (model.getMallOrder().getNum() != null) {
                mNumTv.setText("x" + model.getMallOrder().getNum());
            }

            // The paid-amount line uses the same money value as the unit-price line above;
            // mConfigTv is not set anywhere in this method.
            if (model.getMallOrder().getMoney() != null) {
                mPayMoneyTv.setText("￥" + model.getMallOrder().getMoney());
            }
            if (model.getMallOrder().getOrderno() != null) {
            mOrderNumTv.setText("订单编号：" + model.getMallOrder().getOrderno());
            }
            if (model.getMallOrder().getCreateDateStr() != null) {
                mOrderTimeTv.setText("创建时间：" + model.getMallOrder().getCreateDateStr());
            }
            // A missing pay date still rewrites the line to the bare label, so stale text does not
            // remain.
            if (model.getMallOrder().getPayDateStr() != null) {
                mOrderPayTimeTv.setText("支付时间：" + model.getMallOrder().getPayDateStr());
            } else {
                mOrderPayTimeTv.setText("支付时间：");
            }
        }
    }

    @Override
    public void onGetDataLoading(boolean visibility) {
        // true shows the content and tells the loading manager the request succeeded; false hides
        // the content and brings back the loading view.
        if (visibility){
            sv.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        }else {
            sv.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry button repeats the details request with the same stored id.
        appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getMallOrderDetailsInfo(context,id);
            }
        });
    }

    @OnClick({R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back layout is the only id handled, and tapping it closes the screen.
            case R.id.left_layout:
                finish();
                break;
        }
    }
}

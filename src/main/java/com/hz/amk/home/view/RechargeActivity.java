/*
 * Runs the instant-refuelling screen: it shows the user's oil cards in a horizontal scaling
 * gallery and the recharge packages in a grid, prices the chosen package and submits an order
 * through RechargePresenter. The presenter calls back into onGetOilListData and onGetRechargeList,
 * which store mineModel and model. The gallery listener and grid taps record viewPagerPos and
 * rechargePos, and the confirm button reads all four to build the order. A successful order opens
 * RechargeCheckStandActivity with its order number. EventBus events reload the card list after a
 * card is added, or close the screen after a matching recharge result.
 */
package com.hz.amk.home.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterActivity;
import com.hz.amk.common.eventbus.BusAddOil;
import com.hz.amk.common.eventbus.BusRechargeResults;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.TextStyleUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.adapter.MyOilPagerRechargeAdapter;
import com.hz.amk.home.adapter.RechargeAdapter;
import com.hz.amk.home.impl.RechargeView;
import com.hz.amk.home.model.DialogOilPlanTime;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.RechargeOrderModel;
import com.hz.amk.home.presenter.RechargePresenter;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.view.AddOilCardActivity;
import com.hz.amk.widget.GridViewForScrollView;
import com.hz.amk.widget.layoutmanager.GalleryLayoutManager;
import com.hz.amk.widget.layoutmanager.ScaleTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *即时加油
 */

public class RechargeActivity extends BasePresenterActivity<RechargePresenter> implements RechargeView, AdapterView.OnItemClickListener {

    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.oil_page_rv)
    RecyclerView oilPageRv;
    @Bind(R.id.add_oil_card_ll)
    LinearLayout addOilCardLl;
    @Bind(R.id.gv)
    GridViewForScrollView gv;
    @Bind(R.id.total_tv)
    TextView totalTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.save_money_tv)
    TextView saveMoneyTv;
    /**
     * Index of the card centred in the gallery. It is read on submit as the index into mineModel's
     * list. 0 means the first card.
     */
    private int viewPagerPos =0;
    /**
     * Index into model.getList1() of the selected package. It is reset to 0 on every package
     * response and set by grid taps.
     */
    private int rechargePos =0;
    /**
     * Holds the last non-empty package list. A null or empty response leaves the previous value in
     * place.
     */
    HomeModel model;
    /**
     * Non-null only while the last card response had at least one card; the confirm button uses
     * this to choose between the two order paths.
     */
    MineModel mineModel;
    MyOilPagerRechargeAdapter oilAdapter;
    RechargeAdapter adapter;
    /**
     * Built in initView before any data is requested, because getMoneyDetails styles its price
     * line through it.
     */
    TextStyleUtils.TextStyle ts =null;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recharge;
    }


    @Override
    public RechargePresenter setPresenter() {
        return new RechargePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(final BusRechargeResults mBus) {
        // Closes the screen only when both status and recharge type equal 1; any other result is
        // ignored.
        if (mBus.getStatus() == 1&&mBus.getRechargeType()==1) {
            if (context!=null){
                finish();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(final BusAddOil mBus) {
        // Reloads the cards so that a card added on another screen shows up in the gallery.
        mPresenter.getOilListData(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // The view is registered before the requests below, so their callbacks reach this screen.
        mPresenter.setRechargeView(this);
        titleManager.setTitleTxt("即时加油");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        ts = new TextStyleUtils.TextStyle(context.getResources().getColor(R.color.color_3b),12);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads both lists, the same pair of calls used at start-up and
                // on network retry.
                mPresenter.getOilListData(context);
                mPresenter.getRechargeListData(context,"1");
                // The indicator is closed after a fixed 2000 ms, without waiting for either
                // response.
                refreshlayout.finishRefresh(2000);
            }
        });

        // horizontal gallery of oil cards
        GalleryLayoutManager manager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        manager.attach(oilPageRv,0);
        manager.setItemTransformer(new ScaleTransformer());
        oilAdapter = new MyOilPagerRechargeAdapter(context);
        oilPageRv.setAdapter(oilAdapter);


        adapter = new RechargeAdapter(RechargeActivity.this);
        gv.setAdapter(adapter);
        mPresenter.initLoadingView();
        mPresenter.getOilListData(context);
        // Every load in this class passes the same "1" argument.
        mPresenter.getRechargeListData(context,"1");
        // Grid taps go to onItemClick, which updates rechargePos and the price texts.
        gv.setOnItemClickListener(this);

        manager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // Only the gallery's selection changes this index; a new card list does not reset
                // it.
                viewPagerPos = position;
                LogUtils.d("dddddd: "+position);
            }
        });
    }

    @Override
    public void onGetOilListData(MineModel mOilListmodel) {
        // A null or empty list shows the add-card entry instead of the gallery and drops mineModel.
        if (mOilListmodel!=null&&mOilListmodel.getList()!=null&&mOilListmodel.getList().size()>0){
            mineModel = mOilListmodel;
            oilPageRv.setVisibility(View.VISIBLE);
            addOilCardLl.setVisibility(View.GONE);
            oilAdapter.setDataList(mOilListmodel.getList());
        }else {
            mineModel = null;
            oilPageRv.setVisibility(View.GONE);
            addOilCardLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetRechargeList(HomeModel mModel) {
        if (mModel!=null&&mModel.getList1()!=null&&mModel.getList1().size()>0){
            this.model = mModel;
            // The grid gets new data only when the list is non-empty.
            adapter.setDatas(mModel.getList1());
        }
        // Selection is reset to the first package after every response, even an empty one, so the
        // price texts are recomputed for index 0.
        rechargePos = 0;
        setSelectItem(0);
    }

    private void setSelectItem(int position){
        // The adapter is told the selected position and then redrawn, so the highlight moves
        // before the prices are recalculated.
        adapter.clearStates(position);
        adapter.notifyDataSetChanged();//数据改变，就的先刷新才会调用adapter里面getView
        getMoneyDetails(position);

    }

    private void getMoneyDetails(int position) {
        // Does nothing without a package list. Parse errors, null values and an out-of-range index
        // are all caught below and leave the texts unchanged.
        if (model!=null&&model.getList1()!=null&&model.getList1().size()>0){
            try {
                double priceSource = Double.parseDouble(model.getList1().get(position).getVal());
                double price = 0;
                // The discount is used only when it is present, above 0 and not above prices;
                // otherwise prices is used. For example, with val "100", prices "98" and
                // discountMoney "95", price is 95 and save is 5. With discountMoney "0", price is
                // 98 and save is 2.
                if (model.getList1().get(position).getDiscountMoney()!=null&&model.getList1().get(position).getPrices()!=null&&
                        Double.parseDouble(model.getList1().get(position).getDiscountMoney())>0&&
                        Double.parseDouble(model.getList1().get(position).getDiscountMoney())<=Double.parseDouble(model.getList1().get(position).getPrices())){
                    price = Double.parseDouble(model.getList1().get(position).getDiscountMoney());
                }else if (model.getList1().get(position)!=null){
                    price = Double.parseDouble(model.getList1().get(position).getPrices());
                }
                double save = priceSource-price;
                // The line reads original price, discounted price and saving, each with its number
                // highlighted through ts.
                totalTv.setText(ts.clear()
                        .span("原价").spanColorAndSize(StringUtils.formatDouble(priceSource))
                        .span("元，折扣价").spanColorAndSize(StringUtils.formatDouble(price))
                        .span("元，省").spanColorAndSize(StringUtils.formatDouble(save))
                        .span("元")
                        .getText());
                moneyTv.setText(StringUtils.formatDouble(price));
                saveMoneyTv.setText("(省"+StringUtils.formatDouble(save)+")");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetRecharge(RechargeOrderModel mRechargeOrderModel) {
        // Navigation to the checkout happens only when an order number came back; otherwise
        // nothing is shown.
        if (mRechargeOrderModel!=null){
            if (mRechargeOrderModel.getOrderNo()!=null){
                ToastManager.showToast(context,"创建订单成功");
                Map<String, Object> params = new HashMap<>();
                params.put("orderNo",mRechargeOrderModel.getOrderNo());
                UIManager.switcher(context,params,RechargeCheckStandActivity.class);
            }
        }
    }

    @Override
    public void onGetCouponsListData(CouponsListModel mCouponsListModel) {

    }

    @Override
    public void onOilPlanTime(DialogOilPlanTime planTime) {

    }

    @Override
    public void onGetDataLoading(boolean isShow) {
        // true shows the content and clears the loading state. false hides the content behind the
        // loading view.
        if (isShow) {
            refresh.setVisibility(View.VISIBLE);
            appLoadingManager.networkSuccess();
        } else {
            refresh.setVisibility(View.GONE);
            appLoadingManager.initLoadingView();
        }
    }

    @Override
    public void onNetLoadingFail() {
        try {
            // The retry action reloads both lists. Any exception while showing the failure state
            // is printed and otherwise ignored.
            appLoadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
                @Override
                public void onConfirm() {
                    mPresenter.getOilListData(context);
                    mPresenter.getRechargeListData(context,"1");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }


    @OnClick({R.id.add_oil_card_ll, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_oil_card_ll://添加加油卡
                // A logged-out user is sent to login and this screen is closed; a logged-in user
                // goes to add a card.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    finish();
                }else {
                    UIManager.switcher(context, AddOilCardActivity.class);
                }
                break;
            case R.id.sure_btn://确定
                // Rapid repeated taps are dropped here, on top of the binder's debouncing
                // listener.
                if (Utils.isFastClick()) return;
                if (!BaseApplication.getInstance().isLogin() ) {
                    DialogManager.showHintDialog(context, "请先登录", new DialogManager.IOnClickListener() {
                        @Override
                        public void onConfirm() {
                            UIManager.switcher(context, RegisterOrLoginActivity.class);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    // Without packages no order can be built, so a toast is shown instead.
                    if (model==null||model.getList1()==null||model.getList1().size()<=0){
                        ToastManager.showToast(context,"当前无加油连充");
                        return;
                    }
                    if (mineModel!=null&&mineModel.getList()!=null&&mineModel.getList().size()>0) {
                        // The order uses the card at viewPagerPos and the package at rechargePos.
                        // Both indexes must still fit their lists, since neither is checked
                        // against the current size.
                        mPresenter.getRecharge(context,mineModel.getList().get(viewPagerPos).getId(),mineModel.getList().get(viewPagerPos).getOliCardNo(),"",model.getList1().get(rechargePos).getId());
                    }else {
                        // With no cards, the user confirms first, and the order is then sent with
                        // empty card fields.
                        DialogManager.showHintDialog(context, "当前账户暂未添加油卡，是否继续下单?", new DialogManager.IOnClickListener() {
                            @Override
                            public void onConfirm() {
                                mPresenter.getRecharge(context,"","","",model.getList1().get(rechargePos).getId());
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                    }

                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        rechargePos = position;
        // Stores the tapped index so that submit uses the same package whose prices are displayed.
        setSelectItem(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also passed on to UMShareAPI, after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

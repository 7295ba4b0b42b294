/*
 * Home screen that requests its data from a HomePresenter and fills the UI from the HomeView
 * callbacks. initView sets up the refresh layout and the two lists, then requests the popup,
 * banner, loop notices, recharge packets and mall list. Pull-to-refresh and the retry in the
 * network-failure view both repeat four of those requests; only the first load asks for the popup.
 * Two callbacks, onGetHomeRechargeData and onGetRechargeList, both feed the packet adapter.
 * Shortcut clicks go through onViewClicked, which sends a user who is not logged in to the login
 * page for four of the destinations.
 */
package com.hz.amk.home.view;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.BannerGlideImageLoader;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.home.adapter.HomeMallAdapter;
import com.hz.amk.home.adapter.HomePacketAdapter;
import com.hz.amk.home.adapter.VerticalBannerAdapter;
import com.hz.amk.home.impl.HomeView;
import com.hz.amk.home.model.HomeAppPop;
import com.hz.amk.home.model.HomeBannerModel;
import com.hz.amk.home.model.HomeLoopModel;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.HomeVerticalLoopModel;
import com.hz.amk.home.presenter.HomePresenter;
import com.hz.amk.login.view.RegisterOrLoginActivity;
import com.hz.amk.mall.view.MallActivity;
import com.hz.amk.mall.view.MallDetailsActivity;
import com.hz.amk.mall.view.NearOilStationActivity;
import com.hz.amk.mine.view.MineBillActivity;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;
import com.hz.amk.widget.layoutmanager.DividerGridItemDecoration;
import com.hz.amk.widget.marquee.MarqueeView;
import com.hz.amk.widget.marquee.SimpleMF;
import com.hz.amk.widget.marquee.util.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeView {

    /**
     * These fields are assigned by the companion ViewBinder from the layout ids and set back to
     * null by its unbind.
     */
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.home_refresh)
    SmartRefreshLayout refresh;
    @Bind(R.id.banner_one)
    Banner banner_one;
    @Bind(R.id.banner_two)
    Banner banner_two;
    @Bind(R.id.banner_three)
    Banner banner_three;
    @Bind(R.id.vertical_banner)
    VerticalBannerView verticalBanner;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;

    @Bind(R.id.mall_rv)
    RecyclerView mallRv;
    @Bind(R.id.packet_rv)
    RecyclerView packetRv;

    /**
     * 轮播公告适配器
     */
    VerticalBannerAdapter adapter;

    /**
     * At most one popup is kept; onGetHomeAppPop dismisses the old one before creating its
     * replacement.
     */
    private Dialog homePopDialog;

    private HomeMallAdapter homeMallAdapter;
    private HomePacketAdapter homePackageAdapter;

    /**
     * Holds the last recharge response whose list1 was non-empty; only onGetRechargeList assigns
     * it.
     */
    private HomeModel homeModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected HomePresenter setPresenter() {
        return new HomePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        titleTxt.setText("首页");
        // Registers this fragment as the HomeView before any request below is issued.
        mPresenter.setHomeView(this);
        // Only pull-down refresh is enabled; there is no load-more at the bottom.
        refresh.setEnableLoadMore(false);
        // The vertical banner is stopped first because onGetHomeLoopData installs a new adapter
        // and starts it again. finishRefresh(2000) ends the refresh indicator after 2000 ms,
        // whether or not the responses have arrived by then.
        refresh.setOnRefreshListener(refreshLayout -> {
            if (verticalBanner != null) {
                verticalBanner.stop();
            }
            mPresenter.getHomeBanner(context);
            mPresenter.getHomeLoop(context);
            mPresenter.getHomeRecharge(context);
            mPresenter.getHomeMallList(context);
            refreshLayout.finishRefresh(2000);
        });
        homeMallAdapter = new HomeMallAdapter(context);
        // Mall items are laid out two per row.
        GridLayoutManager mallLayout = new GridLayoutManager(context, 2);

        mallRv.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.home_rv_divider_bg));
        // Auto-measure lets the grid take its height from its content rather than from a fixed
        // size.
        mallLayout.setAutoMeasureEnabled(true);
        mallLayout.setOrientation(GridLayoutManager.VERTICAL);
        mallRv.setLayoutManager(mallLayout);
        mallRv.setAdapter(homeMallAdapter);

        homePackageAdapter = new HomePacketAdapter(context);
        LinearLayoutManager packetLayout = new LinearLayoutManager(context);
        packetLayout.setOrientation(LinearLayoutManager.VERTICAL);
        packetRv.setLayoutManager(packetLayout);
        packetRv.setAdapter(homePackageAdapter);


        // The popup request is made only here, on the first load; refresh and retry skip it.
        mPresenter.initLoadingView();
        mPresenter.getHomeAppPopImg(context);
        mPresenter.getHomeBanner(context);
        mPresenter.getHomeLoop(context);

        mPresenter.getHomeRecharge(context);

        mPresenter.getHomeMallList(context);


        // Neither list takes focus as its data arrives.
        mallRv.setFocusable(false);
        packetRv.setFocusable(false);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the packet rows each time the fragment resumes. The null check covers a resume
        // before initView has created the adapter.
        if (homePackageAdapter != null)
            homePackageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homePackageAdapter != null) {
            // Guarded in case the fragment is destroyed without initView having created the
            // adapter.
            homePackageAdapter.cancelAll();
        }
    }

    @Override
    public void onGetDataLoading(boolean show) {
        if(show){
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        }else{
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetHomeBannerData(HomeBannerModel model) {
        // A null model or an empty list leaves the top banner as it was.
        if (model == null) {
            return;
        }
        if (model.getList() != null && model.getList().size() > 0) {
            List<String> images = new ArrayList<>();
            images.clear();
            for (int i = 0; i < model.getList().size(); i++) {
                images.add(model.getList().get(i).getBannerImg());
            }

            // Images are shown for 3000 ms each, and start() is called only after the images and
            // the loader are set.
            banner_one.setImages(images).setImageLoader(new BannerGlideImageLoader()).setDelayTime(3000).start();
            banner_one.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    // position indexes the model list directly, because the image list was built
                    // from it in the same order.
                    HomeBannerModel.HomeBanner homeBanner = model.getList().get(position);
                    bannerClick(homeBanner);
                }
            });

        }

    }

    /**
     * 首页Banner点击事件
     * 0.跳转到商品
     * 2.跳转到商城
     * 3.跳转到话费充值
     * 其他跳转到网页
     */
    private void bannerClick(HomeBannerModel.HomeBanner homeBanner) {
        // Type "1" and any other unlisted value fall through to default and open a web page.
        switch (homeBanner.getType()) {
            case "0":
                // 跳转到商品
                Map<String, Object> map = new HashMap<>();
                map.put("id", homeBanner.getGoodsId());
                UIManager.switcher(context, map, MallDetailsActivity.class);
                break;
            case "2":
                UIManager.switcher(context, MallActivity.class);
                break;
            case "3":
                UIManager.switcher(context, CallRechargeActivity.class);
                break;
            default:
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("title", homeBanner.getTitle());
                bundle.put("htmlUrl", homeBanner.getUrl());
                // The share extras are added only when a share URL is present, so the page
                // receives them only for shareable banners.
                if (!StringUtils.isEmpty(homeBanner.getShareUrl())) {
                    bundle.put("shareTitle", homeBanner.getShareTitle());
                    bundle.put("shareSonTitle", homeBanner.getShareSonTitle());
                    bundle.put("shareUrl", homeBanner.getShareUrl());
                    bundle.put("shareImg", homeBanner.getShareImg());
                }
                UIManager.switcher(context, bundle, HtmlWebActivity.class);

                break;
        }
    }

    @Override
    public void onGetHomeLoopData(HomeLoopModel model) {
        List<String> homeLoop = new ArrayList<>();
        List<HomeVerticalLoopModel> list = new ArrayList<>();
        list.clear();

        if (model.getHykNotice() != null && model.getHykNotice().getId() != null && model.getHykNotice().getTitle() != null) {
            list.add(new HomeVerticalLoopModel(0, model.getHykNotice().getId(), model.getHykNotice().getTitle()));
            homeLoop.add(model.getHykNotice().getTitle());
        }
        if (model.getList() != null && model.getList().size() > 0) {
            for (int i = 0; i < model.getList().size(); i++) {

                // Purchase lines are built as "用户" + phone + "购买了" + goodsId; for phone A and
                // goods B the text is 用户A购买了B.
                list.add(new HomeVerticalLoopModel(1, "0",
                        "用户" + model.getList().get(i).getUserPhone() + "购买了" + model.getList().get(i).getGoodsId()));
                homeLoop.add("用户" + model.getList().get(i).getUserPhone() + "购买了" + model.getList().get(i).getGoodsId());
            }

        }

        // A new adapter is created on every response, which is why refresh stops the banner before
        // it asks again.
        adapter = new VerticalBannerAdapter(context, list);
        verticalBanner.setAdapter(adapter);
        verticalBanner.start();

        SimpleMF<String> aSimpleMF = new SimpleMF<>(context);
        aSimpleMF.setData(homeLoop);
        marqueeView.setMarqueeFactory(aSimpleMF);

        //点击跳转
        marqueeView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(View mView, Object mData, int mPosition) {
                // Only the notice entry opens a page. Purchase entries have type 1 and id "0", so
                // the check rejects them. The URL is NOTICE_ID with the notice id appended.
                if (!list.get(mPosition).getId().equals("0") && list.get(mPosition).getType() == 0 ) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", "官方公告");
                    map.put("htmlUrl", UrlConfig.NOTICE_ID + list.get(mPosition).getId());
                    UIManager.switcher(context, map, HtmlNoWebActivity.class);
                }

            }
        });
        // Flipping starts only after the factory and the click listener are in place.
        marqueeView.startFlipping();

    }

    @Override
    public void onGetHomeRechargeData(HomeModel model) {
        if (model == null) {
            return;
        }
        // list2 and onGetRechargeList's list1 go into the same adapter, so the rows shown come
        // from whichever callback ran last with a non-empty list.
        if (model.getList2() != null && model.getList2().size() > 0) {

            homePackageAdapter.setDataList(model.getList2());
        }
    }

    @Override
    public void onGetRechargeList(HomeModel homeModel) {
        if (homeModel == null) {
            return;
        }
        if (homeModel.getList1() != null && homeModel.getList1().size() > 0) {

            this.homeModel = homeModel;

            homePackageAdapter.setDataList(homeModel.getList1());
        }
    }

    @Override
    public void onGetHomeAppPop(HomeAppPop model) {
        // The popup is shown only when the ad and its image exist; any earlier dialog is dismissed
        // first.
        if (model.getHykAd() != null && model.getHykAd().getAppImg() != null) {
            if (homePopDialog != null) {
                homePopDialog.dismiss();
                homePopDialog = null;
            }
            homePopDialog = DialogManager.getHomePopDialog(context, model.getHykAd().getAppImg(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the image opens a web page only when the ad has a URL.
                    if (model.getHykAd().getUrl() != null) {
                        Map<String, Object> mapH = new HashMap<>();
                        mapH.put("title", model.getHykAd().getTitle());
                        mapH.put("htmlUrl", model.getHykAd().getUrl());
                        UIManager.switcher(context, mapH, HtmlWebActivity.class);
                    }
                }
            });

            homePopDialog.show();
        }
    }

    @Override
    public void onGetHomeMallData(HomeMallModel model) {
        if (model == null) {
            return;
        }
        // size() >= 0 holds for every list, so any non-null list, including an empty one, replaces
        // the grid's contents.
        if (model.getList() != null && model.getList().size() >= 0) {
            homeMallAdapter.setDataList(model.getList());
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The retry action repeats the same four requests as pull-to-refresh, stopping the
        // vertical banner first.
        loadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                if (verticalBanner != null) {
                    verticalBanner.stop();
                }
                mPresenter.getHomeBanner(context);
                mPresenter.getHomeLoop(context);
                mPresenter.getHomeRecharge(context);
                mPresenter.getHomeMallList(context);
            }
        });
    }

    @OnClick({R.id.home_new_hand_ll, R.id.home_gas_ll, R.id.home_invest_friend_ll, R.id.home_welfare_ll, R.id.home_mall_img, R.id.home_oil_packet_img, R.id.home_instant_img, R.id.home_mall})
    public void onViewClicked(View view) {
        // Clicks that Utils.isFastClick reports as too fast are ignored before any routing
        // happens.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.home_new_hand_ll: // 新手专享
                // The new-user shortcut needs no login. Confirm opens the package page with
                // adviceMoney 500, and cancel opens RechargeActivity.
                DialogManager.showHintDialog(context, "请选择充值方式", "直充", "预存", new DialogManager.IOnClickListener() {
                    @Override
                    public void onConfirm() {
                        Map<String, Object> bundle = new HashMap<>();
                        bundle.put("adviceMoney", 500);
                        UIManager.switcher(context, bundle, RechargePackageActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        UIManager.switcher(context, RechargeActivity.class);
                    }
                });

                break;
            case R.id.home_gas_ll: // 周边加油站
                UIManager.switcher(context, NearOilStationActivity.class);
                break;
            case R.id.home_invest_friend_ll:// 邀请好友
                // A user who is not logged in goes to the login page, and the return skips the
                // destination below; the same gate repeats in the cases below.
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    return;
                }
                UIManager.switcher(context, MineBillActivity.class);
                break;
            case R.id.home_welfare_ll: //话费福利
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    return;
                }
                UIManager.switcher(context, CallRechargeActivity.class);
                break;
            // Both mall ids open the same MallActivity.
            case R.id.home_mall_img:
                UIManager.switcher(context, MallActivity.class);
                break;
            case R.id.home_mall:
                UIManager.switcher(context, MallActivity.class);
                break;
            case R.id.home_oil_packet_img:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    return;
                }
                Map<String, Object> bundle = new HashMap<>();
                // The same adviceMoney of 500 is passed here as from the new-user dialog's
                // confirm.
                bundle.put("adviceMoney", 500);
                UIManager.switcher(context, bundle, RechargePackageActivity.class);
                break;
            case R.id.home_instant_img:
                if (!BaseApplication.getInstance().isLogin()) {
                    UIManager.switcher(context, RegisterOrLoginActivity.class);
                    return;
                }
                UIManager.switcher(context, RechargeActivity.class);
                break;
        }
    }
}

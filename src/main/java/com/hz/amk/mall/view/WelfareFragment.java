/*
 * Shows the welfare tab: a pull-to-refresh page with an activity image carousel whose caption
 * follows the current slide, a vertically scrolling banner of fuel prices, and three shortcut
 * images. initView registers the fragment with WelfarePresenter, starts the activity list request
 * and asks for coarse location permission. The presenter answers through the WelfareView callbacks
 * onGetActivitiesData, onGetOilPriceData, onGetDataLoading and onNetLoadingFail. Fuel prices are
 * requested for a province name taken from a single location fix, or for a default province when
 * permission is denied. Taps on slides and shortcuts open product, mall, recharge or web pages
 * through UIManager.
 */
package com.hz.amk.mall.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenterFragment;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.manager.BannerGlideImageLoader;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.UIManager;
import com.hz.amk.common.utils.DateUtils;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.find.adapter.FindVerticalBannerAdapter;
import com.hz.amk.find.adapter.IndustryConsultAdapter;
import com.hz.amk.find.model.FindModel;
import com.hz.amk.find.model.OilPriceBannerModel;
import com.hz.amk.find.model.OilPriceModel;
import com.hz.amk.home.view.CallRechargeActivity;
import com.hz.amk.home.view.HtmlWebActivity;
import com.hz.amk.mall.impl.WelfareView;
import com.hz.amk.mall.presenter.WelfarePresenter;
import com.hz.amk.widget.VerticalBanner.VerticalBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 福利
 */

public class WelfareFragment extends BasePresenterFragment<WelfarePresenter> implements WelfareView {

    @Bind(R.id.title_txt)
    TextView titleTxt;

    @Bind(R.id.refresh)
    SmartRefreshLayout refresh;

    @Bind(R.id.find_vertical_banner)
    VerticalBannerView findVerticalBanner;
    @Bind(R.id.fbanner)
    Banner fbanner;
    @Bind(R.id.banner_title)
    TextView bannerTitle;
    @Bind(R.id.banner_time)
    TextView bannerTime;
    /**
     * Replaced with a fresh adapter each time fuel prices arrive.
     */
    FindVerticalBannerAdapter fAdapter;
    IndustryConsultAdapter adapter;
    /**
     * Both location objects are created only after permission is granted, so they stay null when
     * location is refused.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * Province sent with the fuel price request; it keeps this default until a location fix
     * replaces it, and is set back to it when permission is refused.
     */
    private String locationProvince = "浙江";

    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_welfare;
    }

    @Override
    protected WelfarePresenter setPresenter() {
        return new WelfarePresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before any request below so the presenter has a view to report results to.
        mPresenter.setWelfareView(this);
        titleTxt.setText("福利");
        // Only pull-down refresh is used; the page has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads only the activity list, not fuel prices, and
                // finishRefresh(2000) closes the spinner after two seconds whether or not the
                // request has answered.
                mPresenter.getActListData(context);
                refreshLayout.finishRefresh(2000);
            }
        });
        mPresenter.initLoadingView();
        mPresenter.getActListData(context);

        // Fuel prices are requested only from the permission callback, once the province is
        // settled.
        getLocationPermissions();
    }

    /**
     * Turns the four price fields of the result into four banner rows in fixed order, 0# diesel
     * then 92#, 95# and 98# petrol, all tagged with the result's city; a null result or null price
     * object leaves the current banner as it is.
     */
    @Override
    public void onGetOilPriceData(OilPriceModel model) {
        if (model == null || model.getHykOilPrice() == null) {
            return;
        }
        List<OilPriceBannerModel> list = new ArrayList<>();
        list.add(new OilPriceBannerModel(model.getHykOilPrice().getCity(), "0#", "柴油", model.getHykOilPrice().getH0()));
        list.add(new OilPriceBannerModel(model.getHykOilPrice().getCity(), "92#", "汽油", model.getHykOilPrice().getH92()));
        list.add(new OilPriceBannerModel(model.getHykOilPrice().getCity(), "95#", "汽油", model.getHykOilPrice().getH95()));
        list.add(new OilPriceBannerModel(model.getHykOilPrice().getCity(), "98#", "汽油", model.getHykOilPrice().getH98()));
        fAdapter = new FindVerticalBannerAdapter(context, list);
        findVerticalBanner.setAdapter(fAdapter);
        // Stopping before starting makes the banner restart its scrolling over the new rows.
        findVerticalBanner.stop();
        findVerticalBanner.start();
    }

    /**
     * Fills the carousel only from a non-empty activity list; a null or empty list changes
     * nothing. Images, titles and end times go into three parallel lists indexed the same way, so
     * slide n shows image n, title n and end time n.
     */
    @Override
    public void onGetActivitiesData(final FindModel model) {
        if (model != null && model.getList() != null && model.getList().size() > 0) {
            List<String> list = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            List<String> timeList = new ArrayList<>();
            list.clear();
            titleList.clear();
            timeList.clear();
            for (int i = 0; i < model.getList().size(); i++) {
                list.add(model.getList().get(i).getWondefulImg());
            }
            for (int i = 0; i < model.getList().size(); i++) {
                titleList.add(model.getList().get(i).getTitle());
            }
            for (int i = 0; i < model.getList().size(); i++) {
                timeList.add(model.getList().get(i).getEndTime());
            }
            // The caption starts at the first activity; later slides update it in onPageSelected.
            if (bannerTitle != null && bannerTime != null && titleList.size() > 0 && timeList.size() > 0) {
                bannerTitle.setText(titleList.get(0));
                bannerTime.setText(DateUtils.timeFormat(timeList.get(0)));
            }

            // Slides advance every 3000 ms.
            fbanner.setImages(list).setImageLoader(new BannerGlideImageLoader())
                    .setDelayTime(3000)
                    .start();
            fbanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Repeat taps inside the fast-click window are ignored.
                    if (Utils.isFastClick()) {
                        return;
                    }
                    FindModel.FindData bean = model.getList().get(position);
                    // Only activities whose overSign is "0" open anything; any other value leaves
                    // the tap without effect.
                    if (bean.getOverSign().equals("0")) {
                        bannerClick(bean);
                    }
                }
            });
            fbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position indexes the same parallel lists built above, so the caption tracks
                    // the visible slide.
                    if (bannerTitle != null && bannerTime != null && titleList.size() > 0 && timeList.size() > 0) {
                        bannerTitle.setText(titleList.get(position));
                        bannerTime.setText(DateUtils.timeFormat(timeList.get(position)));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Chooses the destination by activity type: "0" opens the product detail page with goodsId
     * under "id", "2" the mall, "3" phone recharge, and any other value, "1" included, a web page
     * with the activity's title and url.
     */
    private void bannerClick(FindModel.FindData data) {
        switch (data.getType()) {
            //商品
            case "0":
                Map<String, Object> map1 = new HashMap<>();
                map1.put("id", data.getGoodsId());
                UIManager.switcher(context, map1, MallDetailsActivity.class);
                break;
            //跳商城
            case "2":
                UIManager.switcher(context, MallActivity.class);
                break;
            //跳充值
            case "3":
                UIManager.switcher(context, CallRechargeActivity.class);
                break;
            //跳H5
            default:
                Map<String, Object> map = new HashMap<>();
                map.put("title", data.getTitle());
                map.put("htmlUrl", data.getUrl());
                // Share fields are passed only when a share url is present, so otherwise the web
                // page gets no share data.
                if (!StringUtils.isEmpty(data.getShareUrl())) {
                    map.put("shareTitle", data.getShareTitle());
                    map.put("shareSonTitle", data.getShareSonTitle());
                    map.put("shareUrl", data.getShareUrl());
                    map.put("shareImg", data.getShareImg());
                }
                UIManager.switcher(context, map, HtmlWebActivity.class);

                break;
        }

    }

    /**
     * true means data arrived: the content becomes visible and the loading manager is told the
     * request succeeded; false hides the content without touching the loading manager.
     */
    @Override
    public void onGetDataLoading(boolean isShow) {
        if (isShow) {
            refresh.setVisibility(View.VISIBLE);
            loadingManager.networkSuccess();
        } else {
            refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetLoadingFail() {
        // The failure view's confirm action retries only the activity list request.
        loadingManager.networkFail(new AppLoadingManager.IOnClickListener() {
            @Override
            public void onConfirm() {
                mPresenter.getActListData(context);
            }
        });
    }

    /**
     * Drops taps that come too fast, then dispatches on the view id: nearby fuel stations, the
     * newcomer web page at UrlConfig.NEWNOVICE, or the mall.
     */
    @OnClick({R.id.w_near_oil_station_img, R.id.w_new_head_img, R.id.w_mall_img})
    public void onViewClicked(View view) {
        if (Utils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            //附近加油站
            case R.id.w_near_oil_station_img:
                UIManager.switcher(context, NearOilStationActivity.class);
                break;
            //新手专享
            case R.id.w_new_head_img:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("title", "新手专享");
                map1.put("htmlUrl", UrlConfig.NEWNOVICE);
                UIManager.switcher(context, map1, HtmlWebActivity.class);
                break;
            //商城
            case R.id.w_mall_img:
                UIManager.switcher(context, MallActivity.class);
                break;
        }
    }

    /**
     * requestEach emits one result for the single permission asked. When granted, a location fix
     * starts and the price request waits for it; a denial still loads prices for the default
     * province, and when the system would show a rationale, meaning denied but not permanently, a
     * hint dialog also says fuel prices need location.
     */
    @SuppressLint("CheckResult")
    private void getLocationPermissions() {
        RxPermissions rxPermissions = new RxPermissions(context);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    getLocationMap();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    locationProvince = "浙江";
                    mPresenter.getOilPrice(context, locationProvince);
                    DialogManager.showSureHintDialog(context, "您拒绝访问定位权限，同意后方可启用今日油价功能", null);
                } else {
                    locationProvince = "浙江";
                    mPresenter.getOilPrice(context, locationProvince);
                }
            }
        });

    }

    /**
     * Starts one high-accuracy fix with the location cache turned off, so the answer comes from a
     * fresh reading rather than a stored position; the result arrives in mAMapLocationListener.
     */
    private void getLocationMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Receives the fix and cuts the province down to the short form the price request and the
     * default value use.
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Empty names or names under two characters are ignored, in which case no price
            // request is made and the price banner stays empty.
            if (!StringUtils.isEmpty(aMapLocation.getProvince()) && aMapLocation.getProvince().length() >= 2) {
                //三字省份名取前三个字，其余取前两个字
                if (aMapLocation.getProvince().contains("内蒙古") || aMapLocation.getProvince().contains("黑龙江")) {
                    // For example 黑龙江省 becomes 黑龙江, while 浙江省 becomes 浙江.
                    locationProvince = aMapLocation.getProvince().substring(0, 3);
                } else {
                    locationProvince = aMapLocation.getProvince().substring(0, 2);
                }
                LogUtils.i("province：" + locationProvince);
                // Each fix triggers one price request, and setOnceLocation(true) limits this to
                // one fix per permission grant.
                mPresenter.getOilPrice(context, locationProvince);
            }
        }
    };

}

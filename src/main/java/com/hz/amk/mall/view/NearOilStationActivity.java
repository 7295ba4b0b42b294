/*
 * Finds oil stations near the device. initView sets up the list and starts a one-shot location
 * request. On a good fix, the street address is shown and a POI search starts around that point;
 * its results become NearOilStationModel rows for the adapter. A failed fix or a failed search
 * shows the loading manager's failure view, and its retry starts locating again, as the refresh
 * button does. The fix sets latLonPoint before the search starts, and each search result is
 * checked against the stored query.
 */
package com.hz.amk.mall.view;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.AppLoadingManager;
import com.hz.amk.common.utils.Utils;
import com.hz.amk.mall.adapter.NearOilStationAdapter;
import com.hz.amk.mall.model.NearOilStationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近加油站
 */
public class NearOilStationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.lv)
    ListView lv;
    NearOilStationAdapter adapter;
    /**
     * Created once in initView, then rebuilt in place on each successful search and handed to the
     * adapter.
     */
    List<NearOilStationModel> list;
    private AMapLocationClientOption mLocationOption = null;
    private List<PoiItem> poiItems;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private AMapLocationClient mLocationClient = null;
    /**
     * Reset to 0 on every new search; this class never requests a page other than the first.
     */
    private int currentPage = 0;
    /**
     * The user's fix, set by the location listener before each search starts; every row copies its
     * coordinates.
     */
    LatLonPoint latLonPoint;
    @Override
    protected boolean enableLoading() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        titleManager.setTitleTxt("附近加油站");
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        list = new ArrayList<>();
        adapter = new NearOilStationAdapter(this);
        lv.setAdapter(adapter);
        appLoadingManager.initLoadingView();
        getLocationMap();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_oil_station_list;
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A failed fix shows the failure view instead of searching around no position.
            if (aMapLocation.getErrorCode() != 0) {
                appLoadingManager.networkFail(relocate);
                return;
            }
            // Street plus street number becomes the shown address, and onPoiSearched later copies
            // this text into each row.
            addressTv.setText(aMapLocation.getStreet()+aMapLocation.getStreetNum());
            latLonPoint = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            doSearchQuery(latLonPoint);
        }
    };

    /**
     * Retry from the failure view locates again.
     */
    private final AppLoadingManager.IOnClickListener relocate = new AppLoadingManager.IOnClickListener() {
        @Override
        public void onConfirm() {
            getLocationMap();
        }
    };

    /**
     * 定位，定位成功后查询附近加油站
     */
    private void getLocationMap() {
        // 初始化定位客户端
        mLocationClient = new AMapLocationClient(context);
        // 设置定位监听
        mLocationClient.setLocationListener(mAMapLocationListener);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置只定位一次
        mLocationOption.setOnceLocation(true);
        //关闭缓存
        mLocationOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    @OnClick(R.id.update_btn)
    public void onViewClicked() {
        // A tap that Utils.isFastClick flags is dropped. Otherwise locating, and then the search,
        // run again from the start.
        if (Utils.isFastClick()) {
            return;
        }
        getLocationMap();
    }

    private LatLonPoint searchLp;
    /**
     * Starts a first-page search for up to 20 POIs of the two listed type codes within a radius of
     * 5000 around lp. A null lp builds the query but starts no search.
     */
    protected void doSearchQuery(LatLonPoint lp) {
        searchLp = lp;
        currentPage = 0;
        // This new Query object becomes the one that onPoiSearched compares incoming results
        // against.
        query = new PoiSearch.Query("", "010101|010102", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        if (lp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            poiSearch.searchPOIAsyn();
        }
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is the AMap success code. Any other code shows the failure view.
        if (rCode != 1000) {
            appLoadingManager.networkFail(relocate);
        } else {
            appLoadingManager.networkSuccess();
            if (result != null && result.getQuery() != null) {
                // A result whose query does not equal the latest stored one is ignored, so only
                // the current search fills the list.
                if (result.getQuery().equals(query)) {
                    poiItems = result.getPois();
                    // Clearing first makes each search replace the rows rather than add to them;
                    // an empty POI list hands the adapter an empty list.
                    list.clear();
                    for (int i=0;i<poiItems.size();i++){
                        // Each row takes the POI's title, snippet, distance, parking type,
                        // coordinates and type code, along with the shown address text and the
                        // user's coordinates from latLonPoint.
                        list.add(new NearOilStationModel(poiItems.get(i).getTitle(),
                                poiItems.get(i).getSnippet(),poiItems.get(i).getDistance(),
                                poiItems.get(i).getParkingType(),addressTv.getText().toString(),
                                latLonPoint.getLatitude(),latLonPoint.getLongitude(),
                                poiItems.get(i).getLatLonPoint().getLatitude(),
                                poiItems.get(i).getLatLonPoint().getLongitude(),
                                poiItems.get(i).getTypeCode()));
                    }
                    adapter.setDatas(list);
                }
            }
        }
    }

    /**
     * Left empty: this screen only starts list searches through searchPOIAsyn, and those report
     * through onPoiSearched.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}

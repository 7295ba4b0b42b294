/*
 * Shows one oil station picked from a list. initView reads a NearOilStationModel from the
 * launching intent and fills the title and text views, then onCreate puts a marker on the station
 * and centres the camera there. Each activity lifecycle call is passed on to the MapView. The go
 * button opens a dialog that launches either AMap or Baidu Map with a driving route from the
 * stored start point to the station, and shows a toast when that app is missing.
 */
package com.hz.amk.mall.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.hz.amk.R;
import com.hz.amk.common.base.BaseActivity;
import com.hz.amk.common.manager.DialogManager;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.utils.StringUtils;
import com.hz.amk.mall.model.NearOilStationModel;

/**
 * 加油站详情
 */
public class MapOilStationActivity extends BaseActivity {

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.distance_tv)
    TextView distanceTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    private AMap aMap;
    /**
     * Filled in initView and then read by onCreate, the view setup and both dialog handlers; every
     * use assumes the intent carried the "NearOilStationModel" extra.
     */
    private NearOilStationModel model;
    @Override
    protected boolean enableLoading() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive onCreate with the saved state before getMap is called; the
        // lifecycle overrides below keep forwarding the later calls to it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            //禁用缩放控件
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        // model is read here right after super.onCreate, so initView must already have filled it
        // by this point. The marker uses the go coordinates, which belong to the station, not to
        // the user's position.
        LatLng latLng = new LatLng(model.getGoLatitude(), model.getGoLongitude());
        aMap.addMarker(new MarkerOptions().position(latLng)
                .title(model.getTitle())
                .snippet(model.getSnippet()));
        // moveCamera jumps straight to the marker at zoom level 18, with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    protected void initView() {
        super.initView();
        model = (NearOilStationModel) getIntent().getSerializableExtra("NearOilStationModel");
        if (!StringUtils.isEmpty(model.getTitle())){
            titleManager.setTitleTxt(model.getTitle());
        }
        titleManager.setLeftLayout(0, R.mipmap.back_left_img);
        if (!StringUtils.isEmpty(model.getTitle())){
            nameTv.setText(model.getTitle());
        }
        if (!StringUtils.isEmpty(model.getSnippet())){
            addressTv.setText(model.getSnippet());
        }
        // The distance has no empty check and is always shown; for example, a distance of 350
        // gives the text 距离350m.
        distanceTv.setText("距离" + model.getDistance() + "m");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null){
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null){
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_map_oil_station;
    }

    @OnClick(R.id.go_btn)
    public void onViewClicked() {
        goMap();
    }

    /**
     * 查看地图
     */
    private void goMap() {
        // The first listener builds an AMap route link and the second a Baidu one. Both catch
        // ActivityNotFoundException, so a missing app ends in a toast instead of a crash.
        DialogManager.getAppMapDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The names are encoded into the query. slat/slon/sname describe the start and
                    // dlat/dlon/dname the destination.
                    String url = "amapuri://route/plan/?slat=" + model.getLatitude() + "&slon=" + model.getLongitude() + "&sname=" + Uri.encode(model.getLatLonTitle()) + "&dlat=" + model.getGoLatitude() + "&dlon=" + model.getGoLongitude() + "&dname=" + Uri.encode(model.getTitle()) + "&dev=0&t=0";
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(url));
                    // Pinning the package makes startActivity throw ActivityNotFoundException when
                    // that app is not installed, and the catch turns that into the install toast.
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastManager.showToast(context, "请安装高德地图");
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Example: a start of 30.1,120.2 and a station at 30.2,120.3 give
                    // origin=name:<encoded start name>|latlng:30.1,120.2&destination=name:<encoded
                    // title>|latlng:30.2,120.3&mode=driving.
                    String url = "baidumap://map/direction?" + "origin=name:" + Uri.encode(model.getLatLonTitle()) + "|latlng:" + model.getLatitude() + "," + model.getLongitude() + "&" + "destination=name:" + Uri.encode(model.getTitle()) + "|latlng:" + model.getGoLatitude() + "," + model.getGoLongitude() + "&mode=driving";
                    Intent intent = new Intent();
                    // No action or package is set, so the intent is matched by the baidumap URI
                    // alone; the catch covers the case where nothing handles it.
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastManager.showToast(context, "请安装百度地图");
                }
            }
        }).show();
    }
}

// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.UiSettings.
package com.amap.api.maps2d;

/**
 * 地图界面设置（本替身不画缩放控件）
 */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}

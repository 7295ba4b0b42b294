// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.LatLng.
package com.amap.api.maps2d.model;

/**
 * 地图上的经纬度
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

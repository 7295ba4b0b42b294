// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.CameraPosition.
package com.amap.api.maps2d.model;

/**
 * 地图视角：中心点与缩放级别
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

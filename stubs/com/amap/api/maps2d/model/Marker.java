// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.model.Marker.
package com.amap.api.maps2d.model;

/**
 * 地图上已添加的标记
 */
public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }
}

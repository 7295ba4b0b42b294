// Stand-in for the AMap search SDK: com.amap.api.services.core.PoiItem.
package com.amap.api.services.core;

/**
 * 一个兴趣点（此处为加油站）
 */
public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String typeCode;
    private final String parkingType;
    private final int distance;

    /**
     * Unlike the SDK (id, point, title, snippet), this takes no id but type, parking type and
     * distance.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String typeCode,
                   String parkingType, int distance) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.typeCode = typeCode;
        this.parkingType = parkingType;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** 地址 */
    public String getSnippet() {
        return snippet;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getParkingType() {
        return parkingType;
    }

    /** 距搜索范围中心的距离（米），没有范围时为 -1 */
    public int getDistance() {
        return distance;
    }
}

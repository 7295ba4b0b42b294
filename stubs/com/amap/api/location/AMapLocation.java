// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocation (a device fix plus the
// address the platform Geocoder gives for it).
package com.amap.api.location;

import android.location.Location;

/**
 * 定位结果：经纬度来自系统定位，省份、街道、门牌号来自系统地理编码，未知时为空串
 */
public class AMapLocation extends Location {

    String province = "";
    String street = "";
    String streetNum = "";
    /** 0 for a fix; 12 without location permission, 13 with no location source. */
    int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }
}

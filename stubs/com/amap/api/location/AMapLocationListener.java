// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocationListener.
package com.amap.api.location;

/**
 * 定位结果回调（主线程）
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

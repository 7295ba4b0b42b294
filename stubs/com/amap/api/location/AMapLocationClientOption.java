// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocationClientOption.
package com.amap.api.location;

/**
 * 定位参数
 */
public class AMapLocationClientOption {

    /**
     * 定位模式；高精度模式同时使用 GPS 与网络定位，取先到的结果（本替身只有这一种）
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;

    /**
     * The mode is ignored, unlike the SDK, where it picks location sources.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    /**
     * 是否使用定位 SDK 自己缓存的结果；本替身没有这种缓存（设备最近一次定位仍会使用）
     */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}

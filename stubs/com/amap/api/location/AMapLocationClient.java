// Stand-in for the AMap location SDK: com.amap.api.location.AMapLocationClient (hands on to the
// platform's LocationManager and Geocoder).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 定位客户端：取设备最近一次定位，没有时向 GPS 与网络定位请求新位置；
 * 用系统 Geocoder 补上省份与街道后在主线程回调。无权限或无可用定位时回调一个带错误码的空结果（经纬度为 0）。
 */
public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.isOnceLocation()) {
                manager.removeUpdates(this);
            }
            deliver(location, 0);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        try {
            List<String> enabled = new ArrayList<>();
            Location last = null;
            for (String provider : PROVIDERS) {
                if (manager != null && manager.isProviderEnabled(provider)) {
                    enabled.add(provider);
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (last == null || location.getTime() > last.getTime())) {
                        last = location;
                    }
                }
            }
            if (last != null) {
                deliver(last, 0);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            for (String provider : enabled) {
                // Updates are requested every 2000 ms from each enabled platform provider; the SDK
                // instead takes the interval from its option's setInterval, which this stub's
                // option lacks.
                manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
            if (enabled.isEmpty() && last == null) {
                deliver(new Location(""), 13);
            }
        } catch (SecurityException e) {
            deliver(new Location(""), 12);
        }
    }

    private void deliver(Location location, int errorCode) {
        final AMapLocation result = new AMapLocation(location);
        result.errorCode = errorCode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.getLatitude() != 0 || result.getLongitude() != 0) {
                    // The address comes from the platform Geocoder, where the SDK fills it from
                    // its own reverse geocoding; with no Geocoder result the fields stay empty.
                    fillAddress(result);
                }
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    private void fillAddress(AMapLocation location) {
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                location.province = address.getAdminArea() != null ? address.getAdminArea() : "";
                location.street = address.getThoroughfare() != null ? address.getThoroughfare() : "";
                location.streetNum = address.getSubThoroughfare() != null ? address.getSubThoroughfare() : "";
            }
        } catch (IOException | IllegalArgumentException e) {
            // 地址未知时保持空串
        }
    }
}

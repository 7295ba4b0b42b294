// Stand-in for the AMap 2D map SDK: com.amap.api.maps2d.CameraUpdate.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/**
 * 一次视角变化
 */
public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}

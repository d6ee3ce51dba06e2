/*
 * Callback interface that receives an AMap location client and an AMap location together in one
 * call.
 */
package com.cylemex.worker.maplocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

public interface OnLocationListener {

    /**
     * 回调方法
     */
    public void onLocated(AMapLocationClient locationClient, AMapLocation aMapLocation);
}

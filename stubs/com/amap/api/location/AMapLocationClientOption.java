// Stand-in for the AMap location SDK (not served here): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean locationCacheEnable = true;
    private long httpTimeOut = 30000;

    /** Whether a location the device already has may answer at once. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        locationCacheEnable = enable;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }
}

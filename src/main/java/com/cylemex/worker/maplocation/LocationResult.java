package com.cylemex.worker.maplocation;

import com.amap.api.location.AMapLocation;

/**
 * One answer of MapLocationClient.locate: the coordinates, or the error it failed with.
 */
public class LocationResult {
    private final AMapLocation location;

    public LocationResult(AMapLocation location) {
        this.location = location;
    }

    public boolean isSuccess() {
        return location.getErrorCode() == AMapLocation.LOCATION_SUCCESS;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}

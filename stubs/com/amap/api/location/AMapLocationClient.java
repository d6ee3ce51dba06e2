// Stand-in for the AMap location SDK (not served here). There is no AMap positioning cloud: the
// client reports the platform's locations (LocationManager). startLocation answers at once with
// the newest location the device already has (when the option's cache is on), then with each new
// fix of the enabled providers until stopLocation; it reports an error code when location
// permission is missing, no provider is enabled, or no location came within the option's timeout.
// Reports arrive on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean located;
    private final Runnable timeout = () -> {
        stopLocation();
        report(new AMapLocation(AMapLocation.ERROR_CODE_TIMEOUT, "定位超时"));
    };
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location));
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

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        stopLocation();
        located = false;
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            main.post(() -> report(new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION, "缺少定位权限")));
            return;
        }
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            main.post(() -> report(new AMapLocation(AMapLocation.ERROR_CODE_NO_PROVIDER, "定位服务未开启")));
            return;
        }
        Location newest = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
        }
        if (option.isLocationCacheEnable() && newest != null) {
            AMapLocation cached = new AMapLocation(newest);
            main.post(() -> report(cached));
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
        }
        main.postDelayed(timeout, option.getHttpTimeOut());
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
        main.removeCallbacks(timeout);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            located = true;
            main.removeCallbacks(timeout);
        } else if (located) {
            return;
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}

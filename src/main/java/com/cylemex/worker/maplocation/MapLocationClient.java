package com.cylemex.worker.maplocation;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Locates once: locate hands the first answer (a location or an error) to the listener and frees
 * the client.
 */
public class MapLocationClient {
    private final AMapLocationClient client;

    private MapLocationClient(Builder builder) {
        client = new AMapLocationClient(builder.context);
        client.setLocationOption(new AMapLocationClientOption().setLocationCacheEnable(builder.cacheEnable));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void locate(LocateListener listener) {
        client.setLocationListener(location -> {
            client.onDestroy();
            listener.onLocated(new LocationResult(location));
        });
        client.startLocation();
    }

    public static class Builder {
        private final Context context;
        private boolean cacheEnable;

        private Builder(Context context) {
            this.context = context;
        }

        /** Whether a location the device already has may answer. */
        public Builder cacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return this;
        }

        public MapLocationClient build() {
            return new MapLocationClient(this);
        }
    }
}

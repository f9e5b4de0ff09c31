/*
 * Stand-in for Tencent Location SDK's TencentLocationManager. There is no positioning here: the
 * location comes from the Java system property "tencent.location", written as
 *     latitude,longitude,city,street      e.g. -Dtencent.location=31.2304,121.4737,上海市,南京东路
 * (city and street may be left out). After each request the listener, unless removed meanwhile,
 * gets one fix on the main thread; with no property it gets error ERROR_UNKNOWN and no location.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    public static final String LOCATION_PROPERTY = "tencent.location";
    static final int ERROR_OK = 0;
    static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TencentLocationListener> listeners = new ArrayList<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            // The context is never used here, while the real SDK needs it to set up positioning.
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        handler.post(() -> {
            if (listeners.contains(listener)) {
                TencentLocation location = readLocation();
                listener.onLocationChanged(location, location != null ? ERROR_OK : ERROR_UNKNOWN,
                        location != null ? "OK" : "no location");
            }
        });
        // Always 0, the success code; the real manager returns a nonzero code when a request
        // cannot start.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private static TencentLocation readLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",", -1);
        return new TencentLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts.length > 2 ? parts[2].trim() : "", parts.length > 3 ? parts[3].trim() : "");
    }
}

package com.d.mobile.gogo.tools.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;

import java.util.List;
import java.util.Locale;

/**
 * The device's position for the area picker, POI search and nearby lists.
 */
public class LocationUtils {

    private static final LocationUtils instance = new LocationUtils();

    public static LocationUtils getInstance() {
        return instance;
    }

    /**
     * Calls back once on the main thread with the newest last-known fix of any enabled provider,
     * with province and city where the geocoder knows them; with an empty bean when there is no
     * fix or no permission, so callers waiting for a result still go on.
     */
    public void requestLocation(Context context, Callback<LocationBean> callback) {
        LocationBean bean = new LocationBean();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                bean.setLatitude(best.getLatitude());
                bean.setLongitude(best.getLongitude());
                if (Geocoder.isPresent()) {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        bean.setProvince(addresses.get(0).getAdminArea());
                        bean.setCity(addresses.get(0).getLocality());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MainThreadUtils.post(() -> callback.onResult(bean));
    }

    /**
     * The distance between two points as shown after a place name: " 850m", " 1.2km".
     */
    public static String formatDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] meters = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, meters);
        return meters[0] < 1000 ? String.format(Locale.US, " %dm", (int) meters[0])
                : String.format(Locale.US, " %.1fkm", meters[0] / 1000);
    }
}

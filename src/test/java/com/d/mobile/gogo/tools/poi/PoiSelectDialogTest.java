/*
 * Checks that the POI picker lists nearby places in order of distance and passes the tapped one to
 * its callback. Two places go into the stub endpoint's list, the far one first, and a GPS fix is
 * simulated near the second. The dialog is shown, `await` waits until two titled rows appear, the
 * order is asserted, and the first row is tapped. `titles` collects each row's first text found
 * depth-first and skips rows without one.
 */
package com.d.mobile.gogo.tools.poi;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.tools.ToolsTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.ToolsEndpoints;

/** The POI picker lists the places near the device, nearest first, and hands back the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class PoiSelectDialogTest {

    @Test
    public void listsNearbyPlacesAndReturnsTheTappedOne() throws Exception {
        ToolsTestSupport.login("u1");
        // The far place is added first so that the nearest-first order cannot come from insertion
        // order.
        ToolsEndpoints.places.add(place("Far library", 31.30, 121.50));
        // This place is 0.0001° from the simulated fix in both latitude and longitude. The other
        // is 0.07° and 0.03° away.
        ToolsEndpoints.places.add(place("Near cafe", 31.2301, 121.4701));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        // GPS is enabled before the fix is simulated.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).simulateLocation(here);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<AddressInfoEntity> picked = new AtomicReference<>();

        PoiSelectDialog dialog = new PoiSelectDialog();
        // The callback is set before `show`, so a tap after display can reach it.
        dialog.callback = picked::set;
        dialog.show(activity.getSupportFragmentManager(), "poi");
        // Waits for the view to exist and for exactly two titled rows before reading the list.
        ToolsTestSupport.await(() -> dialog.getView() != null && titles(dialog.getRecyclerView().getRecyclerView()).size() == 2);
        RecyclerView list = dialog.getRecyclerView().getRecyclerView();
        assertEquals(List.of("Near cafe", "Far library"), titles(list));

        // Row 0 is the nearest place according to the assertion above.
        list.getChildAt(0).performClick();
        ToolsTestSupport.await(() -> picked.get() != null);
        assertEquals("Near cafe", picked.get().getName());
    }

    /**
     * Each address is the place's name plus " road", so names and addresses are distinct strings.
     */
    private static Map<String, Object> place(String name, double lat, double lng) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("name", name);
        place.put("address", name + " road");
        place.put("lat", lat);
        place.put("lng", lng);
        return place;
    }

    /** The first text of each row (the place's name). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = firstText(list.getChildAt(i));
            // Rows whose first text is missing or empty are skipped, so only titled rows are
            // counted.
            if (first != null && first.getText().length() > 0) {
                titles.add(first.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Searches depth-first in child order and returns the first TextView, or null if the subtree
     * has none.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}

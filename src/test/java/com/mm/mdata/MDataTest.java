package com.mm.mdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.galravan.photon.im.utils.DeviceIdUtil;
import com.obvavio.business.Collector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MDataTest {

    /** J41: the device id is made once, saved, and the same on every call and after a restart. */
    @Test
    public void deviceIdIsStableAcrossCallsAndStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // A fresh process: no id kept in memory from an earlier test's app.
        Field cached = com.mm.mdata.device.DeviceIds.class.getDeclaredField("deviceId");
        cached.setAccessible(true);
        cached.set(null, null);
        String id = MData.getDeviceId(app);
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, MData.getDeviceId(app));

        // A new process: the in-memory id is gone, the device values change, the saved id stays.
        cached.set(null, null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "ffff");
        assertEquals(id, DeviceIdUtil.getDeviceId(app));
        assertNotEquals(MData.getMmuid_withoutMacAddress(app), id);

        // The fingerprint collector answers JSON (its keys are hidden strings).
        new JSONObject(Collector.collect(app, 0));
    }
}

package com.mm.mdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.tools.AppTool;
import com.galravan.photon.im.utils.DeviceIdUtil;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.talvetra.hdata.android.MDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.RestServer;

@RunWith(RobolectricTestRunner.class)
public class MDataTest {

    /**
     * The device id is made once, saved, and the same on every call and after a restart; once
     * consent is given, the app's requests carry the device SDK's id (mmuid) and a User-Agent with
     * the app's version and channel.
     */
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

        // Consent given, the app starts its SDKs and loads its startup config.
        HttpTestSupport.startServer();
        String path = "v1/common/config/appInitConfig";
        RestServer.Endpoint config = RestServer.routes.get(path);
        AtomicReference<Map<String, List<String>>> sent = new AtomicReference<>();
        RestServer.route(path, request -> {
            sent.set(request.headers);
            return config.handle(request);
        });
        try {
            AppTool.setTrackingEnabled(true);
            AppApplication.initApp(GlobalConfig.getLifecycle());
            for (int i = 0; i < 200 && sent.get() == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } finally {
            RestServer.route(path, config);
        }
        assertEquals(Collections.singletonList(MDevice.getDeviceId()), sent.get().get("mmuid"));
        String agent = sent.get().get("User-Agent").get(0);
        assertTrue(agent, agent.matches("Genz/1\\.0\\.4\\.5 Android/1045 \\(.*;android;official\\)"));
    }
}

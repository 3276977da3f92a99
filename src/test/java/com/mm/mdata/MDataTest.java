package com.mm.mdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.tools.AppTool;
import com.galravan.photon.im.utils.DeviceIdUtil;
import com.obvavio.device.system.SystemThreat;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.talvetra.encrypt.MDString;
import com.talvetra.hdata.android.MDevice;
import com.talvetra.utils.device.ConfigUtils;
import com.talvetra.utils.device.MContext;
import com.talvetra.utils.sensors.SensorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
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

    /** The device report's sensor probe keeps its receiver until the broadcast it waits for arrives. */
    @Test
    public void sensorInfoHearsItsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        String hidden = MDString.decode(new byte[]{});
        // The sensor service and the broadcast are named by hidden strings, which read empty here.
        Shadows.shadowOf(app).setSystemService(hidden, app.getSystemService(Context.SENSOR_SERVICE));
        SensorInfo info = new SensorInfo(app);

        app.sendBroadcast(new Intent(hidden).putExtra(hidden, true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, info.getBroadcastState());
    }

    /** A config fetch that brings nothing new (here: fails) leaves the path of the config file kept. */
    @Test
    public void configLoadKeepsTheCachedFile() {
        Application app = RuntimeEnvironment.getApplication();
        MContext.setAppContext(app);
        assertEquals(new File(app.getFilesDir(), MDString.decode(new byte[]{})).getPath(), ConfigUtils.loadConfig("md5-1"));
    }

    /** Android 10 and later refuse the MEID to a normal app: the device report gets an empty value. */
    @Test
    public void meidIsEmptyWhenRefused() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertEquals("", MContext.getMeid(app));
    }

    /** A command whose output is larger than the pipe holds is read to its end. */
    @Test(timeout = 20000)
    public void commandOutputLargerThanThePipeIsRead() {
        String output = SystemThreat.execCommand(new String[]{"seq", "100000"});
        assertTrue(output.endsWith("\n100000\n"));
    }
}

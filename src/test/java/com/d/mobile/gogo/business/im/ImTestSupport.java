package com.d.mobile.gogo.business.im;

import android.os.Looper;

import com.d.mobile.gogo.tools.http.ReleaseServerHost;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.config.IRequestInterceptor;
import com.pelrotia.zhiqiu.common.http.model.HttpHeaders;
import com.pelrotia.zhiqiu.common.http.model.HttpParams;
import com.pelrotia.zhiqiu.common.http.model.HttpUrlParams;
import com.pelrotia.zhiqiu.common.uploader.AppInfoProxy;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.IMServer;
import stubs.server.RestServer;

/**
 * The servers for the chat tests and the app's IM started and logged in as a signed-in user (the
 * session cookie the app's request interceptor would send).
 */
final class ImTestSupport {

    static IMServer server;

    static void start(String uid) throws Exception {
        RestServer.start();
        server = IMServer.start();
        RestServer.sessions.put("session-" + uid, uid);
        GlobalConfig.appContext = RuntimeEnvironment.getApplication();
        HttpsConfig.getInstance().setServer(new ReleaseServerHost(false)).setInterceptor(new IRequestInterceptor() {
            @Override
            public void interceptParams(HttpParams params) {
            }

            @Override
            public void interceptRequest(IRequestApi api, HttpParams params, HttpHeaders headers, HttpUrlParams urlParams) {
                headers.put("Cookie", "SESSIONID=session-" + uid);
            }
        });
        Uploader.getInstance().setAppInfoProxy(new AppInfoProxy() {
            public String getAppId() { return uid; }
            public String getVersionName() { return "1"; }
            public String getDeviceId() { return "d"; }
            public String getChannel() { return "c"; }
        });
        IMHelper.getInstance().login();
        await(() -> server.isOnline(uid));
    }

    /**
     * Runs the main looper (where the app's events land), its clock going on with the real one so
     * that delayed posts run too, until done holds; fails after 10 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in time");
        }
    }
}

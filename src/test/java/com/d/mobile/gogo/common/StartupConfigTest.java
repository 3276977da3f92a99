package com.d.mobile.gogo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.talvetra.obvavio.MCrypto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.RestServer;

/**
 * Agreeing to the consent sheet exchanges keys, then loads the startup config and the H5 pages
 * encrypted with the exchanged key; the decrypted answers reach the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {

    @Test
    public void consentLoadsTheStartupConfigEncrypted() throws Exception {
        RestServer server = RestServer.start();
        assertEquals(Arrays.asList("1 v1/common/secret/exchangeKey", "2 v1/common/config/appInitConfig",
                "2 v2/home/app/h5/pages"), agreeAndLoad(server, false));
        assertEquals(server.baseUrl + "h5/", AppTool.getPreferenceProvider().getAppConfigProvider().getAppConfigInfo().getH5Domain());
        assertTrue(Constants.privacyUrl, Constants.privacyUrl.startsWith(server.baseUrl + "h5/privacy.html?"));
    }

    /** A refused key exchange still loads the config, encrypted with the install's own key. */
    @Test
    public void refusedExchangeFallsBackToTheInitKey() throws Exception {
        RestServer server = RestServer.start();
        assertEquals(Arrays.asList("1 v1/common/secret/exchangeKey", "1 v1/common/config/appInitConfig",
                "1 v2/home/app/h5/pages"), agreeAndLoad(server, true));
        assertTrue(Constants.privacyUrl, Constants.privacyUrl.startsWith(server.baseUrl + "h5/privacy.html?"));
    }

    /** Agrees to the consent sheet of a fresh install; returns the key type and path of each startup call. */
    private static List<String> agreeAndLoad(RestServer server, boolean refuseExchange) throws Exception {
        // Lets the start an earlier test in this process left running finish first.
        LoginTestSupport.settle();
        // A fresh install: no exchanged key, no H5 pages loaded.
        MCrypto.uuid = null;
        SharedPreferenceProvider.singleton.value = null;
        CommonHelper.instance = null;
        Constants.privacyUrl = "";
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        List<String> paths = Arrays.asList("v1/common/secret/exchangeKey", "v1/common/config/appInitConfig", "v2/home/app/h5/pages");
        List<RestServer.Endpoint> endpoints = new ArrayList<>();
        for (String path : paths) {
            RestServer.Endpoint endpoint = RestServer.routes.get(path);
            endpoints.add(endpoint);
            RestServer.route(path, request -> {
                calls.add(request.keyType + " " + path);
                if (refuseExchange && endpoint == endpoints.get(0)) {
                    throw new RestServer.ApiError(40301, "refused");
                }
                return endpoint.handle(request);
            });
        }
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
            for (int i = 0; i < 200 && (calls.size() < 3 || !Constants.privacyUrl.startsWith(server.baseUrl)); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
        } finally {
            for (int i = 0; i < paths.size(); i++) {
                RestServer.route(paths.get(i), endpoints.get(i));
            }
        }
        return calls;
    }

    /** A report page address with percent-encoded characters from the config gives the report page's URL. */
    @Test
    public void encodedReportAddressGivesTheReportUrl() throws Exception {
        RestServer server = RestServer.start();
        RestServer.Endpoint pages = RestServer.routes.get("v2/home/app/h5/pages");
        String report = server.baseUrl + "h5/report.html?from=%E6%88%91";
        RestServer.route("v2/home/app/h5/pages", request -> {
            Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) pages.handle(request));
            answer.put("report", report);
            return answer;
        });
        try {
            agreeAndLoad(server, false);
        } finally {
            RestServer.route("v2/home/app/h5/pages", pages);
        }
        assertTrue(Constants.getReportUrl("user", "u1").startsWith(report + "&webSession="));
    }
}

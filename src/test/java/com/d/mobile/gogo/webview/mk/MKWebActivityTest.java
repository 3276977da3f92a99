/*
 * Robolectric tests cover MKWebActivity: bridge calls in the "ui" namespace and what each does to
 * the screen, the About screen's agreement link, and pages answered from offline packages fetched
 * after sign-in. call dispatches a method and idles the main looper so its UI effects are applied
 * before the assertions. The tests change static state (CommonHelper.instance,
 * MKTaskExecutor.enabled and the stub server's tables), which persists between tests.
 */
package com.d.mobile.gogo.webview.mk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;

import com.d.mobile.gogo.AppApplication;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.user.AboutUsActivity;
import com.d.mobile.gogo.common.CommonHelper;
import com.d.mobile.gogo.common.Constants;

import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.ralrarix.fep_mlnpm.reader.ZipMaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.Collections;

import stubs.server.AccountEndpoints;
import stubs.server.RestServer;
import stubs.server.WebLuaEndpoints;
import talvetra.com.mklibrary.core.base.ui.MKWebView;
import talvetra.com.mklibrary.core.dispatcher.MKTaskExecutor;
import talvetra.com.mklibrary.core.offline.OfflineUtils;

/**
 * An MK page's bridge calls act on its screen: setTitle, setUI (status bar colour), showConfirm
 * (a dialog whose button the page hears), openUrl (a new MK page) and goBack (closes the page at its
 * start).
 */
@RunWith(RobolectricTestRunner.class)
public class MKWebActivityTest {

    private static boolean call(MKWebView web, String method, String params) {
        // The result is whether the web view took the call, which every bridge assertion requires
        // to be true.
        boolean taken = web.dispatch("ui", method, params);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    @Test
    public void bridgeCallsActOnTheScreen() throws Exception {
        HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        String url = System.getProperty("gogo.server") + "h5/agreement";
        // Started with a null first argument, so the intent is read from the application's shadow.
        MKWebActivity.start(null, url, "", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MKWebActivity activity = Robolectric.buildActivity(MKWebActivity.class, intent).setup().get();
        MKWebView web = activity.findViewById(R.id.mk_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        assertTrue(call(web, "setTitle", "{\"title\":\"Agreement\"}"));
        assertEquals("Agreement", activity.getTitle().toString());
        assertTrue(call(web, "setUI", "{\"nav\":{\"background\":\"#112233\"}}"));
        // setUI's nav background sets the window's status bar colour.
        assertEquals(Color.parseColor("#112233"), activity.getWindow().getStatusBarColor());

        assertTrue(call(web, "showConfirm", "{\"title\":\"Leave?\",\"message\":\"Sure\",\"callback\":\"onConfirm\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View positive = dialog.findViewById(R.id.button_positive);
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the positive button runs the page's named callback through evaluateJavascript
        // with the JSON string {"button":1}.
        assertEquals("onConfirm(\"{\\\"button\\\":1}\")", shadowOf(web).getLastEvaluatedJavascript());

        // target 1 opens the URL as a new MK page, started from this activity, with the URL in
        // PARAM_START_URL.
        assertTrue(call(web, "openUrl", "{\"target\":1,\"url\":\"" + url + "/next\"}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(url + "/next", next.getStringExtra(MKWebActivity.PARAM_START_URL));

        // At the start of the page's history, goBack finishes the activity.
        assertTrue(call(web, "goBack", "{}"));
        assertTrue(activity.isFinishing());
    }

    /** About's user agreement row opens, as an MK page, the agreement URL the startup config gave. */
    @Test
    public void agreementLinkOpensTheConfiguredPage() throws Exception {
        RestServer server = HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        CommonHelper.instance = null;
        AppApplication.loadAppConfig();
        // The config loads asynchronously; the wait ends once the agreement URL points at this
        // server's userAgree.html with a query string.
        HttpTestSupport.await(() -> Constants.userAgreementUrl.startsWith(server.baseUrl + "h5/userAgree.html?"));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.binding.preferenceItem1.getRoot().performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(MKWebActivity.class.getName(), intent.getComponent().getClassName());
        MKWebActivity page = Robolectric.buildActivity(MKWebActivity.class, intent).setup().get();
        // The MK page must load the configured URL exactly, query string included.
        assertEquals(Constants.userAgreementUrl, shadowOf((MKWebView) page.findViewById(R.id.mk_webview)).getLastLoadedUrl());
    }

    /** After sign-in the packages the server lists are fetched, and an MK page is answered from its package. */
    @Test
    public void packagesFetchedAfterSignInAnswerThePage() throws Exception {
        RestServer.start();
        // A fresh process: the page config's task queue is off.
        MKTaskExecutor.enabled = false;
        // Package "2101", version "1", holds a single entry whose path is the host and path of the
        // URL at 632.
        WebLuaEndpoints.addPackage("2101", "1", ZipMaker.zip(Collections.singletonMap("h5.example/signed/index.html", "offline page")));
        // The number grows with the count of signed-up users, so repeated runs do not collide:
        // with 3 users it is 13710000003.
        LoginTestSupport.signUp("137" + (10000000 + AccountEndpoints.users.size()), "阿青");
        MainActivity main = LoginTestSupport.open(MainActivity.class);
        // Polls for up to about 10 s (100 tries of 100 ms); if the package never arrives the loop
        // just ends and the assertion at 637 fails.
        for (int i = 0; i < 100 && OfflineUtils.version("2101") == null; i++) Thread.sleep(100);

        // The _bid query ties this URL to package "2101".
        String url = "https://h5.example/signed/index.html?_bid=2101";
        MKWebActivity.start(main, url, "", null);
        MKWebView web = LoginTestSupport.open(MKWebActivity.class).findViewById(R.id.mk_webview);
        // Every method of the proxy returns the same Uri, so only getUrl is expected to be called
        // on it.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // The response body must be the zip entry's content, showing that the page was served from
        // the package and not from the network.
        assertEquals("offline page", new String(web.getWebViewClient().shouldInterceptRequest(web, request).getData().readAllBytes()));
    }
}

package com.d.mobile.gogo.webview.mk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.d.mobile.gogo.R;

import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * J32: an MK page's bridge calls act on its screen: setTitle, setUI (status bar colour), showConfirm
 * (a dialog whose button the page hears), openUrl (a new MK page) and goBack (closes the page at its
 * start).
 */
@RunWith(RobolectricTestRunner.class)
public class MKWebActivityTest {

    private static boolean call(MKWebView web, String method, String params) {
        boolean taken = web.dispatch("ui", method, params);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    @Test
    public void bridgeCallsActOnTheScreen() throws Exception {
        HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        String url = System.getProperty("gogo.server") + "h5/agreement";
        MKWebActivity.start(null, url, "", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MKWebActivity activity = Robolectric.buildActivity(MKWebActivity.class, intent).setup().get();
        MKWebView web = activity.findViewById(R.id.mk_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        assertTrue(call(web, "setTitle", "{\"title\":\"Agreement\"}"));
        assertEquals("Agreement", activity.getTitle().toString());
        assertTrue(call(web, "setUI", "{\"nav\":{\"background\":\"#112233\"}}"));
        assertEquals(Color.parseColor("#112233"), activity.getWindow().getStatusBarColor());

        assertTrue(call(web, "showConfirm", "{\"title\":\"Leave?\",\"message\":\"Sure\",\"callback\":\"onConfirm\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View positive = dialog.findViewById(R.id.button_positive);
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onConfirm(\"{\\\"button\\\":1}\")", shadowOf(web).getLastEvaluatedJavascript());

        assertTrue(call(web, "openUrl", "{\"target\":1,\"url\":\"" + url + "/next\"}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(url + "/next", next.getStringExtra(MKWebActivity.PARAM_START_URL));

        assertTrue(call(web, "goBack", "{}"));
        assertTrue(activity.isFinishing());
    }
}

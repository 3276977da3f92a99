/*
 * Robolectric tests drive CommonWebViewActivity's JavaScript bridge without a real page: pageCalls
 * fakes the URL through which the page hands over its queued messages, and answer parses the reply
 * script that the bridge then loaded. Each call uses a fresh callbackId so answer can confirm that
 * the reply belongs to it. pageCalls must run after onPageFinished, and answer must run straight
 * after its call.
 */
package com.d.mobile.gogo.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;


/**
 * A CommonWebViewActivity page calls the app's handlers through the bridge: getAppInfo and
 * getClientInfo answer the page, goBack goes back in the page's history and closePage closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    /** What the page's bridge sends: its queued messages, as the "_fetchQueue" return URL. */
    private static void pageCalls(DWebView web, String handler, String callbackId) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", callbackId);
        String url = "yy://return/_fetchQueue/" + URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8");
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, url));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's answer to callbackId, taken from the script the bridge last ran in the page. */
    private static JSONObject answer(DWebView web, String callbackId) throws Exception {
        String js = shadowOf(web).getLastLoadedUrl();
        // The script calls a function with one JSON string literal; wrapping it in brackets lets
        // JSONArray unquote it. For f("{\"responseId\":\"cb_1\"}") the element is
        // {"responseId":"cb_1"}.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        JSONObject reply = new JSONObject((String) new JSONArray("[" + quoted + "]").get(0));
        assertEquals(callbackId, reply.getString("responseId"));
        // responseData is itself a JSON string, so it is parsed a second time.
        return new JSONObject(reply.getString("responseData"));
    }

    @Test
    public void handlersAnswerThePage() throws Exception {
        HttpTestSupport.startServer();
        RR.setAppContext(RuntimeEnvironment.getApplication());
        String url = System.getProperty("gogo.server") + "h5/help";
        CommonWebViewActivity.start(url, "Help");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        DWebView web = activity.binding.webView;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The shadow web view loads nothing, so the page-finished callback is invoked by hand
        // before the bridge is used.
        web.getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();

        pageCalls(web, "getAppInfo", "cb_1");
        assertFalse(answer(web, "cb_1").getString("uAgent").isEmpty());
        pageCalls(web, "getClientInfo", "cb_2");
        assertTrue(answer(web, "cb_2").getJSONObject("clientInfo").has("uAgent"));

        // With history available, goBack must step back in the page rather than finish the
        // activity.
        shadowOf(web).setCanGoBack(true);
        pageCalls(web, "goBack", "cb_3");
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        pageCalls(web, "closePage", "cb_4");
        assertTrue(activity.isFinishing());
    }
}

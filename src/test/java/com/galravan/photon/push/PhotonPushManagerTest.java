/*
 * Checks a notification click from two sides. PhotonPushManager reports the click to the local SDK
 * endpoint, and the app's NotificationClickReceiver carries the click through the splash screen to
 * the screen it names. Both tests put a MoNotify into an Intent under the "notify" extra and pass
 * it to the code under test.
 */
package com.galravan.photon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.schema.receiver.NotificationClickReceiver;
import com.d.mobile.gogo.webview.CommonWebViewActivity;
import com.galravan.photon.push.notification.MoNotify;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.server.RestServer;
import stubs.server.SdkEndpoints;

@RunWith(RobolectricTestRunner.class)
public class PhotonPushManagerTest {

    /** In the SDK: a notification click is reported to the push server with its id and target. */
    @Test
    public void pushClickIsReported() throws Exception {
        HttpTestSupport.startServer();
        // pushClicks is static, so it is cleared here to drop reports from earlier tests.
        SdkEndpoints.pushClicks.clear();
        MoNotify notify = new MoNotify();
        notify.id = "n-1";
        notify.action = "gogo://discord/detail?id=7#Intent;end";
        Intent intent = new Intent().putExtra("notify", notify);

        PhotonPushManager.getInstance().logPushClick(intent);
        // An intent without a "notify" extra must report nothing, which the size check of 1 below
        // confirms.
        PhotonPushManager.getInstance().logPushClick(new Intent());

        // Waits up to about 5 seconds for the first report. The extra 100 ms gives any wrong
        // second report time to arrive before the count is checked.
        for (int i = 0; i < 500 && SdkEndpoints.pushClicks.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        assertEquals(1, SdkEndpoints.pushClicks.size());
        Map<String, String> click = SdkEndpoints.pushClicks.get(0);
        assertEquals("n-1", click.get("id"));
        assertEquals(notify.action, click.get("action"));
        assertTrue(Long.parseLong(click.get("time")) > 0);
    }

    /** A notification click opens the app through the splash screen, which jumps to the click's target. */
    @Test
    public void pushClickOpensItsTargetThroughTheSplash() throws Exception {
        RestServer.start();
        LoginTestSupport.signUp("13900000039", "小推");
        LoginTestSupport.open(MainActivity.class);
        MoNotify notify = new MoNotify();
        notify.id = "n-2";
        // The action is an intent: URI whose "goto" extra holds the JSON route that names a web
        // page to open.
        notify.action = new Intent().putExtra("goto", "{\"action\":\"goto_webview\",\"prm\":{\"url\":\"https://h5.example/page\"}}")
                .toUri(Intent.URI_INTENT_SCHEME);

        // The click is received while the main screen is open. The splash then opens, the main
        // screen opens again, and the next activity started is the click's target.
        new NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("notify", notify));
        LoginTestSupport.open(SplashActivity.class);
        LoginTestSupport.open(MainActivity.class);
        Intent target = LoginTestSupport.nextStarted();
        assertEquals(CommonWebViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("https://h5.example/page", target.getStringExtra("key_url"));
    }
}

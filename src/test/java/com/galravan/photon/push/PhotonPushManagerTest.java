package com.galravan.photon.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galravan.photon.push.notification.MoNotify;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.SdkEndpoints;

@RunWith(RobolectricTestRunner.class)
public class PhotonPushManagerTest {

    /** J39 (SDK side): a notification click is reported to the push server with its id and target. */
    @Test
    public void pushClickIsReported() throws Exception {
        HttpTestSupport.startServer();
        SdkEndpoints.pushClicks.clear();
        MoNotify notify = new MoNotify();
        notify.id = "n-1";
        notify.action = "gogo://discord/detail?id=7#Intent;end";
        Intent intent = new Intent().putExtra("notify", notify);

        PhotonPushManager.getInstance().logPushClick(intent);
        PhotonPushManager.getInstance().logPushClick(new Intent());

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
}

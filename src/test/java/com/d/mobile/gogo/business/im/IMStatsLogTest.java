package com.d.mobile.gogo.business.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemChatMessageData;
import com.galravan.photon.im.PhotonIMMessage;
import com.mm.mmfile.MMFileRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import stubs.server.SdkEndpoints;

/**
 * The IM server's stats-log config, sent after sign-in, switches the SDK's periodic report on;
 * a sent message is logged to the report file, which is uploaded after the 60 s period.
 */
@RunWith(RobolectricTestRunner.class)
public class IMStatsLogTest {

    private static String gunzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            in.transferTo(out);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void statsOfTheSignedInUserAreLoggedAndUploaded() throws Exception {
        // The report is uploaded on wifi, 4G or 5G only.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SdkEndpoints.imLogs.clear();
        SdkEndpoints.imLogPaths.clear();
        SdkEndpoints.traceLogs.clear();
        SdkEndpoints.traceLogPaths.clear();
        // An earlier test's sign-in registered the report file (its files dir, its user): this sign-in registers its own.
        MMFileRegister.strategies.remove(MMFileRegister.strategiesByName.remove("PIM_REPORT"));
        ImTestSupport.start("ua");

        PhotonIMMessage hi = ItemChatMessageData.builder().messageId(UUID.randomUUID().toString()).content("hi")
                .chatWith("ub").from("ua").to("ub").status(PhotonIMMessage.SENDING).chatType(1).messageType(2)
                .build().get(2, IMBusinessExtra.singleChat);
        AtomicReference<Boolean> sent = new AtomicReference<>();
        IMHelper.getInstance().sendMessageWithCallback(hi, sent::set);
        ImTestSupport.await(() -> sent.get() != null);
        for (int i = 0; i < 750 && SdkEndpoints.imLogs.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals("api/v1/stat/periodic/YOUR_IM_APP_ID/ua/log", SdkEndpoints.imLogPaths.get(0));
        String text = gunzip(SdkEndpoints.imLogs.get(0).bytes);
        assertTrue(text, text.startsWith("common:{") && text.contains("\"user_id\":\"ua\""));
        assertTrue(text, text.contains("\"indicator\":\"im-send-msg\"") && text.contains("\"ret_ec\":0"));
        // The uploaded file is deleted once the server took it.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cosmos/mmfile");
        ImTestSupport.await(() -> !new File(dir, SdkEndpoints.imLogs.get(0).fileName).exists());

        // The trace-log config sent after sign-in uploads the connection's trace log too.
        ImTestSupport.await(() -> !SdkEndpoints.traceLogs.isEmpty());
        assertEquals("api/v1/trace/YOUR_IM_APP_ID/ua/mlog", SdkEndpoints.traceLogPaths.get(0));
        String trace = gunzip(SdkEndpoints.traceLogs.get(0).bytes);
        assertTrue(trace, trace.contains("\"event\":\"auth_ret\""));
    }
}

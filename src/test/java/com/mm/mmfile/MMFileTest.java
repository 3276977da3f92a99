package com.mm.mmfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galravan.photon.im.PhotonIMApi;
import com.galravan.photon.im.statistic.IMEventStatistic;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.NetUtil;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.GZIPInputStream;

import stubs.server.SdkEndpoints;

@RunWith(RobolectricTestRunner.class)
public class MMFileTest {

    static String gunzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString("UTF-8");
    }

    /** J38: the IM stats log is written to its file through MMFileHelper and uploaded by PhotonIMApi. */
    @Test
    public void imStatsAreWrittenToTheirFileAndUploaded() throws Exception {
        String base = HttpTestSupport.startServer().baseUrl;
        SdkEndpoints.imLogs.clear();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        NetUtil.init(app);
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        IMEventStatistic.Report(app, "gogo", "10086");
        assertTrue(MMFileHelper.d("PIM_REPORT"));
        MMFileHelper.f("PIM_REPORT", "{\"event\":\"connect\",\"ec\":0}");

        String logPath = new File(app.getFilesDir(), "cosmos/mmfile").getAbsolutePath();
        PhotonIMApi.periodicReport(base + "im/report/log", logPath, "photon_im_sdk_report", "token");

        HttpTestSupportAwait.await(() -> !SdkEndpoints.imLogs.isEmpty());
        String text = gunzip(SdkEndpoints.imLogs.get(0).bytes);
        assertTrue(text.startsWith("common:{"));
        assertTrue(text.contains("\"user_id\":\"10086\""));
        assertTrue(text.endsWith("{\"event\":\"connect\",\"ec\":0}\n"));
        HttpTestSupportAwait.await(() -> MMFileUtil.listFiles(
                MMFileRegister.getStrategy("PIM_REPORT").getWriteConfig()).isEmpty());
        assertFalse(new File(logPath, "photon_im_sdk_report.mmap").length() > 0);
        assertEquals(1, SdkEndpoints.imLogs.size());
    }
}

package com.d.mobile.gogo.mln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrarix.fep_mlnpm.FepConfig;
import com.ralrarix.fep_mlnpm.FepManager;
import com.ralrarix.fep_mlnpm.reader.ZipMaker;
import com.talvetra.mls.MLSBuilder;
import com.talvetra.mls.MLSEngine;
import com.talvetra.mls.global.LVConfigBuilder;
import com.talvetra.mls.utils.AppContext;
import com.ralrarix.fep_mlnpm.util.SecurityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import stubs.server.RestServer;
import stubs.server.WebLuaEndpoints;

/**
 * J33: the "my channels" Lua page, not on the device, is downloaded from the server by its bid and
 * shown; opened again, it is found on disk.
 */
@RunWith(RobolectricTestRunner.class)
public class MLNActivityTest {

    private static String shownScript(Activity host, String url) throws Exception {
        MLNActivity.start(host, url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MLNActivity page = Robolectric.buildActivity(MLNActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        for (int i = 0; i < 500 && content.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void luaPageIsDownloadedThenFoundLocally() throws Exception {
        RestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.c(app);
        MLSBuilder builder = MLSEngine.i(app, false);
        builder.o(new LVConfigBuilder(app).e(new File(app.getFilesDir(), "MLNProjects").getAbsolutePath()).a());
        builder.d();
        FepManager.b(new FepConfig("dproject", "u1", new OkHttpClient()));
        String url = "http://h5.product.example/fep/app/channel/mln/gogo_me/v-/1.x/sources/MyChannelsMua.lua?_bid=1003529";
        Map<String, String> files = new LinkedHashMap<>();
        files.put("config.json", "{\"url\":\"\",\"version\":1}");
        String entry = "h5.product.example/fep/app/channel/mln/gogo_me/v-/1.x/sources/MyChannelsMua.lua";
        files.put(entry, "-- my channels");
        String sha1 = SecurityUtils.INSTANCE.bytesToHex(MessageDigest.getInstance("SHA-1").digest("-- my channels".getBytes(StandardCharsets.UTF_8)));
        files.put("verify.json", "{\"" + entry + "\":\"" + sha1 + "\"}");
        WebLuaEndpoints.addPackage("1003529", "1.0.0", ZipMaker.zip(files));
        Activity host = Robolectric.setupActivity(Activity.class);

        assertEquals("MyChannelsMua.lua", shownScript(host, url));
        File projects = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MLNProjects");
        assertTrue(projects.exists());
        assertEquals("MyChannelsMua.lua", shownScript(host, url));
    }
}

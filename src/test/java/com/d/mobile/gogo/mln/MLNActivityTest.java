/*
 * Checks that the Me tab's "my channels" row opens its Lua page by downloading a package on the
 * first open and using the copy on disk after that. The test wraps the update-list route in a
 * counter, then publishes a zipped package on the stub server. It signs up a user, opens the main
 * screen and then the Me tab, and opens the page twice through `shownScript`. After each step,
 * `asked` checks the exact number of update-list requests so far: 1 after the launch, 2 and 3
 * after the two opens, and 4 after a second main-screen creation.
 */
package com.d.mobile.gogo.mln;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.user.MeFragment;
import com.d.mobile.gogo.business.user.MeModel;
import com.ralrarix.fep_mlnpm.reader.ZipMaker;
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
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.AccountEndpoints;
import stubs.server.RestServer;
import stubs.server.WebLuaEndpoints;

/**
 * The Me tab's "my channels" row opens its Lua page: not on the device, it is downloaded from
 * the server by its bid and shown; opened again, it is found on disk. Each main-screen
 * creation ("launch") and each Lua page opened ("open_lua_url") asks the web packages' update list
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class MLNActivityTest {

    /**
     * Taps the row, builds an MLNActivity from the intent `LoginTestSupport.nextStarted` returns,
     * and polls up to 500 times (each an idle of the main looper plus 10 ms of sleep) until the
     * content view gets a child. The result is the text of the first child of that child, which
     * the assertions compare with the script's file name.
     */
    private static String shownScript(MeModel me) throws Exception {
        me.holder.binding.myChannelsItem.getRoot().performClick();
        MLNActivity page = Robolectric.buildActivity(MLNActivity.class, LoginTestSupport.nextStarted()).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        for (int i = 0; i < 500 && content.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the page never filled, `getChildAt(0)` returns null here and the test fails with a
        // NullPointerException instead of an assertion.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** Waits for the update list to have been asked the given number of times, and no more. */
    private static void asked(AtomicInteger asks, int times) throws InterruptedException {
        // Waits up to 100 × 50 ms = 5 s for the count to reach `times`. The extra 300 ms sleep
        // lets a surplus request arrive, so the exact-equals assertion can catch one too many as
        // well as one too few.
        for (int i = 0; i < 100 && asks.get() < times; i++) Thread.sleep(50);
        Thread.sleep(300);
        assertEquals(times, asks.get());
    }

    @Test
    public void luaPageIsDownloadedThenFoundLocally() throws Exception {
        RestServer.start();
        AtomicInteger asks = new AtomicInteger();
        // The original handler is captured before re-routing. If it were read after `route`, the
        // counting lambda would call itself instead of the real endpoint.
        RestServer.Endpoint updateList = RestServer.routes.get("v4/config/ext/getUpdatelist");
        RestServer.route("v4/config/ext/getUpdatelist", request -> {
            asks.incrementAndGet();
            return updateList.handle(request);
        });
        // MLN is initialised before any package is added or any page is opened.
        MLNInitializer.Companion.initialize(RuntimeEnvironment.getApplication());
        Map<String, String> files = new LinkedHashMap<>();
        files.put("config.json", "{\"url\":\"\",\"version\":1}");
        String entry = "h5.product.example/fep/app/channel/mln/gogo_me/v-/1.x/sources/MyChannelsMua.lua";
        files.put(entry, "-- my channels");
        // The hash is computed from the same literal as the entry's content, so the verify.json
        // entry matches the file even if the text is changed.
        String sha1 = SecurityUtils.INSTANCE.bytesToHex(MessageDigest.getInstance("SHA-1").digest("-- my channels".getBytes(StandardCharsets.UTF_8)));
        files.put("verify.json", "{\"" + entry + "\":\"" + sha1 + "\"}");
        WebLuaEndpoints.addPackage("1003529", "1.0.0", ZipMaker.zip(files));
        // The phone number stays unique within a run because it grows with the user count: 0 users
        // gives "137" + 10000000 = 13710000000.
        LoginTestSupport.signUp("137" + (10000000 + AccountEndpoints.users.size()), "阿蓝");
        MainActivity main = LoginTestSupport.open(MainActivity.class);
        asked(asks, 1);
        ((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        LoginTestSupport.settle();
        // The Me fragment's first adapter model is the MeModel whose row holds the "my channels"
        // item.
        MeModel me = (MeModel) ((MeFragment) main.getCurrentFragment()).adapter.getModels().get(0);

        assertEquals("MyChannelsMua.lua", shownScript(me));
        asked(asks, 2);
        // After the first open, the MLNProjects directory under the app's files dir must exist for
        // the second open to find the page.
        File projects = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MLNProjects");
        assertTrue(projects.exists());
        assertEquals("MyChannelsMua.lua", shownScript(me));
        asked(asks, 3);
        // A fresh main-screen creation counts as another launch and must ask once more.
        Robolectric.buildActivity(MainActivity.class).setup();
        asked(asks, 4);
    }
}

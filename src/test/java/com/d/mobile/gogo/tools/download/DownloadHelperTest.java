/*
 * Checks that `DownloadHelper.downloadFile` saves a file served by the stub server and passes the
 * saved path to its callback. The test polls the main looper for up to 500 × 10 ms until the
 * callback fires, then compares the file's bytes with the served ones.
 */
package com.d.mobile.gogo.tools.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.RestServer;

/** A file the replacement server holds is downloaded into the cache under its url's name. */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void downloadsIntoTheCache() throws Exception {
        RestServer server = RestServer.start();
        // The download helper reads its context from GlobalConfig, so it is set before the call.
        GlobalConfig.appContext = RuntimeEnvironment.getApplication();
        byte[] content = "shared page".getBytes(StandardCharsets.UTF_8);
        RestServer.files.put("files/share.html", content);
        AtomicReference<String> saved = new AtomicReference<>();

        // The url is built from the server's base url plus the same key registered in `files`.
        DownloadHelper.downloadFile(server.baseUrl + "files/share.html", saved::set);
        for (int i = 0; i < 500 && saved.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNotNull(saved.get());
        // The bytes on disk must equal the served content exactly.
        assertArrayEquals(content, Files.readAllBytes(Paths.get(saved.get())));
    }
}

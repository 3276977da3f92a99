/*
 * Each test starts the replacement server and the Lua engine with its files under a temporary
 * folder. It registers zipped project packages with WebLuaEndpoints under a bid and fetches the
 * project by a page URL carrying that bid. fetchAsync turns the commander's callback into a result
 * or null, waiting on a latch. The synchronous fetch is used afterwards to see what is found on
 * disk without the server. Packages are built by project, whose verify.json hash can be made to
 * disagree with the entry's content.
 */
package com.ralrarix.fep_mlnpm.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrarix.fep_mlnpm.FepConfig;
import com.ralrarix.fep_mlnpm.FepManager;
import com.ralrarix.fep_mlnpm.util.SecurityUtils;
import com.talvetra.android.module.mlnpm.ResourceResult;
import com.talvetra.android.module.mlnpm.base.Callback;
import com.talvetra.android.module.mlnpm.base.Finder;
import com.talvetra.mls.MLSBuilder;
import com.talvetra.mls.MLSEngine;
import com.talvetra.mls.global.LVConfigBuilder;
import com.talvetra.mls.utils.AppContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import stubs.server.RestServer;
import stubs.server.WebLuaEndpoints;

/**
 * A Lua page's project as MuaActivity's loader finds it: not on disk, its version is asked of the
 * server, its zip downloaded, checked against verify.json and unpacked; asked again, it is found
 * on disk. A package whose file does not match verify.json is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaProjectFetchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Hex SHA-1 of the text's UTF-8 bytes, in the form verify.json holds for each file.
     */
    private static String sha1(String s) throws Exception {
        return SecurityUtils.INSTANCE.bytesToHex(MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * script is the entry's actual content, and verifiedScript is what its hash is taken from.
     * Passing different texts gives a package whose entry fails verification.
     */
    private static byte[] project(String entry, String script, String verifiedScript) throws Exception {
        Map<String, String> files = new LinkedHashMap<>();
        files.put("config.json", "{\"url\":\"\",\"version\":1}");
        files.put(entry, script);
        // verify.json maps the entry's name to its hash. Only the entry is listed, not
        // config.json.
        files.put("verify.json", "{\"" + entry + "\":\"" + sha1(verifiedScript) + "\"}");
        return ZipMaker.zip(files);
    }

    /**
     * onFailure counts down without setting result, so a refused or failed fetch returns null
     * instead of hanging.
     */
    private ResourceResult fetchAsync(String url) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ResourceResult> result = new AtomicReference<>();
        LuaProjectCommander.fetchAsync(url, new Callback() {
            @Override
            public void onSuccess(Finder finder, ResourceResult response) {
                result.set(response);
                done.countDown();
            }

            @Override
            public void onFailure(Finder finder, Throwable e) {
                done.countDown();
            }
        });
        // Fails the test if neither callback came within 30 seconds.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return result.get();
    }

    /** The replacement servers and the Lua engine, with its files under the test's folder. */
    private void startEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RestServer.start();
        // The test folder's path is handed to the engine's config builder, so unpacked projects
        // land in a folder that is removed after each test.
        AppContext.c(app);
        MLSBuilder builder = MLSEngine.i(app, false);
        builder.o(new LVConfigBuilder(app).e(tmp.getRoot().getAbsolutePath()).a());
        builder.d();
        // FepManager's config is set last, with a plain OkHttpClient, after the server and engine
        // exist.
        FepManager.INSTANCE.setConfig(new FepConfig("dproject", "u1", new OkHttpClient()));
    }

    @Test
    public void projectIsDownloadedVerifiedThenFoundOnDisk() throws Exception {
        startEngine();

        String entry = "m.example/lua/index.lua";
        // The URL below carries bid=1001, the key under which this package and its version 1.0.1
        // are served.
        WebLuaEndpoints.addPackage("1001", "1.0.1", project(entry, "print('hi')", "print('hi')"));
        String url = "https://m.example/lua/index.lua?bid=1001";

        ResourceResult downloaded = fetchAsync(url);
        assertNotNull(downloaded);
        assertEquals("1.0.1", downloaded.getSubVersion());
        // The entry file is resolved from the result together with the page URL's path.
        File entryFile = LuaProjectScriptReaderImplKtKt.getEntryFile(downloaded, new URI(url));
        assertNotNull(entryFile);
        assertEquals("print('hi')", new String(Files.readAllBytes(entryFile.toPath()), StandardCharsets.UTF_8));

        // The synchronous fetch must find the unpacked project at the same path, without asking
        // the server.
        ResourceResult local = LuaProjectCommander.fetch(url);
        assertNotNull(local);
        assertEquals(downloaded.getFilePath(), local.getFilePath());

        // The entry holds "changed" while verify.json has the hash of "original", so the download
        // fails verification and fetchAsync gives null.
        WebLuaEndpoints.addPackage("1002", "2.0.0", project("m.example/lua/other.lua", "changed", "original"));
        ResourceResult refused = fetchAsync("https://m.example/lua/other.lua?bid=1002");
        assertNull(refused);
    }

    /** A project downloaded as 1.0.9 and then as 1.0.10 is found on disk as 1.0.10, the newer. */
    @Test
    public void newerSubversionIsFoundOnDisk() throws Exception {
        startEngine();

        String entry = "m.example/lua/ten.lua";
        String url = "https://m.example/lua/ten.lua?bid=1003";
        WebLuaEndpoints.addPackage("1003", "1.0.9", project(entry, "print(9)", "print(9)"));
        // The first download unpacks 1.0.9 to disk.
        assertEquals("1.0.9", fetchAsync(url).getSubVersion());
        // The reader's refetch after a cached load skips the disk and downloads the newer version.
        WebLuaEndpoints.addPackage("1003", "1.0.10", project(entry, "print(10)", "print(10)"));
        CountDownLatch done = new CountDownLatch(1);
        // onFailure does not count down here, so a failed refetch shows up as a timeout at the
        // latch check below.
        LuaProjectCommander.fetchAsyncNoCache(url, new Callback() {
            @Override
            public void onSuccess(Finder finder, ResourceResult response) {
                done.countDown();
            }

            @Override
            public void onFailure(Finder finder, Throwable e) {
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));

        // As text, "1.0.10" sorts before "1.0.9". Finding 1.0.10 shows the versions are compared
        // part by part as numbers (10 > 9).
        ResourceResult local = LuaProjectCommander.fetch(url);
        assertNotNull(local);
        assertEquals("1.0.10", local.getSubVersion());
        File entryFile = LuaProjectScriptReaderImplKtKt.getEntryFile(local, new URI(url));
        assertEquals("print(10)", new String(Files.readAllBytes(entryFile.toPath()), StandardCharsets.UTF_8));
    }
}

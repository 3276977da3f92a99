/*
 * Each test sets only what its entry point needs: the server from HttpTestSupport.startServer, an
 * application context, and data in SdkEndpoints' static fields. It then calls the entry point and
 * reads back what the endpoints recorded or what the SDK kept. Work here runs on background
 * threads, so the local await only sleeps and never runs the main looper. checkIssuedAddress is
 * shared by both referee tests: it serves a referee answer, updates the referee, and starts an
 * abnormal check on a processor until its listener hears an address.
 */
package com.talvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.video.VideoBundleCreator;
import com.google.android.exoplayer2.video.VideoSize;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.talvetra.downloader.DownloadManager;
import com.talvetra.http.client.MoOkHttpClient;
import com.talvetra.http.client.MoRequest;
import com.talvetra.http.client.MoResponse;
import com.talvetra.http.exception.HttpResponseStatusErrorException;
import com.talvetra.lcapt.evlog.EVPointFactory;
import com.talvetra.lcapt.evlog.anno.ClickPoint;
import com.talvetra.lcapt.evlog.anno.Param;
import com.talvetra.mmstatistics.event.Event;
import com.talvetra.downloader.bean.DownloadTask;
import com.talvetra.downloader.config.DefaultConfig;
import com.talvetra.mmutil.app.AppContext;
import com.talvetra.momoenc.APIExchangeHelper;
import com.talvetra.momoenc.APIKeyholder;
import com.talvetra.momoenc.EncManager;
import com.talvetra.referee.OnRefereeUpdateListener;
import com.talvetra.referee.RefereeService;
import com.talvetra.referee.imj.ImjRefereeProcessor;
import compat.media.player.exo.source.bundle.SourceBundleCreator;
import compat.media.player.exo.source.bundle.SourceEntryBundleCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.RestServer;
import stubs.server.SdkEndpoints;

/** The SDK entry points that do real work, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SdkEntryPointsTest {

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds, and fails if the condition is
     * still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    @Test
    public void keyExchangeSavesTheSignedTokens() throws Exception {
        HttpTestSupport.startServer();
        EncManager.appContext = RuntimeEnvironment.getApplication();
        // The endpoint hands this token out for the path, so after the exchange it must be stored
        // under that path.
        SdkEndpoints.encTokens.put("v1/feed/list", "tok-1");

        APIExchangeHelper.exchangeKeySync("", 0, "s1");

        assertEquals("tok-1", APIKeyholder.getInstance().getToken("v1/feed/list"));
        // failureCount is static, so a failed exchange would show here as a count above zero.
        assertEquals(0, APIExchangeHelper.failureCount);
    }

    @Test
    public void imjRefereeFindsTheIssuedAddress() throws Exception {
        // Port 0 lets the system pick a free port, and the socket listens on loopback with a
        // backlog of 5 so the issued address accepts connections.
        try (ServerSocket im = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            AtomicReference<String> found = new AtomicReference<>();
            ImjRefereeProcessor processor = checkIssuedAddress("im.example", 443, im.getLocalPort(), found);

            assertEquals("127.0.0.1:" + im.getLocalPort(), found.get());
            // After the check, the processor's current host is the issued IP.
            assertEquals("127.0.0.1", processor.currentHost);
        }
    }

    /** The referee issues 127.0.0.1:apPort for mainHost; an abnormal check runs until the listener is told an address. */
    private static ImjRefereeProcessor checkIssuedAddress(String mainHost, int mainPort, int apPort,
                                                          AtomicReference<String> found) throws Exception {
        HttpTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // The referee answer maps the host to an entry with its issued address under "ap" and no
        // backups, nested under "hosts".
        Map<String, Object> host = new LinkedHashMap<>();
        host.put("ap", "127.0.0.1:" + apPort);
        host.put("backups", Collections.emptyList());
        SdkEndpoints.imjReferee = Collections.singletonMap("hosts", Collections.singletonMap(mainHost, host));
        // The referee service is set up for the main host and port before it is asked to update.
        RefereeService.getInstance().init(app, mainHost, mainPort);
        ImjRefereeProcessor processor = new ImjRefereeProcessor(mainHost, mainPort);
        // The listener is set before startAbnormalCheck so that no reported address is missed.
        processor.ipUpdateListener = (ip, port) -> found.set(ip + ":" + port);
        AtomicReference<Boolean> updated = new AtomicReference<>();
        RefereeService.getInstance().updateReferee(true, new OnRefereeUpdateListener() {
            @Override
            public void onSuccess() {
                updated.set(true);
            }

            @Override
            public void onFailed() {
                updated.set(false);
            }
        });
        // updated stays null until one of the two callbacks runs, and onFailed sets false, which
        // the next line rejects.
        await(() -> updated.get() != null);
        assertTrue(updated.get());

        processor.startAbnormalCheck();

        // The failure test also waits here, so it needs the listener called even when the issued
        // address refuses the connection.
        await(() -> found.get() != null);
        return processor;
    }

    @Test
    public void videoBundleCreatorReadsTheVideoSizeBack() {
        // Width 640, height 360, rotation 90 degrees and pixel ratio 1.5 must all survive the
        // round trip through a Bundle.
        VideoSize size = new VideoSize(640, 360, 90, 1.5f);
        assertEquals(size, VideoBundleCreator.CREATOR.fromBundle(size.toBundle()));
    }

    @Test
    public void sourceBundleCreatorsReadTheAdStateAndItsGroupBack() {
        // Two ad groups, at 0 and at 5,000,000 µs (5 s), with group 1 set to hold 2 ads.
        AdPlaybackState state = new AdPlaybackState(null, 0, 5_000_000).withAdCount(1, 2);
        assertEquals(state, SourceBundleCreator.CREATOR.fromBundle(state.toBundle()));
        // Group 1 on its own goes through the entry creator, keeping its ad count.
        assertEquals(state.adGroups[1], SourceEntryBundleCreator.CREATOR.fromBundle(state.adGroups[1].toBundle()));
    }

    @Test
    public void downloaderWritesTheFileAndKeepsTheTask() throws Exception {
        String base = HttpTestSupport.startServer().baseUrl;
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        SdkEndpoints.downloads.put("a.txt", "hello download");
        DefaultConfig config = new DefaultConfig();
        // Files are written into the app's files directory, which is where a.txt is read back.
        config.setDownloadPath(app.getFilesDir().getAbsolutePath());
        DownloadManager manager = DownloadManager.getInstance();
        manager.init(app, config);

        // "hello download" is 14 bytes (5 + 1 + 8), which completedSize must match.
        manager.download("t1", base + "sdk/download/file?name=a.txt", "a.txt");
        await(() -> manager.getTask("t1").status == DownloadTask.STATUS_FINISHED);
        assertEquals("hello download", new String(Files.readAllBytes(new File(app.getFilesDir(), "a.txt").toPath()), "UTF-8"));
        assertEquals(14, manager.getTask("t1").completedSize);

        // The endpoint has no file for this path, so the task must end as failed. Otherwise await
        // fails after about ten seconds.
        manager.download("t2", base + "sdk/download/none", "b.txt");
        await(() -> manager.getTask("t2").status == DownloadTask.STATUS_FAILED);
    }

    @Test
    public void httpClientReadsTheBodyAndRefusesAnErrorStatus() throws Exception {
        String base = HttpTestSupport.startServer().baseUrl;
        AppContext.setContext(RuntimeEnvironment.getApplication());
        SdkEndpoints.downloads.put("c.txt", "hello client");
        MoOkHttpClient client = new MoOkHttpClient.Builder().build();

        // try-with-resources closes the response once its body has been read.
        try (MoResponse response = client.execute4(new MoRequest.Builder().url(base + "sdk/download/file?name=c.txt").get().build())) {
            assertEquals(200, response.getStatusCode());
            assertEquals("hello client", new String(okio.Okio.buffer(okio.Okio.source(response.getByteStream())).readByteArray(), StandardCharsets.UTF_8));
        }
        try {
            // The error-status path makes execute4 throw, so reaching fail means the status was
            // not refused.
            client.execute4(new MoRequest.Builder().url(base + "sdk/download/none").get().build());
            fail();
        } catch (HttpResponseStatusErrorException expected) {
        }
        // the refused response is closed, so its connection goes back to the pool
        assertEquals(1, client.client.connectionPool().idleConnectionCount());
    }

    @ClickPoint(page = "feed", action = "like", requireId = "r-1")
    static void likeClicked(@Param("feedId") String feedId) {
    }

    @Test
    public void clickPointIsSubmittedWithItsParams() throws Exception {
        // The argument list holds the value for feedId, in parameter order.
        EVPointFactory.processPointMethod(SdkEntryPointsTest.class.getDeclaredMethod("likeClicked", String.class), Arrays.asList("f-9"));

        // submitted records events in order, so the last one is this click point.
        Event<?> event = Event.submitted.get(Event.submitted.size() - 1);
        assertEquals("feed", event.page.name);
        assertEquals("like", event.action.name);
        assertEquals("r-1", event.requireId);
        assertEquals("f-9", event.extras.get("feedId"));
    }

    @Test
    public void keyExchangeSendsItsHeadersAndParams() throws Exception {
        HttpTestSupport.startServer();
        EncManager.appContext = RuntimeEnvironment.getApplication();
        // The original handler is kept, and the finally block puts it back so later tests get the
        // endpoint's normal answer.
        RestServer.Endpoint index = RestServer.routes.get("v1/download/kosi/index");
        AtomicReference<RestServer.Request> seen = new AtomicReference<>();
        RestServer.route("v1/download/kosi/index", request -> {
            seen.set(request);
            return index.handle(request);
        });
        try {
            // The expected values below show the mapping: the second key goes out as the cookie
            // param, and 3 and "s2" go out as the type and url headers.
            APIExchangeHelper.exchangeKeySyncFull("cur-kv", "pre-kv", 3, "s2");
        } finally {
            RestServer.route("v1/download/kosi/index", index);
        }

        assertEquals("pre-kv", seen.get().param("cookie"));
        assertEquals("platform", seen.get().param("x_source"));
        // Header values are lists, one element per header line received.
        assertEquals(Collections.singletonList("3"), seen.get().headers.get("type"));
        assertEquals(Collections.singletonList("s2"), seen.get().headers.get("url"));
    }

    @Test
    public void imjRefereeRecordsAFailedIssuedAddressAsAFailure() throws Exception {
        // The socket is closed before the check, so the port it got has nothing listening.
        int closedPort;
        try (ServerSocket im = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            closedPort = im.getLocalPort();
        }
        // The main host and the issued address use the same closed port, so connecting to the
        // issued address fails.
        ImjRefereeProcessor processor = checkIssuedAddress("localhost", closedPort, closedPort, new AtomicReference<>());

        // failureResults is keyed by IP, and the issued address is recorded as "FAILED" and left
        // out of successResults.
        assertEquals("FAILED", processor.failureResults.get("127.0.0.1"));
        assertFalse(processor.successResults.containsKey("127.0.0.1"));
    }
}

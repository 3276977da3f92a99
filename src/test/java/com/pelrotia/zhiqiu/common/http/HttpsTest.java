/*
 * Each test sends requests through the Https builder, tied to a lifecycle owner, to the
 * replacement server. Answers are posted to the main looper, so HttpTestSupport.await runs that
 * looper until a callback has set its holder. RestServer.route replaces what the server answers
 * for one path. failuresReachOnFail runs three cases in a row on the same owner, and the last one
 * destroys that owner, so the destroyed-owner case must stay last.
 */
package com.pelrotia.zhiqiu.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.d.mobile.gogo.common.api.H5ConfigApi;
import com.d.mobile.gogo.common.api.ReportApi;
import com.d.mobile.gogo.common.entity.H5ConfigEntity;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.exception.HttpException;
import com.pelrotia.zhiqiu.common.http.exception.ResultException;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.RestServer;

/**
 * Https.post(owner).api(api).request(callback) against the REST replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpsTest {

    private RestServer server;
    /**
     * The owner starts RESUMED. JUnit makes a new test instance for each test, so the owner
     * destroyed at the end of failuresReachOnFail is never seen by another test.
     */
    private final HttpTestSupport.Owner owner = new HttpTestSupport.Owner();

    @Before
    public void setUp() throws Exception {
        // startServer also sets the application context and the server host, and requests have no
        // target without them.
        server = HttpTestSupport.startServer();
    }

    @Test
    public void answerReachesCaller() throws Exception {
        AtomicReference<H5ConfigEntity> pages = new AtomicReference<>();
        Https.post(owner).api(new H5ConfigApi()).request(new HttpCallback<ResponseData<H5ConfigEntity>>() {
            @Override
            public void onSucceed(ResponseData<H5ConfigEntity> result) {
                pages.set(result.getData());
            }
        });
        HttpTestSupport.await(() -> pages.get() != null);
        // The expected address is built from the server's own base URL, so the check holds
        // whichever port the server got.
        assertEquals(server.baseUrl + "h5/privacy.html?", pages.get().privacy);
    }

    @Test
    public void failuresReachOnFail() throws Exception {
        // A reply with an error code: ResultException carrying the parsed reply; fields become params.
        RestServer.route("v1/report/index/submit", request -> {
            // The message embeds the request's category and id params, so "refused feed/7" proves
            // that ReportApi("feed", "7") sent them under those names. The map becomes the reply's
            // data, with privacy set to "kept".
            throw new RestServer.ApiError(40202, "refused " + request.param("category") + "/" + request.param("id"),
                    Collections.singletonMap("privacy", "kept"));
        });
        AtomicReference<Exception> failure = new AtomicReference<>();
        AtomicReference<Boolean> ended = new AtomicReference<>(false);
        // Waiting for onEnd instead of onFail means the checks run only after the callback has
        // finished its whole sequence for this request.
        Https.post(owner).api(new ReportApi("feed", "7")).request(new HttpCallback<ResponseData<H5ConfigEntity>>(true) {
            @Override
            public void onSucceed(ResponseData<H5ConfigEntity> result) {
            }

            @Override
            public void onFail(Exception e) {
                failure.set(e);
            }

            @Override
            public void onEnd(okhttp3.Call call) {
                ended.set(true);
            }
        });
        HttpTestSupport.await(ended::get);
        // If the failure is of another type, this cast throws, and that also fails the test.
        ResultException result = (ResultException) failure.get();
        assertEquals("refused feed/7", result.getMessage());
        ResponseData<?> data = (ResponseData<?>) result.getData();
        assertEquals(40202, data.getErrorCode());
        // Even on an error code, the reply's data is parsed into the callback's H5ConfigEntity
        // type, which is why privacy can be read back.
        assertEquals("kept", ((H5ConfigEntity) data.getData()).privacy);

        // An unknown path: HTTP 404 as an HttpException.
        failure.set(null);
        // The API is a lambda that gives only a path, and the server has no route for it. failure
        // was reset just before, so the next await waits for this request's own failure.
        Https.post(owner).api(() -> "v1/no/such/api").request(new HttpCallback<ResponseData<Object>>(true) {
            @Override
            public void onSucceed(ResponseData<Object> result) {
            }

            @Override
            public void onFail(Exception e) {
                failure.set(e);
            }
        });
        HttpTestSupport.await(() -> failure.get() != null);
        // ResultException is ruled out so that a plain status failure is not mistaken for an
        // error-code reply.
        assertTrue(failure.get() instanceof HttpException && !(failure.get() instanceof ResultException));

        // An owner destroyed before the answer gets nothing.
        AtomicReference<Object> any = new AtomicReference<>();
        Https.post(owner).api(new H5ConfigApi()).request(new HttpCallback<ResponseData<H5ConfigEntity>>() {
            @Override
            public void onSucceed(ResponseData<H5ConfigEntity> result) {
                any.set(result);
            }

            @Override
            public void onFail(Exception e) {
                any.set(e);
            }
        });
        // The owner is destroyed right after the request, before the looper has run, so the answer
        // can only arrive once the owner is dead. settle then runs the looper for about half a
        // second.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        HttpTestSupport.settle();
        // Neither onSucceed nor onFail was called.
        assertNull(any.get());
    }
}

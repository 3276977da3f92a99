/*
 * Each test writes files into a temporary folder and sends them through the singleton Uploader
 * with a Result listener. It then waits until the listener holds either the stored entity or the
 * exception. setUp starts the server, registers the common endpoints (which include the chunk
 * route at PATH), and sets the app info the uploader sends. The resume test wraps the registered
 * chunk handler to refuse later chunks. It checks the resume records left in the database, then
 * retries through a second wrapper that records which guid each chunk carries.
 */
package com.pelrotia.zhiqiu.common.uploader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.http.exception.HttpException;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.data.ChunkUploadRecord;
import com.pelrotia.zhiqiu.common.uploader.data.FileUploadBody;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.CommonEndpoints;
import stubs.server.RestServer;

/**
 * Uploader.upload2 sends a file in chunks and gets the stored file's guid; an interrupted
 * upload keeps a resume record of its own and continues from it.
 */
@RunWith(RobolectricTestRunner.class)
public class UploaderTest {

    /**
     * Route of the chunk endpoint. The resume test replaces its handler with wrappers that
     * delegate to the one CommonEndpoints registered.
     */
    private static final String PATH = "v1/source/upload/multiPartUpload";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** What one upload2 call reported. */
    static final class Result implements OnUpdateListener<ResponseData<UploadResourceEntity>> {
        /**
         * Holds the UploadResourceEntity on success or the exception on failure. upload waits
         * until it is non-null, so a listener that never ends makes await fail after about five
         * seconds.
         */
        final AtomicReference<Object> end = new AtomicReference<>();
        /**
         * -1 means no progress was reported yet.
         */
        final AtomicInteger progress = new AtomicInteger(-1);

        @Override
        public void onSucceed(ResponseData<UploadResourceEntity> result) {
            end.set(result.getData());
        }

        @Override
        public void onFail(Exception e) {
            end.set(e);
        }

        @Override
        public void onProgress(int value) {
            progress.set(value);
        }
    }

    @Before
    public void setUp() throws Exception {
        HttpTestSupport.startServer();
        CommonEndpoints.register();
        // Uploader is a singleton, so the proxy is set again before every test.
        Uploader.getInstance().setAppInfoProxy(new AppInfoProxy() {
            public String getAppId() { return "gogo"; }
            public String getVersionName() { return "1"; }
            public String getDeviceId() { return "d"; }
            public String getChannel() { return "c"; }
        });
    }

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // The generator is seeded with the size, so a file of a given size has the same bytes on
        // every run.
        new Random(size).nextBytes(bytes);
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private Object upload(File file) throws Exception {
        Result result = new Result();
        Uploader.getInstance().upload2(file.getPath(), ImageBucket.IM, result);
        HttpTestSupport.await(() -> result.end.get() != null);
        return result.end.get();
    }

    @Test
    public void fileUploadsChunkedAndReturnsGuid() throws Exception {
        // Two full chunks plus 100 bytes, which makes three chunks: two of chunkSize and one of
        // 100 bytes.
        File file = file("photo.jpg", FileUploadBody.chunkSize * 2 + 100);
        UploadResourceEntity entity = (UploadResourceEntity) upload(file);
        assertEquals(3, entity.getStatus());
        assertEquals("jpg", entity.getExt());
        // The endpoint keeps the joined bytes under the returned guid, and they must equal the
        // file byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), CommonEndpoints.uploads.get(entity.getGuid()).bytes);
        // A finished upload leaves no resume record for its path.
        assertNull(DatabaseManagerUtils.getDaoManager().getItemRecordByFilePath(file.getPath()));

        // A file that does not exist ends in onFail with an HttpException, so upload still
        // returns.
        assertTrue(upload(new File(folder.getRoot(), "missing.jpg")) instanceof HttpException);
    }

    @Test
    public void interruptedUploadsResumeFromTheirOwnRecords() throws Exception {
        // The handler registered in setUp is kept so that both wrappers below can delegate to it.
        RestServer.Endpoint upload = RestServer.routes.get(PATH);
        // Every second chunk is refused once the first chunk of a file has arrived.
        RestServer.route(PATH, request -> {
            // Only the first chunk (offset 0) is passed on. For a file of chunkSize + 10 bytes,
            // the chunk at offset 0 is stored and the one at offset chunkSize is refused with 500.
            if (request.intParam("offset", 0) > 0) {
                throw new RestServer.ApiError(500, "refused");
            }
            return upload.handle(request);
        });
        File first = file("a.jpg", FileUploadBody.chunkSize + 10);
        File second = file("b.jpg", FileUploadBody.chunkSize + 20);
        // Each file fails on its second chunk, after its first chunk was stored.
        assertTrue(upload(first) instanceof Exception);
        assertTrue(upload(second) instanceof Exception);

        ChunkUploadRecord firstRecord = DatabaseManagerUtils.getDaoManager().getItemRecordByFilePath(first.getPath());
        ChunkUploadRecord secondRecord = DatabaseManagerUtils.getDaoManager().getItemRecordByFilePath(second.getPath());
        assertNotNull(firstRecord);
        assertNotNull(secondRecord);
        // Each interrupted file has a record of its own, not a shared one.
        assertNotEquals(firstRecord.getId(), secondRecord.getId());
        // The first record's uuid equals its guid, the id the retry must reuse.
        assertEquals(firstRecord.getUuid(), firstRecord.getGuid());

        // The retry goes on under the record's id.
        List<String> guids = new ArrayList<>();
        // Every chunk is now passed on, and the guid each chunk carries is recorded in order.
        RestServer.route(PATH, request -> {
            guids.add(request.param("guid"));
            return upload.handle(request);
        });
        UploadResourceEntity entity = (UploadResourceEntity) upload(first);
        // The retry's first chunk carries the record's uuid, so it continues under that id.
        assertEquals(firstRecord.getUuid(), guids.get(0));
        assertArrayEquals(Files.readAllBytes(first.toPath()), CommonEndpoints.uploads.get(entity.getGuid()).bytes);
    }

    /** An empty file ends in a failure instead of leaving the caller waiting. */
    @Test
    public void emptyFileFails() throws Exception {
        // A file of zero bytes.
        assertTrue(upload(file("empty.jpg", 0)) instanceof Exception);
    }
}

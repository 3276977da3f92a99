/*
 * Runs offline H5 packages through the library against RestServer, with each package registered in
 * WebLuaEndpoints under an id, a version and zipped bytes. The first test initialises MKConfigs
 * with a temporary root directory. It installs package 2002 at version 3 and then at version 4,
 * reading the unpacked index.html back each time through OfflineUtils.localFileOf. It then
 * switches MKTaskExecutor on and shows that a check for 2003, dispatched while a page is recorded
 * as loading, stays undone until flush releases that page. The second test calls
 * MKBaseTask.execute directly and logs, in order, when doExecute runs and which callback follows.
 */
package talvetra.com.mklibrary.core.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrarix.fep_mlnpm.reader.ZipMaker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.RestServer;
import stubs.server.WebLuaEndpoints;
import talvetra.com.mklibrary.core.configs.MKConfigs;
import talvetra.com.mklibrary.core.dispatcher.MKTaskExecutor;
import talvetra.com.mklibrary.core.dispatcher.callback.MkTaskCallback;
import talvetra.com.mklibrary.core.dispatcher.task.MKBaseTask;
import talvetra.com.mklibrary.core.dispatcher.task.request.MKBaseTaskRequest;

/**
 * Offline packages of the MK container, set up through MKConfigs.init as MKSetter does: a checked
 * package is unpacked and answers its page URL; a newer version replaces it; with the task queue
 * on, a check waits while a page loads and runs when the page has finished.
 */
@RunWith(RobolectricTestRunner.class)
public class MKOfflinePackageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] page(String html) throws Exception {
        // Builds a package with a single entry whose path matches the host and path of the tested
        // page URL; its content string is what the assertions read back.
        return ZipMaker.zip(Collections.singletonMap("h5.example/page/index.html", html));
    }

    private static String text(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void packagesAreInstalledUpdatedAndQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RestServer.start();
        MKConfigs configs = new MKConfigs().setAppId("gogo").setRootDir(tmp.getRoot().getAbsolutePath());
        MKConfigs.init(app, configs);

        // The _bid query value is the same id the package is registered and checked under, which
        // pairs this URL with package 2002.
        String url = "https://h5.example/page/index.html?_bid=2002";
        // Nothing is installed yet, so the page has no local file.
        assertNull(OfflineUtils.localFileOf(url));
        WebLuaEndpoints.addPackage("2002", "3", page("v3"));
        // The next line reads the file straight away, so this check must have finished unpacking
        // by the time it returns.
        MKPackageManager.getInstance().checkUpdateNow("2002");
        assertEquals("v3", text(OfflineUtils.localFileOf(url)));

        WebLuaEndpoints.addPackage("2002", "4", page("v4"));
        MKPackageManager.getInstance().checkUpdateNow("2002");
        // Versions are compared as the strings they were registered with, here "4".
        assertEquals("4", OfflineUtils.version("2002"));
        assertEquals("v4", text(OfflineUtils.localFileOf(url)));

        WebLuaEndpoints.addPackage("2003", "1", page("queued"));
        // A static switch, so it stays on for the rest of this test once it is set.
        MKTaskExecutor.enabled = true;
        // Records page-1 as loading, which is what holds back the check dispatched next.
        MKTaskExecutor.INSTANCE.recordLoadUrl("page-1", "https://h5.example/loading");
        MKTaskExecutor.INSTANCE.dispatchCheckUpdate("https://h5.example/page/index.html?_bid=2003", "2003", null);
        // A fixed half-second wait gives an unheld check time to finish, so the null below shows
        // that the check is still waiting.
        Thread.sleep(500);
        assertNull(OfflineUtils.version("2003"));
        // Releasing page-1 lets the held check run asynchronously, so the loop below polls up to
        // 100 times at 100 ms, about ten seconds, until version 2003 appears.
        MKTaskExecutor.INSTANCE.flush("page-1", false);
        for (int i = 0; i < 100 && OfflineUtils.version("2003") == null; i++) Thread.sleep(100);
        assertEquals("1", OfflineUtils.version("2003"));
        assertNotNull(OfflineUtils.localFileOf("https://h5.example/page/index.html?_bid=2003"));
    }

    /** A task's callback hears one outcome, after the task has run: complete, or error when it throws. */
    @Test
    public void aTaskReportsOneOutcomeAfterItRuns() {
        List<String> seen = new ArrayList<>();
        MkTaskCallback callback = new MkTaskCallback() {
            @Override public void onComplete(MKBaseTask call) { seen.add("complete"); }
            @Override public void onCancel(MKBaseTask call, String reason) { seen.add("cancel"); }
            @Override public void onError(MKBaseTask call, Throwable e) { seen.add("error"); }
        };
        // One pass uses a task that returns normally, the other a task whose doExecute throws.
        for (boolean fails : new boolean[]{false, true}) {
            MKBaseTaskRequest request = new MKBaseTaskRequest();
            request.setCallback(callback);
            new MKBaseTask() {
                @Override public MKBaseTaskRequest getRequest() { return request; }
                // With the finish not deferred, execute reports the outcome as soon as doExecute
                // returns, and the expected sequence below depends on that.
                @Override public boolean isFinishDeferred() { return false; }
                @Override public void doExecute(MkTaskCallback cb) {
                    seen.add("run");
                    // The exception does not escape execute: the loop goes on, and the callback
                    // hears error instead of complete.
                    if (fails) throw new IllegalStateException("failed");
                }
            }.execute();
        }
        // "cancel" never appears because neither pass cancels its task.
        assertEquals(Arrays.asList("run", "complete", "run", "error"), seen);
    }
}

/*
 * Updates offline packages one bid at a time. checkUpdate queues checkUpdateNow on a single
 * background thread. That method sends the local version to the check-update request and calls
 * install when the reply names a different version. install downloads the zip and unpacks it into
 * a temp folder. It then writes the ".version" file that OfflineUtils.version reads and moves the
 * folder over the bid's package folder. So a package on disk is only ever replaced by a fully
 * unpacked one.
 */
package talvetra.com.mklibrary.core.offline;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import talvetra.com.mklibrary.core.api.RequestConfig;
import talvetra.com.mklibrary.core.callback.BaseCallback;
import talvetra.com.mklibrary.core.configs.MKFileConfigs;
import talvetra.com.mklibrary.core.http.MKHttpHandler;
import talvetra.com.mklibrary.core.utils.LogUtil;

/**
 * Keeps offline packages up to date: asks the check-update config request about a bid, and when
 * the server has another version, downloads its zip and unpacks it in place of the old package.
 */
public class MKPackageManager {
    private static final MKPackageManager INSTANCE = new MKPackageManager();
    /**
     * A single thread, so checks run one after another in the order they were queued. Two checks
     * never install at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static MKPackageManager getInstance() {
        return INSTANCE;
    }

    /** Checks a bid's package in the background; the callback (may be null) gets the reply. */
    public void checkUpdate(String bid, String url, BaseCallback<?> callback) {
        // A null or blank bid fails at once on the caller's thread, and nothing is queued.
        if (bid == null || bid.trim().isEmpty()) {
            if (callback != null) callback.onError("empty bid");
            return;
        }
        executor.execute(() -> {
            try {
                JSONObject json = checkUpdateNow(bid);
                if (callback != null) callback.onSuccess(json);
            } catch (Exception e) {
                LogUtil.e("MKPackageManager", "checkUpdate " + bid, e);
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                if (callback != null) callback.onError(String.valueOf(e.getMessage()));
            }
        });
    }

    /** Checks and updates a bid's package on this thread; returns the server's reply. */
    public JSONObject checkUpdateNow(String bid) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("bid", bid);
        String local = OfflineUtils.version(bid);
        // With no package on disk, the version sent is "0".
        params.put("version", local == null ? "0" : local);
        JSONObject json = MKHttpHandler.getInstance().request(RequestConfig.checkUpdate, params);
        JSONObject data = json.optJSONObject("data");
        // A reply without data, or one naming another bid, throws, so the wrong package is never
        // installed.
        if (data == null || !bid.equals(data.optString("bid"))) {
            throw new IllegalStateException("update reply for another bid: " + json);
        }
        String newest = data.optString("newest_version");
        String zipUrl = data.optString("zip_url");
        // Installs only when the reply has a zip URL and a version that differs from the local
        // one. For example, local "3" and newest "4" installs; newest "3" or an empty version does
        // not. A null local version always differs.
        if (!zipUrl.isEmpty() && !newest.isEmpty() && !newest.equals(local)) {
            install(bid, newest, zipUrl);
        }
        return json;
    }

    private void install(String bid, String version, String zipUrl) throws Exception {
        // The file name holds both bid and version, so zips of different packages or versions in
        // the download folder do not collide.
        File zip = new File(MKFileConfigs.getDownloadDir(), bid + "-" + version + ".zip");
        MKHttpHandler.getInstance().getHttpRequester().download(zipUrl, zip);
        File temp = new File(MKFileConfigs.getTempDir(), bid + "-" + version);
        // Clears any leftovers of an earlier attempt at the same version before unpacking.
        delete(temp);
        try (InputStream in = new FileInputStream(zip)) {
            unzip(in, temp);
        } finally {
            // The zip is deleted whether unpacking succeeds or throws.
            zip.delete();
        }
        try (OutputStream out = new FileOutputStream(new File(temp, ".version"))) {
            out.write(version.getBytes(StandardCharsets.UTF_8));
        }
        File dir = OfflineUtils.packageDir(bid);
        // The old package is removed only after the new one is fully unpacked and versioned in
        // temp.
        delete(dir);
        dir.getParentFile().mkdirs();
        // A failed move throws, and the unpacked files stay in temp.
        if (!temp.renameTo(dir)) throw new IllegalStateException("cannot move package " + bid);
    }

    static void unzip(InputStream in, File dir) throws Exception {
        // The trailing separator stops a sibling folder from passing the prefix test. For example,
        // ".../bid-1" must not accept ".../bid-12/x".
        String base = dir.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(in);
        ZipEntry entry;
        byte[] buf = new byte[8192];
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(dir, entry.getName());
            // An entry whose resolved path falls outside dir, for example one with "../" in its
            // name, stops the whole unpack.
            if (!out.getCanonicalPath().startsWith(base)) throw new SecurityException("unsafe zip entry " + entry.getName());
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // Parent folders are created because a zip may list a file before, or without, its
            // folder entry.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                int n;
                while ((n = zip.read(buf)) != -1) os.write(buf, 0, n);
            }
        }
    }

    private static void delete(File f) {
        // listFiles returns null for a plain file or a missing path, so this works on files,
        // folders and nothing alike.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}

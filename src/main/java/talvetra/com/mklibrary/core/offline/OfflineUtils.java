package talvetra.com.mklibrary.core.offline;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import talvetra.com.mklibrary.core.configs.MKFileConfigs;

/**
 * Where offline packages lie: a package's files are kept under its bid's folder by host + path of
 * the URL they stand for; its version is in the folder's ".version" file.
 */
public class OfflineUtils {
    private static final Pattern BID = Pattern.compile("[?&]_?bid=(\\w+)");

    /** The folder of a bid's package. */
    public static File packageDir(String bid) {
        return new File(MKFileConfigs.getOfflineDir(), bid);
    }

    /** The bid a page URL names ("bid" or "_bid" param), or null. */
    public static String bidOf(String url) {
        if (url == null) return null;
        Matcher m = BID.matcher(url);
        return m.find() ? m.group(1) : null;
    }

    /** The package file standing for url, or null when its package has none. */
    public static File localFileOf(String url) {
        String bid = bidOf(url);
        if (bid == null) return null;
        Uri uri = Uri.parse(url);
        File dir = packageDir(bid);
        File file = new File(dir, uri.getHost() + uri.getPath());
        try {
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) return null;
        } catch (IOException e) {
            return null;
        }
        return file.isFile() ? file : null;
    }

    /** The version of a bid's package on disk, null when there is none. */
    public static String version(String bid) {
        File f = new File(packageDir(bid), ".version");
        try {
            return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
        } catch (Exception e) {
            return null;
        }
    }
}

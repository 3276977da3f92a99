package talvetra.com.mklibrary.core.configs;

import java.io.File;

import talvetra.com.mklibrary.core.utils.MKKit;

/**
 * The container's folders: relative cache/download/temp names are taken under the root folder
 * (the app's files folder when no root is set).
 */
public class MKFileConfigs {
    private static String rootDir;
    private static String cacheDir;
    private static String downloadDir;
    private static String tempDir;

    public static void setRootDir(String dir) {
        rootDir = dir;
    }

    public static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    public static void setDownloadDir(String dir) {
        downloadDir = dir;
    }

    public static void setTempDir(String dir) {
        tempDir = dir;
    }

    public static File getRootDir() {
        return rootDir != null ? new File(rootDir) : new File(MKKit.getContext().getFilesDir(), "mk");
    }

    private static File under(String dir, String fallback) {
        if (dir == null || dir.isEmpty()) return new File(getRootDir(), fallback);
        File f = new File(dir);
        return f.isAbsolute() ? f : new File(getRootDir(), dir);
    }

    public static File getCacheDir() {
        return under(cacheDir, "mkHome");
    }

    public static File getDownloadDir() {
        return under(downloadDir, "download");
    }

    public static File getTempDir() {
        return under(tempDir, "temp");
    }

    /** Where unzipped offline packages are kept, one folder a bid. */
    public static File getOfflineDir() {
        return new File(getCacheDir(), "offline");
    }

    public static File getLogDir() {
        return new File(getCacheDir(), "log");
    }
}

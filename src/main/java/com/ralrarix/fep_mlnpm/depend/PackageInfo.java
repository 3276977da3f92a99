/*
 * Holds an offline package's name and directory plus the result of pre-checking it. The
 * constructor calls load only for an existing directory. load stores the absolute path, parses
 * config.json to set configValid or configError, and reads time.info only when the config parsed.
 * readVerifyJson is called separately and reports failures through verifyError. Equality and
 * hashing use packageName alone, so instances with the same name but different directories are
 * equal.
 */
package com.ralrarix.fep_mlnpm.depend;

import com.talvetra.mls.util.FileUtil;

import java.io.File;

import org.json.JSONObject;

/**
 * 记录下离线包的信息，预校验的结果
 */
public class PackageInfo {
    public final String packageName;
    public String dirPath;
    public boolean configValid = false;

    public String configError;
    public String verifyError;

    public PackageInfo(String name, File dir) {
        packageName = name;
        if (dir != null && dir.exists()) {
            load(dir);
        }
    }


    public String getConfigError() {
        return configError;
    }

    public String getVerifyError() {
        return verifyError;
    }

    /**
     * 读取verify.json
     *
     * @return verify.json的内容，读取失败时为null
     */
    public byte[] readVerifyJson() {
        // verifyError is cleared first so an earlier failure message does not survive a successful
        // read; a zero-length file is treated the same as a missing one.
        verifyError = null;
        File verifyFile = getVerifyJsonFile();
        if (verifyFile.isFile() && verifyFile.length() > 0) {
            try {
                return FileUtil.fastReadBytes(verifyFile);
            } catch (Exception exp) {
                verifyError = exp.getMessage();
            }
        } else {
            verifyError = "json file not found " + verifyFile.getAbsolutePath();
        }
        return null;
    }

    public final File getVerifyJsonFile() {
        // If the constructor skipped load, dirPath is null and File(parent, child) treats the name
        // as a bare relative path.
        return new File(dirPath, "verify.json");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PackageInfo that = (PackageInfo) o;
        return packageName.equals(that.packageName);
    }


    public final void loadConfig() {
        File configFile = new File(dirPath, "config.json");
        if (configFile.exists()) {
            try {
                byte[] bytes = FileUtil.fastReadBytes(configFile);
                // Bytes are decoded with the platform default charset. The opt* getters return
                // defaults for absent or mistyped keys, so only a read failure or malformed JSON
                // reaches the catch and clears configValid.
                JSONObject json = new JSONObject(new String(bytes));
                final String versionStr = json.optString("versionStr");
                final long version = json.optLong("version");
                final int frequency = json.optInt("frequency");
                final long expired = json.optLong("expired");
                final String url = json.optString("url");
                final String offlineType = json.optString("offlineType", "");

                configValid = true;
            } catch (Throwable e) {
                configError = e.getMessage();
                configValid = false;
            }
        } else {
            configError = "config file not found! " + configFile;
            configValid = false;
        }
    }

    public final void load(File dir) {
        // Resetting both before reloading keeps a second load from reporting the previous
        // directory's result.
        configError = null;
        configValid = false;

        dirPath = dir.getAbsolutePath();
        loadConfig();
        if (configValid) {
            loadTimeInfo();
        }
    }

    public boolean isConfigValid() {
        return configValid;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    public final File getTimeInfoFile() {
        return new File(dirPath, "time.info");
    }

    public final void loadTimeInfo() {
        File f = getTimeInfoFile();
        if (!f.exists())
            return;
        try {
            String s = new String(FileUtil.fastReadBytes(f));
            String[] timeInfos = s.split(";");
            // Example: "lcut:120;x" splits into "lcut:120" and "x", and "lcut:120" yields 120. A
            // recognized key without a colon has no fields[1], which throws; the catch then
            // silently ends the whole parse.
            for (String timeInfo : timeInfos) {
                String[] fields = timeInfo.split(":");
                if ("".equals(fields[0]))
                    Long.parseLong(fields[1]);
                else if ("lcut".equals(fields[0])) {
                    Long.parseLong(fields[1]);
                }
            }
        } catch (Exception ignore) {

        }
    }
}

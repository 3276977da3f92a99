/*
 * Holds the settings for one log: encryption and compression flags, cache and log directories,
 * common header info, file name prefix, file count limit and event listener. Values are set on the
 * Builder and copied into final fields by build, so a built config does not change. Defaults are
 * false, null and 0, except the prefix.
 */
package com.mm.mmfile.core;

/**
 * Where and how one log is written: files named filePrefix_yyyyMMdd.xlog in logDir, the unflushed
 * buffer kept in cacheDir, optionally compressed.
 */
public class FileWriteConfig {
    private final boolean crypt;
    private final boolean compress;
    private final String cacheDir;
    private final String logDir;
    /**
     * When MMFile creates its writer, this is turned into text as the headers joined by commas, a
     * colon, then the body; a null info passes null.
     */
    private final MMLogInfo commonInfo;
    /**
     * Log files are matched as this prefix, an underscore, then a name ending in .xlog, so the
     * prefix app lists app_x.xlog.
     */
    private final String filePrefix;
    private final int maxFileCounts;
    private final IMMFileEventListener eventListener;

    /**
     * MMFile keeps file sets in an identity map, so two configs built with equal values open two
     * separate file sets.
     */
    private FileWriteConfig(Builder builder) {
        crypt = builder.crypt;
        compress = builder.compress;
        cacheDir = builder.cacheDir;
        logDir = builder.logDir;
        commonInfo = builder.commonInfo;
        filePrefix = builder.filePrefix;
        maxFileCounts = builder.maxFileCounts;
        eventListener = builder.eventListener;
    }

    public boolean isCrypt() {
        return crypt;
    }

    public boolean isCompress() {
        return compress;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getLogDir() {
        return logDir;
    }

    public MMLogInfo getCommonInfo() {
        return commonInfo;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    /** Files kept at most; 0 keeps all. */
    public int getMaxFileCounts() {
        return maxFileCounts;
    }

    public IMMFileEventListener getEventListener() {
        return eventListener;
    }

    public static final class Builder {
        private boolean crypt;
        private boolean compress;
        private String cacheDir;
        private String logDir;
        private MMLogInfo commonInfo;
        /**
         * This is the default when filePrefix is never called. Passing null replaces it with null.
         */
        private String filePrefix = "mmfile";
        private int maxFileCounts;
        private IMMFileEventListener eventListener;

        public Builder isCrypt(boolean crypt) {
            this.crypt = crypt;
            return this;
        }

        public Builder isCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder cacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder logDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder commonInfo(MMLogInfo commonInfo) {
            this.commonInfo = commonInfo;
            return this;
        }

        public Builder filePrefix(String filePrefix) {
            this.filePrefix = filePrefix;
            return this;
        }

        public Builder maxFileCounts(int maxFileCounts) {
            this.maxFileCounts = maxFileCounts;
            return this;
        }

        public Builder eventListener(IMMFileEventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public FileWriteConfig build() {
            return new FileWriteConfig(this);
        }
    }
}

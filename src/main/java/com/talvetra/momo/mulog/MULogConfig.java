/*
 * Holds the logging library's settings in an immutable object made by its Builder. build() copies
 * each builder field, and a null common-info fetcher or offline config becomes a default one, the
 * latter disabled. OfflineConfig finds its log folder through MULogKit's context, so getLogDir()
 * works only once that context is set. Business entries add up over successive setBusiness calls.
 */
package com.talvetra.momo.mulog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MULogConfig {
    public final boolean debug;
    public final String appName;
    public final String apmLogId;
    public final IMULogRequester requester;
    public final SimpleCommonInfoFetcher commonInfoFetcher;
    public final OfflineConfig offlineConfig;
    public final List<AbsLogBusiness> businesses;

    private MULogConfig(Builder builder) {
        debug = builder.debug;
        appName = builder.appName;
        apmLogId = builder.apmLogId;
        requester = builder.requester;
        // A missing fetcher becomes a plain SimpleCommonInfoFetcher, so commonInfoFetcher is never
        // null.
        commonInfoFetcher = builder.commonInfoFetcher == null ? new SimpleCommonInfoFetcher() : builder.commonInfoFetcher;
        // Without an offline config, offline logging is off through a new OfflineConfig(false).
        offlineConfig = builder.offlineConfig == null ? new OfflineConfig(false) : builder.offlineConfig;
        // This is the builder's own list, not a copy, so calling setBusiness on the same builder
        // after build() also changes this config.
        businesses = builder.businesses;
    }

    /**
     * Log files kept on the device and uploaded every interval (seconds) while enabled.
     */
    public static class OfflineConfig {
        private final boolean enabled;

        public OfflineConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public String getLogDir() {
            // The folder is "mulog" under the app's files directory; a null MULogKit context makes
            // getFilesDir() throw NullPointerException.
            return new File(MULogKit.getContext().getFilesDir(), "mulog").getAbsolutePath();
        }

        public int getInterval() {
            // 60 * 60 seconds, so one upload per hour while enabled.
            return 60 * 60;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static final class Builder {
        private boolean debug;
        private String appName;
        private String apmLogId;
        private IMULogRequester requester;
        private SimpleCommonInfoFetcher commonInfoFetcher;
        private OfflineConfig offlineConfig;
        private final List<AbsLogBusiness> businesses = new ArrayList<>();

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setApmLogId(String apmLogId) {
            this.apmLogId = apmLogId;
            return this;
        }

        public Builder setRequester(IMULogRequester requester) {
            this.requester = requester;
            return this;
        }

        public Builder setCommonInfoFetcher(SimpleCommonInfoFetcher fetcher) {
            this.commonInfoFetcher = fetcher;
            return this;
        }

        public Builder setOfflineConfig(OfflineConfig offlineConfig) {
            this.offlineConfig = offlineConfig;
            return this;
        }

        public Builder setBusiness(AbsLogBusiness... businesses) {
            // Appends rather than replaces: setBusiness(a) then setBusiness(b, c) leaves [a, b,
            // c].
            this.businesses.addAll(Arrays.asList(businesses));
            return this;
        }

        public MULogConfig build() {
            return new MULogConfig(this);
        }
    }
}

package com.talvetra.momo.mulog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log kit's settings. The Builder's short names (a, c, d, e, g, h, b) are the same setters.
 */
public class MULogConfig {
    public final boolean debug;
    public final String appName;
    public final String logId;
    public final IMULogRequester requester;
    public final OfflineConfig offlineConfig;
    public final SimpleCommonInfoFetcher infoFetcher;
    public final List<AbsLogBusiness> businesses;

    MULogConfig(Builder b) {
        debug = b.debug;
        appName = b.appName;
        logId = b.logId;
        requester = b.requester;
        offlineConfig = b.offlineConfig;
        infoFetcher = b.infoFetcher;
        businesses = b.businesses;
    }

    /** Logs kept on disk and sent every interval seconds. */
    public static class OfflineConfig {
        private final boolean enabled;

        public OfflineConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public String getLogDir() {
            return new File(MULogKit.getContext().getFilesDir(), "mulog").getAbsolutePath();
        }

        public int getInterval() {
            return 60 * 60;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class Builder {
        private boolean debug;
        private String appName;
        private String logId;
        private IMULogRequester requester;
        private OfflineConfig offlineConfig;
        private SimpleCommonInfoFetcher infoFetcher;
        private final List<AbsLogBusiness> businesses = new ArrayList<>();

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder e(boolean debug) {
            return setDebug(debug);
        }

        public Builder a(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder h(String logId) {
            this.logId = logId;
            return this;
        }

        public Builder setRequester(IMULogRequester requester) {
            this.requester = requester;
            return this;
        }

        public Builder g(IMULogRequester requester) {
            return setRequester(requester);
        }

        public Builder d(SimpleCommonInfoFetcher fetcher) {
            this.infoFetcher = fetcher;
            return this;
        }

        public Builder setOfflineConfig(OfflineConfig config) {
            this.offlineConfig = config;
            return this;
        }

        public Builder setBusiness(AbsLogBusiness... business) {
            Collections.addAll(businesses, business);
            return this;
        }

        public Builder c(AbsLogBusiness... business) {
            return setBusiness(business);
        }

        public MULogConfig build() {
            return new MULogConfig(this);
        }

        public MULogConfig b() {
            return build();
        }
    }
}

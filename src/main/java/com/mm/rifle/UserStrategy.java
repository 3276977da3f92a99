/*
 * Carries SDK settings from a Builder into a UserStrategy: build calls the private constructor,
 * which copies all 15 Builder fields through the Builder's static accessors, and the strategy
 * exposes them through getters. Only debug mode, crash callback, user log, tombstone and app
 * version have setters; the other fields keep their defaults unless assigned directly, since every
 * field is public.
 */
package com.mm.rifle;

/**
 * Rifle SDK策略类
 */
public class UserStrategy {

    /**
     * Public and non-final, so code holding a built strategy can still change any setting; the
     * getters below just read these fields.
     */
    public CrashCallback crashCallback;
    public boolean debugMode;
    public boolean enableTombstone;
    public boolean enableUserLog;
    /**
     * appId and deviceId have no Builder setter, so they stay null unless the Builder's public
     * fields are set.
     */
    public String appId;
    public String appVersion;
    public String deviceId;
    /**
     * Null unless set on the Builder field; getLibraryLoader and getPageNameProvider then return
     * null.
     */
    public LibraryLoader libraryLoader;
    public IPageNameProvider pageNameProvider;
    public boolean enableLogcat;
    public boolean enableAnrCheck;
    public boolean enableBuglyLog;
    public boolean enableNativeCrash;
    public boolean enableAutoRetry;
    public boolean enableSignalHandler;

    public String getDeviceId() {
        return deviceId;
    }

    public CrashCallback getCrashCallback() {
        return crashCallback;
    }

    public LibraryLoader getLibraryLoader() {
        return libraryLoader;
    }

    public IPageNameProvider getPageNameProvider() {
        return pageNameProvider;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isBuglyLogEnabled(){
        return enableBuglyLog;
    }

    public boolean isNativeCrashEnabled() {
        return enableNativeCrash;
    }

    /**
     * Named with get, unlike the other boolean getters, which use is.
     */
    public boolean getDebugMode() {
        return debugMode;
    }

    public boolean isUserLogEnabled() {
        return enableUserLog;
    }

    public boolean isTombstoneEnabled() {
        return enableTombstone;
    }

    public boolean isLogcatEnabled() {
        return enableLogcat;
    }

    public boolean isAutoRetryEnabled() {
        return enableAutoRetry;
    }

    public boolean isSignalHandlerEnabled() {
        return enableSignalHandler;
    }
    public boolean isAnrCheckEnabled() {
        return enableAnrCheck;
    }

    /**
     * Copies values once, so changes to the Builder after build do not reach this strategy, while
     * object values such as the callback are shared references rather than copies.
     */
    private UserStrategy(Builder builder) {
        crashCallback = Builder.getCrashCallback(builder);
        debugMode = Builder.getDebugMode(builder);
        enableTombstone = Builder.isTombstoneEnabled(builder);
        enableUserLog = Builder.isUserLogEnabled(builder);
        appId = Builder.getAppId(builder);
        appVersion = Builder.getAppVersion(builder);
        deviceId = Builder.getDeviceId(builder);
        libraryLoader = Builder.getLibraryLoader(builder);
        pageNameProvider = Builder.getPageNameProvider(builder);
        enableLogcat = Builder.isLogcatEnabled(builder);
        enableAnrCheck = Builder.isAnrCheckEnabled(builder);
        enableBuglyLog = Builder.isBuglyLogEnabled(builder);
        enableNativeCrash = Builder.isNativeCrashEnabled(builder);
        enableAutoRetry = Builder.isAutoRetryEnabled(builder);
        enableSignalHandler = Builder.isSignalHandlerEnabled(builder);
    }

    /**
     * Setters return the same Builder for chaining, and build can be called again to get a
     * further, independent strategy from the current values.
     */
    public static final class Builder {

        public CrashCallback crashCallback;
        /**
         * Defaults to false, like every boolean field here without an initializer.
         */
        public boolean debugMode;
        /**
         * On by default; setTombstoneEnabled(false) is the way to turn it off besides the public
         * field.
         */
        public boolean enableTombstone = true;
        public boolean enableUserLog = true;
        public String appId;
        public String appVersion;
        public String deviceId;
        public LibraryLoader libraryLoader;
        public IPageNameProvider pageNameProvider;
        /**
         * Logcat and auto retry default off, ANR check, native crash and signal handler default
         * on, and none of them has a setter.
         */
        public boolean enableLogcat = false;
        public boolean enableAnrCheck = true;
        /**
         * No initializer, so this flag starts false.
         */
        public boolean enableBuglyLog;
        public boolean enableNativeCrash = true;
        public boolean enableAutoRetry = false;
        public boolean enableSignalHandler = true;

        public Builder() {
        }

        /**
         * 设置调试模式
         *
         * @param debugMode 是否是本地调试模式
         */
        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * 设置回调
         */
        public Builder setCrashCallback(CrashCallback crashCallback) {
            this.crashCallback = crashCallback;
            return this;
        }

        /**
         * 设置用户记录日志功能开关，默认开启
         */
        public Builder setUserLogEnabled(boolean enable) {
            this.enableUserLog = enable;
            return this;
        }

        /**
         * 设置Tombstone功能开关，默认开启
         */
        public Builder setTombstoneEnabled(boolean enable) {
            this.enableTombstone = enable;
            return this;
        }

        /**
         * 设置应用版本
         */
        public Builder setAppVersion(String appVersion) {
            // May be null; build does not check it.
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Performs no validation, so a strategy with null appId, appVersion or callback is
         * returned as is.
         */
        public UserStrategy build() {
            return new UserStrategy(this);
        }

        /**
         * These static accessors read the builder passed in rather than this, which is how the
         * private constructor reads each value; each mirrors one field.
         */
        public static CrashCallback getCrashCallback(Builder builder) {
            return builder.crashCallback;
        }

        public static boolean getDebugMode(Builder builder) {
            return builder.debugMode;
        }

        public static boolean isAnrCheckEnabled(Builder builder) {
            return  builder.enableAnrCheck;
        }

        public static boolean isBuglyLogEnabled(Builder builder) {
            return builder.enableBuglyLog;
        }

        public static boolean isNativeCrashEnabled(Builder builder) {
            return builder.enableNativeCrash;
        }

        public static boolean isAutoRetryEnabled(Builder builder) {
            return builder.enableAutoRetry;
        }

        public static boolean isSignalHandlerEnabled(Builder builder) {
            return builder.enableSignalHandler;
        }

        public static boolean isTombstoneEnabled(Builder builder) {
            return builder.enableTombstone;
        }

        public static boolean isUserLogEnabled(Builder builder) {
            return builder.enableUserLog;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getAppVersion(Builder builder) {
            return builder.appVersion;
        }

        public static String getDeviceId(Builder builder) {
            return builder.deviceId;
        }

        public static LibraryLoader getLibraryLoader(Builder builder) {
            return builder.libraryLoader;
        }

        public static IPageNameProvider getPageNameProvider(Builder builder) {
            return builder.pageNameProvider;
        }

        public static boolean isLogcatEnabled(Builder builder) {
            return builder.enableLogcat;
        }
    }
}

/*
 * Static holder for the container's process-wide settings. Each setter only stores its value, and
 * each getter returns it, with fallbacks in a few places. getContext returns null until init has
 * run. getUserId falls back to "", and getUserAgent falls back to MKHttpRequestProvider's web user
 * agent. safetyConfig starts as a DefaultSafetyConfig, so getSafetyConfig returns that until
 * setSafetyConfig replaces it.
 */
package talvetra.com.mklibrary.core.utils;

import android.app.Application;

import talvetra.com.mklibrary.core.dispatcher.MKTaskExecutor;
import talvetra.com.mklibrary.core.http.MKHttpRequestProvider;
import talvetra.com.mklibrary.core.safety.DefaultSafetyConfig;
import talvetra.com.mklibrary.core.safety.ISafetyConfig;
import talvetra.com.mklibrary.globalevent.GlobalEventAdapter;

/**
 * The container's global state, set by MKConfigs.init.
 */
public class MKKit {
    public static boolean strictMode;

    private static Application context;
    private static boolean debugMode;
    private static boolean statEnabled;
    private static String appId;
    private static MKUA ua;
    private static MKInjectConfig injectConfig;
    private static InterceptConfig interceptConfig;
    private static ISafetyConfig safetyConfig = new DefaultSafetyConfig();
    private static GlobalEventAdapter globalEventAdapter;

    /**
     * Stores the Application rather than an activity, so the kept context lives as long as the
     * process.
     */
    public static void init(Application app) {
        context = app;
    }

    public static Application getContext() {
        return context;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setStatEnabled(boolean enabled) {
        statEnabled = enabled;
    }

    public static void setUA(MKUA userAgent) {
        ua = userAgent;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /** The app id the container was set up with. */
    public static String getAppId() {
        return appId;
    }

    public static void setInjectConfig(MKInjectConfig config) {
        injectConfig = config;
    }

    /** The signed-in user's id, "" when none. */
    public static String getUserId() {
        // Reads the inject config's value. If no config is set, or the value is null, the result
        // is "" instead of null, so callers can compare or join it without a null check.
        String uid = injectConfig == null ? null : injectConfig.getConfigValue();
        return uid == null ? "" : uid;
    }

    public static void setInterceptConfig(InterceptConfig config) {
        interceptConfig = config;
    }

    public static InterceptConfig getInterceptConfig() {
        return interceptConfig;
    }

    public static void setSafetyConfig(ISafetyConfig config) {
        safetyConfig = config;
    }

    public static ISafetyConfig getSafetyConfig() {
        return safetyConfig;
    }

    public static void setGlobalEventAdapter(GlobalEventAdapter adapter) {
        globalEventAdapter = adapter;
    }

    public static GlobalEventAdapter getGlobalEventAdapter() {
        return globalEventAdapter;
    }

    /** The web user agent: the app's own when it gave one, else the container's. */
    public static String getUserAgent() {
        // A null ua, or one whose getUserAgent returns null, falls through to the container's web
        // user agent. An empty string from the app is not null, so it is kept and sent as the user
        // agent.
        String own = ua == null ? null : ua.getUserAgent();
        return own != null ? own : MKHttpRequestProvider.INSTANCE.getWebUserAgent();
    }

    /** Loads the page config ("open_mk_url"). */
    public static void openMkUrl() {
        // Hands the work to MKTaskExecutor's openMkUrl with a null argument; when and how the page
        // config loads is decided there.
        MKTaskExecutor.INSTANCE.openMkUrl(null);
    }
}

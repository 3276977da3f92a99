/*
 * Collects the library's global settings in a mutable object, filled through chained setters or
 * public fields, and pushes them into static holders in one init call. init runs initBase first
 * for the app context, storage, key-value store and debug logging. It then hands each value to
 * MKKit, LogUtil, MKFileConfigs, MKHttpHandler and MKImageLoader, replacing a null collaborator
 * with a default that is written back into the same MKConfigs. initLog then builds the MULog setup
 * from that completed object, and outside debug mode the check-update, update-list and web-config
 * requests are prepared.
 */
package talvetra.com.mklibrary.core.configs;

import android.app.Application;

import androidx.annotation.NonNull;

import com.galravan.mdlog.MDLog;
import com.talvetra.framework.storage.kv.KV;
import com.talvetra.framework.storage.kv.KVLogger;
import com.talvetra.mmutil.FileUtil;
import com.talvetra.mmutil.app.AppContext;
import com.talvetra.momo.mulog.AbsLogBusiness;
import com.talvetra.momo.mulog.IMULogRequester;
import com.talvetra.momo.mulog.MULog;
import com.talvetra.momo.mulog.MULogConfig;

import talvetra.com.mklibrary.core.api.RequestConfig;
import talvetra.com.mklibrary.core.base.imageloader.DefaultImageLoader;
import talvetra.com.mklibrary.core.base.imageloader.IImageLoader;
import talvetra.com.mklibrary.core.base.imageloader.MKImageLoader;
import talvetra.com.mklibrary.core.http.DefaultHttpRequesterImpl;
import talvetra.com.mklibrary.core.http.IHttpRequester;
import talvetra.com.mklibrary.core.http.MKHttpHandler;
import talvetra.com.mklibrary.core.http.MKHttpRequestProvider;
import talvetra.com.mklibrary.core.impl.SimpleInterceptConfig;
import talvetra.com.mklibrary.core.impl.SimpleMKInjectConfig;
import talvetra.com.mklibrary.core.safety.DefaultSafetyConfig;
import talvetra.com.mklibrary.core.safety.ISafetyConfig;
import talvetra.com.mklibrary.core.statistics.log.MKLogManager;
import talvetra.com.mklibrary.core.utils.InterceptConfig;
import talvetra.com.mklibrary.core.utils.LogUtil;
import talvetra.com.mklibrary.core.utils.MKAppStatusLifecycle;
import talvetra.com.mklibrary.core.utils.MKInjectConfig;
import talvetra.com.mklibrary.core.utils.MKKit;
import talvetra.com.mklibrary.core.utils.MKUA;
import talvetra.com.mklibrary.globalevent.GlobalEventAdapter;

import java.io.File;
import java.util.Map;

/**
 * MK的全局配置类
 */
public class MKConfigs {

    /**
     * Drives LogUtil output and MULog debug, and through initBase also puts MDLog into debug mode
     * at level 0.
     */
    public boolean logEnabled = false;
    /**
     * Root, cache and download directories are handed unchanged to MKFileConfigs in init, null
     * included.
     */
    public String rootDir = null;
    public String cacheDir = null;
    public String downloadDir = null;
    /**
     * Unlike the other directories, this one starts as an empty string rather than null.
     */
    public String tempDir = "";
    public boolean statEnabled = false;
    /**
     * When true, init skips initBase entirely and never prepares RequestConfig.
     */
    public boolean debugMode;
    public boolean strictMode = false;
    /**
     * Set on MKKit before the user agent is read for the RequestConfig requests.
     */
    public MKUA ua;

    /**
     * Null here, and in interceptConfig, safetyConfig, httpRequester and imageLoader, is replaced
     * in init by a default instance stored back into the field.
     */
    public MKInjectConfig injectConfig;
    public InterceptConfig interceptConfig;
    /**
     * Besides MKHttpHandler, the MULog requester installed by initLog reads this field on every
     * request, so it must be non-null before initLog runs.
     */
    public IHttpRequester httpRequester;

    public GlobalEventAdapter globalEventAdapter;

    public String appId = null;

    /**
     * Lets a non-debug build skip RequestConfig.init; debug mode skips it regardless of this flag.
     */
    public boolean skipRequestConfig = false;

    public IImageLoader imageLoader;
    public ISafetyConfig safetyConfig;

    public MKConfigs() {

    }

    public MKConfigs setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public MKConfigs setDebugMode(boolean debug) {
        this.debugMode = debug;
        return this;
    }

    public MKConfigs setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
        return this;
    }

    public MKConfigs setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }


    public MKConfigs setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public MKConfigs setRootDir(String rootDir) {
        this.rootDir = rootDir;
        return this;
    }

    public MKConfigs setInjectConfig(MKInjectConfig injectConfig) {
        this.injectConfig = injectConfig;
        return this;
    }

    /**
     * A null passed here is not rejected at runtime; init would then fall back to
     * DefaultSafetyConfig.
     */
    public MKConfigs setSafetyConfig(@NonNull ISafetyConfig safetyConfig) {
        this.safetyConfig = safetyConfig;
        return this;
    }

    public MKConfigs setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }


    public static void init(Application context, MKConfigs configs) {
        // Runs first so AppContext, storage mode and KV are set up before any MKKit call; in debug
        // mode it does nothing.
        initBase(context, configs);
        MKKit.init(context);
        MKKit.setDebugMode(configs.debugMode);
        MKKit.setUA(configs.ua);
        MKKit.setAppId(configs.appId);

        if (configs.injectConfig == null) {
            configs.injectConfig = new SimpleMKInjectConfig();
        }
        MKKit.setInjectConfig(configs.injectConfig);

        if (configs.interceptConfig == null) {
            configs.interceptConfig = new SimpleInterceptConfig();
        }
        MKKit.setInterceptConfig(configs.interceptConfig);

        if (configs.safetyConfig == null) {
            configs.safetyConfig = new DefaultSafetyConfig();
        }
        MKKit.setSafetyConfig(configs.safetyConfig);

        MKKit.setGlobalEventAdapter(configs.globalEventAdapter);
        MKKit.setStatEnabled(configs.statEnabled);
        LogUtil.setLogEnabled(configs.logEnabled);
        // Directories are set ahead of initLog, whose offline config reads
        // MKFileConfigs.getLogDir().
        MKFileConfigs.setRootDir(configs.rootDir);
        MKFileConfigs.setCacheDir(configs.cacheDir);
        MKFileConfigs.setDownloadDir(configs.downloadDir);
        MKFileConfigs.setTempDir(configs.tempDir);

        // The default requester is filled in before initLog because the MULog requester calls
        // configs.httpRequester.post on each request.
        if (configs.httpRequester == null) {
            configs.httpRequester = new DefaultHttpRequesterImpl();
        }

        MKHttpHandler.getInstance().setHttpRequester(configs.httpRequester);
        // MKLogManager is switched off here whatever statEnabled holds.
        MKLogManager.getInstance().setEnabled(false);
        MKKit.strictMode = configs.strictMode;

        MKImageLoader imageLoaderInstance = MKImageLoader.getInstance();
        if (configs.imageLoader == null) {
            configs.imageLoader = new DefaultImageLoader();
        }
        imageLoaderInstance.setImageLoader(configs.imageLoader);

        initLog(context, configs);

        // Each of the three requests is built with the current user agent and two empty strings.
        if (!configs.debugMode && !configs.skipRequestConfig) {
            String ua = MKKit.getUserAgent();
            MKHttpRequestProvider instance = MKHttpRequestProvider.INSTANCE;
            RequestConfig.init(instance.createCheckUpdateRequest(ua, "", ""), instance.createUpdateListRequest(ua, "", ""), instance.createWebConfigRequest(ua, "", ""));
        }

        // 监听前后台
        context.registerActivityLifecycleCallbacks(new MKAppStatusLifecycle());
    }

    /**
     * Builds the MULog configuration from an MKConfigs and initialises MULog with it; a caller
     * other than init must set httpRequester first.
     */
    public static void initLog(final Application context, final MKConfigs configs) {
        MULogConfig.Builder configBuilder = new MULogConfig.Builder();
        configBuilder
                .setDebug(configs.logEnabled)
                .setRequester(new IMULogRequester() {
                    @Override
                    public boolean uploadFile(String url, Map<String, String> params, File file) {
                        return false;
                    }

                    @Override
                    public String request(String url, Map<String, String> headers, byte[] content) {
                        // Any exception from post is printed and turned into a null response, so a
                        // failed request never propagates into MULog.
                        try {
                            return configs.httpRequester.post(url, headers, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                });
        // Offline logging is switched on both by the constructor flag and by isEnabled.
        configBuilder.setOfflineConfig(new MULogConfig.OfflineConfig(true) {
            @Override
            public String getLogDir() {
                // Uses the MKFileConfigs log directory when one exists, otherwise the MULog
                // default.
                if (MKFileConfigs.getLogDir() != null) {
                    return MKFileConfigs.getLogDir().getAbsolutePath();
                }
                return super.getLogDir();
            }

            @Override
            public int getInterval() {
                // 60 * 60 gives an interval of 3600.
                return 60 * 60;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
        configBuilder.setBusiness(new AbsLogBusiness() {
            @Override
            public String getBusinessName() {
                return "momo-web";
            }
        });
        MULog.init(context, configBuilder.build());
    }

    /**
     * Sets up process-wide basics unless debugMode is on, in which case nothing here runs.
     */
    public static void initBase(Application context, MKConfigs configs) {
        if (configs.debugMode) {
            return;
        }
        // An already registered context is kept; only a missing one is set.
        if (AppContext.getContext() == null) {
            AppContext.setContext(context);
        }
        // If storage setup throws, storage falls back to INNER mode instead of failing init.
        try {
            FileUtil.initStorage();
        } catch (Exception e) {
            FileUtil.setStorageMode(FileUtil.StorageMode.INNER);
        }
        // KV is initialised with a logger that discards every message.
        KV.init(context, new KVLogger() {
            @Override
            public void log(String tag, String content, Throwable e) {
            }
        });
        if (configs.logEnabled) {
            MDLog.setDebugMode();
            MDLog.setLevel(0);
        }
    }
}

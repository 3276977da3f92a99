/*
 * Starts the app in two stages. onCreate sets up what needs no consent: the context holders, the
 * logger bean, the HTTP server, interceptor and response decryption, the uploader's identity, the
 * image preview loader and the IM helper. It also forwards each lifecycle callback to AppAsm.
 * onCreate calls initApp only when consent is already stored. initApp starts the consent-bound
 * SDKs, then chains device id, public key and config load through callbacks, so each network step
 * waits for the previous one. loadAppConfig stores the startup config and passes its H5 domain on.
 */
package com.d.mobile.gogo;

import com.pelrotia.zhiqiu.common.utils.RR;
import com.talvetra.mmutil.app.AppContext;
import android.content.Context;
import android.content.res.Configuration;

import com.d.mobile.gogo.common.CommonHelper;
import com.d.mobile.gogo.common.api.AppConfigInitApi;
import com.d.mobile.gogo.common.entity.AppConfigInitEntity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.http.BusinessDecryptResponseHandler;
import com.d.mobile.gogo.tools.http.HttpRequestInterceptor;
import com.d.mobile.gogo.tools.http.ReleaseServerHost;
import com.d.mobile.gogo.tools.persistence.provider.AppConfigDataProvider;
import com.d.mobile.gogo.tools.preview.PreviewImageLoader;
import com.d.mobile.gogo.webview.mk.SupervisionLoggerRouterImpl;
import com.mm.rifle.Rifle;
import com.pelrotia.imagepreview.loader.ZoomMediaLoader;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.lifecycle.ApplicationLifecycle;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.AppInfoProxy;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.utils.ChannelUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.talvetra.hdata.android.MDevice;
import com.talvetra.mmutil.SupervisionLoggerRouter;
import com.talvetra.obvavio.MCrypto;

import com.d.mobile.gogo.mln.MLNInitializer;
import com.d.mobile.gogo.webview.mk.MKSetter;

import info.torvemex.android.appasm.AppAsm;

/**
 * The application: sets up what needs no consent in onCreate (no network call there); initApp runs
 * what waits for the privacy consent, at once on later starts once consent was given.
 */
public class AppApplication extends ApplicationLifecycle {

    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached by super before AppAsm receives it.
        super.attachBaseContext(base);
        AppAsm.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because later code reads the lifecycle and app context from GlobalConfig, e.g.
        // the request in loadAppConfig.
        GlobalConfig.init(this);
        RR.appContext = this;
        AppContext.setContext(this);
        AppAsm.INSTANCE.getAppAsmContext().registerBean(SupervisionLoggerRouter.class, SupervisionLoggerRouterImpl.class, null);
        // The server host depends on test mode; this setup must be done before any request,
        // including those that initApp starts below.
        HttpsConfig.getInstance()
                .setServer(new ReleaseServerHost(AppTool.isTestMode()))
                .setInterceptor(new HttpRequestInterceptor("android", this))
                .setDecryptResponseHandler(new BusinessDecryptResponseHandler());
        Uploader.getInstance().setAppInfoProxy(new AppInfoProxy() {
            @Override
            public String getAppId() {
                // Sent as "fr", the uid as in every other request.
                return AppTool.getUserId();
            }

            @Override
            public String getVersionName() {
                return AppTool.getVersionName();
            }

            @Override
            public String getDeviceId() {
                return AppTool.loadDeviceId();
            }

            @Override
            public String getChannel() {
                return ChannelUtils.getChannel();
            }
        });
        ZoomMediaLoader.getInstance().init(this, new PreviewImageLoader());
        IMHelper.getInstance().init(this);
        AppAsm.onCreate();
        // Without stored consent onCreate ends here, and no SDK or request from initApp starts.
        if (AppTool.isPrivacyAccepted()) {
            initApp(this);
        }
    }

    /**
     * After consent: crash reporting, the native key, the device SDK, the device id, then the key
     * exchange and the startup config (hosts, H5 pages). Runs again each time consent is given;
     * each step skips work already done.
     */
    public static void initApp(ApplicationLifecycle app) {
        Rifle.init(app, AppTool.getUserId(), AppTool.isTestMode(), null);
        MCrypto.init(app);
        MDevice.initDeviceSdk(app, AppTool.getUserId());
        MKSetter.Companion.initialize(app, "dproject");
        MLNInitializer.Companion.initialize(app);
        // The nested callbacks fix the order: first the device id is obtained, then the public key
        // is fetched, and only then is the config requested. The device id and key result values
        // are not used here.
        AppTool.initDeviceId(deviceId -> AppTool.fetchPublicKey(result -> loadAppConfig(), false));
    }

    public static void loadAppConfig() {
        // Bound to the global lifecycle rather than to any screen.
        Https.post(GlobalConfig.getLifecycle()).api(new AppConfigInitApi())
                .request(new HttpCallback<ResponseData<AppConfigInitEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<AppConfigInitEntity> data) {
                        // An empty response leaves the stored config as it was.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        AppConfigDataProvider provider = AppTool.getPreferenceProvider().getAppConfigProvider();
                        // The field is set before persistAll so the new config is what gets
                        // written; the H5 load then reads it back through the getter.
                        provider.appConfigInfo = data.getData();
                        provider.persistAll();
                        CommonHelper.getInstance().loadH5Config(provider.getAppConfigInfo().getH5Domain());
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each of these callbacks calls super first and then passes the same argument to AppAsm.
        AppAsm.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppAsm.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppAsm.onTrimMemory(level);
    }
}

/*
 * Drives the carrier one-tap login screen: it checks whether the device's number can be offered,
 * shows the masked number or falls back to the sign-in screen, and exchanges the carrier token for
 * a session. afterCreate must run first, because it creates initResultSubject, which checkoutOAuth
 * and initAuthIfNeeded use; a logged-in user skips straight to the main screen instead. The
 * carrier SDK is initialized at most once per presenter, and its outcome is published through the
 * subject. Init and token-fetch failures end in goToSignIn, while a failed server request only
 * shows a toast.
 */
package com.d.mobile.gogo.business.login.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.galravan.authbase.AuthManagerConfig;
import com.galravan.authbase.LoginResult;
import com.galravan.authbase.OffNumberResult;
import com.galravan.authlib.AuthManager;
import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.api.OAuthLoginApi;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.RegisterActivity;
import com.d.mobile.gogo.business.login.SignInActivity;
import com.d.mobile.gogo.business.login.entity.VerifyData;
import com.d.mobile.gogo.business.login.view.OAuthView;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import okhttp3.Call;

public class OAuthPresenter extends BasePresenter<OAuthView> {

    /**
     * Set before the SDK starts, so repeated checkoutOAuth calls begin init only once.
     */
    private boolean hadInitOAuth = false;
    /**
     * Carries each init outcome to handleInitResult. As a BehaviorSubject it replays the latest
     * outcome to new subscribers, so a repeat tap gets the stored result at once without a second
     * init.
     */
    private BehaviorSubject<OAuthInitResult> initResultSubject;


    public void afterCreate() {
        // On this path the subject is never created and stays null.
        if (AppTool.isLoggedIn()) {
            MainActivity.startMainActivity(GlobalConfig.getLifecycle());
            view.finish();
            return;
        }

        initResultSubject = BehaviorSubject.create();

        // If the one-tap screen isn't already shown, the check starts right away.
        if (!view.isOAuthShown()) {
            checkoutOAuth();
        }
    }

    @SuppressLint("CheckResult")
    public void checkoutOAuth() {
        view.showLoading();

        // One result per tap: a subscription from an earlier tap, or a second emission, must not
        // route again.
        initResultSubject.take(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleInitResult);
        // If init already ran, the subject replays its stored result to the subscription made just
        // above.
        initAuthIfNeeded();
    }

    /**
     * Routes one init result: a missing piece or a failure opens sign-in, and a success shows the
     * carrier type and masked number.
     */
    private void handleInitResult(OAuthInitResult initResult) throws Exception {
        view.hideLoading();

        if (initResult == null) {
            goToSignIn();
            Log.e("OAUTH", "OAUTH 初始化失败:result is null");
            return;
        }

        int ispType = initResult.ispType;

        // -1 is what init returns when no carrier can be set up (see initAuthIfNeeded).
        if (ispType == -1) {
            goToSignIn();
            Log.e("OAUTH", "OAUTH 初始化失败: ispType is unkonwn");
            return;
        }

        OffNumberResult offNumberResult = initResult.offNumberResult;

        // An OAuthInitResult built with only an ispType has no offer result.
        if (offNumberResult == null) {
            Log.e("OAUTH", "ispType:" + ispType + " offnum is null");
            goToSignIn();
            return;
        }

        // Only a successful offer keeps this screen open, waiting for onLoginByOauth or
        // onLoginByOtherPhone.
        if (offNumberResult.success) {
            view.showIspType(ispType);
            view.showMaskedPhone(offNumberResult.securityPhone);

        } else {
            Log.e("OAUTH", String.format("offnum failed: %s, code: %s", offNumberResult.desc, offNumberResult.resultCode));
            goToSignIn();
        }
    }

    public void initAuthIfNeeded() {
        // With this option enabled, carrier init is skipped and a -1 result is emitted on every
        // call, which routes to sign-in.
        if (AppTool.isOptionEnabled()) {
            initResultSubject.onNext(new OAuthInitResult(-1));
            return;
        }

        if (!hadInitOAuth) {
            // Flag set first, so a second call while the SDK is still working doesn't start init
            // again.
            hadInitOAuth = true;

            AuthManagerConfig.Builder b = new AuthManagerConfig.Builder();
            b.context(GlobalConfig.getLifecycle());
            b.appId("YOUR_APP_ID");
            b.cmccAppId("YOUR_CMCC_APP_ID");
            b.cmccAppKey("YOUR_CMCC_APP_KEY");
            b.ctccAppId("YOUR_CTCC_APP_ID");
            b.ctccAppSecret("YOUR_CTCC_APP_SECRET");
            b.cuccAppId("YOUR_CUCC_APP_ID");
            b.cuccAppSecret("YOUR_CUCC_APP_SECRET");
            b.debug(AppTool.isTestMode());
            AuthManagerConfig config = b.build();

            // init returns the carrier type, or -1 when none can be used. Only a usable type goes
            // on to fetch the number.
            int ispType = AuthManager.getInstance().init(config);
            if (ispType == -1) {
                initResultSubject.onNext(new OAuthInitResult(ispType));

            } else {
                // The offer result arrives through this callback, with 3000 passed as its timeout.
                // notifyOffNumber pairs it with ispType before publishing.
                AuthManager.getInstance().offerNumber(offNumberResult -> notifyOffNumber(ispType, offNumberResult), 3000);
            }
        }
    }

    private void notifyOffNumber(int ispType, OffNumberResult offNumberResult) {
        // The observeOn in checkoutOAuth moves handling of this emission onto the main thread,
        // whatever thread calls back.
        initResultSubject.onNext(new OAuthInitResult(ispType, offNumberResult));
    }

    public void onLoginByOauth() {
        view.showLoading();

        // loginAuth delivers the carrier token to handleLoginResult, with 5000 passed as its
        // timeout.
        AuthManager.getInstance().loginAuth(this::handleLoginResult, 5000);
    }

    public void onLoginByOtherPhone() {
        goToSignIn();
    }

    private void handleLoginResult(LoginResult loginResult) {
        // A null result or a failed token fetch goes to sign-in. Only a non-null result can be
        // logged.
        if (loginResult == null || !loginResult.success) {
            if (loginResult != null) {
                Log.e("OAUTH", String.format("OAUTH token fetch failed: %s, code:%s", loginResult.desc, loginResult.resultCode));
            }

            goToSignIn();
            return;
        }

        // The carrier type is read again from the SDK to choose how token and accessCode are laid
        // out in OAuthLoginApi.
        int ispType = AuthManager.getInstance().getISPType();
        OAuthLoginApi api = null;

        String token = loginResult.token;
        String accessCode = loginResult.accessCode;

        // Types 1 and 3 pass the token as the first argument and type 2 passes it as the last,
        // each with its own fixed code string.
        switch (ispType) {
            case 1:
                api = new OAuthLoginApi(token, "10086", accessCode, null);
                break;

            case 2:
                api = new OAuthLoginApi(null, "10000", accessCode, token);
                break;

            case 3:
                api = new OAuthLoginApi(token, "10010", accessCode, null);
                break;
        }


        PostRequest request = Https.post(GlobalConfig.getCurrentActivity());
        request.api(api);
        request.request(new HttpCallback<ResponseData<VerifyData>>() {

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);

                view.hideLoading();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);

                // Appending "" turns a null message into the text "null" instead of passing null.
                ToastUtils.show(e.getMessage() + "");
            }

            @Override
            public void onSucceed(ResponseData<VerifyData> result) {
                // A reply without data is treated like a failed login.
                if (result == null || result.getData() == null) {
                    goToSignIn();
                    return;
                }
                VerifyData data = result.getData();
                // registered 0 opens registration with a fixed +86, no mobile number and the
                // server's registerId. This screen is not finished on this path.
                if (data.getRegistered() == 0) {
                    RegisterActivity.start("+86", null, data.getRegisterId());
                }else {
                    // Otherwise the profile and session go to Channel.initUser with the login
                    // source before the main screen opens and this screen closes.
                    Channel.getInstance().initUser(data.getProfile(), data.getSession(), Channel.InitSource.login);
                    MainActivity.startMainActivity(GlobalConfig.getCurrentActivity());
                    view.finish();
                }


            }
        });
    }

    /**
     * Opens sign-in and closes this screen; every init failure and every failed token fetch ends
     * here.
     */
    private void goToSignIn() {
        SignInActivity.start();
        view.finish();
    }

    /**
     * Payload of initResultSubject. The one-argument constructor leaves offNumberResult null,
     * which handleInitResult treats as a failure.
     */
    public static class OAuthInitResult {

        public int ispType;
        public OffNumberResult offNumberResult;

        public OAuthInitResult(int ispType, OffNumberResult offNumberResult) {
            this.ispType = ispType;
            this.offNumberResult = offNumberResult;
        }

        public OAuthInitResult(int ispType) {
            this.ispType = ispType;
        }
    }
}

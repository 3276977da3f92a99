/*
 * Wraps the phone-login network calls and the styling of the login screens' next buttons. Each
 * request method builds a POST bound to the given lifecycle owner, attaches one API object and
 * reports back through the caller's callbacks from inside the HTTP callback. Registration first
 * asks OpenInstall for install data and sends its channel along with the sign-up fields, so that
 * request only goes out once the lookup answers. The shared instance holds no fields, so every
 * screen can use the same one.
 */
package com.d.mobile.gogo.business.login;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.login.api.RegisterApi;
import com.d.mobile.gogo.business.login.api.SendCodeApi;
import com.d.mobile.gogo.business.login.api.VerifyCodeApi;
import com.d.mobile.gogo.business.login.entity.VerifyData;
import com.d.mobile.gogo.business.user.api.InactiveApi;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.utils.RR;

public class LoginHelper {

    /**
     * Eagerly created shared instance, also returned by getInstance().
     */
    public static final LoginHelper instance = new LoginHelper();

    /**
     * Switches the next button between the main colour (enabled) and grey (disabled) and swaps the
     * arrow icon to match; only the looks change, not whether the view takes clicks.
     */
    public static void setNextButtonState(RadiusContainer nextView, ImageView arrowView, boolean enable) {
        nextView.updateStyle(enable ? R.color.color_main_1 : R.color.black_3, R.color.white, 0, 14);
        arrowView.setImageResource(enable ? R.drawable.sign_in_next_enable : R.drawable.sign_in_next_disable);
    }

    /**
     * The same switch for a button with a text label: the label turns white when enabled and pale
     * when not. Clickability is not changed either.
     */
    public static void setButtonEnabled(RadiusContainer button, TextView label, boolean enable) {
        button.updateStyle(enable ? R.color.color_main_1 : R.color.black_3, R.color.white, 0, 14);
        label.setTextColor(RR.getColor(enable ? R.color.white : R.color.black_30));
    }

    public static LoginHelper getInstance() {
        return instance;
    }

    /**
     * Asks the server to send a code to the number, passing type through to SendCodeApi. Only
     * success is forwarded, as the string form of the response data; failures fall to
     * HttpCallback's own handling and the caller is not told.
     */
    public void sendVerifyCode(LifecycleOwner owner, String type, String countryCode, String mobile, Callback<String> succeedRunnable) {
        PostRequest request = Https.post(owner);
        request.api(new SendCodeApi(countryCode, mobile, type));
        request.request(new HttpCallback<ResponseData<Object>>() {
            @Override
            public void onSucceed(ResponseData<Object> data) {
                succeedRunnable.onResult(data.getData().toString());
            }
        });
    }

    /**
     * Checks the entered code. On success the parsed VerifyData is passed on; on failure the base
     * failure handling runs first and then failRunnable gets null, so callers receive no error
     * text.
     */
    public void verifyCode(LifecycleOwner owner, String countryCode, String mobile, String code, Callback<VerifyData> succeedRunnable, Callback<String> failRunnable) {
        PostRequest request = Https.post(owner);
        request.api(new VerifyCodeApi(countryCode, mobile, code));
        request.request(new HttpCallback<ResponseData<VerifyData>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                failRunnable.onResult(null);
            }

            @Override
            public void onSucceed(ResponseData<VerifyData> data) {
                succeedRunnable.onResult(data.getData());
            }
        });
    }

    /**
     * Same request and callback shape as verifyCode, but against InactiveApi, with success
     * delivered as the string form of the response data.
     */
    public void deactivateAccount(LifecycleOwner owner, String countryCode, String mobile, String code, Callback<String> succeedRunnable, Callback<String> failRunnable) {
        PostRequest request = Https.post(owner);
        request.api(new InactiveApi(countryCode, mobile, code));
        request.request(new HttpCallback<ResponseData<Object>>() {

            @Override
            public void onSucceed(ResponseData<Object> data) {
                succeedRunnable.onResult(data.getData().toString());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                failRunnable.onResult(null);
            }

        });
    }

    /**
     * Two chained async steps: the OpenInstall install lookup, then the RegisterApi POST. Success
     * is forwarded only when the response object is non-null; a failure runs the base handling and
     * then reports true to failRunnable.
     */
    public void registerWithInstallData(LifecycleOwner owner, String countryCode, String mobile, String registerId, String nickname, String avatar, Callback<VerifyData> succeedRunnable, Callback<Boolean> failRunnable) {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("OpenInstall", "getInstall : installData = " + appData.toString());
                // The install channel is what the register request carries as iid.
                String iid = appData.getChannel();
                PostRequest request = Https.post(owner);
                request.api(new RegisterApi(countryCode, mobile, registerId, nickname, avatar, iid));
                request.request(new HttpCallback<ResponseData<VerifyData>>() {

                    @Override
                    public void onSucceed(ResponseData<VerifyData> data) {
                        if (data != null) succeedRunnable.onResult(data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        failRunnable.onResult(true);
                    }

                });
            }
        });
    }

}

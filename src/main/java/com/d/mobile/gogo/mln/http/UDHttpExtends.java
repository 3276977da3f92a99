/*
 * Lets Lua scripts send form POST requests. post turns the script's map into form fields and adds
 * a session cookie when a signed-in user has a token. It then enqueues the call on the client from
 * HttpsConfig. Success and failure both go through answer, which posts the result to the
 * main-thread handler.
 */
package com.d.mobile.gogo.mln.http;

import android.text.TextUtils;

import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.persistence.provider.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.talvetra.mls.annotation.LuaBridge;
import com.talvetra.mls.annotation.LuaClass;
import com.talvetra.mls.utils.LVCallback;

import org.luaj.vm2.Globals;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * "Http" for Lua pages: posts a form to a URL with the signed-in user's session, through the app's
 * HTTP client; the callback gets (success, body) on the main thread.
 */
@LuaClass
public class UDHttpExtends {

    /**
     * The Globals argument is not kept; an instance holds no state.
     */
    public UDHttpExtends(Globals globals) {
    }

    @LuaBridge
    public void post(String url, Map params, LVCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object key : params.keySet()) {
                Object value = params.get(key);
                // Null values are skipped rather than sent as the text "null"; keys and values go
                // out as their String.valueOf text, so a number 3 becomes "3".
                if (value != null) form.add(String.valueOf(key), String.valueOf(value));
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        CommonUserInfoEntity user = AppTool.getPreferenceProvider().getUserInfoProvider().getLoginUserInfo();
        // With no signed-in user or an empty token, the request is sent without a Cookie header.
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            request.header("Cookie", "SESSIONID=" + user.getToken());
        }
        HttpsConfig.getInstance().getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the callback gets false and the exception message, which
                // may be null.
                answer(callback, false, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status still delivers its body, with success false; a missing body is
                // passed as an empty string.
                answer(callback, response.isSuccessful(), response.body() == null ? "" : response.body().string());
            }
        });
    }

    private static void answer(LVCallback callback, boolean success, String body) {
        // With a null callback the result is dropped, though the request still ran.
        if (callback != null) MainThreadUtils.mainHandler.post(() -> callback.call(success, body));
    }
}

package com.pelrotia.zhiqiu.common.http.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import okhttp3.Call;

/**
 * Result of a request, called on the main thread: onSucceed or onFail, then onEnd. T is the type
 * the response body is parsed into (usually ResponseData of the payload).
 */
public abstract class HttpCallback<T> {

    /**
     * When true the default onFail shows nothing: the caller reports the failure itself.
     */
    public final boolean silent;

    public HttpCallback() {
        this(false);
    }

    public HttpCallback(boolean silent) {
        this.silent = silent;
    }

    public abstract void onSucceed(T result);

    /**
     * By default the failure's message is shown as a toast.
     */
    public void onFail(Exception e) {
        Context context = GlobalConfig.getAppContext();
        if (!silent && context != null && !TextUtils.isEmpty(e.getMessage())) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onEnd(Call call) {
    }
}

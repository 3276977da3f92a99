/*
 * Sends a request built by BaseRequest and hands the outcome to an HttpCallback. request() stores
 * the callback, builds the call and enqueues it. The OkHttp callback reads and parses the body on
 * a background thread and sorts the outcome into a result or an exception. deliver posts that
 * outcome to the main thread, where it reaches the callback only while the owner is not destroyed.
 * execute() is a blocking alternative that returns the raw body without parsing.
 */
package com.pelrotia.zhiqiu.common.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.HttpsLog;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.exception.DataException;
import com.pelrotia.zhiqiu.common.http.exception.HttpException;
import com.pelrotia.zhiqiu.common.http.exception.ResultException;
import com.pelrotia.zhiqiu.common.http.handler.IDecryptResponseHandler;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A POST request. request() sends it in the background and calls the callback on the main thread:
 * a reply with ec != 0 fails with a ResultException carrying the parsed reply, an unreadable one
 * with a DataException, a network or HTTP status error with an HttpException.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    /**
     * Posting here puts every outcome on the main thread, even a build error raised on the
     * caller's thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpCallback<?> callback;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void setCallback(HttpCallback<?> callback) {
        this.callback = callback;
    }

    public void request(HttpCallback<?> callback) {
        setCallback(callback);
        Call call;
        try {
            call = createCall();
        } catch (Exception e) {
            // Building fails before any network call, e.g. a malformed URL or an unreadable field,
            // and the error is still delivered on the main thread. A null message becomes the text
            // "null".
            deliver(null, null, new HttpException(String.valueOf(e.getMessage()), e));
            return;
        }
        HttpsLog.print("request: " + call.request().url());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(call, null, new HttpException(String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path, including the early
                // HTTP-status return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliver(call, null, new HttpException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    // Without a decrypt handler, Gson turns the "" of a missing body into null,
                    // which is reported as an empty response.
                    Object result = parse(body == null ? "" : body.string());
                    if (result == null) {
                        deliver(call, null, new DataException("empty response"));
                    } else if (result instanceof ResponseData && ((ResponseData<?>) result).getErrorCode() != 0) {
                        ResponseData<?> data = (ResponseData<?>) result;
                        deliver(call, null, new ResultException(data.getMessage(), data));
                    } else {
                        deliver(call, result, null);
                    }
                } catch (IOException e) {
                    // An IOException here comes from reading the body, so it counts as a network
                    // failure; a RuntimeException, e.g. a JSON syntax error, counts as bad data.
                    deliver(call, null, new HttpException(String.valueOf(e.getMessage()), e));
                } catch (RuntimeException e) {
                    deliver(call, null, new DataException(String.valueOf(e.getMessage()), e));
                }
            }
        });
    }

    /**
     * Sends the request on the calling thread and returns the HTTP status and raw body.
     */
    public Result execute() throws IOException, IllegalAccessException {
        // Blocks the calling thread, so it cannot run on Android's main thread. No ec check,
        // parsing, lifecycle check or callback takes part.
        try (Response response = createCall().execute()) {
            ResponseBody body = response.body();
            return new Result(response.code(), body == null ? "" : body.string());
        }
    }

    private Object parse(String json) {
        HttpsLog.printJson(json);
        // callback was set by request(), the only path into parse.
        Type type = responseType(callback.getClass());
        IDecryptResponseHandler handler = HttpsConfig.getInstance().getDecryptResponseHandler();
        return handler != null ? handler.decodeResponse(json, type) : gson.fromJson(json, type);
    }

    /**
     * The T of HttpCallback<T> as the callback's class declares it; ResponseData when not given.
     */
    static Type responseType(Class<?> callbackClass) {
        // Climbs from the callback's class to the class that extends HttpCallback directly. An
        // anonymous new HttpCallback<ResponseData<User>>(){} yields ResponseData<User>. A
        // MyCallback<T> extends HttpCallback<T> finds the type variable T, which is neither a
        // Class nor a ParameterizedType, so the loop stops and ResponseData is used.
        for (Class<?> type = callbackClass; type != null && type != HttpCallback.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == HttpCallback.class) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
                break;
            }
        }
        return ResponseData.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(Call call, Object result, Exception error) {
        // Read now, so a later setCallback cannot redirect an outcome that is already posted.
        HttpCallback target = callback;
        MAIN.post(() -> {
            // Liveness is checked on the main thread at delivery time; a dropped outcome also
            // skips onEnd.
            if (target == null || !isAlive()) {
                return;
            }
            if (error != null) {
                target.onFail(error);
            } else {
                target.onSucceed(result);
            }
            // Runs after onSucceed or onFail, once per delivered outcome; call is null when
            // building failed.
            target.onEnd(call);
        });
    }

    public static final class Result {
        private final int code;
        private final String body;

        public Result(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }
    }
}

/*
 * Turns a request-description object into a ready OkHttp Call. The api must be set through api()
 * or setApi before createCall. createCall reads params by reflection, lets the configured
 * interceptor add headers and URL params, and picks a JSON or form body from the server's body
 * type. The optional handler may swap the request before the configured client makes the call. The
 * lifecycle owner is held only so isAlive can tell whether an answer may still be delivered.
 */
package com.pelrotia.zhiqiu.common.http.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.config.IRequestHandler;
import com.pelrotia.zhiqiu.common.http.config.IRequestInterceptor;
import com.pelrotia.zhiqiu.common.http.config.IRequestServer;
import com.pelrotia.zhiqiu.common.http.model.BodyType;
import com.pelrotia.zhiqiu.common.http.model.HttpHeaders;
import com.pelrotia.zhiqiu.common.http.model.HttpParams;
import com.pelrotia.zhiqiu.common.http.model.HttpUrlParams;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the OkHttp call for an IRequestApi: its instance fields (less @HttpIgnore ones and nulls,
 * renamed by @HttpRename) become the params, the configured interceptor adds headers and URL
 * params and may replace the params, and the server's base URL is put before a relative path.
 */
public class BaseRequest<T extends BaseRequest<?>> {

    /**
     * One Gson instance is shared by every request, for writing bodies and by PostRequest for
     * parsing.
     */
    public static final Gson gson = new Gson();

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;

    public BaseRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns this cast to the subclass type so setup calls chain, e.g. PostRequest's api()
     * returns a PostRequest.
     */
    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        this.requestApi = api;
        return (T) this;
    }

    public void setApi(IRequestApi api) {
        this.requestApi = api;
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * True while the owner may still receive the answer: no owner or lifecycle, or not destroyed.
     */
    public boolean isAlive() {
        Lifecycle lifecycle = lifecycleOwner == null ? null : lifecycleOwner.getLifecycle();
        return lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }

    public HttpParams buildParams() throws IllegalAccessException {
        HttpParams params = new HttpParams();
        // Subclass fields are read before inherited ones; if two fields map to one name, the
        // superclass value replaces the earlier one but keeps its position.
        for (Class<?> type = requestApi.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields, synthetic fields such as an inner class's hidden outer reference,
                // and @HttpIgnore fields never become params.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.isAnnotationPresent(HttpIgnore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(requestApi);
                // Null fields are left out, not sent as empty values.
                if (value != null) {
                    HttpRename rename = field.getAnnotation(HttpRename.class);
                    params.put(rename != null ? rename.value() : field.getName(), value);
                }
            }
        }
        return params;
    }

    public Call createCall() throws IllegalAccessException {
        HttpsConfig config = HttpsConfig.getInstance();
        IRequestServer server = config.getServer();
        HttpParams params = buildParams();
        HttpHeaders headers = new HttpHeaders();
        HttpUrlParams urlParams = new HttpUrlParams();
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            // interceptRequest sees the filled params and the empty header and URL-param holders;
            // interceptParams then sees the params after those changes.
            interceptor.interceptRequest(requestApi, params, headers, urlParams);
            interceptor.interceptParams(params);
        }

        String path = requestApi.getApi();
        // An absolute path is used as-is; any other is appended to the base URL with no slash
        // added or removed, e.g. a base ending in /api/ plus user/info gives /api/user/info.
        String url = path.startsWith("http://") || path.startsWith("https://") ? path : server.getBaseUrl() + path;
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : urlParams.getParams().entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        RequestBody body;
        Map<String, Object> values = params.getParams();
        // A null server, or any body type but JSON, gives a form body.
        if (server != null && server.getBodyType() == BodyType.JSON) {
            body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(values));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    Object value = entry.getValue();
                    if (value != null) {
                        // Text, numbers and booleans go as their text; anything else goes as JSON,
                        // e.g. a list of 1 and 2 becomes "[1,2]".
                        boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean;
                        form.add(entry.getKey(), plain ? String.valueOf(value) : gson.toJson(value));
                    }
                }
            }
            body = form.build();
        }

        // Every request is a POST, whichever body was chosen.
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).post(body);
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            if (entry.getValue() != null) {
                // header() replaces an earlier value of the same name; null values are skipped.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();
        IRequestHandler handler = config.getHandler();
        if (handler != null) {
            // The handler's returned request replaces the built one.
            request = handler.prepareRequest(lifecycleOwner, requestApi, request);
        }
        return config.getClient().newCall(request);
    }
}

/*
 * Adapts OkHttp's Callback into handlers that also receive the MoRequest stored in the public
 * request field. That field must be set before the call is enqueued, otherwise both handlers
 * receive null.
 */
package com.talvetra.http.client;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallback implements Callback {

    public HttpCallback() {

    }

    public MoRequest request;

    @Override
    public void onFailure(Call call, IOException e) {
        handleFailure(request, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        handleResponse(request, response);
    }

    public abstract void handleFailure(MoRequest request, IOException e);

    public abstract void handleResponse(MoRequest request, Response response) throws IOException;
}

/*
 * Sends one form POST and returns its body as text. The constructor takes the URL and form value,
 * plus the session key, token and device id that ParamHolder holds at that moment, so later
 * changes to ParamHolder do not reach this instance. fetchBody passes them to
 * HttpUtils.executeWithRetry and returns an empty string on any failure.
 */
package com.talvetra.utils.network;

import com.talvetra.utils.device.ParamHolder;

import okhttp3.Response;

public class HttpClient {
    public String url = null;
    public String formValue = null;
    public String headerValue = null;

    public String deviceId = null;
    public String sessionKey = null;

    public HttpClient(String url, String formValue) {
        this.url = url;
        this.formValue = formValue;
        this.sessionKey = ParamHolder.sessionKey;
        this.headerValue = ParamHolder.token;
        this.deviceId = ParamHolder.deviceId;
    }

    public String fetchBody() {
        StringBuffer bodyStringBuffer = new StringBuffer();
        Response response = null;

        try {
            response = HttpUtils.executeWithRetry(url, formValue, headerValue, deviceId, sessionKey);
            if (response != null) {
                bodyStringBuffer.append(response.body().string());
                response.body().close();
            }
        } catch (Exception ex) {
            // Reached when reading the body throws after a response arrived. If the request itself
            // throws, response is still null here and nothing is closed.
            if (response != null) {
                response.body().close();
            }
        }

        return bodyStringBuffer.toString();
    }
}

/*
 * Sends form-encoded POST requests through one shared OkHttpClient that is built on first use.
 * executeOnce checks connectivity, builds the form body and headers from the caller's values, and
 * runs a single blocking call. executeWithRetry wraps it and returns the first 2xx response still
 * open, for the caller to read and close. It fails at once on any other status code or when
 * connectivity is lost, and retries other errors for up to three attempts within a 20-second
 * budget.
 */
package com.talvetra.utils.network;

import com.talvetra.encrypt.MDString;
import com.talvetra.utils.device.NetworkUtils;
import com.talvetra.utils.network.exception.HttpBaseException;
import com.talvetra.utils.network.exception.HttpResponseStatusErrorException;
import com.talvetra.utils.network.exception.NetworkUnavailableException;
import com.talvetra.utils.tools.MLog;

import java.net.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    public static OkHttpClient client;

    /**
     * Blocks the calling thread for every network call, and for a one-second pause between
     * attempts.
     */
    public static Response executeWithRetry(String url, String formValue, String headerValue, String deviceId, String sessionKey) throws Exception {
        long bt = System.currentTimeMillis();

        Response response = null;

        int maxRetry = 3;
        int retried = 0;
        // true when the response is returned to the caller or the network was unavailable; it is then not closed here
        boolean keepResponse = false;
        while (retried++ < maxRetry) {
            try {
                response = executeOnce(url, formValue, headerValue, deviceId, sessionKey);
                MLog.logMessage(MDString.decode(new byte[]{}) + response.code());
                MLog.logMessage(MDString.decode(new byte[]{}) + response.headers().toString());
                int statusCode = response.code();
                if (statusCode >= 200 && statusCode <= 299) {
                    keepResponse = true;
                    return response;
                } else {
                    // A non-2xx status is not retried. The first handler below catches and
                    // rethrows it, and finally closes the response because keepResponse stays
                    // false.
                    throw new HttpResponseStatusErrorException(statusCode);
                }
            } catch (HttpResponseStatusErrorException ex) {
                MLog.logError(ex);
                throw ex;
            } catch (NetworkUnavailableException ex) {
                MLog.logError(ex);
                keepResponse = true;
                throw ex;
            } catch (Throwable ex) {
                MLog.logError(ex);
                // Stops after the third attempt, or once more than 20 seconds have passed since
                // the first attempt. For example, two 10-second connect timeouts plus the
                // one-second pause reach about 21 seconds, so the second failure is rethrown and
                // no third attempt is made.
                if ((retried >= maxRetry) || (System.currentTimeMillis() - bt > 20000)) {
                    throw ex;
                } else {
                    // Retries only while connectivity is still reported. If it has dropped, the
                    // original error is rethrown rather than a NetworkUnavailableException.
                    if (NetworkUtils.isNetworkConnected()) {
                        Thread.sleep(1000);
                        continue;
                    } else {
                        throw ex;
                    }
                }
            } finally {
                if ((!keepResponse) && (response != null)) {
                    response.body().close();
                }
            }
        }

        throw new HttpBaseException(MDString.decode(new byte[]{}));

    }

    /**
     * Returns the open response for any status code. When no connection is reported, it throws
     * NetworkUnavailableException before building the request.
     */
    public static Response executeOnce(String url, String formValue, String headerValue, String deviceId, String sessionKey) throws Exception {
        Response response = null;

        if (NetworkUtils.isNetworkConnected()) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add(MDString.decode(new byte[]{}), formValue);
            formBuilder.add(MDString.decode(new byte[]{}), sessionKey);
            formBuilder.add(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            RequestBody body = formBuilder.build();
            OkHttpClient httpClient = getClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.addHeader(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            builder.addHeader(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            builder.addHeader(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            builder.addHeader(MDString.decode(new byte[]{}), deviceId);
            builder.addHeader(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            // The length header is read from the finished form body, so all form fields must be
            // added before this line.
            builder.addHeader(MDString.decode(new byte[]{}), body.contentLength() + "");
            builder.addHeader(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}) + headerValue);
            builder.post(body);
            Request request = builder.build();
            response = httpClient.newCall(request).execute();
        } else {
            throw new NetworkUnavailableException();
        }

        return response;
    }

    /**
     * Double-checked locking builds the client once. Every later call gets the same instance, so
     * the settings below apply to all requests.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpUtils.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(60, TimeUnit.SECONDS);
                    // OkHttp requires HTTP_1_1 in this list; HTTP_2 is used only when the server
                    // negotiates it.
                    builder.protocols(Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_1_1, Protocol.HTTP_2)));
                    // Connects directly and ignores any proxy configured on the device.
                    builder.proxy(Proxy.NO_PROXY);
                    client = builder.build();
                }
            }
        }

        return client;
    }

}

/*
 * OkHttp interceptor that sends each request whose host is a name rather than an IPv4 literal to
 * the replacement host RefereeManager currently prefers, with up to three attempts. After each
 * attempt it reports the outcome to RefereeManager. RefereeManager moves a failed host to the back
 * and a 2xx host to the front, so the next attempt asks again and may get a different host.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RefereeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        final String url = httpUrl.toString();
        String host = httpUrl.host();

        // Matches dotted IPv4 literals such as 10.0.0.1. Those requests go out unchanged, with one
        // attempt and no reporting.
        Pattern pattern = Pattern.compile(
                "(?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))");

        Matcher matcher = pattern.matcher(host);
        if (matcher.matches()) {
            return chain.proceed(request);
        }

        int i = 0;
        Response response;
        IOException ioException;
        while (true) {
            // The host is looked up again on every pass. With list [a, b], a failure of a moves it
            // to the end, so the second pass uses b.
            String referedHost = RefereeManager.getInstance().getHost(host);
            Request requestToSend;
            if (!TextUtils.isEmpty(referedHost)) {
                if (!TextUtils.equals(host, referedHost)) {
                    // Only the first occurrence of the host text, the authority, is swapped.
                    String requestUrl = url.replaceFirst(Pattern.quote(host), Matcher.quoteReplacement(referedHost));
                    Request.Builder builder = request.newBuilder();
                    builder.url(requestUrl);
                    requestToSend = builder.build();

                    MDLog.d("MoPush-REFEREE", "request replaced url : %s ", requestUrl);
                } else {
                    MDLog.d("MoPush-REFEREE", "request origin url : %s", url);
                    requestToSend = request;
                }
            } else {
                MDLog.d("MoPush-REFEREE", "request origin url : %s", url);
                requestToSend = request;
                // With no replacement known, the original host is reported, so a 2xx success adds
                // it to the front of the list.
                referedHost = host;
            }
            response = null;
            ioException = null;
            try {
                response = chain.proceed(requestToSend);
            } catch (IOException e) {
                ioException = e;
                MDLog.printErrStackTrace("MoPush-API", e);
            }
            // A 3xx response is neither reported as a failure nor promoted, but it is still
            // retried below.
            if (response == null || ioException != null || response.code() >= 400) {
                RefereeManager.getInstance().reportHostFailure(host, referedHost);
            } else if (response.code() >= 200 && response.code() <= 299) {
                RefereeManager.getInstance().promoteHost(host, referedHost);
            }

            if (ioException == null && response.isSuccessful()) {
                break;
            }
            // at most three attempts
            if (i >= 2) {
                break;
            }
            if (response != null) {
                response.close();
            }

            i++;
        }
        // After three failed passes the last IOException is rethrown; otherwise the last response,
        // successful or not, is returned unclosed.
        if (ioException != null) {
            throw ioException;
        }
        return response;
    }
}

/*
 * Rewrites plain HTTP requests to use the address that Referee currently ranks first for their
 * host. It reports each outcome back to Referee, so a failing address is rotated out before the
 * next try. HTTPS requests pass through unchanged.
 */
package com.mm.rifle.referee;

import android.text.TextUtils;

import com.mm.rifle.CrashLog;
import com.mm.rifle.http.HttpsUtil;
import com.mm.rifle.http.Interceptor;
import com.mm.rifle.http.Request;
import com.mm.rifle.http.Response;

import java.io.IOException;
import java.net.URL;

public class RefereeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        URL url = request.getUrl();
        String strUrl = url.toString();
        String host = url.getHost();

        if (HttpsUtil.isHttpsHost(host)) {
            // do not resolve ip for https url
            return chain.proceed(request);
        }

        String resolvedHost = null;
        Response response;
        IOException error;
        int count = 0;
        // At most three attempts: count goes 0, 1, 2, and the third unsuccessful try breaks out.
        // Each pass calls resolveHost again, so after a reported failure the rotated list yields
        // the next address.
        while (true) {
            resolvedHost = Referee.getInstance().resolveHost(host);
            Request newRequest = request;
            if (!TextUtils.isEmpty(resolvedHost)) {
                if (!TextUtils.equals(host, resolvedHost)) {
                    // replace swaps every occurrence of the host text in the URL, not only the
                    // authority.
                    String newStrUrl = strUrl.replace(host, resolvedHost);
                    Request.Builder builder = request.toBuilder();
                    builder.setUrlString(newStrUrl);
                    newRequest = builder.build();
                    CrashLog.debug("request replaced url : %s ", newStrUrl);
                } else {
                    CrashLog.debug("request origin url : %s", strUrl);
                }
            } else {
                CrashLog.debug("request origin url : %s", strUrl);
                // The outcome is then reported against the host name itself.
                resolvedHost = host;
            }

            error = null;
            response = null;
            try {
                response = chain.proceed(newRequest);
            } catch (IOException e) {
                error = e;
                CrashLog.logThrowable(e);
            }
            // Only a missing response or a 5xx code counts as an address failure. Other codes
            // leave the list as it is but still cause a retry below whenever isSuccessful is
            // false.
            if (response == null) { // timeout or other
                Referee.getInstance().reportHostFailure(host, resolvedHost);
            } else {
                int code = response.getCode();
                if (code >= 500) { // server error
                    Referee.getInstance().reportHostFailure(host, resolvedHost);
                } else if (code >= 200 && code <= 299) {
                    Referee.getInstance().reportHostSuccess(host, resolvedHost);
                }
            }

            if (error != null || response == null || !response.isSuccessful()) {
                // retry
                int r = count++;
                if (r < 2) {
                    continue;
                }
            }
            break;
        }

        // The last attempt's exception is rethrown; otherwise the last response is returned even
        // if it is unsuccessful.
        if (error != null) {
            throw error;
        }
        return response;
    }
}

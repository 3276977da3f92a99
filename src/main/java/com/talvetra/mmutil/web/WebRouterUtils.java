/*
 * Opens a web page from a WebRouterConfig by handing an Intent to a host-supplied OpenWebHelper. A
 * URL whose query carries _bid, either as given or after one of two known redirect prefixes is
 * unwrapped, takes the prefetch route. Otherwise the direct route receives the URL, title and
 * params. The helper is a static field that must be set beforehand, and exceptions are logged
 * rather than thrown.
 */
package com.talvetra.mmutil.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebRouterUtils {

    private static final String CHECK_URL_PREFIX = "https://www.webapp.example/checkurl/?url=";
    private static final String AUTH_REDIRECT_PREFIX = "https://passport.webapp.example/authorize?redirect_uri=";

    /**
     * Null until the host assigns it; while null, both routes only log and open nothing.
     */
    public static OpenWebHelper openWebHelper;
    public static void startOpenWebPage(Context context, WebRouterConfig webConfig) {
        try {
            if (context == null || webConfig == null) {
                MDLog.e("WebRouterUtils", "startOpenWebPage failed");
                return;
            }

            String url = webConfig.getUrl();
            if (TextUtils.isEmpty(url)) {
                MDLog.d("WebRouterUtils", "url is null");
                return;
            }
            // The decoded form is used only to look for _bid. For example, a check-prefixed URL
            // whose target is fully percent-encoded has just one url query parameter, so only
            // decodedBid finds the _bid.
            String decodedUrl = decodeRedirectUrl(url);
            String prefetch = null;
            String paramsForUrl = null;
            String bid = Uri.parse(url).getQueryParameter("_bid");
            String decodedBid = Uri.parse(decodedUrl).getQueryParameter("_bid");
            boolean hasBid = (!TextUtils.isEmpty(bid)) || (!TextUtils.isEmpty(decodedBid));
            // With braces and a _bid, the raw string is parsed as a JSON object giving url, a
            // prefetch array and params, and a missing url key leaves url empty. A parse failure
            // is logged, and the raw URL is kept with prefetch and params null.
            if ((url.contains("{") && url.contains("}")) && hasBid) {
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    url = jsonObject.optString("url");
                    JSONArray prefetchObj = jsonObject.optJSONArray("prefetch");
                    prefetch = prefetchObj != null ? prefetchObj.toString() : null;
                    Object o = jsonObject.opt("params");
                    paramsForUrl = o != null ? o.toString() : null;
                } catch (Exception e) {
                    MDLog.printErrStackTrace("WebRouterUtils",e);
                }
            }

            if (hasBid) {
                Intent intent = new Intent();
                // Each route uses its own extra key names, which the matching helper method must
                // read.
                intent.putExtra("param_start_url", url);
                intent.putExtra("PARAM_PRE_FETCHE", prefetch);
                intent.putExtra("PARAMS_FOR_URL", paramsForUrl);
                if (openWebHelper != null) {
                    openWebHelper.openPrefetchPage(context, intent, webConfig.getRequestCode());
                } else {
                    MDLog.e("WebRouterUtils", "Framework OpenWebHelper not set");
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("webview_url", url);
                intent.putExtra("webview_title", webConfig.getTitle());
                intent.putExtra("webview_params", webConfig.getParams());
                if (openWebHelper != null) {
                    openWebHelper.openDirectPage(context, intent, webConfig.getRequestCode());
                } else {
                    MDLog.e("WebRouterUtils", "Framework OpenWebHelper not set");
                }

            }

        } catch (Exception e) {
            MDLog.e("WebRouterUtils", "open url --> " + (webConfig != null ? webConfig.getUrl() : "") + " failed:" + e.getMessage());
        }
    }


    /**
     * Strips the first matching prefix and URL-decodes the rest, so plus signs become spaces.
     * Other input, including null or empty, comes back unchanged. Malformed percent escapes throw
     * IllegalArgumentException, which the outer catch in startOpenWebPage logs.
     */
    public static String decodeRedirectUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith(CHECK_URL_PREFIX)) {
            return URLDecoder.decode(url.substring(CHECK_URL_PREFIX.length()));
        } else if (url.startsWith(AUTH_REDIRECT_PREFIX)) {
            return URLDecoder.decode(url.substring(AUTH_REDIRECT_PREFIX.length()));
        } else {
            return url;
        }
    }


    /**
     * Implemented by the host: openPrefetchPage receives the _bid route and openDirectPage the
     * other route, each with the config's request code.
     */
    public interface OpenWebHelper {
        void openPrefetchPage(Context activity, Intent intent, int requestCode);
        void openDirectPage(Context context, Intent intent, int requestCode);
    }

}

/*
 * Holds the fixed list of handler names H5 pages may call in the app. Arrays.asList gives a
 * fixed-size list, so add or remove throws.
 */
package com.d.mobile.gogo.webview;

import java.util.Arrays;
import java.util.List;

public class WebViewConstants {

    // H5 调用app的方法名
    public static final List<String> ALLOWED_ACTIONS = Arrays.asList("goBack", "closePage", "getAppInfo", "getClientInfo", "nativeInvite","customShareBt","downloadFeed");
}

package talvetra.com.mklibrary.core.utils;

import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public class MKUtils {
    /** The JS callback a bridge call asks its answer to go to. */
    public static String getJSCallback(JSONObject params) {
        return MKWebView.getJSCallback(params);
    }
}

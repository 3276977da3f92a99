/*
 * Stand-in for GrowingIO's auto-tracking agent (com.growingio.android.sdk.autoburry.VdsAgent).
 * Every hook follows the real action in the caller (show(), replace(), setVisibility(), ...), so
 * each is a no-op here: the caller's behaviour stays as written and nothing is tracked.
 */
package com.growingio.android.sdk.autoburry;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.Map;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean checked) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showDialogFragment(Object fragment, Object fragmentManager, String tag) {
    }

    public static void showToast(Toast toast) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment,
                                                    Object result) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void setWebChromeClient(Object webView, WebChromeClient client) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void loadUrl(View webView, String url, Map<String, String> headers) {
    }
}

/*
 * Shows a TextView with the given text, or, when the text is null or empty, hides it with GONE so
 * it takes no layout space. Each visibility change is also reported to VdsAgent.
 */
package com.d.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class Vu {
    public static void setTextOrHide(TextView text , CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(text, View.GONE);
        } else {
            text.setText(s);
            text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(text, View.VISIBLE);
        }
    }
}

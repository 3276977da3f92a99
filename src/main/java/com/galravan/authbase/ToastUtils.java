/*
 * Shows short toasts and keeps at most one from this class on screen: the static toast field holds
 * the last one, which is cancelled before the next is created and shown. ReuseRunnable carries a
 * context and a message, so a toast can be posted to run later.
 */
package com.galravan.authbase;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtils {

    public static Toast toast;

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showToast(Context context, String content) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(content);
        toast.show();
        VdsAgent.showToast(toast);
    }

    public static class ReuseRunnable implements Runnable {
        public Context context;
        public String message;

        @Override
        public void run() {
            ToastUtils.show(context, message);
        }
    }
}

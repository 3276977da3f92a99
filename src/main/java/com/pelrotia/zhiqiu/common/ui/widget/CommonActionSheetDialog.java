/*
 * Builds a dialog that sits at the bottom of the screen, shows it at once and returns it. The
 * sheet variant spans the screen width, and the full variant also takes the screen height. Each
 * one-argument factory passes the BottomDialog style to its WithStyle partner, which does all the
 * work: it sets the content view, turns on cancel-on-outside-touch, sizes and places the window,
 * shows the dialog and reports it to VdsAgent. If the dialog has no window, it is returned without
 * being shown.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * @Description 底部dialog
 */
public class CommonActionSheetDialog extends Dialog {

    public CommonActionSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CommonActionSheetDialog showBottomSheet(Context context, View view) {
        return showBottomSheetWithStyle(context, view, R.style.BottomDialog);
    }

    /**
     * Callers that need the dialog visible should check isShowing(), because a null window skips
     * both sizing and show().
     */
    public static CommonActionSheetDialog showBottomSheetWithStyle(Context context, View view, int style) {
        CommonActionSheetDialog dialog = new CommonActionSheetDialog(context, style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The width comes from the screen width, so the sheet runs edge to edge whatever width
            // the style sets.
            lp.width = ViewUtils.getScreenWidth(context);
            dialogWindow.setAttributes(lp);
            dialog.show();
            // Runs after show() so that VdsAgent is told about a dialog that is already on screen.
            VdsAgent.showDialog(dialog);
        }
        return dialog;
    }

    public static CommonActionSheetDialog showFullSheet(Context context, View view) {
        return showFullSheetWithStyle(context, view, R.style.BottomDialog);
    }

    public static CommonActionSheetDialog showFullSheetWithStyle(Context context, View view, int style) {
        CommonActionSheetDialog dialog = new CommonActionSheetDialog(context, style);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewUtils.getScreenWidth(context);
            // Setting the height as well as the width makes this variant cover the whole screen
            // instead of wrapping its content.
            lp.height = ViewUtils.getScreenHeight(context);
            dialogWindow.setAttributes(lp);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
        return dialog;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}

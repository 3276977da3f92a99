/*
 * Shows a loading dialog with an optional message, configured by a nested Builder. The Builder
 * collects the message, cancel flags, style and background, and create() hands it to the private
 * constructor. The constructor resolves the style. onCreate inflates the layout and reads the
 * Builder through its static getters to set the message visibility, the cancel behaviour and the
 * background. A style or background of 0 falls back to the default resource.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;

/**
 * 加载进度dialog
 */
public class CommonProgressBarDialog extends Dialog {
    public TextView messageView;
    public Builder builder;

    /**
     * style and canceledOnTouchOutside have no setters here, so they keep 0 and false unless
     * assigned directly. cancelable is also false by default, so back presses do not close the
     * dialog unless it is set.
     */
    public static class Builder {
        public int style;
        public Context context;
        public CharSequence message;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public int backgroundRes;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only builds the dialog. show() must be called for onCreate to apply the Builder.
         */
        public CommonProgressBarDialog create() {
            return new CommonProgressBarDialog(context, this);
        }

        public CommonProgressBarDialog.Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CommonProgressBarDialog.Builder setCancelable3(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Same as setCancelable3. onCreate applies it to the dialog.
         */
        public CommonProgressBarDialog.Builder setCancelable(boolean cancelable) {
            return setCancelable3(cancelable);
        }

        public CommonProgressBarDialog.Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public static int getStyle(CommonProgressBarDialog.Builder builder) {
            return builder.style;
        }

        public static CharSequence getMessage(CommonProgressBarDialog.Builder builder) {
            return builder.message;
        }

        public static boolean isCanceledOnTouchOutside(CommonProgressBarDialog.Builder builder) {
            return builder.canceledOnTouchOutside;
        }

        public static boolean isCancelable(CommonProgressBarDialog.Builder builder) {
            return builder.cancelable;
        }

        public static int getBackgroundRes(CommonProgressBarDialog.Builder builder) {
            return builder.backgroundRes;
        }
    }

    private CommonProgressBarDialog(Context context, Builder builder) {
        // A style of 0 selects CustomProgressDialog; any other value is used as the theme.
        super(context, Builder.getStyle(builder) == 0 ? R.style.CustomProgressDialog : Builder.getStyle(builder));
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_progress_bar_view);
        messageView = findViewById(R.id.text_message);
        LinearLayout layoutRoot = findViewById(R.id.layout_root_view);

        // An empty or null message hides the text view, so only the progress indicator shows.
        if (TextUtils.isEmpty(Builder.getMessage(builder))) {
            messageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(messageView, View.GONE);
        } else {
            messageView.setText(Builder.getMessage(builder));
            // Sets the view visible explicitly as well as setting its text.
            messageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
        }
        setCanceledOnTouchOutside(Builder.isCanceledOnTouchOutside(builder));
        setCancelable(Builder.isCancelable(builder));
        // A backgroundRes of 0 uses shape_progress_bar_bg.
        layoutRoot.setBackgroundResource(Builder.getBackgroundRes(builder) == 0 ? R.drawable.shape_progress_bar_bg :Builder.getBackgroundRes(builder));
    }
}

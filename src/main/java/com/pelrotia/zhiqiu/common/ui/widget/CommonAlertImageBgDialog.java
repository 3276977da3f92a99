/*
 * Shows an alert dialog on the dialog_alert_image_bg layout, driven by a Builder of plain public
 * fields with no setters. The builder field must be assigned before show(). onCreate then inflates
 * the layout, binds views through initViews and applies the Builder much as the basic alert does.
 * Here, 0 as well as -1 counts as unset for colours, and a size of 0 or less keeps the layout's
 * size. Button clicks run their callback and then dismiss if autoDismiss is set. onTouchEvent also
 * dismisses on any touch the dialog's views do not consume, and outside touches cancel the dialog.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;

public class CommonAlertImageBgDialog extends Dialog {

    public RelativeLayout rootLayout;

    public TextView titleView;
    public TextView contentView;
    public TextView positiveButton;
    public TextView negativeButton;
    public Space itemSpace;

    public RelativeLayout contentPanel;

    /**
     * Never set by the constructor. It must be assigned before show(), because onCreate, the click
     * handlers and onTouchEvent all read it.
     */
    public Builder builder;

    public enum Action {
        /**
         * Action representing a positive button click.
         */
        POSITIVE,
        /**
         * Action representing a negative button click.
         */
        NEGATIVE,
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull CommonAlertImageBgDialog dialog, @NonNull Action which);
    }

    public enum Type {
        NORMAL,
        CUSTOM,
    }

    /**
     * Fields keep Java defaults until assigned: autoDismiss and cancelable are false, the numbers
     * are 0 and type is null. A null type goes down the NORMAL branch in onCreate.
     */
    public static class Builder {
        public Type type;

        public CharSequence title;
        public CharSequence content;
        public boolean cancelable;
        public int contentColor;
        public int contentSize;

        public CharSequence positiveText;
        public SingleButtonCallback positiveCallback;
        public boolean autoDismiss;
        public int positiveColor;
        public CharSequence negativeText;
        public int negativeColor;
        public SingleButtonCallback negativeCallback;

        public Typeface typeface;

        public View customView;
        public int horizontalMargin;

        public int backgroundRes;
    }

    /**
     * Uses the default dialog theme and does nothing else, so all configuration comes from
     * builder.
     */
    protected CommonAlertImageBgDialog(Context context) {
        super(context);
    }

    /**
     * Needs setContentView to have run first so that every lookup finds a view.
     */
    public final void initViews() {
        contentPanel = (RelativeLayout) findViewById(R.id.content_panel);
        rootLayout = (RelativeLayout) findViewById(R.id.layout_root);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);

        positiveButton = (TextView) findViewById(R.id.button_positive);
        itemSpace = findViewById(R.id.item_space);
        positiveButton.setOnClickListener(view -> onPositiveClick(view));

        negativeButton = (TextView) findViewById(R.id.button_negative);
        negativeButton.setOnClickListener(view -> onNegativeClick(view));
    }

    /**
     * The callback runs first and dismissIfNeeded second, so a callback can still use the dialog.
     */
    private void onPositiveClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (builder.positiveCallback != null) {
            builder.positiveCallback.onClick(this, Action.POSITIVE);
        }
        dismissIfNeeded();
    }

    private void onNegativeClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (builder.negativeCallback != null) {
            builder.negativeCallback.onClick(this, Action.NEGATIVE);
        }
        dismissIfNeeded();
    }

    public final void dismissIfNeeded() {
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews. A null window returns early and leaves the views unbound.
        setContentView(R.layout.dialog_alert_image_bg);
        if (getWindow() == null) {
            return;
        }
        SystemUtils.setStatusBarColor(getWindow(), RR.getColor(R.color.transparent));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        initViews();

        if (Type.CUSTOM == builder.type) {
            contentPanel.removeAllViews();
            contentPanel.addView(builder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The cast requires layout_root's parent in this layout to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.leftMargin = builder.horizontalMargin;
            layoutParams.rightMargin = builder.horizontalMargin;
            rootLayout.setLayoutParams(layoutParams);
        } else {
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleView, View.GONE);
            } else {
                titleView.setText(builder.title);
            }
            if (TextUtils.isEmpty(builder.content)) {
                contentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(contentView, View.GONE);
            } else {
                contentView.setText(builder.content);
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // Values other than -1 and the default 0 are applied as the color.
        if (builder.contentColor != -1 && builder.contentColor != 0) {
            contentView.setTextColor(builder.contentColor);
        }
        // The default of 0 keeps the layout's text size. A value of 18 is applied as 18 sp.
        if (builder.contentSize > 0) {
            contentView.setTextSize(builder.contentSize);
        }

        // Hides the spacer with the negative button so no empty gap is left beside the positive
        // button.
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(negativeButton, View.GONE);
            itemSpace.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemSpace, View.GONE);
        } else {
            negativeButton.setFocusable(true);
            negativeButton.setFocusableInTouchMode(true);
            negativeButton.requestFocus();
            negativeButton.setText(builder.negativeText);
        }

        // As with the content colour, 0 and -1 leave the layout's colour.
        if (builder.negativeColor != -1 && builder.negativeColor != 0) {
            negativeButton.setTextColor(builder.negativeColor);
        }

        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positiveButton, View.GONE);
        }
        // Runs even when the button is hidden, so a null text simply clears it.
        positiveButton.setText(builder.positiveText);
        positiveButton.setTypeface(builder.typeface != null ? builder.typeface : Typeface.DEFAULT);
        if (builder.positiveColor != -1 && builder.positiveColor != 0) {
            positiveButton.setTextColor(builder.positiveColor);
        }

        setCancelable(builder.cancelable);
        // Runs after setCancelable. Turning on cancel-on-outside-touch also makes the dialog
        // cancelable, so it ends up cancelable even when builder.cancelable is false.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Any touch that reaches the dialog itself, not consumed by its views, dismisses it when
     * autoDismiss is true. The default handling still runs afterwards.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        dismissIfNeeded();
        return super.onTouchEvent(event);
    }
}

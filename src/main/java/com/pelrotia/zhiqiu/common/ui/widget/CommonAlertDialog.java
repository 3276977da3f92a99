/*
 * Runs an alert dialog whose look and button behaviour come from a nested Builder. Fluent setters
 * on the Builder record the title, content, button texts and callbacks, colours, padding and
 * cancel rules. create() wraps the Builder in a dialog with the normal or full-screen style. When
 * the dialog is first shown, onCreate inflates the layout and binds views through initViews. It
 * then applies the Builder: CUSTOM type swaps the content panel for the custom view, and NORMAL
 * fills the title and content text. Button clicks run the matching callback and then dismiss
 * unless auto-dismiss was turned off. The builder field must be set before onCreate runs.
 */
package com.pelrotia.zhiqiu.common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class CommonAlertDialog extends Dialog {

    /**
     * Gets the horizontal margins in CUSTOM mode and the background resource for every dialog.
     */
    public RelativeLayout layoutRoot;

    public TextView titleView;
    public TextView contentView;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * Spacer between the two buttons; it is hidden together with the negative button when there is
     * no negative text.
     */
    public View itemSpace;

    /**
     * Cleared and refilled with the custom view when the type is CUSTOM.
     */
    public RelativeLayout contentPanel;

    /**
     * Holds every setting. onCreate and both click handlers read it, so a dialog built with the
     * public constructor needs it assigned before show().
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

    public RelativeLayout getRootLayout() {
        return layoutRoot;
    }

    /**
     * Called with the dialog and the button that was pressed, before the auto-dismiss check runs.
     */
    public interface SingleButtonCallback {
        void onClick(@NonNull CommonAlertDialog dialog, @NonNull Action which);
    }

    /**
     * NORMAL shows the title and content strings; CUSTOM puts customView into the content panel
     * and applies horizontalMargin.
     */
    public enum Type {
        NORMAL,
        CUSTOM,
    }

    public static class Builder {
        public final Context context;
        public final Type type;

        public CharSequence title;
        public CharSequence content;
        public boolean cancelable = true;
        /**
         * -1 means keep the layout's colour. Any other value, 0 included, is applied as the text
         * colour.
         */
        public int contentColor = -1;
        /**
         * Always applied through TextView.setTextSize(float), so the value is in sp (16 sp by
         * default).
         */
        public int contentSize = 16;

        public CharSequence positiveText;
        public SingleButtonCallback positiveCallback;
        /**
         * Read after the button callback, so a callback that clears it keeps the dialog open for
         * that same click.
         */
        public boolean autoDismiss = true;
        public int positiveColor = -1;
        public CharSequence negativeText;
        public int negativeColor = -1;
        public SingleButtonCallback negativeCallback;

        /**
         * When true, the constructor uses the full-screen alert style instead of the normal one.
         */
        public boolean fullScreen;

        /**
         * A null value falls back to Typeface.DEFAULT on the positive button.
         */
        public Typeface typeface;

        public View customView;
        /**
         * Stored already converted by setHorizontalMargin and used only in CUSTOM mode.
         */
        public int horizontalMargin;

        /**
         * 0 selects the dialog_alert_background drawable.
         */
        public int backgroundRes;
        /** Padding around the content text in dp; -1 keeps the layout's. */
        public int contentPadding = -1;

        /**
         * Defaults to the NORMAL type.
         */
        public Builder(Context context) {
            this(context, Type.NORMAL);
        }

        public Builder(Context context, Type type) {
            this.context = context;
            this.type = type;
        }

        /**
         * Only builds the dialog. The caller must call show(), which triggers onCreate and reads
         * the Builder.
         */
        public CommonAlertDialog create() {
            return new CommonAlertDialog(this);
        }

        /** No title: the title view is hidden. */
        public Builder hideTitle() {
            this.title = null;
            return this;
        }

        /**
         * The value is kept in dp and converted in onCreate. A negative value leaves the layout's
         * padding, and 0 removes it.
         */
        public Builder setContentPadding(int paddingDp) {
            this.contentPadding = paddingDp;
            return this;
        }

        public Builder setTitleRes(@StringRes int resId) {
            return setTitle(RR.getString(resId));
        }

        public Builder setTitle(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Same as setCancelable2. onCreate applies the flag and replaces the true set in the
         * constructor.
         */
        public Builder setCancelable(boolean cancelable) {
            return setCancelable2(cancelable);
        }

        public Builder setContentRes(@StringRes int contentRes) {
            return setContent(RR.getString(contentRes));
        }

        public Builder setContent(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        /**
         * Set the custom view instead of set title or content string
         */
        public CommonAlertDialog.Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public CommonAlertDialog.Builder setHorizontalMargin(int margin) {
            // Stores the result of ViewUtils.dp2px rather than the raw argument, so onCreate uses
            // it directly as a margin.
            this.horizontalMargin =  ViewUtils.dp2px(margin);
            return this;
        }

        /**
         * Disables auto dismiss after a positive/negative button click.
         */
        public Builder disableAutoDismiss() {
            this.autoDismiss = false;
            return this;
        }

        public Builder setPositiveTextRes(@StringRes int resId) {
            // A resource id of 0 is ignored and any text set earlier stays; the same holds for the
            // negative button.
            if (resId == 0) {
                return this;
            }
            return setPositiveText(RR.getString(resId));
        }

        public Builder setPositiveText(@NonNull CharSequence message) {
            positiveText = message;
            return this;
        }

        public Builder setPositiveCallback(@NonNull SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public Builder setNegativeTextRes(@StringRes int resId) {
            if (resId == 0) {
                return this;
            }
            return setNegativeText(RR.getString(resId));
        }

        public Builder setNegativeText(@NonNull CharSequence message) {
            negativeText = message;
            return this;
        }

        public Builder setNegativeCallback(@NonNull SingleButtonCallback callback) {
            negativeCallback = callback;
            return this;
        }
    }

    /**
     * Picks the style from fullScreen, allows back-press cancel and blocks cancel on outside
     * touch. builder stays null here.
     */
    public CommonAlertDialog(Context context, boolean fullScreen) {
        super(context, fullScreen ? R.style.CommonAlertFullScreenAlertDialog : R.style.CommonAlertDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Reuses the public constructor for style and cancel defaults, then keeps the Builder that
     * onCreate reads.
     */
    private CommonAlertDialog(Builder builder) {
        this(builder.context, builder.fullScreen);
        this.builder = builder;
    }

    /**
     * Needs setContentView to have run first, or findViewById returns null and the casts and
     * listener calls fail.
     */
    public final void initViews() {
        contentPanel = (RelativeLayout) findViewById(R.id.content_panel);
        layoutRoot = (RelativeLayout) findViewById(R.id.layout_root);

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        // Caps long content at one third of the display height: a 2400 px display gives an 800 px
        // limit.
        contentView.setMaxHeight(ViewUtils.getDisplayHeight() / 3);

        positiveButton = (TextView) findViewById(R.id.button_positive);
        itemSpace = findViewById(R.id.item_space);
        positiveButton.setOnClickListener(view -> onPositiveClick(view));

        negativeButton = (TextView) findViewById(R.id.button_negative);
        negativeButton.setOnClickListener(view -> onNegativeClick(view));
    }

    private void onPositiveClick(View v) {
        // Reports the click to VdsAgent before the callback runs.
        VdsAgent.lambdaOnClick(v);
        if (builder.positiveCallback != null) {
            builder.positiveCallback.onClick(this, Action.POSITIVE);
        }
        // Runs after the callback so the callback sees the dialog still showing.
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
        // Must come before initViews because every view lookup depends on this layout. A null
        // window returns early and leaves the views unbound.
        setContentView(R.layout.dialog_alert_basic);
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
            contentPanel.addView(builder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // The cast requires layout_root's parent in dialog_alert_basic to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutRoot.getLayoutParams();
            layoutParams.leftMargin = builder.horizontalMargin;
            layoutParams.rightMargin = builder.horizontalMargin;
            layoutRoot.setLayoutParams(layoutParams);
        } else {
            // An empty or null title, as left by hideTitle, hides the title view instead of
            // showing a blank line.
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
                // Makes link spans in the content text respond to taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        if (builder.contentColor != -1) {
            contentView.setTextColor(builder.contentColor);
        }
        // Runs in both modes. In CUSTOM mode it only affects the bound content view.
        contentView.setTextSize(builder.contentSize);
        // For example, 12 dp becomes the same pixel padding on all four sides; 0 removes the
        // padding.
        if (builder.contentPadding >= 0) {
            int padding = ViewUtils.dpToPx(builder.contentPadding);
            contentView.setPadding(padding, padding, padding, padding);
        }

        // With no negative text, the spacer is hidden too so the positive button does not sit
        // beside an empty gap.
        if (TextUtils.isEmpty(builder.negativeText)) {
            negativeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(negativeButton, View.GONE);
            itemSpace.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemSpace, View.GONE);
        } else {
            negativeButton.setFocusable(true);
            negativeButton.setFocusableInTouchMode(true);
            // Gives the negative button the first focus whenever it is shown.
            negativeButton.requestFocus();
            negativeButton.setText(builder.negativeText);
        }

        if (builder.negativeColor != -1) {
            negativeButton.setTextColor(builder.negativeColor);
        }

        if (TextUtils.isEmpty(builder.positiveText)) {
            positiveButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(positiveButton, View.GONE);
        }
        // Runs even when the button is hidden, so a null text simply clears it.
        positiveButton.setText(builder.positiveText);
        positiveButton.setTypeface(builder.typeface != null ? builder.typeface : Typeface.DEFAULT);
        if (builder.positiveColor != -1) {
            positiveButton.setTextColor(builder.positiveColor);
        }

        // Applies the Builder's flag, which defaults to true, over the value set in the
        // constructor.
        setCancelable(builder.cancelable);
        // A backgroundRes of 0 falls back to the default alert background drawable.
        layoutRoot.setBackgroundResource(builder.backgroundRes == 0 ? R.drawable.dialog_alert_background : builder.backgroundRes);
    }
}

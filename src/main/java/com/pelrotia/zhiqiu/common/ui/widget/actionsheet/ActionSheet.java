/*
 * Shows a bottom-sheet dialog with an optional header, footer or custom header view, a loading
 * indicator and a list of rows. Builder collects the settings and build() copies them into a new
 * ActionSheet. show() creates the BottomSheetDialog, finds its views, applies colours, typefaces
 * and visibility, binds the adapter and shows it. When the dialog reports it is shown, onShow sets
 * the peek height and pads the list using the measured header and footer heights, then calls the
 * caller's show listener. The view fields stay null until show() runs, so setItems and
 * setPeekRatio must come after it.
 */
package com.pelrotia.zhiqiu.common.ui.widget.actionsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.utils.Cu;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.Collections;
import java.util.List;

public class ActionSheet {
    public FrameLayout loadingView;

    public TextView headerTitleView;

    public TextView headerSubTitleView;

    public TextView footerTitleView;

    public TextView footerSubTitleView;

    public View topLine;

    public View bottomLine;

    public LinearLayout headerLayout;

    public LinearLayout footerLayout;

    public CommonRecyclerView contentList;

    public BottomSheetDialog dialog;

    public Context context;

    public BottomSheetBehavior behavior;

    public boolean cancelable;

    public boolean canceledOnTouchOutside;

    public DialogInterface.OnCancelListener onCancelListener;

    public DialogInterface.OnShowListener onShowListener;

    public DialogInterface.OnDismissListener onDismissListener;

    public CharSequence title;

    public CharSequence subTitle;

    public CharSequence footerTitle;

    public CharSequence footerSubTitle;

    public View.OnClickListener headerClickListener;

    public View.OnClickListener footerClickListener;

    public int titleColor;

    public int subTitleColor;

    public int footerTitleColor;

    public int footerSubTitleColor;

    /**
     * A positive value is a fixed sheet height in pixels and wins over peekRatio; -1 or 0 means
     * unset.
     */
    public int peekHeight = -1;

    /**
     * Fraction of the screen height. For example, 0.5 on a 2000 px screen gives (int) (2000 * 0.5)
     * = 1000 px. Any value of 0 or less means unset.
     */
    public float peekRatio = -1;

    public Typeface titleTypeface;

    public Typeface subTitleTypeface;

    public Typeface footerTitleTypeface;

    public Typeface footerSubTitleTypeface;

    /**
     * Integer.MAX_VALUE means no colour was chosen, so the layout's own header background is kept.
     */
    public int headerBgColor = Integer.MAX_VALUE;

    public RecyclerViewAdapter adapter;

    /**
     * Never null once the constructor has run, because a null list from the Builder becomes an
     * empty list.
     */
    public List items;

    public boolean loading;

    public View customView;

    /**
     * Used directly as the LayoutParams height, so it is in pixels or a LayoutParams constant such
     * as MATCH_PARENT.
     */
    public int customViewHeight;

    public View sheetView;

    /**
     * When true, the sheet's layout height becomes MATCH_PARENT and the peek height becomes the
     * screen height, unless peekHeight or peekRatio is set.
     */
    public boolean fullHeight;

    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence subTitle;
        public CharSequence footerTitle;
        public CharSequence footerSubTitle;
        /**
         * The colour fields use Integer.MAX_VALUE to mean unset, and show() then leaves the
         * layout's colour in place.
         */
        public int titleColor = Integer.MAX_VALUE;
        public int subTitleColor = Integer.MAX_VALUE;
        public int footerTitleColor = Integer.MAX_VALUE;
        public int footerSubTitleColor = Integer.MAX_VALUE;
        public Typeface titleTypeface;
        public Typeface subTitleTypeface;
        public Typeface footerTitleTypeface;
        public Typeface footerSubTitleTypeface;
        public int itemTextColor = Integer.MAX_VALUE;
        public int itemSubTextColor = Integer.MAX_VALUE;
        public Typeface itemTypeface = Typeface.DEFAULT;
        public Typeface itemSubTypeface;
        public int itemStyle;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public int[] titleMargins;
        public int[] subTitleMargins;
        public int[] footerTitleMargins;
        public int[] footerSubTitleMargins;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnShowListener onShowListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public View.OnClickListener headerClickListener;
        public View.OnClickListener footerClickListener;
        public List items;
        public RecyclerViewAdapter adapter;
        public boolean fullHeight;
        public int peekHeight = -1;
        public float peekRatio = -1;
        public int headerBgColor = Integer.MAX_VALUE;
        public View customView;
        public int customViewHeight;
        public boolean loading = false;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setHeaderBgColor(int headerBgColor){
            this.headerBgColor = headerBgColor;
            return this;
        }

        /**
         * The view replaces everything inside the header layout. It is detached from any earlier
         * parent when the sheet is shown.
         */
        public Builder setCustomView(View v, int height){
            this.customView = v;
            this.customViewHeight = height;
            return this;
        }

        public Builder setPeekRatio(float peekRatio){
            this.peekRatio = peekRatio;
            return this;
        }

        public Builder setItems(List items){
            this.items = items;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l){
            this.onDismissListener = l;
            return this;
        }

        public Builder setLoading(boolean b){
            this.loading = b;
            return this;
        }

        /**
         * Each call gives a new sheet from the builder's current values, and the builder itself is
         * not reset.
         */
        public ActionSheet build(){
            return new ActionSheet(this);
        }
    }

    private ActionSheet(Builder builder){
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.footerTitle = builder.footerTitle;
        this.footerSubTitle = builder.footerSubTitle;
        this.context = builder.context;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.onCancelListener = builder.onCancelListener;
        this.onShowListener = builder.onShowListener;
        this.onDismissListener = builder.onDismissListener;
        this.headerClickListener = builder.headerClickListener;
        this.footerClickListener = builder.footerClickListener;
        this.titleColor = builder.titleColor;
        this.subTitleColor = builder.subTitleColor;
        this.footerTitleColor = builder.footerTitleColor;
        this.footerSubTitleColor = builder.footerSubTitleColor;
        this.titleTypeface = builder.titleTypeface;
        this.subTitleTypeface = builder.subTitleTypeface;
        this.footerTitleTypeface = builder.footerTitleTypeface;
        this.footerSubTitleTypeface = builder.footerSubTitleTypeface;

        this.adapter = builder.adapter;
        // Swaps null for an immutable empty list, so adapter.setData always receives a list.
        items = builder.items == null ? Collections.emptyList() : builder.items;

        fullHeight = builder.fullHeight;
        peekHeight = builder.peekHeight;
        peekRatio = builder.peekRatio;
        headerBgColor = builder.headerBgColor;

        customView = builder.customView;
        customViewHeight = builder.customViewHeight;
        loading = builder.loading;
    }

    /**
     * Creates a new dialog on every call, so calling show() again rebuilds all views and replaces
     * the fields from the earlier call.
     */
    public void show(){
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.common_view_actionsheet);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnCancelListener(onCancelListener);
        // Goes through onShow rather than the caller's listener so that the peek height can be
        // worked out once the views have been laid out.
        dialog.setOnShowListener(this::onShow);
        dialog.setOnDismissListener(onDismissListener);

        // design_bottom_sheet is the Material container that holds the content. Its behavior
        // controls the sheet's state and peek height.
        sheetView = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        behavior = BottomSheetBehavior.from(sheetView);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With collapsing skipped, a downward drag from the expanded state hides the sheet instead
        // of stopping at the peek height.
        behavior.setSkipCollapsed(true);

        // Clears the container background so that only the inflated layout's own backgrounds are
        // visible.
        sheetView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        if (headerBgColor != Integer.MAX_VALUE) {
            sheetView.findViewById(R.id.header_content).setBackgroundColor(headerBgColor);
        }

        // Runs before dialog.show(), so the height in the layout params is already in place for
        // the first layout pass.
        updateSheetHeight();

        dialog.getWindow().setDimAmount(0.3f);

        loadingView = dialog.findViewById(R.id.loading);

        headerTitleView = dialog.findViewById(R.id.header_title);
        if (titleColor != Integer.MAX_VALUE) {
            headerTitleView.setTextColor(titleColor);
        }
        if (titleTypeface != null) {
            headerTitleView.setTypeface(titleTypeface);
        } else {
            // With no typeface given, the title is made bold while keeping the layout's font
            // family.
            headerTitleView.setTypeface(headerTitleView.getTypeface(), Typeface.BOLD);
        }

        headerSubTitleView = dialog.findViewById(R.id.header_sub_title);
        if (subTitleColor != Integer.MAX_VALUE) {
            headerSubTitleView.setTextColor(subTitleColor);
        }
        if (subTitleTypeface != null) {
            headerSubTitleView.setTypeface(subTitleTypeface);
        }

        footerTitleView = dialog.findViewById(R.id.footer_title);
        if (footerTitleColor != Integer.MAX_VALUE) {
            footerTitleView.setTextColor(footerTitleColor);
        }
        if (footerTitleTypeface != null) {
            footerTitleView.setTypeface(footerTitleTypeface);
        } else {
            footerTitleView.setTypeface(footerTitleView.getTypeface(), Typeface.BOLD);
        }

        footerSubTitleView = dialog.findViewById(R.id.footer_sub_title);
        if (footerSubTitleColor != Integer.MAX_VALUE) {
            footerSubTitleView.setTextColor(footerSubTitleColor);
        }
        if (footerSubTitleTypeface != null) {
            footerSubTitleView.setTypeface(footerSubTitleTypeface);
        }

        topLine = dialog.findViewById(R.id.top_line);
        bottomLine = dialog.findViewById(R.id.bottom_line);

        headerLayout = dialog.findViewById(R.id.header_layout);
        footerLayout = dialog.findViewById(R.id.footer_layout);
        contentList = dialog.findViewById(R.id.content_list);

        if(headerClickListener != null) headerLayout.setOnClickListener(headerClickListener);
        if (footerClickListener != null) footerLayout.setOnClickListener(footerClickListener);

        boolean hasHeader = false;
        if (!TextUtils.isEmpty(title)) {
            hasHeader = true;
            headerTitleView.setText(title);
        } else {
            headerTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            hasHeader = true;
            headerSubTitleView.setText(subTitle);
            headerSubTitleView.setVisibility(View.VISIBLE);
            // With no title above it, the subtitle's top margin is removed so it sits at the top
            // of the header.
            if (TextUtils.isEmpty(title)) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerSubTitleView.getLayoutParams();
                params.topMargin = 0;
            }
        } else {
            headerSubTitleView.setVisibility(View.GONE);
        }

        // The header and its divider are hidden only when both the title and the subtitle are
        // empty.
        if (!hasHeader) {
            headerLayout.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
        }

        // A custom view replaces the whole header content
        if (customView != null) {
            // A custom view forces the header to show even with no title. topLine keeps whatever
            // visibility was set above.
            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, customViewHeight);
            // A view can have only one parent, and addView throws IllegalStateException if it is
            // still attached elsewhere.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            headerLayout.addView(customView, params);
        }

        boolean hasFooter = false;
        if (!TextUtils.isEmpty(footerTitle)) {
            hasFooter = true;
            footerTitleView.setText(footerTitle);
        } else {
            footerTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(footerSubTitle)) {
            hasFooter = true;
            footerSubTitleView.setText(footerSubTitle);
            footerSubTitleView.setVisibility(View.VISIBLE);
        } else {
            footerSubTitleView.setVisibility(View.GONE);
        }
        if (!hasFooter) {
            footerLayout.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }

        // Loading and the list are mutually exclusive. setItems later hides the loading view
        // again.
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
            contentList.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            contentList.setVisibility(View.VISIBLE);
        }

        // With no adapter given, a default RecyclerViewAdapter is created; getAdapter returns
        // whichever one is used.
        if (adapter == null) {
            adapter = new RecyclerViewAdapter();
        }
        contentList.setLayoutManager(new LinearLayoutManager(context));
        contentList.setAdapter(adapter);
        adapter.setData(items);

        dialog.show();
    }

    /**
     * Priority is peekHeight, then peekRatio, then fullHeight (the whole screen height). If none
     * of them applies, the behavior's peek height is left unchanged. It reads measured view
     * heights, so it is called from onShow and setItems, after layout.
     */
    public final void updatePeekHeight() {
        int screenHeight = ViewUtils.getScreenHeight();
        int height = 0;
        if (peekHeight > 0) {
            height = peekHeight;
            behavior.setPeekHeight(height);
        } else if (peekRatio > 0) {
            height = (int) (screenHeight * peekRatio);
            behavior.setPeekHeight(height);
        } else {
            if (fullHeight) {
                behavior.setPeekHeight(screenHeight);
            } else {
                height = 0;
            }
        }
        Log.e("ActionSheet", "height:" + height);

        // Pad the list so its content is not hidden behind the visible header and footer
        if (contentList.getVisibility() == View.VISIBLE) {
            int extraHead = 0;
            if (headerLayout.getVisibility() == View.VISIBLE) {
                extraHead += headerLayout.getHeight();
            }
            if (topLine.getVisibility() == View.VISIBLE) {
                // The visible top divider adds a fixed 11 dp to the top padding.
                extraHead += ViewUtils.dp2px(11.0F);
            }
            int extraFoot = 0;
            if (footerLayout.getVisibility() == View.VISIBLE) {
                extraFoot += footerLayout.getHeight();
            }
            if (bottomLine.getVisibility() == View.VISIBLE) {
                // The visible bottom divider adds 8 dp * 3 + 3 dp = 27 dp, converted to pixels.
                extraFoot += ViewUtils.dp2px(8.0F) * 3 + ViewUtils.dp2px(3.0F);
            }
            contentList.setPadding(0, extraHead, 0, extraFoot);
            contentList.setPadding(0, extraHead, 0, extraFoot);
            // Lists with more than six rows are scrolled back to the first row once the padding
            // has changed.
            if (adapter.getItemCount() > 6) {
                contentList.getRecyclerView().scrollToPosition(0);
            }
        }
    }

    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT. When not at full height and neither peek value is
     * positive, the height set by the layout is kept. It needs sheetView, so it only works after
     * show().
     */
    public final void updateSheetHeight() {
        if (fullHeight) {
            sheetView.getLayoutParams().height = -1;
        } else {
            if (peekHeight > 0) {
                sheetView.getLayoutParams().height = peekHeight;
            } else if (peekRatio > 0) {
                sheetView.getLayoutParams().height = (int) (ViewUtils.getScreenHeight() * peekRatio);
            }
        }
    }

    /**
     * Requires show() to have run first, because loadingView, contentList and adapter are assigned
     * there. The loading state always ends here, but the data is replaced only when
     * Cu.hasNonEmptyFirstItem accepts the list. Otherwise the previous rows stay.
     */
    public void setItems(List items) {
        loadingView.setVisibility(View.GONE);
        contentList.setVisibility(View.VISIBLE);

        if (Cu.hasNonEmptyFirstItem(items)) {
            adapter.setData(items);
            updatePeekHeight();
        }
    }

    /**
     * Requires show() to have run, because updateSheetHeight writes to sheetView. Only the sheet's
     * layout height is updated, not the behavior's peek height.
     */
    public void setPeekRatio(float peekRatio){
        this.peekRatio = peekRatio;
        updateSheetHeight();
    }

    /**
     * Returns false before show() has created a dialog.
     */
    public boolean isShowing(){
        if(dialog == null) return false;
        return dialog.isShowing();
    }

    /**
     * Does nothing before show() or when the dialog is already hidden, so it can be called at any
     * time.
     */
    public void dismiss(){
        if(dialog == null) return;
        if(!dialog.isShowing()) return;

        dialog.dismiss();
    }

    /**
     * Dialog show callback: it updates the peek height and padding first, then passes the same
     * DialogInterface to the caller's listener, if there is one.
     */
    private void onShow(DialogInterface di){
        updatePeekHeight();

        if(onShowListener != null) {
            onShowListener.onShow(di);
        }
    }

    public RecyclerViewAdapter getAdapter(){
        return adapter;
    }
}

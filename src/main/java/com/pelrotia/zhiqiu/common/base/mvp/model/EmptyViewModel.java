/*
 * Renders an empty-state list item: a title, tip text, an optional button and an icon, set up
 * through public fields and chainable setters before the item is added to a Cement adapter.
 * bindData copies every field onto the holder's binding each time it runs. It hides each text view
 * whose string is empty and sizes the outer container from dp values. A click on the button goes
 * through a single-click helper to the supplied callback.
 */
package com.pelrotia.zhiqiu.common.base.mvp.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.databinding.EmptyViewBinding;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * 空白页面的展示
 */
public class EmptyViewModel extends CementModel<EmptyViewModel.ViewHolder> {
    public String title;
    public String subtitle;
    /**
     * Controls only the icon; the three text views are shown or hidden by whether their strings
     * are empty.
     */
    public boolean visible;
    public String buttonText;
    public Callback<View> clickListener;
    /**
     * Colour resource id for the tip text; 0 falls back to R.color.black_20.
     */
    public int textColor;
    /**
     * Height in dp; 0 or less takes the layout's own height (wrap_content).
     */
    public int height;
    /**
     * Top margin in dp, converted on each bind; it defaults to 100, so a model without
     * setTopMargin sits 100 dp down.
     */
    public int topMargin = 100;
    public int bottomMargin;

    /**
     * Plain factory so setup can be chained, e.g. create().setSubtitle(...).setTopMargin(0).
     */
    public static EmptyViewModel create() {
        return new EmptyViewModel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.empty_view;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        holder.binding.textTitle.setText(title);
        holder.binding.textTip.setText(subtitle);
        holder.binding.textTip.setTextColor(RR.getColor(textColor == 0 ? R.color.black_20 : textColor));
        holder.binding.textButton.setText(buttonText);
        TextView textTitle = holder.binding.textTitle;
        int titleVisibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        textTitle.setVisibility(titleVisibility);
        // Each visibility change is also reported to VdsAgent, keeping its view tracking in step
        // with the direct setVisibility call.
        VdsAgent.onSetViewVisibility(textTitle, titleVisibility);
        TextView textTip = holder.binding.textTip;
        int tipVisibility = TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE;
        textTip.setVisibility(tipVisibility);
        VdsAgent.onSetViewVisibility(textTip, tipVisibility);
        TextView textButton = holder.binding.textButton;
        int buttonVisibility = TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE;
        textButton.setVisibility(buttonVisibility);
        VdsAgent.onSetViewVisibility(textButton, buttonVisibility);
        // With visible false the icon is GONE, so it takes no space in the layout.
        holder.binding.iconNoComment.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The cast requires the container's parent to be a FrameLayout; LayoutParams of any other
        // type would throw ClassCastException here.
        FrameLayout.LayoutParams cardParams = (FrameLayout.LayoutParams) holder.binding.layoutWholeContainer.getLayoutParams();
        // A positive height is applied; otherwise the layout's own height is set again, so a
        // reused holder does not keep an earlier model's height.
        if (height > 0) {
            cardParams.height = ViewUtils.dpToPx(height);
        } else {
            cardParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        // Both margins are written on every bind, as height is.
        cardParams.topMargin = ViewUtils.dpToPx(topMargin);
        cardParams.bottomMargin = ViewUtils.dpToPx(bottomMargin);
        holder.binding.layoutWholeContainer.setLayoutParams(cardParams);
        // Set on every bind, so the button reports to the callback of the model currently bound.
        ClickUtils.setSingleClickListener(holder.binding.textButton, clickListener);
    }

    public EmptyViewModel setHeight(int height) {
        this.height = height;
        return this;
    }

    public EmptyViewModel setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public EmptyViewModel setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public EmptyViewModel setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public EmptyViewModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public static class ViewHolder extends BaseViewHolder<EmptyViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
            // Calls the holder's own setVisible(true), not EmptyViewModel.setVisible, because
            // ViewHolder is a static nested class with no model instance.
            setVisible(true);
        }
    }

}

/*
 * Describes an image cell for a Cement list: an image loaded from a resource id or a URL, sized
 * and spaced from numeric fields, with a ring view whose visibility can be toggled. bindData
 * applies every setting to the holder and stores the ring view in cellView. While the cell is
 * bound, setVisible writes through that reference, and unbind clears it so a recycled holder is
 * left alone. Clicks on the whole item are forwarded to clickCallback with a null result.
 */
package com.d.mobile.gogo.common.model;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ItemCommonImageCellBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

/**
 * 蒙层描述图片Cell
 */
public class CommonImageViewModel extends CementModel<CommonImageViewModel.ViewHolder> {

    /**
     * These defaults pass through ViewUtils.dpToPx at bind time. contentWidth sets itemSpaceLine's
     * width, iconSize sets both the width and height of layoutContainer, and badgeWidth sets
     * itemSpaceLeft's width.
     */
    public int contentWidth = 17;
    public int iconSize = 55;
    public float badgeWidth = 12f;
    /**
     * Consulted only when imageResId is zero: true loads imageUrl as a circle, false center-crops
     * it with placeholderRes.
     */
    public boolean useUrlLoad;
    public int cornerRadiusBottomRight;
    public int cornerRadiusTopLeft;
    public int cornerRadiusTopRight;
    public int cornerRadiusBottomLeft;


    public String imageUrl;

    public int imageResId;
    public int placeholderRes;

    public String description;

    public boolean visible;
    /**
     * Points at the bound holder's viewRing only between bindData and unbind, and is null at all
     * other times.
     */
    public View cellView;
    public int bottomMargin = 0;

    public CommonImageViewModel setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public static CommonImageViewModel create() {
        return new CommonImageViewModel();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_image_cell;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends BaseViewHolder<ItemCommonImageCellBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public Callback<Void> clickCallback;

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // A non-zero resource id takes priority. For example, with both imageResId and imageUrl
        // set, the resource is shown and the URL and useUrlLoad are ignored.
        if (imageResId != 0) {
            holder.binding.image.setImageResource(imageResId);
        } else {
            if (useUrlLoad) {
                GlideUtils.loadCircle(imageUrl, holder.binding.image);
            } else {
                GlideUtils.loadCenterCropDefault(placeholderRes, holder.binding.image, imageUrl);
            }
        }

        // Radii are applied only when the top-left radius is non-zero. If top-left is zero,
        // container keeps whatever radii it already had, even when the other corners are set.
        if (cornerRadiusTopLeft != 0) {
            holder.binding.container.setCornerRadii(cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomLeft, cornerRadiusBottomRight);
        }
        // Calling requestLayout after each size change makes the edited LayoutParams take effect
        // on the next layout pass.
        holder.binding.itemSpaceLine.getLayoutParams().width = ViewUtils.dpToPx(contentWidth);
        holder.binding.itemSpaceLine.requestLayout();

        holder.binding.itemSpaceLeft.getLayoutParams().width = ViewUtils.dpToPx(badgeWidth);
        holder.binding.itemSpaceLeft.requestLayout();

        ClickUtils.setClickListener(holder.itemView, this::onCellClick);

        holder.binding.layoutContainer.getLayoutParams().width = ViewUtils.dpToPx(iconSize);
        holder.binding.layoutContainer.getLayoutParams().height = ViewUtils.dpToPx(iconSize);
        holder.binding.layoutContainer.requestLayout();

        // The cast requires layoutContainer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.layoutContainer.getLayoutParams();
        layoutParams.bottomMargin = ViewUtils.dpToPx(bottomMargin);

        // Captured after binding so that setVisible can change the ring later without a rebind.
        cellView = holder.binding.viewRing;

        holder.binding.viewRing.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbind(@NonNull ViewHolder holder) {
        // A recycled holder may next show another model's cell; setVisible must not reach it.
        cellView = null;
    }

    /**
     * Passes null because the callback's type is Void; with no callback set, a click does nothing.
     */
    private void onCellClick(View view) {
        if (clickCallback != null) {
            clickCallback.onResult(null);
        }
    }

    public CommonImageViewModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public CommonImageViewModel setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public CommonImageViewModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Before the first bind, and once the cell is recycled, cellView is null, so only the flag is
     * stored and bindData applies it later.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (cellView == null) {
            return;
        }
        cellView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public CommonImageViewModel setClickCallback(Callback<Void> clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public CommonImageViewModel setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
        return this;
    }

    public CommonImageViewModel setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public CommonImageViewModel useUrl() {
        this.useUrlLoad = true;
        return this;
    }

    public CommonImageViewModel setBadgeWidth(float badgeWidth) {
        this.badgeWidth = badgeWidth;
        return this;
    }

    /**
     * The arguments run bottom-right, top-left, bottom-left, top-right. bindData hands the values
     * to the container in top-left, top-right, bottom-left, bottom-right order, so callers must
     * follow this method's order, not the container's.
     */
    public CommonImageViewModel setCornerRadii(int cornerRadiusBottomRight, int cornerRadiusTopLeft, int cornerRadiusBottomLeft, int cornerRadiusTopRight) {
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
        this.cornerRadiusTopRight = cornerRadiusTopRight;
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
        return this;
    }
}

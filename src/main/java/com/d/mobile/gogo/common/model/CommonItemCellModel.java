/*
 * Describes a general list row with an avatar image, a title, an optional subtitle, a trailing
 * icon and a tag marker. bindData builds the row from public fields that callers set through
 * chained setters or setImage. There are two click paths: the whole item calls itemClickCallback
 * and the trailing image calls iconClickCallback. Both hand over the holder's imageRight view. The
 * avatar, subtitle and tag marker are each shown or hidden according to whether their string is
 * empty.
 */
package com.d.mobile.gogo.common.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ItemCommonCellBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

/**
 * 通用的Item
 */
public class CommonItemCellModel extends CementModel<CommonItemCellModel.ViewHolder> {

    /**
     * imageSize is both the width and height of the avatar, and contentHeight is the height of
     * itemSpaceLine; both pass through ViewUtils.dpToPx. marginLeft and marginRight are written to
     * the content container as they are.
     */
    public int imageSize = 65;

    public String title;
    public String subtitle;
    public String imageUrl;
    public String tagText;
    public int marginLeft = 15;
    public int marginRight = 15;
    public int contentHeight = 17;
    public int iconRes;
    public int placeholderRes;

    public Callback<ImageView> iconClickCallback;
    public Callback<ImageView> itemClickCallback;

    public static CommonItemCellModel create() {
        return new CommonItemCellModel();
    }

    /**
     * Sets the three avatar fields together; a null or empty url hides the avatar at bind time.
     */
    public CommonItemCellModel setImage(String url, int imageSize, int placeholderRes) {
        this.imageSize = imageSize;
        this.placeholderRes = placeholderRes;
        this.imageUrl = url;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_cell;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public static class ViewHolder extends BaseViewHolder<ItemCommonCellBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // The cast requires layoutContentContainer's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.binding.layoutContentContainer.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        layoutParams.rightMargin = marginRight;
        holder.binding.layoutContentContainer.setLayoutParams(layoutParams);
        holder.binding.textUserNickName.setText(title);

        holder.binding.imageUserAvatar.getLayoutParams().width = ViewUtils.dpToPx(imageSize);
        holder.binding.imageUserAvatar.getLayoutParams().height = ViewUtils.dpToPx(imageSize);
        holder.binding.imageUserAvatar.requestLayout();

        // The load is requested even when imageUrl is empty; the next line then hides the view.
        GlideUtils.loadCenterCropDefault(placeholderRes, holder.binding.imageUserAvatar, imageUrl);

        holder.binding.imageUserAvatar.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);

        holder.binding.textDesc.setText(subtitle);
        holder.binding.textDesc.setVisibility(StringUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);

        holder.binding.itemSpaceLine.getLayoutParams().height = ViewUtils.dpToPx(contentHeight);
        holder.binding.itemSpaceLine.requestLayout();

        // Only whether tagText is present matters here: non-empty shows schoolIcon, and null or
        // empty hides it.
        holder.binding.schoolIcon.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE);

        // Each bind overwrites the trailing icon from iconRes, so a recycled holder takes this
        // model's value.
        holder.binding.imageRight.setImageResource(iconRes);

        // Both listeners are replaced on every bind and capture this holder, so the callbacks
        // receive the imageRight of the holder currently showing this model.
        ClickUtils.setClickListener(holder.itemView, view -> onItemClick(holder, view));

        ClickUtils.setClickListener(holder.binding.imageRight, view -> onIconClick(holder, view));
    }

    private void onItemClick(ViewHolder holder, View view) {
        if (itemClickCallback != null) {
            itemClickCallback.onResult(holder.binding.imageRight);
        }
    }

    private void onIconClick(ViewHolder holder, View view) {
        if (iconClickCallback != null) {
            iconClickCallback.onResult(holder.binding.imageRight);
        }
    }

    public CommonItemCellModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonItemCellModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
    public CommonItemCellModel setItemClickCallback(Callback<ImageView> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
        return this;
    }

    public CommonItemCellModel setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public CommonItemCellModel setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        return this;
    }
}

/*
 * Describes one list row of the shared common-cell layout. Callers set it up through chained
 * setters that each return the same instance, and bindData later copies that state onto a
 * CommonItemCellModel.ViewHolder. On each bind it applies margins, avatar size and spacer height,
 * and it hides views whose text or URL is empty. Taps on the whole row and on the right-hand icon
 * go to two optional callbacks. The DiscordInfoEntity is only carried along so callers can read it
 * back through getDiscordInfo.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.common.model.CommonItemCellModel;
import com.d.mobile.gogo.databinding.ItemCommonCellBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class OfficialCellModel extends CementModel<CommonItemCellModel.ViewHolder> {
    /**
     * Runs when the row is tapped and may stay null; it receives the right-hand icon view, not the
     * row that was tapped.
     */
    public Callback<ImageView> itemClickListener;
    public int iconRes;
    public DiscordInfoEntity discordInfo;
    public String title;
    public String subtitle;
    public String imageUrl;
    /**
     * Avatar width and height in dp; bindData converts the value with dp2px before setting it.
     */
    public int imageSize = 65;
    public String tagText;
    /**
     * Horizontal margins of the content container, 15 by default; bindData stores them into the
     * layout params as they are, with no dp2px step, unlike imageSize and contentHeight.
     */
    public int marginLeft = 15;
    public int marginRight = 15;
    public int imageType;
    public int contentHeight = 17;
    public Callback<ImageView> iconClickListener;

    public static OfficialCellModel create() {

        return new OfficialCellModel();
    }



    public OfficialCellModel setIcon(int iconRes, Callback<ImageView> callback) {
        this.iconRes = iconRes;
        this.iconClickListener = callback;
        return this;
    }

    public OfficialCellModel setItemClickListener(Callback<ImageView> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_cell;
    }

    public OfficialCellModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public OfficialCellModel setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public OfficialCellModel setTagText(String tagText) {
        this.tagText = tagText;
        return this;
    }

    /**
     * Sets the avatar URL, its size in dp and the type value passed to GlideUtils together, so a
     * caller must supply a size even to keep 65.
     */
    public OfficialCellModel setImage(String imageUrl, int size, int imageType) {
        this.imageSize = size;
        this.imageType = imageType;
        this.imageUrl = imageUrl;
        return this;
    }

    public OfficialCellModel setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public OfficialCellModel setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public OfficialCellModel setDiscordInfo(DiscordInfoEntity entity) {
        this.discordInfo = entity;
        return this;
    }

    @Override
    public void bindData(@NonNull CommonItemCellModel.ViewHolder holder) {
        // Margins are written on every bind because a recycled holder can still carry values from
        // the model it showed before.
        LinearLayout.LayoutParams tempLayoutParams = (LinearLayout.LayoutParams) holder.binding.layoutContentContainer.getLayoutParams();
        tempLayoutParams.leftMargin = marginLeft;
        tempLayoutParams.rightMargin = marginRight;
        holder.binding.layoutContentContainer.setLayoutParams(tempLayoutParams);
        holder.binding.textUserNickName.setText(title);
        holder.binding.imageUserAvatar.getLayoutParams().width = ViewUtils.dp2px(imageSize);
        holder.binding.imageUserAvatar.getLayoutParams().height = ViewUtils.dp2px(imageSize);
        // Editing width and height on the existing params object does not start a layout pass by
        // itself, so one is requested here.
        holder.binding.imageUserAvatar.requestLayout();
        // The load is requested even for an empty URL; the next line then hides the avatar in that
        // case.
        GlideUtils.loadCenterCropDefault(imageType, holder.binding.imageUserAvatar, imageUrl);
        holder.binding.imageUserAvatar.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        holder.binding.textDesc.setText(subtitle);
        holder.binding.textDesc.setVisibility(StringUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        holder.binding.itemSpaceLine.getLayoutParams().height = ViewUtils.dp2px(contentHeight);
        holder.binding.itemSpaceLine.requestLayout();
        // Only whether tagText is empty matters here: the tag icon shows for any non-empty value.
        holder.binding.schoolIcon.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE);
        holder.binding.imageRight.setImageResource(iconRes);
        // Listeners are set again on each bind so the lambdas point at this model and the current
        // holder.
        ClickUtils.setOnClickListener(holder.itemView, v -> onItemClick(holder, v));
        ClickUtils.setOnClickListener(holder.binding.imageRight, v -> onIconClick(holder, v));
    }

    /**
     * Both click handlers ignore the clicked view and pass imageRight, so a callback gets the icon
     * view whichever area was tapped.
     */
    private void onItemClick(CommonItemCellModel.ViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onResult(holder.binding.imageRight);
        }
    }

    private void onIconClick(CommonItemCellModel.ViewHolder holder, View v) {
        if (iconClickListener != null) {
            iconClickListener.onResult(holder.binding.imageRight);
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<CommonItemCellModel.ViewHolder> getViewHolderCreator() {
        return CommonItemCellModel.ViewHolder::new;
    }

    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }
}

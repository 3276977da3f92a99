/*
 * A recyclable list row for one member: it shows a nickname, a round avatar, an optional
 * description, an optional checkbox and an optional role tag. Callers set fields on the nested
 * builder, and build() passes them all to the constructor. bindData fills a recycled ViewHolder
 * from the model's fields and applies avatar layout overrides only when they are positive. A row
 * tap goes to itemClickCallback. A checkbox toggle goes through onCheckedChanged, which stores the
 * new state in isCheck before it notifies itemSelectCallback, so binding the row again shows the
 * state the user last chose.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.databinding.ItemCommonDiscordUserCellBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class DiscordUserCellModel extends CementModel<DiscordUserCellModel.ViewHolder> {

    /**
     * bindData and both callbacks read this without a null check, so it must be set before the row
     * is bound.
     */
    public DiscordMemberListEntity.DiscordUserInfo userInfo;
    /**
     * This may be null, and then the role tag is hidden.
     */
    public DiscordMemberListEntity.MemberItemBean memberInfo;

    public boolean showCheckBox;

    /**
     * This is in pixels, as LayoutParams takes it, and zero or a negative value leaves whatever
     * margin the params already hold; the same holds for avatarMarginVertical and avatarSize.
     */
    public int avatarMarginLeft;

    public int avatarMarginVertical;

    public int avatarSize;

    /**
     * This is the checkbox state; it starts from the builder and is overwritten on every user
     * toggle, so the model rather than the recycled view is the source of truth.
     */
    public boolean isCheck;

    /**
     * This may be null, and then a row tap does nothing.
     */
    public Callback<DiscordMemberListEntity.DiscordUserInfo> itemClickCallback;

    /**
     * This receives the user and the new checked state, and may be null.
     */
    public Callback2<DiscordMemberListEntity.DiscordUserInfo, Boolean> itemSelectCallback;

    public DiscordUserCellModel(DiscordMemberListEntity.DiscordUserInfo userInfo,
                                DiscordMemberListEntity.MemberItemBean memberInfo,
                                boolean showCheckBox,
                                int avatarMarginLeft,
                                int avatarMarginVertical,
                                int avatarSize,
                                boolean isCheck,
                                Callback<DiscordMemberListEntity.DiscordUserInfo> itemClickCallback,
                                Callback2<DiscordMemberListEntity.DiscordUserInfo, Boolean> itemSelectCallback) {
        this.userInfo = userInfo;
        this.memberInfo = memberInfo;
        this.showCheckBox = showCheckBox;
        this.avatarMarginLeft = avatarMarginLeft;
        this.avatarMarginVertical = avatarMarginVertical;
        this.avatarSize = avatarSize;
        this.isCheck = isCheck;
        this.itemClickCallback = itemClickCallback;
        this.itemSelectCallback = itemSelectCallback;
    }

    public static DiscordUserCellModelBuilder builder() {
        return new DiscordUserCellModelBuilder();
    }

    private void onItemClick(View v) {
        if (itemClickCallback != null) {
            itemClickCallback.onResult(userInfo);
        }
    }

    /**
     * isCheck is written before the callback runs, so a callback that reads the model or triggers
     * a rebind already sees the new state.
     */
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        isCheck = isChecked;
        if (itemSelectCallback != null) {
            itemSelectCallback.onResult(userInfo, isChecked);
        }
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // The cast requires avatarLayout to sit inside a LinearLayout, otherwise a
        // ClassCastException is thrown here; the params are changed in place, so a new layout pass
        // applies them.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.binding.avatarLayout.getLayoutParams();
        // Each override is applied only when it is positive; for example, an avatarSize of 0 keeps
        // the layout's own size, while 48 sets both width and height to 48 px.
        if (avatarMarginLeft > 0) {
            lp.leftMargin = avatarMarginLeft;
        }
        if (avatarMarginVertical > 0) {
            lp.topMargin = avatarMarginVertical;
            lp.bottomMargin = avatarMarginVertical;
        }
        if (avatarSize > 0) {
            lp.width = avatarSize;
            lp.height = avatarSize;
        }
        holder.binding.textUserNickName.setText(userInfo.getNickname());
        GlideUtils.loadCircleCached(userInfo.getAvatar(), holder.binding.imageUserAvatar);
        holder.binding.textDesc.setText(userInfo.getDesc());
        // A null, empty or whitespace-only description collapses the text view, so it takes no
        // space.
        int descVisibility = StringUtils.isBlank(userInfo.getDesc()) ? View.GONE : View.VISIBLE;
        holder.binding.textDesc.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.textDesc, descVisibility);
        ClickUtils.setOnClick(holder.itemView, this::onItemClick);

        int checkBoxVisibility = showCheckBox ? View.VISIBLE : View.GONE;
        holder.binding.checkbox.setVisibility(checkBoxVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.checkbox, checkBoxVisibility);
        // The listener is detached before the checkbox is set from isCheck, so restoring state on
        // a recycled view does not fire onCheckedChanged and report a change the user never made.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        holder.binding.checkbox.setChecked(isCheck);
        holder.binding.checkbox.setOnCheckedChangeListener(this::onCheckedChanged);

        // The role tag needs all three of memberInfo, a role name and a background color; if any
        // is missing or empty, it is hidden.
        if (memberInfo == null || TextUtils.isEmpty(memberInfo.getRoleName()) || TextUtils.isEmpty(memberInfo.getColor())) {
            holder.binding.textRole.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.binding.textRole, View.GONE);
        } else {
            holder.binding.textRole.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.binding.textRole, View.VISIBLE);
            holder.binding.textRole.setText(memberInfo.getRoleName());
            holder.binding.textRole.setBackgroundStyle(DrawableBgUtils.parseColorOrTransparent(memberInfo.getColor()), 0, 0, 4);
            // The text color is reset to white on every bind, so a recycled view does not keep a
            // font color from an earlier member; it is then replaced when fontColor is non-empty.
            holder.binding.textRole.setTextColor(RR.getColor(R.color.white));
            if (memberInfo.getFontColor() != null && !TextUtils.isEmpty(memberInfo.getFontColor())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // such as one without a leading '#'.
                holder.binding.textRole.setTextColor(Color.parseColor(memberInfo.getFontColor()));
            }
        }
    }

    public DiscordMemberListEntity.DiscordUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_discord_user_cell;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Fields start at Java defaults, so an unset value means false, 0 or null, and bindData treats
     * 0 as no override.
     */
    public static class DiscordUserCellModelBuilder {
        public DiscordMemberListEntity.DiscordUserInfo userInfo;
        public DiscordMemberListEntity.MemberItemBean memberInfo;
        public boolean showCheckBox;
        public int avatarMarginLeft;
        public int avatarMarginVertical;
        public int avatarSize;
        public boolean isCheck;
        public Callback<DiscordMemberListEntity.DiscordUserInfo> itemClickCallback;
        public Callback2<DiscordMemberListEntity.DiscordUserInfo, Boolean> itemSelectCallback;

        public DiscordUserCellModel.DiscordUserCellModelBuilder setAvatarMarginLeft(int avatarMarginLeft) {
            this.avatarMarginLeft = avatarMarginLeft;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setAvatarMarginVertical(int avatarMarginVertical) {
            this.avatarMarginVertical = avatarMarginVertical;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setAvatarSize(int avatarSize) {
            this.avatarSize = avatarSize;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current fields, so one builder can
         * produce several cells.
         */
        public DiscordUserCellModel build() {
            return new DiscordUserCellModel(this.userInfo, this.memberInfo, this.showCheckBox, this.avatarMarginLeft, this.avatarMarginVertical, this.avatarSize, this.isCheck, this.itemClickCallback, this.itemSelectCallback);
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setCheck(boolean isCheck) {
            this.isCheck = isCheck;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setItemClickCallback(Callback<DiscordMemberListEntity.DiscordUserInfo> itemClickCallback) {
            this.itemClickCallback = itemClickCallback;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setItemSelectCallback(Callback2<DiscordMemberListEntity.DiscordUserInfo, Boolean> itemSelectCallback) {
            this.itemSelectCallback = itemSelectCallback;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setMemberInfo(DiscordMemberListEntity.MemberItemBean memberInfo) {
            this.memberInfo = memberInfo;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        public DiscordUserCellModel.DiscordUserCellModelBuilder setUserInfo(DiscordMemberListEntity.DiscordUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        @Override
        public String toString() {
            return "DiscordUserCellModel.DiscordUserCellModelBuilder(userInfo=" + this.userInfo + ", memberInfo=" + this.memberInfo + ", showCheckBox=" + this.showCheckBox + ", avatarMarginLeft=" + this.avatarMarginLeft + ", avatarMarginVertical=" + this.avatarMarginVertical + ", avatarSize=" + this.avatarSize + ", isCheck=" + this.isCheck + ", itemClickCallback=" + this.itemClickCallback + ", itemSelectCallback=" + this.itemSelectCallback + ")";
        }
    }

    public static class ViewHolder extends BaseViewHolder<ItemCommonDiscordUserCellBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

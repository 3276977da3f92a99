/*
 * Shows a bottom-sheet profile card for a channel member: avatar, nickname with gender icon, a
 * location/age/join-days subtitle, a horizontal strip of role chips, up to two action buttons and
 * an options icon. Callers configure it through UserPanelDialogBuilder, whose build() uses the
 * static default* values for any color, text, icon or flag left unset. show() first fetches fresh
 * member data through DiscordHelper and opens the sheet only when that data arrives, so initView()
 * can read discordUserInfo. The two buttons hand the dialog and member to caller callbacks, while
 * the options icon dismisses the sheet and opens an action menu that can post a
 * RemoveSessionEvent.
 */
package com.d.mobile.gogo.business.discord.user;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.im.event.RemoveSessionEvent;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.business.user.mvp.model.ItemDragFlowRolesModel;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.databinding.DialogUserPanelBinding;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.List;

/**
 * Every styling value reaches this class already resolved; defaults are chosen in the builder, not
 * here, so building through the constructor directly means passing every color, text and flag
 * yourself.
 */
public class UserPanelDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogUserPanelBinding> {

    /**
     * The uid is the key show() uses to fetch member data, and the nickname and avatar are
     * compared in initView against the fetched values to decide whether the cache is stale.
     */
    public SimpleUserInfo userInfo;
    /**
     * Channel id passed both to the member fetch in show() and to the cache update in initView.
     */
    public String discordId;
    /**
     * Called with no null check from onLeftClick, so it must be non-null whenever the left button
     * can be visible.
     */
    public Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> leftClickCallback;
    /**
     * Called with no null check from onRightClick, so it must be non-null whenever the right
     * button can be visible.
     */
    public Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> rightClickCallback;
    /**
     * Overwritten by setupRoles on every role it adds, so after initView it holds the model of the
     * last role chip.
     */
    public ItemDragFlowRolesModel model;

    public int bgColor;
    public int avatarBgColor;
    public int nickNameColor;
    public int userInfoColor;
    public int leftBtnTextColor;
    public int leftBtnBgColor;
    public String leftBtnText;
    /**
     * Optional leading icon; null leaves the button text without a start drawable.
     */
    public Drawable leftBtnDrawable;
    public int rightBtnTextColor;
    public int rightBtnBgColor;
    public String rightBtnText;
    public Drawable rightBtnDrawable;
    public int imageOptionsDrawableId;
    /**
     * Controls both the options icon's visibility and whether its click listener is attached.
     */
    public boolean showImageOptions;
    /**
     * When false, bindActions hides the left button and the divider.
     */
    public boolean showMoreBtn;
    /**
     * True swaps the left and right fade-edge backgrounds of the role strip for their dark
     * variants; false keeps the layout's own.
     */
    public boolean darkEdge;
    /**
     * Whatever the builder supplied is replaced in show() by the freshly fetched member before the
     * sheet opens.
     */
    public DiscordMemberListEntity.DiscordUserInfo discordUserInfo;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_panel;
    }

    public UserPanelDialog(SimpleUserInfo userInfo, String discordId, Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> leftClickCallback,
                            Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> rightClickCallback, ItemDragFlowRolesModel model,
                            @ColorInt int bgColor,
                            @ColorInt int avatarBgColor,
                            @ColorInt int nickNameColor,
                            @ColorInt int userInfoColor,
                            @ColorInt int leftBtnTextColor,
                            @ColorInt int leftBtnBgColor,
                            String leftBtnText,
                            @Nullable Drawable leftBtnDrawable,
                            @ColorInt int rightBtnTextColor,
                            @ColorInt int rightBtnBgColor,
                            String rightBtnText,
                            @Nullable Drawable rightBtnDrawable,
                            @DrawableRes int imageOptionsDrawableId,
                            boolean showImageOptions,
                            boolean showMoreBtn,
                            boolean darkEdge,
                            DiscordMemberListEntity.DiscordUserInfo discordUserInfo) {
        this.userInfo = userInfo;
        this.discordId = discordId;
        this.leftClickCallback = leftClickCallback;
        this.rightClickCallback = rightClickCallback;
        this.model = model;
        this.bgColor = bgColor;
        this.avatarBgColor = avatarBgColor;
        this.nickNameColor = nickNameColor;
        this.userInfoColor = userInfoColor;
        this.leftBtnTextColor = leftBtnTextColor;
        this.leftBtnBgColor = leftBtnBgColor;
        this.leftBtnText = leftBtnText;
        this.leftBtnDrawable = leftBtnDrawable;
        this.rightBtnTextColor = rightBtnTextColor;
        this.rightBtnBgColor = rightBtnBgColor;
        this.rightBtnText = rightBtnText;
        this.rightBtnDrawable = rightBtnDrawable;
        this.imageOptionsDrawableId = imageOptionsDrawableId;
        this.showImageOptions = showImageOptions;
        this.showMoreBtn = showMoreBtn;
        this.darkEdge = darkEdge;
        this.discordUserInfo = discordUserInfo;
    }

    /**
     * Each optional styling field has a companion *Set flag so build() can tell "never set" from a
     * legitimate zero or false value; a color of 0 or showImageOptions(false) is therefore kept
     * instead of being replaced by the default. Fields without a flag pass through as they are, so
     * they stay null or false unless assigned.
     */
    public static class UserPanelDialogBuilder {
        public SimpleUserInfo userInfo;
        public String discordId;
        public Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> leftClickCallback;
        public Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> rightClickCallback;
        public ItemDragFlowRolesModel model;
        public int bgColor;
        public boolean bgColorSet;
        public int avatarBgColor;
        public boolean avatarBgColorSet;
        public int nickNameColor;
        public boolean nickNameColorSet;
        public int userInfoColor;
        public boolean userInfoColorSet;
        public int leftBtnTextColor;
        public boolean leftBtnTextColorSet;
        public int leftBtnBgColor;
        public boolean leftBtnBgColorSet;
        public String leftBtnText;
        public boolean leftBtnTextSet;
        public Drawable leftBtnDrawable;
        public int rightBtnTextColor;
        public boolean rightBtnTextColorSet;
        public int rightBtnBgColor;
        public boolean rightBtnBgColorSet;
        public String rightBtnText;
        public boolean rightBtnTextSet;
        public Drawable rightBtnDrawable;
        public int imageOptionsDrawableId;
        public boolean imageOptionsDrawableIdSet;
        public boolean showImageOptions;
        public boolean showImageOptionsSet;
        public boolean showMoreBtn;
        public boolean showMoreBtnSet;
        public boolean darkEdge;
        public DiscordMemberListEntity.DiscordUserInfo discordUserInfo;

        /**
         * Setters with a flag record that the caller chose the value, which makes build() keep it
         * even when it equals 0.
         */
        public UserPanelDialogBuilder avatarBgColor(int avatarBgColor) {
            this.avatarBgColor = avatarBgColor;
            avatarBgColorSet = true;
            return this;
        }

        public UserPanelDialogBuilder bgColor(int bgColor) {
            this.bgColor = bgColor;
            bgColorSet = true;
            return this;
        }

        /**
         * Defaults are resolved when build() runs, not when the builder is created. Example:
         * newBuilder().bgColor(0).build() keeps 0 because bgColorSet is true, while an untouched
         * builder gets defaultBgColor(), the white resource. leftBtnText(null) also sets the flag,
         * so the text stays null instead of falling back to the default text.
         */
        public UserPanelDialog build() {
            int bgColorValue = bgColorSet ? bgColor : defaultBgColor();
            int avatarBgColorValue = avatarBgColorSet ? avatarBgColor : defaultAvatarBgColor();
            int nickNameColorValue = nickNameColorSet ? nickNameColor : defaultNickNameColor();
            int userInfoColorValue = userInfoColorSet ? userInfoColor : defaultUserInfoColor();
            int leftBtnTextColorValue = leftBtnTextColorSet ? leftBtnTextColor : defaultLeftBtnTextColor();
            int leftBtnBgColorValue = leftBtnBgColorSet ? leftBtnBgColor : defaultLeftBtnBgColor();
            String leftBtnTextValue = leftBtnTextSet ? leftBtnText : defaultLeftBtnText();
            int rightBtnTextColorValue = rightBtnTextColorSet ? rightBtnTextColor : defaultRightBtnTextColor();
            int rightBtnBgColorValue = rightBtnBgColorSet ? rightBtnBgColor : defaultRightBtnBgColor();
            String rightBtnTextValue = rightBtnTextSet ? rightBtnText : defaultRightBtnText();
            int imageOptionsDrawableIdValue = imageOptionsDrawableIdSet ? imageOptionsDrawableId : defaultImageOptionsDrawableId();
            boolean showImageOptionsValue = showImageOptionsSet ? showImageOptions : defaultShowImageOptions();
            boolean showMoreBtnValue = showMoreBtnSet ? showMoreBtn : defaultShowMoreBtn();
            return new UserPanelDialog(userInfo, discordId, leftClickCallback, rightClickCallback, model,
                    bgColorValue, avatarBgColorValue, nickNameColorValue, userInfoColorValue,
                    leftBtnTextColorValue, leftBtnBgColorValue, leftBtnTextValue, leftBtnDrawable,
                    rightBtnTextColorValue, rightBtnBgColorValue, rightBtnTextValue, rightBtnDrawable,
                    imageOptionsDrawableIdValue, showImageOptionsValue, showMoreBtnValue, darkEdge, discordUserInfo);
        }

        /**
         * No flag: an unset darkEdge is simply false.
         */
        public UserPanelDialogBuilder darkEdge(boolean darkEdge) {
            this.darkEdge = darkEdge;
            return this;
        }

        public UserPanelDialogBuilder discordId(String discordId) {
            this.discordId = discordId;
            return this;
        }

        public UserPanelDialogBuilder imageOptionsDrawableId(int imageOptionsDrawableId) {
            this.imageOptionsDrawableId = imageOptionsDrawableId;
            imageOptionsDrawableIdSet = true;
            return this;
        }

        public UserPanelDialogBuilder leftBtnBgColor(int leftBtnBgColor) {
            this.leftBtnBgColor = leftBtnBgColor;
            leftBtnBgColorSet = true;
            return this;
        }

        /**
         * No flag: an unset drawable stays null, and initView then adds no icon.
         */
        public UserPanelDialogBuilder leftBtnDrawable(Drawable leftBtnDrawable) {
            this.leftBtnDrawable = leftBtnDrawable;
            return this;
        }

        public UserPanelDialogBuilder leftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            leftBtnTextSet = true;
            return this;
        }

        public UserPanelDialogBuilder leftBtnTextColor(int leftBtnTextColor) {
            this.leftBtnTextColor = leftBtnTextColor;
            leftBtnTextColorSet = true;
            return this;
        }

        public UserPanelDialogBuilder leftClickCallback(Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> leftClickCallback) {
            this.leftClickCallback = leftClickCallback;
            return this;
        }

        public UserPanelDialogBuilder nickNameColor(int nickNameColor) {
            this.nickNameColor = nickNameColor;
            nickNameColorSet = true;
            return this;
        }

        public UserPanelDialogBuilder rightBtnBgColor(int rightBtnBgColor) {
            this.rightBtnBgColor = rightBtnBgColor;
            rightBtnBgColorSet = true;
            return this;
        }

        public UserPanelDialogBuilder rightBtnDrawable(Drawable rightBtnDrawable) {
            this.rightBtnDrawable = rightBtnDrawable;
            return this;
        }

        public UserPanelDialogBuilder rightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            rightBtnTextSet = true;
            return this;
        }

        public UserPanelDialogBuilder rightBtnTextColor(int rightBtnTextColor) {
            this.rightBtnTextColor = rightBtnTextColor;
            rightBtnTextColorSet = true;
            return this;
        }

        public UserPanelDialogBuilder rightClickCallback(Callback2<UserPanelDialog, DiscordMemberListEntity.DiscordUserInfo> rightClickCallback) {
            this.rightClickCallback = rightClickCallback;
            return this;
        }

        /**
         * Calling this with false sets the flag, which overrides the true default.
         */
        public UserPanelDialogBuilder showImageOptions(boolean showImageOptions) {
            this.showImageOptions = showImageOptions;
            showImageOptionsSet = true;
            return this;
        }

        public UserPanelDialogBuilder showMoreBtn(boolean showMoreBtn) {
            this.showMoreBtn = showMoreBtn;
            showMoreBtnSet = true;
            return this;
        }

        public UserPanelDialogBuilder userInfo(SimpleUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        /**
         * Prints the raw builder fields, not the values build() would resolve, so an unset color
         * shows as 0 here even though the dialog would get the default.
         */
        @Override
        public String toString() {
            return "UserPanelDialog.UserPanelDialogBuilder(userInfo=" + userInfo + ", discordId=" + discordId + ", leftClickCallback="
                    + leftClickCallback + ", rightClickCallback=" + rightClickCallback + ", model=" + model + ", bgColor$value=" + bgColor
                    + ", avatarBgColor$value=" + avatarBgColor + ", nickNameColor$value=" + nickNameColor + ", userInfoColor$value=" + userInfoColor
                    + ", leftBtnTextColor$value=" + leftBtnTextColor + ", leftBtnBgColor$value=" + leftBtnBgColor + ", leftBtnText$value=" + leftBtnText
                    + ", leftBtnDrawable=" + leftBtnDrawable + ", rightBtnTextColor$value=" + rightBtnTextColor + ", rightBtnBgColor$value=" + rightBtnBgColor
                    + ", rightBtnText$value=" + rightBtnText + ", rightBtnDrawable=" + rightBtnDrawable + ", imageOptionsDrawableId$value=" + imageOptionsDrawableId
                    + ", showImageOptions$value=" + showImageOptions + ", showMoreBtn$value=" + showMoreBtn + ", darkEdge=" + darkEdge
                    + ", discordUserInfo=" + discordUserInfo + ")";
        }

        public UserPanelDialogBuilder userInfoColor(int userInfoColor) {
            this.userInfoColor = userInfoColor;
            userInfoColorSet = true;
            return this;
        }
    }

    /**
     * Each default reads its resource through RR every time it is called, so the value follows the
     * current resources rather than being cached.
     */
    @ColorInt
    public static int defaultBgColor() {
        return whiteColor();
    }

    /**
     * Resolves to the same white resource as the sheet background default.
     */
    @ColorInt
    public static int defaultAvatarBgColor() {
        return whiteColorRes();
    }

    @ColorInt
    public static int defaultNickNameColor() {
        return black80Color();
    }

    @ColorInt
    public static int defaultUserInfoColor() {
        return black40Color();
    }
    
    /**
     * Same black_40 resource as the subtitle default.
     */
    @ColorInt
    public static int defaultLeftBtnTextColor() {
        return black40ColorAlt();
    }

    @ColorInt
    public static int defaultLeftBtnBgColor() {
        return black4Color();
    }

    public static String defaultLeftBtnText() {
        return moreText();
    }

    @ColorInt
    public static int defaultRightBtnTextColor() {
        return blackColor();
    }

    @ColorInt
    public static int defaultRightBtnBgColor() {
        return mainColor1();
    }

    /**
     * bindActions compares rightBtnText against this same string resource, so a right button with
     * this text is hidden when private messages are off.
     */
    public static String defaultRightBtnText() {
        return chatText();
    }

    /**
     * @return R.drawable.icon_options
     */
    @DrawableRes
    public static int defaultImageOptionsDrawableId() {
        return iconOptionsDrawableId();
    }

    /**
     * Default is true.
     */
    public static boolean defaultShowImageOptions() {
        return alwaysShowImageOptions();
    }

    /**
     * Default is true.
     */
    public static boolean defaultShowMoreBtn() {
        return alwaysShowMoreBtn();
    }

    public static int whiteColor() {
        return RR.getColor(R.color.white);
    }

    public static int whiteColorRes() {
        return RR.getColor(R.color.white);
    }

    public static int black4Color() {
        return RR.getColor(R.color.black_4);
    }

    public static String moreText() {
        return RR.getString(R.string.text_more);
    }

    public static int black40Color() {
        return RR.getColor(R.color.black_40);
    }

    public static int black40ColorAlt() {
        return RR.getColor(R.color.black_40);
    }

    public static int black80Color() {
        return RR.getColor(R.color.black_80);
    }

    public static int blackColor() {
        return RR.getColor(R.color.black);
    }

    public static int mainColor1() {
        return RR.getColor(R.color.color_main_1);
    }

    @DrawableRes
    public static int iconOptionsDrawableId() {
        return R.drawable.icon_options;
    }

    public static boolean alwaysShowImageOptions() {
        return true;
    }

    public static boolean alwaysShowMoreBtn() {
        return true;
    }

    public static String chatText() {
        return RR.getString(R.string.text_chat);
    }

    /**
     * The clicked view is not used; only the dialog and the bound member reach the callback.
     */
    private void onLeftClick(DiscordMemberListEntity.DiscordUserInfo userInfo, View view) {
        this.leftClickCallback.onResult(this, userInfo);
    }

    private void onRightClick(DiscordMemberListEntity.DiscordUserInfo userInfo, View view) {
        this.rightClickCallback.onResult(this, userInfo);
    }

    /**
     * The sheet is dismissed before the action menu opens, and onRemoveSession is handed over as
     * the menu's completion callback.
     */
    private void onRemoveClick(View view) {
        this.dismiss();
        Dlg.showUserActions(getContext(), this.discordUserInfo, this::onRemoveSession);
    }

    /**
     * Posts on the LiveEventBus channel keyed by RemoveSessionEvent's simple class name, so
     * subscribers must observe that same key to receive it. The callback's argument is ignored;
     * only the member's uid travels in the event.
     */
    private void onRemoveSession(Object any) {
        LiveEventBus.get(RemoveSessionEvent.class.getSimpleName())
                .post(new RemoveSessionEvent(1, this.discordUserInfo.getUid()));
    }

    /**
     * Reads discordUserInfo and userInfo without null checks, so it depends on show() having
     * stored the fetched member first.
     */
    @Override
    public void initView() {
        super.initView();

        // TextUtils.equals treats two nulls as equal. If either the nickname or the avatar
        // differs, the cached entry for this uid and channel is rewritten with the fetched values
        // and an avatar update is broadcast.
        if (!TextUtils.equals(this.discordUserInfo.getNickname(), userInfo.getNickname())
                || !TextUtils.equals(this.discordUserInfo.getAvatar(), userInfo.getAvatar())) {
            DiscordHelper.getInstance().updateCachedUserInfo(this.discordUserInfo.getUid(),
                    this.discordId, this.discordUserInfo.getNickname(), this.discordUserInfo.getAvatar());
            HomeDiscordIMChatFragment.postAvatarUpdate();
        }

        binding.layoutContainer.setBgColor(this.bgColor);

        GlideUtils.loadCircleCached(this.discordUserInfo.getAvatar(), binding.ivAvatar);
        // The oval behind the circular avatar uses avatarBgColor for both of its color arguments,
        // together with a 3 dp size.
        binding.ivAvatar.setBackground(DrawableBgUtils.createOvalDrawable(this.avatarBgColor,
                this.avatarBgColor, ViewUtils.dpToPx(3.0F)));

        binding.tvNickname.setTextColor(this.nickNameColor);
        binding.tvNickname.setText(this.discordUserInfo.getNickname());

        // A member who is neither female nor male gets no gender icon.
        if (this.discordUserInfo.isFemale()) {
            binding.tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_female, 0);
        } else if (this.discordUserInfo.isMale()) {
            binding.tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gender_male, 0);
        }

        binding.tvUserInfo.setTextColor(this.userInfoColor);
        binding.tvUserInfo.setText(this.formatSubtitle(this.discordUserInfo));

        // Hides the whole button row on your own profile; bindActions can also hide the row but
        // never makes it visible again, so this GONE stays.
        binding.layoutButtons.setVisibility(UserRelationUtils.isCurrentUser(this.discordUserInfo.getUid()) ? View.GONE : View.VISIBLE);

        binding.tvLeftBtn.setTextColor(this.leftBtnTextColor);
        binding.layoutLeftBtn.setBgColor(this.leftBtnBgColor);
        binding.tvLeftBtn.setText(this.leftBtnText);
        // Only replaces the start drawable when one was supplied, so a null leaves the layout's
        // default in place.
        if (this.leftBtnDrawable != null) {
            binding.tvLeftBtn.setCompoundDrawablesWithIntrinsicBounds(this.leftBtnDrawable, null, null, null);
        }

        binding.tvRightBtn.setTextColor(this.rightBtnTextColor);
        binding.layoutRightBtn.setBgColor(this.rightBtnBgColor);
        binding.tvRightBtn.setText(this.rightBtnText);
        if (this.rightBtnDrawable != null) {
            binding.tvRightBtn.setCompoundDrawablesWithIntrinsicBounds(this.rightBtnDrawable, null, null, null);
        }

        this.setupRoles(this.discordUserInfo);

        if (darkEdge) {
            binding.layoutEdgeLeft.setBackgroundResource(R.drawable.item_linear_layout_edge_left_dark);
            binding.layoutEdgeRight.setBackgroundResource(R.drawable.item_linear_layout_edge_right_dark);
        }

        // Passes the member's private-message flag, which decides whether a right button carrying
        // the chat text stays visible.
        this.bindActions(discordUserInfo.curSendToPrivateMsg, this.discordUserInfo);

        // INVISIBLE rather than GONE keeps the icon's space in the layout. The icon is hidden on
        // your own profile, when the caller disabled it, or when the member is a robot.
        binding.ivOptions.setVisibility((UserRelationUtils.isCurrentUser(this.discordUserInfo.getUid())
                || !this.showImageOptions
                || discordUserInfo.isRobot())
                ? View.INVISIBLE : View.VISIBLE);
        // The listener is attached whenever showImageOptions is true, independently of the
        // own-profile and robot checks above.
        if (this.showImageOptions) {
            binding.ivOptions.setImageResource(this.imageOptionsDrawableId);
            ClickUtils.setOnClickListener(binding.ivOptions, this::onRemoveClick);
        }
    }

    /**
     * Decides which buttons show. Example: default chat text, private messages off and showMoreBtn
     * true hides the right button and the divider but keeps the row with only the left button.
     * With showMoreBtn false as well, both buttons are gone and the whole row collapses. Any other
     * right text keeps the right button, and the divider shows only when the left button does too.
     */
    public final void bindActions(boolean isSendToPrivateMsg, DiscordMemberListEntity.DiscordUserInfo data) {
        ClickUtils.setOnClickListener(binding.layoutLeftBtn, v -> onLeftClick(data, v));
        ClickUtils.setOnClickListener(binding.layoutRightBtn, v -> onRightClick(data, v));

        if (!this.showMoreBtn) {
            binding.layoutLeftBtn.setVisibility(View.GONE);
        }

        // hide the right button when it is the chat button and private messages are off
        if (TextUtils.equals(this.rightBtnText, RR.getString(R.string.text_chat)) && !isSendToPrivateMsg) {
            binding.layoutRightBtn.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.layoutRightBtn.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(this.showMoreBtn ? View.VISIBLE : View.GONE);
        }

        // Collapses the row only when both buttons are gone; it never sets VISIBLE, so an earlier
        // GONE from initView survives.
        if (binding.layoutRightBtn.getVisibility() == View.GONE
                && !this.showMoreBtn) {
            binding.layoutButtons.setVisibility(View.GONE);
        }
    }

    public static UserPanelDialogBuilder newBuilder() {
        return new UserPanelDialogBuilder();
    }

    /**
     * Fetches before showing: super.show runs only inside the fetch callback, so the sheet appears
     * only after the callback fires, and any discordUserInfo from the builder is replaced.
     * userInfo must be non-null because its uid is read here.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        DiscordHelper.getInstance().getDiscordUserInfo(this, this.discordId, this.userInfo.getUid(), discordUserInfo -> {
            this.discordUserInfo = discordUserInfo;
            super.show(manager, tag);
        });
    }
    /**
     * A non-empty location is followed by a middle dot, and age and join days are appended as
     * returned. Example: location "A", age 20 and 5 join days give "A·20岁·加入频道5天"; a null or empty
     * location gives "20岁·加入频道5天".
     */
    public final String formatSubtitle(DiscordMemberListEntity.DiscordUserInfo userInfo) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(userInfo.getLocation())) {
            builder.append(userInfo.getLocation());
            builder.append("·");
        }
        builder.append(userInfo.getAge());
        builder.append("岁·");
        builder.append("加入频道");
        builder.append(userInfo.getJoinDays());
        builder.append("天");
        return builder.toString();
    }

    /**
     * When the student state equals 1, a school chip with fixed background and font colors and the
     * school icon is inserted at index 0 of the list returned by getRoles, so it is drawn first.
     * Its id comes from the current time in milliseconds.
     */
    public final void setupRoles(DiscordMemberListEntity.DiscordUserInfo discordUserInfo) {
        List<RoleEntity.ItemRoleBean> roles = discordUserInfo.getRoles();
        if (discordUserInfo.getStudent().getState() == 1) {
            RoleEntity.ItemRoleBean studentRole = new RoleEntity.ItemRoleBean();
            studentRole.setRoleId(String.valueOf(System.currentTimeMillis()));
            studentRole.setRoleName(discordUserInfo.getStudent().getSchoolTitle());
            studentRole.setColor("#DCF1FC");
            studentRole.setFontColor("#7BA2CB");
            studentRole.setIcon(R.drawable.user_school_icon);
            roles.add(0, studentRole);
        }

        // With no roles at all, the strip gets no adapter, and both fade edges stay as the layout
        // defines them.
        if (Cu.isNullOrEmpty(roles)) {
            return;
        }

        RecyclerViewAdapter adapter = new RecyclerViewAdapter();
        for (RoleEntity.ItemRoleBean r : roles) {
            // Each role gets its own model, and the field is reassigned on every pass.
            model = new ItemDragFlowRolesModel(r);
            adapter.addModel(model);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
        binding.rvRoles.setLayoutManager(layoutManager);
        binding.rvRoles.setAdapter(adapter);
        // This is the same manager set two lines above; the scroll listener captures it to query
        // positions.
        LinearLayoutManager currentManager = (LinearLayoutManager) binding.rvRoles.getLayoutManager();
        // The right fade shows while the last role is not fully visible. Example: three roles that
        // all fit give a last fully visible index of 2, which equals size - 1, so the edge is
        // hidden.
        binding.layoutEdgeRight.setVisibility(currentManager.findLastCompletelyVisibleItemPosition() == roles.size()-1 ? View.GONE : View.VISIBLE);
        binding.rvRoles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recomputed on every scroll. Example: with five roles and items 1 to 3 fully
                // visible, neither end is reached, so both fades show; scrolling back until item 0
                // is fully visible hides the left one.
                int firstVisible = currentManager.findFirstCompletelyVisibleItemPosition();
                int lastVisible = currentManager.findLastCompletelyVisibleItemPosition();
                binding.layoutEdgeLeft.setVisibility(firstVisible == 0 ? View.GONE : View.VISIBLE);
                binding.layoutEdgeRight.setVisibility(lastVisible == roles.size()-1 ? View.GONE : View.VISIBLE);
            }
        });
    }
}

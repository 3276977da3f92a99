/*
 * Lets the user edit their profile: avatar, nickname, gender, birth year and location. start
 * stores the user in the static currentUser before launching, and every other method reads and
 * changes that shared object, so it must be set before onCreate runs. onCreate subscribes to
 * event-bus posts keyed by the user's uid, then builds the title bar, the avatar and four
 * preference rows. Taps open dialogs or another activity, and their callbacks reach the update
 * methods. Those methods skip empty or unchanged values, change currentUser and send it through
 * DiscordHelper.updateUserInfo. The row texts change only when refreshInfo receives a bus post;
 * only the avatar is redrawn directly.
 */
package com.d.mobile.gogo.business.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.setting.GENDER;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.dialog.GenderSelectDialog;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.dialog.YearSelectDialog;
import com.d.mobile.gogo.business.user.cityselect.UserEditInfoProvinceActivity;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityProfileEditBinding;
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity;
import com.d.utils.Metrics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.Objects;

public class ProfileEditActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityProfileEditBinding> {
    /**
     * Shared across instances and written only by start; the screen edits this object in place
     * rather than a copy.
     */
    public static SimpleUserInfo currentUser;

    public ItemPreferenceNormalBinding nicknameItem;
    public ItemPreferenceNormalBinding genderItem;
    public ItemPreferenceNormalBinding ageItem;
    public ItemPreferenceNormalBinding cityItem;

    /**
     * Must be called before the activity is created, because onCreate and initItems read
     * currentUser right away.
     */
    public static void start(SimpleUserInfo userInfo) {
        currentUser = userInfo;
        NavigationUtils.launchFromAppContext(ProfileEditActivity.class);
    }

    /**
     * Receives the city from onActivityResult; a null or empty result, or the city already stored,
     * sends no update.
     */
    public void updateLocation(String location) {
        if (TextUtils.isEmpty(location) || TextUtils.equals(location, currentUser.getLocation())) {
            return;
        }
        currentUser.setLocation(location);
        DiscordHelper.getInstance().updateUserInfo(currentUser);
    }

    public void updateNickname(String newNick) {
        if (TextUtils.isEmpty(newNick) || TextUtils.equals(newNick, currentUser.getNickname())) {
            return;
        }
        // Matches setMaxNum(12) in showNicknameDialog; String.length counts UTF-16 units.
        if (newNick.length() > 12) {
            ToastUtils.show("昵称长度不能超过12");
            return;
        }
        currentUser.setNickname(newNick);
        // Tell the chat home to reload the user info
        DiscordHelper.getInstance().updateUserInfo(currentUser, info -> HomeDiscordIMChatFragment.userInfoChanged = true);
    }

    /**
     * createItem appends each row to infoLayout, so the order of these calls is the order on
     * screen.
     */
    public void initItems() {
        nicknameItem = createItem(SettingEnum.NICK, currentUser.getNickname(), this::onNicknameClick);
        genderItem = createItem(SettingEnum.GENDER, getGenderText(currentUser), this::onGenderClick);
        ageItem = createItem(SettingEnum.USER_AGE, currentUser.getAge(), this::onAgeClick);
        cityItem = createItem(SettingEnum.CITY_TIP, getLocationText(currentUser), this::onCityClick);
    }

    /**
     * Inflates one row, fills the icon, title and summary from the enum and the given text, adds
     * it to the layout and wires the tap callback; the returned binding lets refreshInfo update
     * the summary later.
     */
    public ItemPreferenceNormalBinding createItem(SettingEnum settingEnum, String summary, Callback<View> callback) {

        View view = ViewUtils.inflate(R.layout.item_preference_normal);
        ItemPreferenceNormalBinding binding = DataBindingUtil.bind(view);
        // DataBindingUtil.bind returns null when the view has no binding, so this stops here
        // instead of failing later on a field access.
        Objects.requireNonNull(binding);
        binding.iconView.setImageResource(settingEnum.resId);
        binding.titleView.setText(settingEnum.name);
        binding.summaryView.setText(summary);
        // Each row is 56dp high, with a 20dp left margin and a 14dp right margin.
        LinearLayout.LayoutParams lp = new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Metrics.DP_56);
        lp.leftMargin = Metrics.DP_20;
        lp.rightMargin = Metrics.DP_14;
        this.binding.infoLayout.addView(view, lp);
        ClickUtils.setSingleClickListener(view, callback);
        return binding;
    }

    /**
     * Falls back to a fixed prompt text when the user has no gender display text.
     */
    public final String getGenderText(SimpleUserInfo user) {
        return TextUtils.isEmpty(user.getGenderShow()) ? "选择性别" : user.getGenderShow();
    }

    public final String getLocationText(SimpleUserInfo user) {
        return TextUtils.isEmpty(user.getLocation()) ? "选择所在地" : user.getLocation();
    }

    // Refresh the items whenever info for this user is posted on the event bus
    public void observeUserInfo() {
        LiveEventBus.get(currentUser.getUid(), SimpleUserInfo.class).observe(this, info -> refreshInfo(info));
    }

    /**
     * onCreate starts observing before initItems creates the rows, so a post arriving earlier is
     * dropped. The null check covers only nicknameItem because initItems assigns all four rows
     * together.
     */
    private void refreshInfo(SimpleUserInfo info) {
        ItemPreferenceNormalBinding nicknameItem = this.nicknameItem;
        if (nicknameItem == null) {
            return;
        }
        nicknameItem.summaryView.setText(info.getNickname());
        ageItem.summaryView.setText(info.getAge());
        genderItem.summaryView.setText(getGenderText(info));
        cityItem.summaryView.setText(getLocationText(info));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent there is nothing to read, so any request code is ignored.
        if (data == null) {
            return;
        }

        // Only this request code carries a city; the extra may be missing, which updateLocation
        // treats as empty.
        if (requestCode == 12293) {
            String city = data.getStringExtra("key_user_select_city");
            updateLocation(city);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes before the rows exist; refreshInfo guards against that order.
        observeUserInfo();
        initTitleBar();
        initAvatar();
        initItems();
    }

    private void onCityClick(View v) {
        // Opens the province list with this activity as the host and null as the second argument;
        // the chosen city comes back through onActivityResult.
        UserEditInfoProvinceActivity.openProvinceList(this, null);
    }

    private void onNicknameClick(View v) {
        showNicknameDialog(currentUser.getNickname());
    }

    private void onGenderClick(View v) {
        showGenderDialog(currentUser.getGender());
    }

    private void onAgeClick(View v) {
        showBirthYearDialog(currentUser.getBirthYear());
    }

    public void pickAvatar() {
        SelectAndCropAvatarActivity.selectAvatar(this, this::onAvatarSelected);
    }

    public final void initAvatar() {
        GlideUtils.loadCircleCached(currentUser.getAvatar(), binding.avatarImage, ImageLevel.S);
        ClickUtils.setSingleClickListener(binding.avatarImage, this::onAvatarClick);
    }

    public final void initTitleBar() {
        binding.titleBar.setLeftTitle("修改资料");
        binding.titleBar.setLeftClickListener(this::onNavBack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_edit;
    }

    /**
     * The selectable years run from 1970 through the current year from the system clock.
     */
    public void showBirthYearDialog(int currentBirthYear) {
        YearSelectDialog.YearSelectDialogBuilder dialogBuilder = YearSelectDialog.builder();
        dialogBuilder.setCurrentYear(currentBirthYear);
        dialogBuilder.setStartYear(1970);
        dialogBuilder.setEndYear(TimeConvertUtils.getYear(System.currentTimeMillis()));
        dialogBuilder.setCallback(this::updateBirthYear);
        dialogBuilder.setTitle(RR.getString(R.string.text_select_bir_year));
        DialogFragment dialog = dialogBuilder.build();
        dialog.show(getSupportFragmentManager(), "");
    }

    public void showGenderDialog(String gender) {
        GenderSelectDialog.GenderSelectDialogBuilder builder = GenderSelectDialog.builder();
        builder.setGender(gender);
        builder.setCallback(this::onGenderSelected);
        builder.build().show(getSupportFragmentManager(), "");
    }

    public void showNicknameDialog(String defaultText) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setDefaultText(defaultText);
        builder.setMaxNum(12);
        builder.setHint("输入个人昵称");
        builder.setTitle(RR.getString(R.string.text_user_nick));
        // Together with the length cap of 12, this limits what the dialog returns to
        // updateNickname.
        builder.setNoBlank(true);
        builder.setEditCallback(this::updateNickname);
        builder.build().show(getSupportFragmentManager(), "");
    }

    /**
     * Only the year is stored: for example, 1995 becomes "1995-01-01". It is compared against
     * getBirthYear first, so picking the same year sends nothing.
     */
    public void updateBirthYear(int newYear) {
        if (newYear == currentUser.getBirthYear()) {
            return;
        }
        currentUser.setBirthday(newYear + "-01-01");
        DiscordHelper.getInstance().updateUserInfo(currentUser);
    }

    /**
     * Shows and stores the new avatar before the request finishes. On success the chat home is
     * flagged to reload; the second callback puts oldAvatar back in both the view and currentUser.
     */
    public void updateAvatar(String oldAvatar, String newAvatar) {
        GlideUtils.loadCircleCached(newAvatar, binding.avatarImage);
        currentUser.setAvatar(newAvatar);
        DiscordHelper.getInstance().updateUserInfo(currentUser,
                info -> HomeDiscordIMChatFragment.userInfoChanged = true,
                info -> restoreAvatar(oldAvatar, info));
    }

    /**
     * Gets the value string from onGenderSelected; an empty or unchanged gender sends no update.
     */
    public void updateGender(String gender) {
        if (TextUtils.isEmpty(gender) || TextUtils.equals(gender, currentUser.getGender())) {
            return;
        }
        currentUser.setGender(gender);
        DiscordHelper.getInstance().updateUserInfo(currentUser);
    }

    private void onNavBack(View view) {
        onBackPressed();
    }

    private void onGenderSelected(GENDER gender) {
        updateGender(gender.value);
    }

    private void onAvatarClick(View v) {
        pickAvatar();
    }

    /**
     * Reads the avatar before updateAvatar changes it, so the old URL is still available for
     * restoreAvatar.
     */
    private void onAvatarSelected(String url) {
        updateAvatar(currentUser.getAvatar(), url);
    }

    // Puts the previous avatar back when the update does not go through
    private void restoreAvatar(String oldAvatar, SimpleUserInfo info) {
        currentUser.setAvatar(oldAvatar);
        GlideUtils.loadCircleCached(oldAvatar, binding.avatarImage);
    }
}

/*
 * Lets the user change their own avatar and nickname in a discord channel. start puts the entity
 * in a static field and opens the screen. onCreate reads the original nick and avatar from it and
 * wires up the avatar picker, the nick field, the clear button and the submit button. Each edit
 * trims the text, refreshes the character-count hint and recomputes whether submit is enabled
 * through updateSubmitButton. Submit sends the discord id plus the new values, or the originals
 * where nothing new was entered, to the presenter. onSuccess marks the chat fragment for refresh
 * and closes.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivityDiscordNickSettingBinding;
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

/**
 * discord频道设置--修改频道头像和昵称
 */
public class DiscordNickSettingActivity extends BaseMVPActivity<DiscordSettingPresenter, ActivityDiscordNickSettingBinding>
        implements DiscordSettingView {
    /**
     * Holds the trimmed text of the nick field. It starts empty and only changes when the text
     * listener fires, so an untouched field counts as "no new nick".
     */
    public String newNick = "";
    /**
     * Stays null until an avatar is picked. Any non-empty value enables submit.
     */
    public String newAvatar;
    public String originalAvatar;
    public String originalNick;
    /**
     * Static handoff from start(); unset, as after the process was killed, onCreate closes the
     * screen.
     */
    public static DiscordInfoEntity discordInfo;

    public static void start(DiscordInfoEntity entity) {
        DiscordNickSettingActivity.discordInfo = entity;
        NavigationUtils.launchFromAppContext(DiscordNickSettingActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discord_nick_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (discordInfo == null) {
            finish();
            return;
        }
        binding.titleBar.setBackClickListener(this::onBackClick);
        binding.titleBar.setLeftTitle("频道头像和昵称");
        binding.channelInfoBinding.textTip.setVisibility(View.GONE);
        binding.channelInfoBinding.textDesc.setVisibility(View.GONE);
        binding.channelInfoBinding.textSubmitButton.setText(R.string.text_complete);

        // The originals are kept apart from the new values so that submit can fall back to them
        // and updateSubmitButton can tell a real change.
        originalNick = discordInfo.getMyDiscordNick();
        originalAvatar = discordInfo.getMyDiscordAvatar();
        GlideUtils.loadCircleCached(originalAvatar, binding.channelInfoBinding.imageEdit, ImageLevel.S);
        ClickUtils.bindClicks(Cu.newArrayListOf(binding.channelInfoBinding.imageEdit, binding.channelInfoBinding.changeAvatar),
                this::onAvatarClick);
        // At this point newNick is empty and newAvatar is null, so the button starts disabled.
        updateSubmitButton();

        // The hint is filled with the current length and the limit 12. For example, nick "abc"
        // passes 3 and 12 to the format.
        binding.channelInfoBinding.textInputCountHint.setText(RR.getFormattedString(R.string.text_count_hint, discordInfo.getMyDiscordNick().length(), 12));
        // The prefilled nick is set before the listener is attached, so it does not fire
        // onTextChanged and newNick stays empty until the user edits.
        binding.channelInfoBinding.editChannelName.setText(discordInfo.getMyDiscordNick());
        binding.channelInfoBinding.editChannelName.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newNick = s.toString().trim();
                // A length mismatch means leading or trailing spaces were typed. Writing back the
                // trimmed text fires this callback again with equal lengths, and that pass reaches
                // the else branch. For example, "ab " becomes "ab", the callback runs again, and
                // the hint shows 2.
                if (newNick.length() != s.length()) {
                    binding.channelInfoBinding.editChannelName.setText(newNick);
                    // Moves the cursor to the end, since replacing the text would otherwise leave
                    // it elsewhere.
                    binding.channelInfoBinding.editChannelName.setSelection(newNick.length());
                } else {
                    binding.channelInfoBinding.textInputCountHint.setText(
                            RR.getFormattedString(R.string.text_count_hint, newNick.length(), 12));
                    binding.channelInfoBinding.textInputCountHint.setTextColor(
                            RR.getColor(newNick.length() == 12 ? R.color.color_main_1 : R.color.black_20));

                    updateSubmitButton();
                }
            }
        });
        binding.channelInfoBinding.editChannelName.setOnEditorActionListener(this::onEditorAction);
        ClickUtils.bindClick(binding.channelInfoBinding.imageChannelAvatar, this::onClearNickClick);
        ClickUtils.bindClick(binding.channelInfoBinding.textSubmitButton, this::onSubmitClick);
        binding.channelInfoBinding.editChannelName.setSelection(binding.channelInfoBinding.editChannelName.getText().toString().length());
        SoftInputUtils.showSoftInputDelayed(binding.channelInfoBinding.editChannelName, 50);
    }

    private void onBackClick(View vI) {
        SoftInputUtils.hideSoftInput(binding.channelInfoBinding.editChannelName);
        onBackPressed();
    }

    private void onAvatarClick(View v) {
        SelectAndCropAvatarActivity.selectAvatar(this, this::onAvatarSelected);
    }

    private void onAvatarSelected(String avatarUrl) {
        this.newAvatar = avatarUrl;
        GlideUtils.loadCircleCached(avatarUrl, binding.channelInfoBinding.imageEdit, ImageLevel.S);
        // The button refresh goes through MainThreadUtils so the view change is made on the main
        // thread whichever thread delivers the selection.
        MainThreadUtils.runOnMainThread(this::updateSubmitButton);
    }

    /**
     * The keyboard's GO action submits only when the button is enabled. Returning false leaves the
     * event to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (binding.channelInfoBinding.textSubmitButton.isEnabled()) {
                binding.channelInfoBinding.textSubmitButton.performClick();
            }
        }
        return false;
    }

    private void onClearNickClick(View v) {
        // Clearing fires the listener with an empty string, so newNick becomes empty and submit
        // stays enabled only if a new avatar was picked.
        binding.channelInfoBinding.editChannelName.setText("");
    }

    private void onSubmitClick(View v) {
        if (null != presenter) {
            // An empty value falls back to the original. For example, with only the avatar
            // changed, newNick is "" and originalNick is sent.
            presenter.submitEditAvatarAndNick(discordInfo.getDiscordId(),
                    TextUtils.isEmpty(newAvatar) ? originalAvatar : newAvatar,
                    TextUtils.isEmpty(newNick) ? originalNick : newNick);
        }
    }

    public final void updateSubmitButton() {
        // Submit is enabled by a non-empty nick that differs from the original, or by any picked
        // avatar. With originalNick "Tom", typing "Tom" with no avatar leaves it disabled, while
        // "Tim" enables it.
        boolean enabled = (!TextUtils.isEmpty(newNick) && !TextUtils.equals(originalNick, newNick))
                || !TextUtils.isEmpty(newAvatar);
        binding.channelInfoBinding.textSubmitButton.setEnabled(enabled);
        binding.channelInfoBinding.textSubmitButton.setBackground(enabled ?
                RR.getDrawable(R.drawable.shape_blue_10_radius_bg) :
                RR.getDrawable(R.drawable.shape_gray_10_radius_bg));
        binding.channelInfoBinding.textSubmitButton.setTextColor(
                RR.getColor(enabled ? R.color.black : R.color.black_30));
    }

    @Override
    public void onSuccess() {
        // The static flag on the chat fragment is set before closing so that screen knows to
        // reload.
        HomeDiscordIMChatFragment.needRefresh = true;
        finish();
    }
}

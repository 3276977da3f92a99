/*
 * Collects the fields for a new channel in a guild (name, avatar and who may join) into one
 * CreateChannelParam and hands it to the presenter on submit. The constructor builds that param
 * from the guild ID and the chosen template's ID. initView then wires the name field, avatar
 * picker, join options and submit button, and each of their handlers writes into the same param.
 * The submit button's enabled state follows whether the stored title is empty, and
 * setSubmitEnabled, being part of the page-view interface, can also be called from outside. The
 * join options are made visible when the user's student state is 1.
 */
package com.d.mobile.gogo.business.discord.create.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.CreateDiscordPresenter;
import com.d.mobile.gogo.business.discord.create.mvp.view.CreateDiscordPageView;
import com.d.mobile.gogo.business.discord.entity.ChannelTemplatesEntity;
import com.d.mobile.gogo.business.discord.entity.CreateChannelParam;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.FragmentCreateChannelInfoBinding;
import com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.transform.GlideRoundCenterCropTransform;

public class CreateChannelInfoFragment extends BaseMVPFragment<CreateDiscordPresenter, FragmentCreateChannelInfoBinding> implements CreateDiscordPageView {
    public final String guildId; //公会ID
    /**
     * Shared request object: the input handlers write into it and onSubmitClick passes it to the
     * presenter as it stands.
     */
    public final CreateChannelParam channelParam;
    public SimpleUserInfo userInfo; //个人信息
    public long lastSubmitTime; //用于记录最后一次点击提交的时间

    public CreateChannelInfoFragment(String guildId, ChannelTemplatesEntity.ItemTemplate itemTemplate) {
        this.guildId = guildId;
        // Only the guild ID and template ID are given here; the handlers set title, avatar and
        // join category on the param later.
        channelParam = new CreateChannelParam(guildId, itemTemplate.getTemplateId());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        SoftInputUtils.showSoftInputDelayed(binding.editChannelName, 50);
        // The guild ID is used as the image key, so the preview first shows the guild's own
        // avatar; channelParam's avatar is only set once the user picks one.
        String imageUrl = AppTool.buildImageUrl(guildId, ImageBucket.AVATAR, ImageLevel.S);
        GlideUtils.loadRoundedCornersDefault(10, binding.imageEdit, imageUrl, GlideRoundCenterCropTransform.CornerType.ALL);
        userInfo = AppTool.getUserInfo();

        ClickUtils.setOnClickListener(binding.imageEdit, this::onAvatarClick);
        // Runs before any text is typed, so the button's starting state comes from whatever title
        // the param holds after construction.
        refreshSubmitButton();
        binding.textInputCountHint.setText("0");
        binding.editChannelName.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is stored first, so the param holds the trimmed title even when
                // the field is rewritten below.
                channelParam.setTitle(s.toString().trim());
                //去掉首尾空格后回填输入框
                if (channelParam.getTitle().length() != s.length()) {
                    binding.editChannelName.setText(channelParam.getTitle());
                    binding.editChannelName.setSelection(channelParam.getTitle().length());
                    return;
                }
                // Here the raw length equals the trimmed length, so the counter matches the stored
                // title.
                binding.textInputCountHint.setText(String.valueOf(s.length()));
                refreshSubmitButton();
            }
        });
        binding.editChannelName.setOnEditorActionListener(this::onEditorAction);
        ClickUtils.setOnClickListener(binding.imageChannelAvatar, this::onClearTitleClick);
        ClickUtils.setOnClickListener(binding.textSubmitButton, this::onSubmitClick);
        // The same state check also picks join category 2 below.
        if (userInfo.getStudent().getState() == 1) {
            binding.layoutJoinChannelSetting.getRoot().setVisibility(View.VISIBLE);
        }
        setJoinOptionText(binding.layoutJoinChannelSetting.optionalItemsFirst.text, R.string.text_allow_schoolmate_others);
        setJoinOptionText(binding.layoutJoinChannelSetting.optionalItemsSecond.text, R.string.text_allow_schoolmate);
        setJoinOptionText(binding.layoutJoinChannelSetting.optionalItemsThird.text, R.string.text_allow_anybody);
        // The first option is drawn checked from the start, matching the join category 2 set on
        // the next line for state 1 users.
        binding.layoutJoinChannelSetting.optionalItemsFirst.icon.setImageResource(R.drawable.check_box_normal_2);
        // Users with any other student state keep whatever join category the param had after
        // construction.
        if (userInfo.getStudent().getState() == 1) channelParam.setJoinCate(2);
        ClickUtils.setOnClickListener(binding.layoutJoinChannelSetting.optionalItemsFirst.getRoot(), this::onSchoolmateOthersClick);
        ClickUtils.setOnClickListener(binding.layoutJoinChannelSetting.optionalItemsSecond.getRoot(), this::onSchoolmateClick);
        ClickUtils.setOnClickListener(binding.layoutJoinChannelSetting.optionalItemsThird.getRoot(), this::onAnybodyClick);
    }

    private void onAvatarClick(View v) {
        // The picked URL comes back through the callback and goes to updateAvatar, which refreshes
        // the preview and stores the URL in the param.
        SelectAndCropAvatarActivity.selectAvatar(getActivity(), avatarUrl -> updateAvatar(avatarUrl));
    }

    private void updateAvatar(String avatarUrl) {
        String imageUrl = AppTool.buildImageUrl(avatarUrl, ImageBucket.AVATAR, ImageLevel.S);
        GlideUtils.loadRoundedCornersDefault(10, binding.imageEdit, imageUrl, GlideRoundCenterCropTransform.CornerType.ALL);
        channelParam.setAvatar(avatarUrl);
    }


    /**
     * The keyboard's Go action submits through performClick, so it runs the same onSubmitClick
     * checks; returning false leaves the event to the editor's default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (binding.textSubmitButton.isEnabled()) {
                binding.textSubmitButton.performClick();
            }
        }
        return false;
    }

    private void onClearTitleClick(View v) {
        // Clearing the field fires the text listener, which empties the stored title and disables
        // the submit button.
        binding.editChannelName.setText("");
    }

    private void onSubmitClick(View v) {
        // With no presenter there is nothing to submit to, so the click is dropped.
        if (presenter == null) {
            return;
        }
        if (TextUtils.isEmpty(channelParam.getTitle())) {
            ToastUtils.showToast("频道名称不能为空");
            return;
        }
        //1秒内的重复点击忽略
        long now = SystemClock.elapsedRealtime();
        // Example: a click at 5000 ms after one at 4400 ms gives 600 < 1000 and is dropped; the
        // empty-title check above still runs first.
        if (now - lastSubmitTime < 1000L) return;
        // The button stays disabled after the request until setSubmitEnabled is called again,
        // either by a title edit or by a call from outside.
        setSubmitEnabled(false);
        // The clock is read again instead of reusing now; the two differ only by the time spent in
        // setSubmitEnabled.
        lastSubmitTime = SystemClock.elapsedRealtime();
        presenter.submitCreateChannel(channelParam);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.textSubmitButton.setEnabled(enabled);
        // Enabled means the blue background with black text; disabled means the gray background
        // with black_30 text.
        binding.textSubmitButton.setBackground(RR.getDrawable(enabled ? R.drawable.shape_blue_10_radius_bg : R.drawable.shape_gray_10_radius_bg));
        binding.textSubmitButton.setTextColor(RR.getColor(enabled ? R.color.black : R.color.black_30));
    }

    private void onSchoolmateOthersClick(View v) {
        // Join categories: 2 for the first option, 1 for the second, 0 for the third.
        channelParam.setJoinCate(2);
        updateJoinCheckBoxes(binding.layoutJoinChannelSetting.optionalItemsFirst, binding.layoutJoinChannelSetting.optionalItemsSecond, binding.layoutJoinChannelSetting.optionalItemsThird);
    }

    private void onSchoolmateClick(View v) {
        channelParam.setJoinCate(1);
        updateJoinCheckBoxes(binding.layoutJoinChannelSetting.optionalItemsSecond, binding.layoutJoinChannelSetting.optionalItemsFirst, binding.layoutJoinChannelSetting.optionalItemsThird);
    }

    private void onAnybodyClick(View v) {
        channelParam.setJoinCate(0);
        updateJoinCheckBoxes(binding.layoutJoinChannelSetting.optionalItemsThird, binding.layoutJoinChannelSetting.optionalItemsFirst, binding.layoutJoinChannelSetting.optionalItemsSecond);
    }

    public final void setJoinOptionText(LargerSizeTextView text, int textResId) {
        text.setText(textResId);
        text.setTextColor(RR.getColor(R.color.black_80));
    }

    /**
     * The checked item comes first and the other two after, so each option handler passes its own
     * item first and exactly one icon ends up as check_box_normal_2.
     */
    public final void updateJoinCheckBoxes(JoinChannelOptionalItemsBinding selected, JoinChannelOptionalItemsBinding unselected1, JoinChannelOptionalItemsBinding unselected2) {
        selected.icon.setImageResource(R.drawable.check_box_normal_2);
        unselected1.icon.setImageResource(R.drawable.check_box_normal_1);
        unselected2.icon.setImageResource(R.drawable.check_box_normal_1);
    }

    public final void refreshSubmitButton() {
        // Depends only on the stored trimmed title, not on the raw field text.
        setSubmitEnabled(!TextUtils.isEmpty(channelParam.getTitle()));
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause so it does not stay open once the fragment
        // is paused.
        SoftInputUtils.hideSoftInput(binding.editChannelName);
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_channel_info;
    }

}

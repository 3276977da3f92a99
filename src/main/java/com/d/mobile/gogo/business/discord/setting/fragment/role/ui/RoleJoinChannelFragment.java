/*
 * Lets the user pick one of three join categories for the shared DiscordInfoEntity, and shows the
 * choice as one checked icon among three option rows. initView labels the rows. It restores
 * discordInfo from the saved bundle when the field is empty, then checks the row that matches
 * getJoinCate(). Each row's click handler writes the new category and asks DiscordSettingPresenter
 * to send the update, with a success callback that moves the check and a failure callback that
 * puts the old category back. The rows map to categories as first = 2, second = 1, third = 0, and
 * initView and the click handlers must keep that same mapping.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.databinding.JoinChannelOptionalItemsBinding;
import com.d.mobile.gogo.databinding.LayoutJoinChannelSettingBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class RoleJoinChannelFragment extends BaseMVPFragment<DiscordSettingPresenter, LayoutJoinChannelSettingBinding> {

    public DiscordInfoEntity discordInfo;

    /**
     * Success callback for category 0; the entity argument is not read, and the check simply moves
     * to the third row.
     */
    private void selectAnybody(DiscordInfoEntity discordInfoEntity) {
        updateCheckBoxes(binding.optionalItemsThird, binding.optionalItemsFirst, binding.optionalItemsSecond);
    }

    /**
     * Success callback for category 1: the second row gets the check.
     */
    private void selectSchoolmate(DiscordInfoEntity discordInfoEntity) {
        updateCheckBoxes(binding.optionalItemsSecond, binding.optionalItemsFirst, binding.optionalItemsThird);
    }

    /**
     * Success callback for category 2: the first row, labelled for schoolmates and others, gets
     * the check.
     */
    private void selectOthers(DiscordInfoEntity discordInfoEntity) {
        updateCheckBoxes(binding.optionalItemsFirst, binding.optionalItemsSecond, binding.optionalItemsThird);
    }

    // The first option is shown as checked, the other two as unchecked
    public final void updateCheckBoxes(JoinChannelOptionalItemsBinding binding1, JoinChannelOptionalItemsBinding binding2, JoinChannelOptionalItemsBinding binding3) {
        // check_box_normal_2 marks the chosen row and check_box_normal_1 the other two; passing
        // the same binding as first and second argument would leave it unchecked, because the
        // later call wins.
        binding1.icon.setImageResource(R.drawable.check_box_normal_2);
        binding2.icon.setImageResource(R.drawable.check_box_normal_1);
        binding3.icon.setImageResource(R.drawable.check_box_normal_1);
    }

    /**
     * Sets the label from a string resource and forces the black_80 colour, whatever colour the
     * layout gave the text.
     */
    public final void setOptionText(LargerSizeTextView requestMsg, int strId) {
        requestMsg.setText(strId);
        requestMsg.setTextColor(RR.getColor(R.color.black_80));
    }

    private void onAnybodyClick(View view) {
        // The category is written into the shared entity before the request and restored if the
        // update fails. The check marks move only on success.
        int oldCate = discordInfo.getJoinCate();
        discordInfo.setJoinCate(0);
        presenter.updateDiscordInfo(discordInfo, this::selectAnybody, s -> discordInfo.setJoinCate(oldCate));
    }

    /**
     * Same rollback pattern as onAnybodyClick, here with category 1 for the second row.
     */
    private void onSchoolmateClick(View view) {
        int oldCate = discordInfo.getJoinCate();
        discordInfo.setJoinCate(1);
        presenter.updateDiscordInfo(discordInfo, this::selectSchoolmate, s -> discordInfo.setJoinCate(oldCate));
    }

    /**
     * Category 2 goes with the first row, not the third, matching the case 2 branch in initView.
     */
    private void onOthersClick(View view) {
        int oldCate = discordInfo.getJoinCate();
        discordInfo.setJoinCate(2);
        presenter.updateDiscordInfo(discordInfo, this::selectOthers, s -> discordInfo.setJoinCate(oldCate));
    }

    /**
     * discordInfo is held in a field, not in arguments. onSaveInstanceState keeps it, so a
     * fragment the system recreates gets it back in initView.
     */
    public static RoleJoinChannelFragment newInstance(DiscordInfoEntity discordInfo) {
        RoleJoinChannelFragment inst = new RoleJoinChannelFragment();
        inst.discordInfo = discordInfo;
        return inst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_join_channel_setting;
    }

    @Override
    public String getTitle() {
        return RR.getString(R.string.text_join_channel_setting);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The heading text is hidden on this screen, and VdsAgent receives the same visibility
        // change right after it is set.
        binding.textJoinChannelSetting.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.textJoinChannelSetting, View.GONE);
        setOptionText(binding.optionalItemsFirst.text, R.string.text_allow_schoolmate_others);
        setOptionText(binding.optionalItemsSecond.text, R.string.text_allow_schoolmate);
        setOptionText(binding.optionalItemsThird.text, R.string.text_allow_anybody);
        // The field is empty after a system recreation, since newInstance did not run; the entity
        // then comes back under the same "discordInfo" key that onSaveInstanceState writes.
        if (discordInfo == null) {
            discordInfo = (DiscordInfoEntity) savedInstanceState.getSerializable("discordInfo");
        }
        // Maps the stored category to its row; for example, joinCate 1 checks the second row. A
        // value outside 0 to 2 matches no case and leaves the icons as the layout inflated them.
        switch (discordInfo.getJoinCate()) {
            case 0:
                updateCheckBoxes(binding.optionalItemsThird, binding.optionalItemsFirst, binding.optionalItemsSecond);
                break;
            case 1:
                updateCheckBoxes(binding.optionalItemsSecond, binding.optionalItemsFirst, binding.optionalItemsThird);
                break;
            case 2:
                updateCheckBoxes(binding.optionalItemsFirst, binding.optionalItemsSecond, binding.optionalItemsThird);
                break;
        }
        // Clicks are wired after the first check is drawn, so the first state shown comes from the
        // entity; the first row writes category 2 and the third writes category 0.
        ClickUtils.setOnClick(binding.optionalItemsFirst.getRoot(), this::onOthersClick);
        ClickUtils.setOnClick(binding.optionalItemsSecond.getRoot(), this::onSchoolmateClick);
        ClickUtils.setOnClick(binding.optionalItemsThird.getRoot(), this::onAnybodyClick);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("discordInfo", discordInfo);
    }
}

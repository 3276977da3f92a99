/*
 * Builds the screen for creating a sub-channel under a parent channel: the user enters a name,
 * picks one of three channel kinds, can set a member limit for audio, and can set who may see or
 * speak, then the header's right button submits through DiscordHelper.createSubChannel. The screen
 * closes when that call's callback fires. start() must fill the static parentId and discordInfo
 * before launch, because onCreate reads them. Each posted UpdateChannelEvent replaces
 * channelEntity, which is sent along with the request. Edits to the name keep the text trimmed and
 * turn the create button on or off.
 */
package com.d.mobile.gogo.business.discord.create.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.CreateSubDiscordPresenter;
import com.d.mobile.gogo.business.discord.create.mvp.view.CreateSubDiscordPageView;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.UpdateChannelEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.ActivityCreateSubChannelBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class CreateSubChannelActivity extends BaseMVPCheckActivity<CreateSubDiscordPresenter, ActivityCreateSubChannelBinding> implements CreateSubDiscordPageView {

    /**
     * 限制 设置的人数限制
     *
     * 默认人数限制99
     */
    public int memberLimit = 99;
    /**
     * Static, set by start() before launch. Opening the activity any other way, or its recreation
     * after the process was killed, leaves these unset, and onCreate then closes the screen.
     */
    public static String parentId;
    /**
     * Permission settings taken from the last UpdateChannelEvent; null means the default "all
     * members" labels. It is passed as-is to both role pickers and to createSubChannel.
     */
    public DiscordChannelEntity channelEntity;
    /**
     * Set by selectItemType during onCreate before any click handler can run; its value is the
     * kind code sent on creation, and 3 (AUDIO) also enables the member-limit check.
     */
    public ItemType selectedItemType;
    /**
     * Supplies the discord id for creation and the isCreateAudioChannel flag that decides whether
     * the audio option is shown.
     */
    public static DiscordInfoEntity discordInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_sub_channel;
    }

    /**
     * 跳转到创建子频道页面
     *
     * @param discordInfoEntity 群聊信息
     * @param id                父频道id
     */
    public static void start(DiscordInfoEntity discordInfoEntity, String id) {
        // Both statics are assigned before the launch, so the new activity's onCreate already sees
        // them.
        parentId = id;
        discordInfo = discordInfoEntity;
        NavigationUtils.launchFromAppContext(CreateSubChannelActivity.class);
    }

    /**
     * value is the code sent to the server (MESSAGE 1, NOTES 2, AUDIO 3); declaration order
     * differs from these codes, so ordinal() cannot stand in for value.
     */
    public enum ItemType {
        NOTES(R.drawable.icon_feed_select, R.drawable.icon_feed_unselect, "帖子", 2),
        MESSAGE(R.drawable.icon_chat_select, R.drawable.icon_chat_unselect, "群聊", 1),
        AUDIO(R.drawable.icon_audio_select, R.drawable.icon_audio_unselect, "语音", 3);

        public int selectResId;
        public int unSelectResId;
        public String name;
        public int value;

        ItemType(int selectId, int unselectId, String name, int value) {
            this.selectResId = selectId;
            this.unSelectResId = unselectId;
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Only ALL.name is read here, as the default "who can see" label shown while channelEntity is
     * null.
     */
    public enum ItemSee {
        ALL("全员", 0),
        POINT_MANAGER("指定身份组", 1);
        public String name;
        public int value;

        ItemSee(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Same role as ItemSee for the "who can speak" row; only ALL.name is read in this class.
     */
    public enum ItemSay {
        ALL("全员", 0),
        POINT_MANAGER("指定身份组", 1);
        public String name;
        public int value;

        ItemSay(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only discordInfo is checked; a null parentId is still passed on when the user creates.
        if (discordInfo == null) {
            finish();
            return;
        }

        binding.layoutHeader.setLeftTitle("创建子频道");
        binding.layoutHeader.setRightButton(R.string.text_create);
        // Bound to this activity's lifecycle, so the observer stops when the screen is destroyed;
        // each event both relabels the rows and replaces channelEntity.
        LiveEventBus.get(UpdateChannelEvent.class.getSimpleName(), UpdateChannelEvent.class).observe(this, this::onChannelUpdated);
        binding.layoutHeader.setLeftClickListener(this::onCloseClicked);
        SoftInputUtils.showSoftInputDelayed(binding.etInput, 50);
        // 默认选中帖子
        selectItemType(ItemType.NOTES);
        // Starts from null, which shows the ALL labels and clears channelEntity.
        refreshPermissionLabels(null);
        ClickUtils.setSingleClickListener(binding.clNotesLayout, this::onNotesTypeClicked); // 帖子
        ClickUtils.setSingleClickListener(binding.clMessageLayout, this::onMessageTypeClicked); // 消息
        ClickUtils.setSingleClickListener(binding.clAudioLayout, this::onAudioTypeClicked);
        ClickUtils.setSingleClickListener(binding.cvRoleSee.getRoot(), this::onSeeRoleClicked);
        ClickUtils.setSingleClickListener(binding.cvRoleSay.getRoot(), this::onSayRoleClicked);

        // The input is empty at this point, so the create button starts disabled and grey.
        updateCreateButton();

        binding.tvCurrentTextSize.setText(String.valueOf(0));
        // Strips leading and trailing whitespace as the user types. Typing " a" calls
        // setText("a"), which runs this listener again: "a" has equal trimmed length, so the count
        // shows 1 and the button updates. Spaces inside the name are kept.
        binding.etInput.addTextChangedListener(new SimpleTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String orgTrim = s.toString().trim();
                if (orgTrim.length() != s.length()) {
                    binding.etInput.setText(orgTrim);
                    binding.etInput.setSelection(orgTrim.length());
                } else {
                    binding.tvCurrentTextSize.setText(String.valueOf(s.length()));
                    updateCreateButton();
                }
            }
        });
        binding.etInput.setOnEditorActionListener(this::onEditorAction);
        ClickUtils.setSingleClickListener(binding.ivClearInput, this::onClearNameClicked);
        binding.layoutHeader.setRightClickListener(this::onCreateClicked);
        setupChannelSettings();
    }

    private void onChannelUpdated(UpdateChannelEvent updateChannelEvent) {
        DiscordChannelEntity channel = updateChannelEvent.getChannel();
        refreshPermissionLabels(channel);
    }

    private void onCloseClicked(View v) {
        SoftInputUtils.hideSoftInput(binding.etInput);
        onBackPressed();
    }

    private void onCreateClicked(View v) {
        String name = binding.etInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("子频道名称不能为空");
            return;
        }
        // A limit of 0 blocks creation only for audio channels; for other kinds memberLimit
        // (default 99) is still sent unchanged.
        if (selectedItemType.value == 3 && memberLimit == 0) {
            ToastUtils.showToast("子频道人数上限不能为空");
            return;
        }
        // channelEntity may be null here, meaning the default permissions shown by
        // refreshPermissionLabels(null).
        DiscordHelper.getInstance().createSubChannel(this, discordInfo.getDiscordId(), parentId, name, selectedItemType.value, memberLimit, channelEntity, this::onChannelCreated);
    }

    private void onNotesTypeClicked(View v) {
        selectItemType(ItemType.NOTES);
    }

    private void onMessageTypeClicked(View v) {
        selectItemType(ItemType.MESSAGE);
    }

    private void onAudioTypeClicked(View v) {
        selectItemType(ItemType.AUDIO);
    }

    private void onSeeRoleClicked(View v) {
        // Passes the current channelEntity, so any settings already chosen are handed back to the
        // picker.
        RoleSelectActivity.startForChannel(SubChannelManageFragment.FragType.SEE, channelEntity, discordInfo);
    }

    private void onSayRoleClicked(View v) {
        RoleSelectActivity.startForChannel(SubChannelManageFragment.FragType.SAY, channelEntity, discordInfo);
    }

    /**
     * The IME "Go" key triggers the header create button only while it is enabled; returning false
     * leaves the key event to the default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (binding.layoutHeader.getRightView().isEnabled()) {
                binding.layoutHeader.getRightView().performClick();
            }
        }
        return false;
    }

    private void onClearNameClicked(View v) {
        // Clearing the text fires the text listener, which resets the count to 0 and disables the
        // create button.
        binding.etInput.setText("");
    }

    /**
     * The created channel passed to this callback is not used; the page only closes.
     */
    private void onChannelCreated(DiscordChannelEntity channel) {
        // finish page
        NavigationUtils.finishActivity(this);
    }

    /**
     * Enabled exactly when the trimmed name is non-empty; the background and text colour follow
     * the same flag.
     */
    public final void updateCreateButton() {
        String text = binding.etInput.getText().toString().trim();
        boolean enabled = !TextUtils.isEmpty(text);
        binding.layoutHeader.getRightView().setEnabled(enabled);
        // 背景
        binding.layoutHeader.getRightButton().setBackground(enabled ? RR.getDrawable(R.drawable.shape_blue_10_radius_bg) : RR.getDrawable(R.drawable.shape_gray_10_radius_bg));
        // 颜色
        binding.layoutHeader.setRightButtonColor(RR.getColor(enabled ? R.color.black : R.color.black_30));
    }

    public final void setupChannelSettings() {
        // 音频(支持创建时显示)
        if (discordInfo.isCreateAudioChannel()) {
            binding.clAudioLayout.setVisibility(View.VISIBLE);
        }
        binding.cvChannelMemberSize.titleView.setText(R.string.text_channel_people_maximum);
        // Shows the current limit, 99 until the dialog changes it.
        binding.cvChannelMemberSize.summaryView.setText(String.valueOf(memberLimit));
        ClickUtils.setSingleClickListener(binding.cvChannelMemberSize.getRoot(), this::showMemberLimitDialog);
    }

    private void showMemberLimitDialog(View target) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle(RR.getString(R.string.text_channel_member_maximum));
        builder.setHint(RR.getString(R.string.text_default_maximum));
        builder.setDefaultText(String.valueOf(memberLimit));
        builder.setInputType("int");
        builder.setMaxNum(2);
        builder.setHideMaxNum(true);
        builder.setNoBlank(true);
        builder.setEnteredPrompt(true);
        // The entered text goes to applyMemberLimit when the dialog reports an edit.
        builder.setEditCallback(this::applyMemberLimit);
        DialogFragment dialog = builder.build();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialog.show(supportFragmentManager, "ChildChannelSettingDialog");
    }

    private void applyMemberLimit(String text) {
        // Integer.parseInt throws NumberFormatException on blank or non-digit text; the dialog is
        // built with int input and setNoBlank(true). A value of 0 parses and is only rejected on
        // submit for audio channels.
        memberLimit = Integer.parseInt(text);
        binding.cvChannelMemberSize.summaryView.setText(String.valueOf(memberLimit));
    }

    public final void refreshPermissionLabels(DiscordChannelEntity channel) {
        binding.cvRoleSee.titleView.setText(R.string.text_who_can_see);
        binding.cvRoleSay.titleView.setText(R.string.text_who_can_say);
        // Replaces the stored settings even with null, so a null event returns creation to the
        // defaults.
        this.channelEntity = channel;
        if (channel == null) {
            binding.cvRoleSee.summaryView.setText(ItemSee.ALL.name);
            binding.cvRoleSay.summaryView.setText(ItemSay.ALL.name);
        } else {
            binding.cvRoleSee.summaryView.setText(channel.getViewTypeShowName());
            binding.cvRoleSay.summaryView.setText(channel.getSendTypeShowName());
        }
    }

    /**
     * Highlights exactly one of the three kind cards: border, icon and text colour each pick the
     * selected or unselected variant. The field is assigned last, after all views are updated.
     */
    public final void selectItemType(ItemType type) {
        // 选中态样式
        binding.clNotesLayout.updateStyle(R.color.white, type == ItemType.NOTES ? R.color.color_main_2 : R.color.black_4, 3, 10);
        binding.clMessageLayout.updateStyle(R.color.white, type == ItemType.MESSAGE ? R.color.color_main_1 : R.color.black_4, 3, 10);
        binding.clAudioLayout.updateStyle(R.color.white, type == ItemType.AUDIO ? R.color.color_dca : R.color.black_4, 3, 10);
        // icon
        binding.ivNotesIcon.setImageResource(type == ItemType.NOTES ? ItemType.NOTES.selectResId : ItemType.NOTES.unSelectResId);
        binding.ivMessageIcon.setImageResource(type == ItemType.MESSAGE ? ItemType.MESSAGE.selectResId : ItemType.MESSAGE.unSelectResId);
        binding.ivAudioIcon.setImageResource(type == ItemType.AUDIO ? ItemType.AUDIO.selectResId : ItemType.AUDIO.unSelectResId);
        // text
        binding.tvNotesName.setTextColor(RR.getColor(type == ItemType.NOTES ? R.color.color_main_2 : R.color.black_80));
        binding.tvMessageName.setTextColor(RR.getColor(type == ItemType.MESSAGE ? R.color.color_main_1 : R.color.black_80));
        binding.tvAudioName.setTextColor(RR.getColor(type == ItemType.AUDIO ? R.color.color_dca : R.color.black_80));
        // extra
        binding.llSelectExtra.setVisibility(type == ItemType.AUDIO ? View.VISIBLE : View.GONE);
        selectedItemType = type;
    }
}

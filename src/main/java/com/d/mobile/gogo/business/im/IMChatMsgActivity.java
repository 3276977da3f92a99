/*
 * Shows a one-to-one chat page. start() puts the chosen user into static fields and into the
 * launch bundle, and onCreate then wires the presenter, the title bar, the illegal-image events
 * and the keyboard panel before asking the presenter for the peer's profile. onUserInfoLoaded
 * refreshes the title and the shared user, and the showUserInfo view callback loads the history.
 * Text from the keyboard and images returned from the picker go to the presenter with a
 * ChatWithData built from targetUserId. The title-bar action ends in a user-actions dialog, and
 * confirming it calls blockCallback and closes the page.
 */
package com.d.mobile.gogo.business.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.event.IllegalImageMsgEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.business.im.model.KeyboardModel;
import com.d.mobile.gogo.business.im.presenter.IMChatMsgPresenter;
import com.d.mobile.gogo.business.im.view.IMChatMsgView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.databinding.ActivityImChatMessageBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.utils.Cu;
import com.galravan.photon.im.PhotonIMMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

public class IMChatMsgActivity extends BaseMVPCheckActivity<IMChatMsgPresenter, ActivityImChatMessageBinding> implements IMChatMsgView {

    /**
     * Built in onCreate; resetKeyboard checks for null so it can run before that happens.
     */
    public KeyboardModel keyboardModel;

    public String targetUserId;
    //业务类型
    public IMBusinessExtra businessExtra;

    /**
     * Static so start() can hand the user to the page before the page exists; each start() call
     * overwrites it and both callbacks, so every open instance sees the latest ones.
     */
    public static SimpleUserInfo currentUserInfo;
    public static Callback<Object> userInfoCallback;
    public static Callback<Object> blockCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // start() does not put this key, so it defaults to false and the input panel stays visible
        // unless another launcher sets it.
        boolean isSystemConversation = getIntent().getBooleanExtra("key_is_system", false);
        targetUserId = getIntent().getStringExtra("key_target_user_id");
        businessExtra = IMBusinessExtra.of(getIntent().getStringExtra("key_business_type"));
        // A page the system restores in a new process finds the statics empty: start() put the
        // user into the intent as well.
        if (currentUserInfo == null) {
            currentUserInfo = GsonUtils.fromJson(getIntent().getStringExtra("key_user_info"), SimpleUserInfo.class);
        }
        presenter.initChatMsgRecyclerView(binding.recyclerView, PhotonIMMessage.SINGLE, businessExtra);
        presenter.registerEventObserver();
        // 加载数据
        presenter.loadChatWithUserInfo(
                targetUserId,
                1,
                null,
                this::onUserInfoLoaded
        );

        // This handler acts on currentUserInfo; showUserInfo later replaces it with one bound to
        // the loaded user.
        binding.titleBar.setOnLeftClickListener(this::onBackClick);
        binding.titleBar.setOnRightClickListener(this::onMoreClick);
        binding.titleBar.setRightIcon(R.drawable.icon_more_gray);
        // Needs currentUserInfo to be non-null, so this page must be opened through start(). A
        // direct launch without its user fails here.
        binding.titleBar.setRightIconVisible(currentUserInfo.isCanBlock() || currentUserInfo.isCanReport());

        // 违规图片消息更新
        LiveEventBus.get(IllegalImageMsgEvent.class.getSimpleName(), IllegalImageMsgEvent.class)
                .observe(this, this::onIllegalImageEvent);

        // Keyboard opening is routed to a scroll to the bottom, and sent text to sendTextMessage;
        // the view holder is created on the included keyboard layout and bound before its
        // visibility is set.
        keyboardModel = KeyboardModel.builder()
                .setActivity(this)
                .setKeyboardOpenCallback(this::onKeyboardVisibilityChanged)
                .setTextSendCallback(this::sendTextMessage)
                .build();
        keyboardModel.bindData(keyboardModel.getViewHolderCreator()
                .create(binding.keyboardBinding.getRoot()));
        binding.keyboardBinding
                .getRoot()
                .setVisibility(isSystemConversation ? View.GONE : View.VISIBLE);

        // 发送数据事件
        StatUtil.reportWithParams("msg", "p2p", EventType.MC, Cu.newHashMapOf("remoteId", targetUserId));
    }

    /**
     * Only nickname and avatar are copied onto the shared static user; the callback then gets
     * null, so the new values must be read from currentUserInfo.
     */
    private void onUserInfoLoaded(SimpleUserInfo info) {
        //设置标题栏
        binding.titleBar.setLeftTitle(info.getNickname());
        if (currentUserInfo != null) {
            currentUserInfo.setNickname(info.getNickname());
            currentUserInfo.setAvatar(info.getAvatar());
        }
        if (userInfoCallback != null) {
            userInfoCallback.onResult(null);
        }
    }

    private void onBackClick(View view) {
        NavigationUtils.finishActivity(this);
    }

    private void onMoreClick(View view) {
        checkUserBlockStatus(currentUserInfo);
    }

    private void onIllegalImageEvent(IllegalImageMsgEvent event) {
        // A null presenter means the event is dropped rather than stored for later.
        if (presenter == null) {
            return;
        }
        // 收到消息将当前存储的对话数据、
        presenter.updateIllegalImageMsg(event);
    }

    private void onKeyboardVisibilityChanged(Boolean isOpen, Integer height) {
        // 键盘打开时需要刷新聊天信息
        if (isOpen) {
            setRefreshing(true);
        }
    }

    /**
     * An empty uid returns before any static is touched, so a rejected call leaves the previous
     * user and callbacks in place; the JSON copy in the bundle feeds the restore path in onCreate.
     */
    public static void start(SimpleUserInfo userInfo, Callback<Object> userInfoCallback, Callback<Object> blockCallback) {
        if (TextUtils.isEmpty(userInfo.getUid())) {
            return;
        }
        currentUserInfo = userInfo;
        IMChatMsgActivity.userInfoCallback = userInfoCallback;
        IMChatMsgActivity.blockCallback = blockCallback;
        Bundle bundle = new Bundle();
        bundle.putString("key_target_user_id", userInfo.getUid());
        bundle.putString("key_user_info", GsonUtils.toJson(userInfo));
        NavigationUtils.launchWithBundleFromAppContext(IMChatMsgActivity.class, bundle);
    }

    //===============setView===========================
    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showUnreadCount(int count) {
        binding.recyclerView.refreshComplete();
        //滑动到指定位置
        if (count > 0) {
            MainThreadUtils.postDelayed(() -> scrollToMessagePosition(count), 50);
        }
    }

    @Override
    public void setRefreshing(boolean forceScrollToBottom) {
        try {
            // An empty adapter has no last item to scroll to, so nothing is posted; any exception
            // here is printed and swallowed.
            if (presenter == null || presenter.getAdapter().getItemCount() == 0) {
                return;
            }
            RecyclerViewAdapter adapter = presenter.getAdapter();
            // The item count is read again when the delayed task runs, so messages added within
            // the 50 ms are part of the target.
            MainThreadUtils.postDelayed(() -> {
                scrollToBottom(adapter, forceScrollToBottom);
            }, 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToBottom(RecyclerViewAdapter adapter, boolean forceScrollToBottom) {
        if (binding == null || adapter == null) {
            return;
        }
        // A forced scroll goes through the presenter's fixed-duration scroll; otherwise the list
        // jumps straight to index itemCount-1, which is 9 for ten items.
        if (forceScrollToBottom) {
            if (presenter == null) return;
            presenter.scrollToPositionFixedDuration(
                    adapter.getItemCount() - 1,
                    binding.recyclerView.getRecyclerView()
            );
        } else {
            binding.recyclerView.getRecyclerView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void scrollToMessagePosition(int position) {
        if (presenter == null) return;
        presenter.scrollToPositionFixedDuration(
                Math.max(0, position - 1),
                binding.recyclerView.getRecyclerView()
        );
    }

    /**
     * Only the uid is set, so the peer carries no name or avatar; buildChatWith adds the page's
     * businessExtra.
     */
    public final ChatWithData buildChatWithUserId(String userId) {
        SimpleUserInfo chatUserInfo = new SimpleUserInfo();
        chatUserInfo.setUid(userId);
        return buildChatWith(chatUserInfo);
    }

    public final ChatWithData buildChatWith(SimpleUserInfo userInfo) {
        return new ChatWithData(1, 0, userInfo, businessExtra);
    }

    //==========发送消息
    private void sendTextMessage(String message) {
        presenter.handleSendItemTextMessage(message, buildChatWithUserId(targetUserId));
    }

    private void sendMediaMessage(SendImageListMessageEntity data) {
        presenter.handleSendMediaMessage(data.getMediaList(), buildChatWithUserId(targetUserId));
    }

    /**
     * 初始化展示用户信息
     */
    @Override
    public void showUserInfo(SimpleUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Replaces the handler set in onCreate, so the more button now targets this loaded user
        // instead of currentUserInfo.
        binding.titleBar.setOnRightClickListener(v -> onUserClick(userInfo, v));
        // 加载聊天记录
        presenter.loadHistoryChatMessage(
                false,
                buildChatWith(userInfo),
                null
        );
    }

    private void onUserClick(SimpleUserInfo userInfo, View v) {
        // 对方操作
        checkUserBlockStatus(userInfo);
    }

    //==============================基础功能
    @Override
    public int getLayoutId() {
        return R.layout.activity_im_chat_message;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is marked visible before the read status is updated; onPause clears the flag
        // before stopping audio.
        presenter.setPageVisible(true);
        presenter.updateCurrentMessageReadStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.setPageVisible(false);
        presenter.stopAudioWhenPagePause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the input hides the soft keyboard and the room panel, and the event
        // still goes on to super, so the touched view receives it.
        if (CommentUtils.isTouchOutsideEditText(this, ev)) {
            SoftInputUtils.hideSoftInput(binding.keyboardBinding.editInputMsg);
            resetKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void resetKeyboard() {
        if (keyboardModel != null) {
            keyboardModel.hideRoomPanel();
            keyboardModel.onKeyboardHidden();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored for every request code.
        if (data == null) {
            return;
        }
        // 图片选择之后的发送操作
        if (requestCode == 4096) {
            // The picked media arrive as JSON under key_select_data_list, and sending is posted 50
            // ms later on the main thread.
            SendImageListMessageEntity selectedData = GsonUtils.fromJson(
                    data.getStringExtra("key_select_data_list"),
                    SendImageListMessageEntity.class
            );
            Log.e("IMSendMedia", "1-timestamp:" + System.currentTimeMillis());
            MainThreadUtils.postDelayed(() -> sendMediaMessage(selectedData), 50);
        }
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }

    public void checkUserBlockStatus(SimpleUserInfo userInfo) {
        // The mute status is fetched first and the dialog is shown only from its callback, so
        // nothing appears until the lookup answers.
        DiscordHelper.getInstance().getMuteStatus(userInfo.getUid(), muted -> {
            showBlockDialog(userInfo, muted);
        });
    }

    private void showBlockDialog(SimpleUserInfo userInfo, Boolean muted) {
        Dlg.showUserActions(this, userInfo, this::onBlockConfirmed);
    }

    private void onBlockConfirmed(Object o) {
        // blockCallback gets null as its value and runs before finish(), so the caller is told
        // while the page is closing.
        if (blockCallback != null) {
            blockCallback.onResult(null);
        }
        finish();
    }
}

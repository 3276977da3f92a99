/*
 * Drives a chat input bar shown as a cell model. It binds the keyboard layout and swaps the send
 * and picture buttons as text changes. When server and channel data are set, it opens a channel
 * suggestion panel after a hash sign and an @ dialog for mentions. Text goes out through
 * textSendCallback and, with a channel set, to IMHelper as serialized SendDiscordImData;
 * itemSendMessage gathers mentions, linked channels and reply info between sends. Media sends
 * build a PhotonIMMessage, post it on the event bus, and upload each file while a pooled
 * SendMediaIMTask waits on a CountDownLatch keyed by message id. Most methods dereference binding
 * and activity, so both must be set first.
 */
package com.d.mobile.gogo.business.im.model;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.AtFriendTag;
import com.d.mobile.gogo.business.discord.entity.ChannelListEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.entity.JumpChannelTag;
import com.d.mobile.gogo.business.discord.entity.SendDiscordImData;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemChannelRoomModel;
import com.d.mobile.gogo.business.discord.home.ui.ChannelAtDialog;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.CustomMessageType;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemChatMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.event.SendItemMessageEvent;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.listener.SimpleTextChangedListener;
import com.d.mobile.gogo.databinding.LayoutKeyboardBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.emoji.KeyboardPanelUI;
import com.d.mobile.gogo.tools.preview.SelectImageAlbumActivity;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.utils.StringUtils;
import com.d.utils.Cu;
import com.d.utils.WorkPool;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.mmutil.NetUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.aop.Permissions;
import com.pelrotia.zhiqiu.common.aop.PermissionsAspect;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.common.ui.hepler.SoftKeyboardStateHelper;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.SoftInputUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import lombok.experimental.Accessors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * All state lives in public mutable fields shared by the view callbacks, the channel-list callback
 * and the send path, so any of them may change what the others read next.
 */
public class KeyboardModel extends BaseCellModel<BaseIMChatMsgPresenter, KeyboardModel.ViewHolder> {

    /**
     * When true, onKeyboardOpened keeps the emoji container INVISIBLE and sizes it to the keyboard
     * height, so showEmojiPanel later opens at that height; when false the container is GONE.
     */
    public boolean autoSize;
    public Callback<String> textSendCallback;
    public Callback2<Boolean,Integer> keyboardOpenCallback;
    public LayoutKeyboardBinding binding;
    public SoftKeyboardStateHelper keyboardStateHelper;
    public DiscordInfoEntity discordInfoEntity;
    public DiscordChannelEntity channelEntity;
    /**
     * Pending outgoing message data, or null when nothing is pending. onChannelSelected and
     * onSendClicked create it lazily; resetInput, hideReplyInfo and clearReplyState set it back to
     * null.
     */
    public SendDiscordImData itemSendMessage;
    /**
     * Created on demand by loadChannelRooms when null, so a model built without one still gets a
     * working suggestion list.
     */
    public RecyclerViewAdapter channelRoomAdapter;
    /**
     * Last suggestion query, the text after the last hash sign before the caret; onChannelSelected
     * uses its length to size the tag it inserts.
     */
    public String keyword;
    public SimpleUserInfo simpleUserInfo;
    public BaseActivity activity;
    /**
     * Set true by hideRoomPanel and false by loadChannelRooms. onChannelListLoaded drops any
     * result that arrives while it is true, so a late list cannot reopen a panel already hidden.
     */
    public boolean shouldHideRoomPanel;

    /**
     * Stores every argument as given with no checks; KeyboardModelBuilder.build passes its fields
     * straight through.
     */
    public KeyboardModel(boolean autoSize, LayoutKeyboardBinding binding, Callback<String> textSendCallback, Callback2<Boolean, Integer> keyboardOpenCallback,
                         DiscordInfoEntity discordInfoEntity, DiscordChannelEntity channelEntity, SendDiscordImData sendDiscordImData,
                         SoftKeyboardStateHelper keyboardStateHelper, BaseActivity activity, RecyclerViewAdapter channelRoomAdapter,
                         String keyword, SimpleUserInfo simpleUserInfo, boolean shouldHideRoomPanel) {
        this.autoSize = autoSize;
        this.binding = binding;
        this.textSendCallback = textSendCallback;
        this.keyboardOpenCallback = keyboardOpenCallback;
        this.discordInfoEntity = discordInfoEntity;
        this.channelEntity = channelEntity;
        this.itemSendMessage = sendDiscordImData;
        this.keyboardStateHelper = keyboardStateHelper;
        this.activity = activity;
        this.channelRoomAdapter = channelRoomAdapter;
        this.keyword = keyword;
        this.simpleUserInfo = simpleUserInfo;
        this.shouldHideRoomPanel = shouldHideRoomPanel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_keyboard;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Returns this so a presenter can be attached inline where the model is created.
     */
    public BaseCellModel attachPresenter(BaseIMChatMsgPresenter presenter) {
        super.setPresenter(presenter);
        return this;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // The holder's binding replaces any binding passed to the constructor, so every later view
        // access goes to the bound layout.
        this.binding = holder.binding;
        // The @ commit hook is wired only when both server and channel data exist: the dialog
        // reads discordInfoEntity and its callback builds message data from channelEntity.
        if (discordInfoEntity != null && channelEntity != null) {
            binding.editInputMsg.setOnAtCommit((__) -> showChannelAtDialog(__));
        }
        // A fresh helper is created on each bind and replaces the one given to the constructor;
        // isKeyboardOpen reads this instance.
        this.keyboardStateHelper = new SoftKeyboardStateHelper(binding.editInputMsg);
        binding.editInputMsg.addTextChangedListener(new SimpleTextChangedListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Inside MainActivity, text changes are ignored unless its current position is 1,
                // so the button swap and suggestions stay as they were.
                if (activity instanceof MainActivity) {
                    if (((MainActivity) activity).getCurrentPosition() != 1) {
                        return;
                    }
                }

                String finalText = binding.editInputMsg.getText().toString();
                // Whitespace-only text counts as empty: typing "   " shows the picture button,
                // hides the send button and closes the suggestion panel.
                if (TextUtils.isEmpty(finalText.trim())) {
                    binding.sendButton.setVisibility(View.GONE);
                    binding.imagePictureButton.setVisibility(View.VISIBLE);
                    hideRoomPanel();
                } else {
                    binding.sendButton.setVisibility(View.VISIBLE);
                    binding.imagePictureButton.setVisibility(View.GONE);

                    // Suggestions run only with server data; start + count is where the changed
                    // text ends, so for "#g" just typed (start 1, count 1) the index is 2.
                    if (discordInfoEntity != null) {
                        // 如果最后字符是空格就收起
                        if (finalText.endsWith(" ")) {
                            hideRoomPanel();
                        } else {
                            handleTextChange(finalText, start + count);
                        }
                    }
                }
            }
        });
        // Each button goes through ClickUtils rather than a plain click listener, and each handler
        // takes the clicked View.
        ClickUtils.setOnClickListener(binding.sendButton, this::onSendClicked);
        ClickUtils.setOnClickListener(binding.imagePictureButton, this::onSelectMediaClicked);
        ClickUtils.setOnClickListener(binding.imageEmojiButton, this::onInputClicked);
        ClickUtils.setOnClickListener(binding.iconClose, this::onReplyCloseClicked);
        ClickUtils.setOnClickListener(binding.channelRoomContainer, this::onEditClicked);
        // Consume clicks on the panel so they don't reach the container behind it
        ClickUtils.setOnClickListener(binding.channelRoomPanel, __ -> {});

        // Keyboard open and close events drive the emoji container and are forwarded to
        // keyboardOpenCallback as (opened, height).
        keyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onKeyboardClosed() {
                onKeyboardHidden();
            }

            @Override
            public void onKeyboardOpened(int height) {
                if (autoSize) {
                    binding.layoutEmojiContainer.setVisibility(View.INVISIBLE);
                    binding.layoutEmojiContainer.getLayoutParams().height = height;
                } else {
                    binding.layoutEmojiContainer.setVisibility(View.GONE);
                }

                if (keyboardOpenCallback != null) {
                    keyboardOpenCallback.onResult(true, height);
                }
            }
        });
    }

    /**
     * Finds the query after the last hash sign before the caret. Example: text "hi #ge", index 6
     * gives words ["hi", "#ge"]; lastWord "#ge" does not end with a hash, split("#") gives ["",
     * "ge"], split("＃") gives ["ge"], so loadChannelRooms("ge") runs. Full-width "＃ab" survives
     * the ASCII split whole, and the second split yields "ab".
     */
    public final void handleTextChange(String text, int index) {
        if (!StringUtils.containsHashSign(text)) {
            hideRoomPanel();
            return;
        }

        // A single character once blanks are trimmed, such as " #", lists all channels with an
        // empty keyword.
        if (text.trim().length() == 1) {
            loadChannelRooms("");
            return;
        }

        // Only text before the caret counts, and Math.min keeps an index past the end in range.
        // split(" ") drops trailing empty strings, so text made only of spaces yields a
        // zero-length array.
        String[] words = text.substring(0, Math.min(index, text.length())).split(" ");
        if (words.length == 0) {
            hideRoomPanel();
            return;
        }
        String lastWord = words[words.length - 1];
        if (!StringUtils.containsHashSign(lastWord)) {
            hideRoomPanel();
            return;
        }

        // Both the ASCII and the full-width hash count as a bare trigger, listing every channel
        // with an empty keyword.
        if (lastWord.endsWith("＃") || lastWord.endsWith("#")) {
            loadChannelRooms("");
        } else {
            String[] hashParts = lastWord.split("#");
            // An empty split result falls back to the empty keyword, as the bare trigger does.
            if (hashParts.length == 0) {
                loadChannelRooms("");
                return;
            }
            String afterHash = hashParts[hashParts.length - 1];
            String[] fullWidthHashParts = afterHash.split("＃");
            if (fullWidthHashParts.length == 0) {
                loadChannelRooms("");
                return;
            }
            loadChannelRooms(fullWidthHashParts[fullWidthHashParts.length - 1]);
        }
    }

    /**
     * Saves the keyword for onChannelSelected and clears the hide flag before the request, so the
     * callback for this query is shown. It needs non-null discordInfoEntity and channelEntity for
     * the ids.
     */
    public final void loadChannelRooms(String keyword) {
        if (channelRoomAdapter == null) {
            binding.channelRoomRecycler.setLayoutManager(new LinearLayoutManager(activity));
            channelRoomAdapter = new RecyclerViewAdapter();
            binding.channelRoomRecycler.setAdapter(channelRoomAdapter);
        }

        this.keyword = keyword;
        shouldHideRoomPanel = false;
        DiscordHelper.getInstance().getChannelList(discordInfoEntity.getDiscordId(), channelEntity.getChannelId(),
                        keyword, this::onChannelListLoaded);
    }

    /**
     * Runs when DiscordHelper returns the list; the flag check drops results that arrive after a
     * hide.
     */
    private void onChannelListLoaded(ChannelListEntity channelListEntity) {
        if (shouldHideRoomPanel) {
            return;
        }

        showChannelRoomList(channelListEntity.getList());
    }

    /**
     * An empty or null list hides the panel. The current channel is skipped, and the panel opens
     * only if another entry was added. When the list holds just the current channel, the adapter
     * ends up empty and the panel keeps its current visibility.
     */
    public final void showChannelRoomList(List<DiscordChannelEntity> entities) {
        if (Cu.isNullOrEmpty(entities)) {
            hideRoomPanel();
            return;
        }

        // Old rows are cleared first, so each query replaces the list rather than adding to it.
        channelRoomAdapter.clearModels();

        boolean hasList = false;
        for (DiscordChannelEntity channelEntity : entities) {
            if (TextUtils.equals(this.channelEntity.getChannelId(), channelEntity.getChannelId())) {
                continue;
            }

            channelRoomAdapter.addModel(new ItemChannelRoomModel(channelEntity, this::onChannelSelected));
            hasList = true;
        }

        if (hasList) {
            showRoomPanel();
        }
    }

    /**
     * Inserts a tag for the chosen channel, passing keyword length plus one: for the query "#ge"
     * that is 2 + 1 = 3, the characters the hash sign and keyword take up. It then records the
     * channel on the pending message data.
     */
    public void onChannelSelected(DiscordChannelEntity channelEntity) {
        binding.editInputMsg.insertChannelTag(new JumpChannelTag(channelEntity.getChannelName()), keyword.length() + 1);

        // Lazy creation lets channel links add up across several selections until the message is
        // sent or reset.
        if (itemSendMessage == null) {
            itemSendMessage = SendDiscordImData.builder(this.channelEntity).build();
        }
        itemSendMessage.appendChannel(channelEntity);

        hideRoomPanel();
        // Cleared after the panel closes so a later selection cannot reuse the old query length.
        keyword = "";
    }

    /**
     * Inserts the tag only when the pending data already lists at-users, so callers append the
     * user first, as autoInput and the dialog callback do.
     */
    public void addAtTag(SimpleUserInfo userInfo) {
        if (itemSendMessage == null || Cu.isNullOrEmpty(itemSendMessage.getAtUserList())) {
            return;
        }

        if (binding != null) {
            binding.editInputMsg.insertAtTag(new AtFriendTag(userInfo.getNickname()));
        }
    }

    /**
     * Leaves itemSendMessage alone; the dialog callback sets the all-members mention data before
     * calling this.
     */
    public final void addAllMembersTag() {
        binding.editInputMsg.insertAtTag(new AtFriendTag("全体成员"));
    }

    /**
     * Clears input and reply state, then sets fixed text. It builds new message data with atType 1
     * and one at-user from the given uid and nickname, then inserts that user's tag.
     */
    public void autoInput(String channelId, String at, String nickname) {
        hideRoomPanel();
        resetInput();

        binding.editInputMsg.setText(" 我要打卡");

        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.setUid(at);
        simpleUserInfo.setNickname(nickname);
        itemSendMessage = SendDiscordImData.builder(this.channelEntity).atType(1).build();
        itemSendMessage.appendAtUser(simpleUserInfo);

        addAtTag(simpleUserInfo);
    }

    /**
     * Each pick builds a new SendDiscordImData, so the pending data holds just that one mention;
     * any earlier mention, linked channel or reply info on it is replaced.
     */
    private void showChannelAtDialog(Object o) {
        DialogFragment channelAtDialog = new ChannelAtDialog(discordInfoEntity, (isAll, atUser) -> {
            if (isAll) {
                SimpleUserInfo allUser = new SimpleUserInfo();
                // The all-members choice uses a fixed uid and label and atType 2, where a
                // single-user mention uses atType 1.
                allUser.setUid("111111");
                allUser.setNickname("全体成员");
                itemSendMessage = SendDiscordImData.builder(channelEntity).atType(2).build();
                itemSendMessage.appendAtUser(allUser);
                addAllMembersTag();
            } else {
                itemSendMessage = SendDiscordImData.builder(this.channelEntity).atType(1).build();
                itemSendMessage.appendAtUser(atUser);
                addAtTag(atUser);
            }
        });

        // Shown on the activity's support fragment manager with an empty tag.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        channelAtDialog.show(fragmentManager, "");
    }

    /**
     * Clears the reply hint, input text and keyword and drops the pending data; it does not close
     * the suggestion panel, so callers such as autoInput hide it first.
     */
    public void resetInput() {
        binding.textReplayHint.setText("");
        binding.editInputMsg.setText("");
        binding.layoutReplyContainer.setVisibility(View.GONE);
        keyword = "";
        itemSendMessage = null;
    }

    /**
     * Also sets the status bar to R.color.black_30; hideRoomPanel sets it back to transparent.
     */
    public void showRoomPanel() {
        binding.channelRoomContainer.setVisibility(View.VISIBLE);
        binding.channelRoomPanel.setVisibility(View.VISIBLE);
        activity.setStatusBarColor(R.color.black_30);
    }

    /**
     * Does nothing without server data, so plain chats never touch the panel, the flag or the
     * status bar. The flag is set before views change, so a list still loading is dropped on
     * arrival.
     */
    public void hideRoomPanel() {
        if (discordInfoEntity == null) {
            return;
        }

        shouldHideRoomPanel = true;
        binding.channelRoomContainer.setVisibility(View.INVISIBLE);
        binding.channelRoomPanel.setVisibility(View.GONE);
        activity.setStatusBarColor(R.color.transparent);
        if (channelRoomAdapter != null) {
            channelRoomAdapter.clearModels();
        }
    }

    /**
     * Reports (false, 0) so the host can drop any space it kept for the keyboard.
     */
    public void onKeyboardHidden() {
        binding.layoutEmojiContainer.setVisibility(View.GONE);
        if (keyboardOpenCallback != null) {
            keyboardOpenCallback.onResult(false, 0);
        }
    }

    /**
     * Blank text is ignored. The callback gets the raw text with its surrounding spaces. The
     * server send happens only with a channel and carries the pending mentions, channels and
     * reply. The input is cleared at once; reply state is cleared later in onSendResult.
     */
    private void onSendClicked(View v) {
        String finalText = binding.editInputMsg.getText().toString();
        if (TextUtils.isEmpty(finalText.trim())) {
            return;
        }

        if (textSendCallback != null) {
            textSendCallback.onResult(finalText);
        }

        if (channelEntity != null) {
            if (itemSendMessage == null) {
                itemSendMessage = SendDiscordImData.builder(this.channelEntity).build();
            }
            itemSendMessage.setContent(finalText);
            IMHelper.getInstance().sendDiscordMessage(channelEntity.getDiscordId(), channelEntity.getChannelId(),
                    GsonUtils.toJson(itemSendMessage.convertCustomMessageData()),
                    itemSendMessage.getAtType(), itemSendMessage.getServerAtIds(), this::onSendResult);
        }
        binding.editInputMsg.setText("");
    }

    /**
     * Posted to the main thread because clearReplyState changes views; it runs whatever the send
     * outcome was.
     */
    private void onSendResult(Boolean result) {
        MainThreadUtils.post(this::clearReplyState);
    }

    private void onSelectMediaClicked(View v) {
        selectMedia();
    }

    private void onInputClicked(View v) {
        focusInput();
    }

    /**
     * Hides the soft keyboard and keeps focus on the input, then shows the emoji panel 100 ms
     * later through the main thread rather than at once.
     */
    public final void focusInput() {
        SoftInputUtils.hideSoftInput(binding.editInputMsg);
        binding.editInputMsg.requestFocus();
        MainThreadUtils.postDelayed(this::showEmojiPanel, 100L);
    }

    /**
     * Reports the container's layout height, which onKeyboardOpened set to the last keyboard
     * height when autoSize is on.
     */
    private void showEmojiPanel() {
        binding.layoutEmojiContainer.setVisibility(View.VISIBLE);
        KeyboardPanelUI.getInstance().buildEmojiPanel(binding.layoutEmojiContainer, binding.editInputMsg);
        if (keyboardOpenCallback != null) {
            keyboardOpenCallback.onResult(true,
                    binding.layoutEmojiContainer.getLayoutParams().height);
        }
    }

    /**
     * Tapping the area around the suggestion panel only closes the soft keyboard.
     */
    private void onEditClicked(View v) {
        SoftInputUtils.hideSoftInput(binding.editInputMsg);
    }

    private void onReplyCloseClicked(View v) {
        hideReplyInfo();
    }

    /**
     * Adopts the given data as the pending message, replacing any mentions or channel links held
     * before. The reply bar shows only when the data has reply info; then the input takes focus
     * and the keyboard opens.
     */
    public void bindReplyInfo(SendDiscordImData sendDiscordImData) {
        this.itemSendMessage = sendDiscordImData;
        ItemFullMessageData messageData = sendDiscordImData.getReplyInfo();
        binding.layoutReplyContainer.setVisibility(messageData == null ? View.GONE : View.VISIBLE);
        if (messageData != null) {
            binding.textReplayHint.setText(SendDiscordImData.getReplyText(messageData));
            binding.editInputMsg.requestFocus();
            activity.showSoftInput(binding.editInputMsg, 0);

        }
    }

    /**
     * Drops the whole pending data, not just its reply part, so mentions and linked channels
     * chosen earlier go too.
     */
    public final void hideReplyInfo() {
        binding.layoutReplyContainer.setVisibility(View.GONE);
        binding.textReplayHint.setText(null);
        itemSendMessage = null;
    }

    /**
     * Full reset after a send: reply bar, suggestion panel, keyword and pending data; the input
     * text was already cleared in onSendClicked.
     */
    private void clearReplyState() {
        binding.textReplayHint.setText(null);
        binding.layoutReplyContainer.setVisibility(View.GONE);
        hideRoomPanel();
        keyword = "";
        itemSendMessage = null;
    }

    //-----------------------------------------快捷选择媒体文件-----------------------------------------

    public static Annotation permissionsAnnotation;
    /**
     * Calls pass through PermissionsAspect.aroundJoinPoint with this method's Permissions
     * annotation and a SelectMediaClosure whose run calls selectMediaImpl. The annotation is read
     * by reflection on the first call and kept in a static field for later calls.
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public final void selectMedia() {
        try {
            JoinPoint joinPoint = Factory.makeJP(selectMediaJoinPoint, this, this);
            PermissionsAspect aspectOf = PermissionsAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new SelectMediaClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionsAnnotation;
            if (annotation == null) {
                annotation = KeyboardModel.class.getDeclaredMethod("selectMedia").getAnnotation(Permissions.class);
                permissionsAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown unchanged through sneakyThrow, with no
            // wrapping and no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static description of selectMedia's execution, filled by initAspectPoints and passed to
     * Factory.makeJP on each call.
     */
    public static JoinPoint.StaticPart selectMediaJoinPoint;

    static {
        // Fills selectMediaJoinPoint when the class loads.
        initAspectPoints();
    }

    /**
     * Runs from the static initializer, so the join point exists before selectMedia() can be called.
     */
    public static void initAspectPoints() {
        Factory factory = new Factory("KeyboardModel.java", KeyboardModel.class);
        selectMediaJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "selectMedia", "com.d.mobile.gogo.business.im.model.KeyboardModel", "", "", "", "void"), 324);
    }

    /**
     * Allows up to 9 items. The video limit is 1, except when the model's activity is an
     * IMChatMsgActivity, where -2 is passed. The album opens from GlobalConfig's current activity
     * rather than keyboardModel.activity, with request code 4096.
     */
    public static final void selectMediaImpl(KeyboardModel keyboardModel, JoinPoint joinPoint) {
        int maxVideo = 1;
        if (keyboardModel.activity instanceof IMChatMsgActivity) {
            maxVideo = -2;
        }

        SelectImageAlbumActivity.launch(GlobalConfig.getCurrentActivity(), SelectImageParam.builder()
                        .fromIM(true)
                        .maxCanSelectCount(9)
                        .maxCanSelectVideoCount(maxVideo)
                        .build(),
                4096);
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Without a network the message is first saved to the local database. The event lets listeners
     * show the message before uploads finish. The task's latch count equals the image count, so
     * with zero images the task sends at once.
     */
    public void sendMediaMessage(SendDiscordImData itemSendMessageN) {
        PhotonIMMessage message = buildPhotonMessage(itemSendMessageN);
        if (!NetworkUtils.isNetworkAvailable(GlobalConfig.getAppContext())) {
            PhotonIMDatabase.getInstance().saveMessage(message);
        }

        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class)
                .post(new SendItemMessageEvent(message, simpleUserInfo));

        int size = itemSendMessageN.getImages().size();
        // The task's constructor registers its latch in latchMap before any upload starts, so
        // upload callbacks can find it.
        SendMediaIMTask sendMediaIMTask = new SendMediaIMTask(message, itemSendMessageN, new CountDownLatch(size));
        WorkPool.getInstance().executeCached(sendMediaIMTask);
        for (int i = 0; i < size; i++) {
            ItemCommonFeedEntity.ItemMedia itemMedia = itemSendMessageN.getImages().get(i);
            // Each media item is tagged with the message id before upload, which is the key its
            // callback uses to find the latch.
            itemMedia.setBelongId(message.id);
            uploadMedia(itemMedia);
        }
    }

    /**
     * Success stores the returned guid on the item; success and failure both count down, so a
     * failed upload still releases the waiting task, with that item's guid unset. A missing latch
     * is skipped.
     */
    public final void uploadMedia(ItemCommonFeedEntity.ItemMedia itemMedia) {
        Uploader.getInstance().upload2(itemMedia.getMediaPath(), ImageBucket.IM, new OnUpdateListener<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onSucceed(ResponseData<UploadResourceEntity> responseData) {
                Log.e("IMSendMedia", "uploadImage:" + responseData.getData().getGuid());
                itemMedia.setGuid(responseData.getData().getGuid());
                CountDownLatch countDownLatch = SendMediaIMTask.getLatchMap().get(itemMedia.getBelongId());
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }

            @Override
            public void onFail(Exception e) {
                CountDownLatch countDownLatch = SendMediaIMTask.getLatchMap().get(itemMedia.getBelongId());
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        });
    }

    /**
     * Background task that waits for every upload of one message, then serializes the media data
     * with the guids the uploads set and sends a copy of the message.
     */
    public static final class SendMediaIMTask implements Runnable {
        /**
         * Static, thread-safe map shared by all tasks and upload callbacks, keyed by message id;
         * entries are added in the constructor and removed at the end of run.
         */
        public static Map<String, CountDownLatch> latchMap = new ConcurrentHashMap<>();
        public PhotonIMMessage message;
        public SendDiscordImData data;
        public CountDownLatch latch;

        public SendMediaIMTask(PhotonIMMessage message, SendDiscordImData data, CountDownLatch latch) {
            this.message = message;
            this.data = data;
            this.latch = latch;
            latchMap.put(message.id, latch);
        }

        public static Map<String, CountDownLatch> getLatchMap() {
            return latchMap;
        }

        /**
         * Copies the header fields one by one. Text, audio, image and video bodies are shared by
         * reference. A RAW body is re-parsed from JSON, each image's local mediaPath is set to
         * null, and it is re-serialized with arg1 kept and size recomputed. The copy is what gets
         * sent, so the sent RAW body carries no local file paths.
         */
        public final PhotonIMMessage copyMessage(PhotonIMMessage originalMessage) {
            PhotonIMMessage copyMessage = new PhotonIMMessage();
            copyMessage.id = originalMessage.id;
            copyMessage.from = originalMessage.from;
            copyMessage.to = originalMessage.to;
            copyMessage.messageType = originalMessage.messageType;
            copyMessage.chatType = originalMessage.chatType;
            copyMessage.chatWith = originalMessage.chatWith;
            copyMessage.status = originalMessage.status;
            copyMessage.time = originalMessage.time;
            copyMessage.msgAtList = originalMessage.msgAtList;
            copyMessage.extra = originalMessage.extra;
            copyMessage.atType = originalMessage.atType;
            if (originalMessage.messageType == PhotonIMMessage.TEXT) {
                copyMessage.body = originalMessage.body;
            } else if (originalMessage.messageType == PhotonIMMessage.AUDIO) {
                copyMessage.body = originalMessage.body;
            } else if (originalMessage.messageType == PhotonIMMessage.IMAGE) {
                copyMessage.body = originalMessage.body;
            } else if (originalMessage.messageType == PhotonIMMessage.VIDEO) {
                copyMessage.body = originalMessage.body;
            } else if (originalMessage.messageType == PhotonIMMessage.RAW) {
                PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
                PhotonIMCustomBody photonIMCustomBodyOriginal = (PhotonIMCustomBody) originalMessage.body;
                CustomShareMessageData itemMessageData = GsonUtils.fromJson(new String(photonIMCustomBodyOriginal.data),
                        CustomShareMessageData.class);
                for (ItemCommonFeedEntity.ItemMedia itemMedia : itemMessageData.getImages()) {
                    itemMedia.setMediaPath(null);
                }
                photonIMCustomBody.arg1 = photonIMCustomBodyOriginal.arg1;
                photonIMCustomBody.data = GsonUtils.toJson(itemMessageData).getBytes();
                photonIMCustomBody.size = photonIMCustomBody.data.length;
                copyMessage.body = photonIMCustomBody;
            }
            return copyMessage;
        }

        @Override
        public void run() {
            try {
                // Blocks this worker thread until every upload callback has counted down.
                latch.await();
            } catch (Exception e) {}

            // Built after the wait, so data.convertCustomMessageData sees the guids set by the
            // upload callbacks.
            PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
            String dataString = GsonUtils.toJson(data.convertCustomMessageData());
            photonIMCustomBody.arg1 = CustomMessageType.CUSTOM_MESSAGE_DISCORD.getTypeValue();
            photonIMCustomBody.data = dataString.getBytes();
            photonIMCustomBody.size = photonIMCustomBody.data.length;
            // The body is also set on the original message object, the same one posted earlier on
            // the event bus.
            message.body = photonIMCustomBody;

            PhotonIMMessage finalMsg = this.copyMessage(message);
            IMHelper.getInstance().sendMessageWithCallback(finalMsg, __ -> Log.e("IMSendMedia", "14-timestamp:"+System.currentTimeMillis()));
            // Removed after the send call returns, so callbacks that fire later find no latch and
            // skip it.
            latchMap.remove(message.id);
        }
    }

    /**
     * Replaces simpleUserInfo with AppTool.getUserInfo each time. It builds a chat item with a
     * random UUID id, which becomes the latch key, and status 2 when the network is up or 3
     * otherwise. The pending data is serialized as the custom body. Requires channelEntity and a
     * logged-in user.
     */
    public final PhotonIMMessage buildPhotonMessage(SendDiscordImData sendMessage) {
        simpleUserInfo = AppTool.getUserInfo();
        ItemChatMessageData.ItemChatMessageDataBuilder builder = ItemChatMessageData.builder();
        builder.messageId(UUID.randomUUID().toString())
                .chatWith(channelEntity.getChannelId())
                .from(simpleUserInfo.getUid())
                .to(channelEntity.getChannelId())
                .status(NetUtils.isNetworkAvailable() ? 2 : 3)
                .chatType(5)
                .channelId(channelEntity.getDiscordId())
                .atType(sendMessage.getAtType())
                .customMsgBody(GsonUtils.toJson(sendMessage.convertCustomMessageData()))
                .customMdgType(CustomMessageType.CUSTOM_MESSAGE_DISCORD.getTypeValue())
                .messageType(1);

        ItemChatMessageData itemChatMessageData;
        // The at-uid list is set only when the pending data has server at ids.
        if (sendMessage.getServerAtIds() != null) {
            builder.atUidList(sendMessage.getServerAtIds());
        }
        itemChatMessageData = builder.build();

        // The chat item is turned into a PhotonIMMessage through get with the given arguments.
        return itemChatMessageData.get(1,
                IMBusinessExtra.discordChannel);
    }

    /**
     * False before bindData creates a helper, unless one was passed to the constructor.
     */
    public boolean isKeyboardOpen() {
        return keyboardStateHelper != null && keyboardStateHelper.isKeyboardOpen();
    }

    /**
     * Holds the LayoutKeyboardBinding that bindData copies into the model.
     */
    public static class ViewHolder extends BaseViewHolder<LayoutKeyboardBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each call returns a new builder, so settings are not shared between models.
     */
    public static KeyboardModelBuilder builder() {
        return new KeyboardModelBuilder();
    }

    /**
     * Lombok makes chained setters for each field; unset fields keep Java defaults, false for
     * booleans and null for references.
     */
    @lombok.Setter
    @Accessors(chain = true)
    public static class KeyboardModelBuilder {
        public String keyword;
        public boolean autoSize;
        public Callback<String> textSendCallback;
        public Callback2<Boolean, Integer> keyboardOpenCallback;
        public LayoutKeyboardBinding binding;
        public SoftKeyboardStateHelper keyboardStateHelper;
        public DiscordInfoEntity discordInfoEntity;
        public DiscordChannelEntity channelEntity;
        public SendDiscordImData itemSendMessage;
        public RecyclerViewAdapter channelRoomAdapter;
        public SimpleUserInfo simpleUserInfo;
        public BaseActivity activity;
        public boolean shouldHideRoomPanel;

        /**
         * Passes every field to the constructor in its parameter order; itemSendMessage becomes
         * its sendDiscordImData argument.
         */
        public KeyboardModel build() {
            return new KeyboardModel(autoSize, binding, textSendCallback, keyboardOpenCallback,
                    discordInfoEntity, channelEntity, itemSendMessage, keyboardStateHelper,
                    activity, channelRoomAdapter, keyword, simpleUserInfo,
                    shouldHideRoomPanel);
        }

        /**
         * Lists every builder field, including binding, activity and the callbacks, through their
         * own toString.
         */
        @Override
        public String toString() {
            return "KeyboardModel.KeyboardModelBuilder(autoSize=" + this.autoSize + ", binding=" + this.binding +
                    ", textSendCallback=" + this.textSendCallback + ", keyboardOpenCallback=" + this.keyboardOpenCallback +
                    ", discordInfoEntity=" + this.discordInfoEntity + ", channelEntity=" + this.channelEntity +
                    ", itemSendMessage=" + this.itemSendMessage + ", keyboardStateHelper=" + this.keyboardStateHelper +
                    ", activity=" + this.activity + ", channelRoomAdapter=" + this.channelRoomAdapter +
                    ", keyword=" + this.keyword + ", simpleUserInfo=" + this.simpleUserInfo +
                    ", shouldHideRoomPanel=" + this.shouldHideRoomPanel + ")";
        }
    }

    /**
     * Carries the model and join point from selectMedia to the aspect and calls selectMediaImpl
     * when run.
     */
    public static class SelectMediaClosure extends AroundClosure {

        public SelectMediaClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state[0] is the model and state[1] the join point, the order in which selectMedia() packs them.
            KeyboardModel.selectMediaImpl((KeyboardModel) this.state[0], (JoinPoint) this.state[1]);
            // selectMediaImpl returns nothing, so run returns null.
            return null;
        }

    }
}

/*
 * Keeps a chat list's RecyclerView adapter in step with stored history and live message events.
 * History is queried asynchronously, walked from its last index down to 0 while each sender's info
 * arrives by callback, and then bound at the top or bottom of the adapter. Live messages are
 * placed by their "lv" extra relative to topLv and bottomLv. Every row goes through
 * attachItemNewMessage, which drops duplicates, swaps recalled rows for notices and picks a row
 * builder by message type. initChatMsgRecyclerView must run before any method that reads
 * layoutManager, and the public boolean and empty methods are hooks for subclasses.
 */
package com.d.mobile.gogo.business.im.presenter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.event.IllegalImageMsgEvent;
import com.d.mobile.gogo.business.discord.home.entity.ChatNoticeType;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordNoticeModel;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.IMUserInfoHelper;
import com.d.mobile.gogo.business.im.entity.ChatWithData;
import com.d.mobile.gogo.business.im.entity.CustomMessageType;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.im.event.SendItemMessageEvent;
import com.d.mobile.gogo.business.im.event.UpdateItemMessageEvent;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.model.IMMsgModelCreator;
import com.d.mobile.gogo.business.im.model.ItemAudioMessageModel;
import com.d.mobile.gogo.business.im.model.ItemIMChatTipModel;
import com.d.mobile.gogo.business.im.model.ItemImageMessageModel;
import com.d.mobile.gogo.business.im.model.ItemTextMessageModel;
import com.d.mobile.gogo.business.im.model.ItemVideoMessageModel;
import com.d.mobile.gogo.business.im.view.IMChatMsgView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.http.ImageCDNImpl;
import com.d.mobile.gogo.tools.preview.entity.PhotoPreviewBean;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.rifle.Rifle;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.FilePathUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.NetworkUtils;
import com.pelrotia.zhiqiu.common.utils.NumberUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.RxJavaUtils;
import com.pelrotia.zhiqiu.common.utils.TimeConvertUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.momo.MoMoImageLoadStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic over the chat view so subclasses can widen the view contract. The base versions of
 * filter, filterKeyValue, shouldFilterByChannelId, loadHistoryFromServer and getTargetChannelId
 * make history loading purely local and unfiltered.
 */
public class BaseIMChatMsgPresenter<V extends IMChatMsgView> extends BasePresenter<V> {

    /**
     * Smallest page size for history queries: the count asked for is max(unread, 50), so 120
     * unread asks for 120 and 3 unread asks for 50. A batch shorter than this also sets
     * needAppendFirstChatTime.
     */
    private static final int REQUEST_HISTORY_CHAT_COUNT = 50;

    /**
     * Largest lv placed so far; a received message with a larger lv is appended at the bottom and
     * raises it.
     */
    public long bottomLv;
    public String discordId;
    /**
     * Taken from the "lastKey" extra of the lowest message placed outside fetch-newer binding;
     * checkLastKey turns a null into "".
     */
    public String lastKey;
    /**
     * Lowest lv recorded while not fetching newer messages; leftShowMsgCount falls back to it when
     * the top visible row is not a message.
     */
    public long netTopLv;
    /**
     * Smallest lv placed so far; 0 means nothing placed yet, which makes the first received
     * message set both ends.
     */
    public long topLv;
    public SimpleUserInfo userInfo;
    public IMBusinessExtra businessExtra = IMBusinessExtra.singleChat;
    /**
     * Taken from the "lastKey" extra of the newest bottom-appended message; checkNextKey turns a
     * null into "".
     */
    public String nextKey = "";
    public final RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    /**
     * Id of the first message in the last filtered history batch, sent as the query anchor for the
     * next page; "" starts from the newest and also means nothing more to load.
     */
    private String anchorMsgId = "";
    private boolean canLoadMoreRecord = true;
    /**
     * 0 until the first batch; afterwards one less than the first message's time, or -1 once a
     * batch came back empty, which stops server syncing.
     */
    private long endTimeStamp;
    /**
     * The predecessor message handed to each new ItemFullMessageData, which decides whether that
     * row shows a timestamp.
     */
    private PhotonIMMessage lastMessage;
    private LinearLayoutManager layoutManager;
    /**
     * Messages built during the current history walk plus received ones; recall and delete
     * handling search it by id.
     */
    private final List<ItemFullMessageData> messageDataList = new ArrayList<>();
    /**
     * Cursor into the current history batch, counting down from its last index;
     * bindReceivedMessage also decrements it.
     */
    private int msgIndex;
    private boolean needAppendFirstChatTime;
    private boolean pageVisible = true;
    /**
     * Session target for read marking; updateCurrentMessageReadStatus does nothing while it is
     * null.
     */
    public PhotonIMMessage receiveMessage;
    private boolean shouldHideBallCard = true;

    /**
     * Inserts the audio row, then starts downloading body.url when it is non-empty, with no
     * completion callback.
     */
    private void addItemAudioMessageModel(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        ItemAudioMessageModel model = IMMsgModelCreator.getInstance().createModel(ItemAudioMessageModel.class, itemFullMessageData, isLeft, this);
        model.setPresenter(this);
        adapter.insertModel(addItemPosition, model);
        PhotonIMAudioBody body = (PhotonIMAudioBody) itemFullMessageData.getCurrentMessage().body;
        if (!TextUtils.isEmpty(body.url)) {
            IMHelper.getInstance().downloadFile(body.url, null);
        }
    }

    private void addItemImageMessageModel(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        ItemImageMessageModel model = IMMsgModelCreator.getInstance().createModel(ItemImageMessageModel.class, itemFullMessageData, isLeft, this);
        model.setPresenter(this);
        adapter.insertModel(addItemPosition, model);
    }

    /**
     * Only messages from others get a row; an unsupported message of one's own is dropped. The tip
     * message built by IMHelper is shown as a left text row, paired with the current lastMessage.
     */
    private void addItemNotSupportMessageModel(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        if (!isLeft) return;
        PhotonIMMessage notSupportMsg = IMHelper.getInstance().buildUnsupportedTip(itemFullMessageData.getCurrentMessage());
        ItemFullMessageData itemFullMessageData2 = new ItemFullMessageData(itemFullMessageData.getUserInfo(), notSupportMsg, lastMessage);
        addItemTextMessageModel(itemFullMessageData2, true, addItemPosition);
    }

    /**
     * Channel messages become a custom discord model tagged with discordId; when that builder
     * returns null no row is added. Every other chat type gets a plain text model.
     */
    private void addItemTextMessageModel(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        boolean isDiscordCustom = itemFullMessageData.getCurrentMessage().chatType == PhotonIMMessage.CHANNEL;
        if (isDiscordCustom) {
            PhotonIMTextBody body = (PhotonIMTextBody) itemFullMessageData.getCurrentMessage().body;
            BaseItemMessageModel model = CustomMessageType.CUSTOM_MESSAGE_DISCORD.generateItemCustomModel(itemFullMessageData, isLeft, this);
            if (model != null) {
                model.setDiscordId(discordId);
                adapter.insertModel(addItemPosition, model);
            }
        } else {
            ItemTextMessageModel model = IMMsgModelCreator.getInstance().createModel(ItemTextMessageModel.class, itemFullMessageData, isLeft, this);
            model.setPresenter(this);
            adapter.insertModel(addItemPosition, model);
        }
    }

    private void addItemVideoMessageModel(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        ItemVideoMessageModel model = IMMsgModelCreator.getInstance().createModel(ItemVideoMessageModel.class, itemFullMessageData, isLeft, this);
        model.setPresenter(this);
        adapter.insertModel(addItemPosition, model);
    }

    /**
     * When fetching newer messages, the adapter is left alone and 0 is reported to the callback.
     * Otherwise every row is replaced by a single TOP_TIP row, which checkShouldClearAllModel
     * later recognises as a placeholder.
     */
    private void addTopIMChatTipModel(boolean isFetchNewerMessage, Callback<Integer> callback) {
        if (isFetchNewerMessage) {
            if (callback != null) callback.onResult(0);
        } else {
            adapter.clearModels();
            adapter.addModel(new ItemIMChatTipModel(ItemIMChatTipModel.TipType.TOP_TIP).setPresenter(this));
        }
    }

    /**
     * Recursive walk over the batch driven by msgIndex: each step waits for the sender's info
     * callback before adding the entry and moving down, so messageDataList ends in reverse list
     * order. For [a, b, c]: c is paired with b, b with a, and a with null (short batch, timestamp
     * shown) or with itself (gap 0, no timestamp). When the cursor drops below 0 the collected
     * list is bound and loadResult gets isFetchNewerMessage.
     */
    private void appendHistoryMessage(boolean isFetchNewerMessage, ChatWithData chatWithData, List<PhotonIMMessage> photonIMMessageList, Callback<Boolean> loadResult) {
        if (msgIndex < 0) {
            bindHistoryMessageToPage(messageDataList, isFetchNewerMessage);
            loadResult.onResult(isFetchNewerMessage);
            return;
        }

        PhotonIMMessage currentMsg;
        currentMsg = photonIMMessageList.get(msgIndex);

        if (msgIndex == 0) {
            //为null时会显示时间戳
            setLastMessage(needAppendFirstChatTime ? null : currentMsg);
        } else {
            setLastMessage(photonIMMessageList.get(msgIndex - 1));
        }

        IMUserInfoHelper.getInstance().getUserInfo(chatWithData.getChatType(), currentMsg.from, discordId, (info -> {
            messageDataList.add(new ItemFullMessageData(info, currentMsg, lastMessage));
            msgIndex--;
            appendHistoryMessage(isFetchNewerMessage, chatWithData, photonIMMessageList, loadResult);
        }));

    }

    /**
     * messageDataList holds the batch in reverse order. When fetching newer messages each entry is
     * inserted at position 0, so [c, b, a] ends as a, b, c above the existing rows. Otherwise it
     * is read backwards and appended, giving a, b, c at the bottom, with a jump after each append
     * so the view ends on the last one. A row is on the left when its sender differs from the
     * current user id.
     */
    private void bindHistoryMessageToPage(List<ItemFullMessageData> messageDataList, boolean isFetchNewerMessage) {
        if (isFetchNewerMessage) {
            for (ItemFullMessageData cur : messageDataList) {
                boolean isLeft = !cur.getCurrentMessage().from.equals(AppTool.getUserId());
                attachItemNewMessage(cur, isLeft, 0);
            }
        } else {
            for (int i = messageDataList.size() - 1; i >= 0; i--) {
                ItemFullMessageData cur = messageDataList.get(i);
                boolean isLeft = !cur.getCurrentMessage().from.equals(AppTool.getUserId());
                attachItemNewMessage(cur, isLeft, adapter.getItemCount());
                scrollToSomeMessage(cur.getCurrentMessage().id, false);
            }
        }

    }

    /**
     * The exception is created only to be reported to Rifle and logged in test mode; it is never
     * thrown, and lastKey becomes "" so later reads need no null check.
     */
    private void checkLastKey(String itemId) {
        //不应该发生
        if (lastKey == null) {
            lastKey = "";
            NullPointerException nullPointerException = new NullPointerException("lastKey is null" + ", msg id = " + itemId);
            if (AppTool.isTestMode()) {
                Log.e("ChatMsg", "checkLastKey: ", nullPointerException);
            }
            Rifle.reportThrowable(nullPointerException);
        }
    }

    /**
     * Same recovery as checkLastKey, applied to nextKey.
     */
    private void checkNextKey(String itemId) {
        //不应该发生
        if (nextKey == null) {
            nextKey = "";
            NullPointerException nullPointerException = new NullPointerException("nextKey is null" + ", msg id = " + itemId);
            if (AppTool.isTestMode()) {
                Log.e("ChatMsg", "checkNextKey: ", nullPointerException);
            }
            Rifle.reportThrowable(nullPointerException);
        }
    }

    /**
     * True only when the adapter holds exactly one row and a TOP_TIP tip or an EmptyViewModel is
     * among its rows, meaning that single row is the placeholder and the next real message should
     * replace it.
     */
    private boolean checkShouldClearAllModel() {
        boolean hasTopStatus = false;
        for (Object cur : adapter.getModels()) {
            if (cur instanceof ItemIMChatTipModel) {
                if (((ItemIMChatTipModel) cur).getTipType() == ItemIMChatTipModel.TipType.TOP_TIP) {
                    hasTopStatus = true;
                    break;
                }
            } else if (cur instanceof EmptyViewModel) {
                hasTopStatus = true;
                break;
            }
        }
        if (hasTopStatus && adapter.getItemCount() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Places a received message by lv in one of three ways. With topLv 100 and bottomLv 120: lv
     * 125 is appended and bottomLv becomes 125; lv 90 is inserted at 0 and topLv becomes 90; lv
     * 110, or a value equal to either end, goes through the fill-in scan. On an empty list both
     * ends are 0, so the first message takes the append branch and sets topLv too. msgIndex is
     * decremented here as well as in the history walk.
     */
    private void bindReceivedMessage(PhotonIMMessage receivedMessage, long serverLv, boolean isFetchNewerMessage, SimpleUserInfo simpleUserInfo) {
        ItemFullMessageData newMessageData = new ItemFullMessageData(simpleUserInfo, receivedMessage, lastMessage);
        messageDataList.add(newMessageData);
        msgIndex--;

        String receiveMsgId = receivedMessage.id;
        //是否显示在屏幕左边，即他人发的消息
        boolean isLeft = !UserRelationUtils.isCurrentUser(newMessageData.getCurrentMessage().from);
        if (serverLv > bottomLv) {//如果新收到的消息比底部消息还大
            attachItemNewMessage(newMessageData, isLeft, adapter.getItemCount());
            bottomLv = serverLv;
            // The first message placed also becomes the top; lastKey and netTopLv are recorded for
            // it only outside fetch-newer binding.
            if (topLv == 0) {
                if (!isFetchNewerMessage) {
                    lastKey = receivedMessage.getExtraValue("lastKey");
                    checkLastKey(receivedMessage.id);
                    netTopLv = serverLv;
                }
                //无论是不是发内部消息的人都需要更新topLv
                topLv = serverLv;
            }
            nextKey = receivedMessage.getExtraValue("lastKey");
            checkNextKey(receivedMessage.id);
            scrollToSomeMessage(receiveMsgId, false);
            return;
        }
        if (serverLv < topLv) {//如果新收到的消息比顶部消息还小
            attachItemNewMessage(newMessageData, isLeft, 0);
            topLv = serverLv;
            if (!isFetchNewerMessage) {
                netTopLv = serverLv;
                lastKey = receivedMessage.getExtraValue("lastKey");
                checkLastKey(newMessageData.getCurrentMessage().id);
            }
            // A message inserted above the top is scrolled to only when a login was requested,
            // with the flag cleared so it happens once, or while a channel is being pulled.
            if (IMHelper.getInstance().isLoginRequested()) {
                scrollToSomeMessage(receiveMsgId, false);
                IMHelper.getInstance().setLoginRequested(false);
            } else {
                if (IMHelper.getInstance().isPullingChannel()) {
                    scrollToSomeMessage(receiveMsgId, false);
                }
            }
            return;
        }
        //处理收到的lv不是最大也不是最小的过滤后自动放到对应位置
        fillIn:
        {
            // Compares only message rows whose lv parses; other rows are skipped. The new message
            // goes at the adapter index of the first row with an equal or larger lv.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Example: rows with lv 100, 105 and 110 and a new lv 107 put it at the index of
                // the 110 row. An equal lv inserts at that row's index and can lower netTopLv or
                // fill an empty lastKey. If no row has an equal or larger lv, no row is added,
                // though the entry stays in messageDataList.
                if (adapter.getModel(i) instanceof BaseItemMessageModel) {
                    try {
                        long itemLv = Long.parseLong(((BaseItemMessageModel) adapter.getModel(i)).getItemMessage().getExtraValue("lv"));
                        if (serverLv == itemLv) {
                            attachItemNewMessage(newMessageData, isLeft, i);
                            if (!isFetchNewerMessage && (netTopLv == 0 || netTopLv > serverLv)) {
                                netTopLv = serverLv;
                            }
                            if (!isFetchNewerMessage && TextUtils.isEmpty(lastKey)) {
                                lastKey = receivedMessage.getExtraValue("lastKey");
                                checkLastKey(newMessageData.getCurrentMessage().id);
                            }
                            break fillIn;
                        } else if (serverLv < itemLv) {
                            attachItemNewMessage(newMessageData, isLeft, i);
                            if (IMHelper.getInstance().isLoginRequested()) {
                                scrollToSomeMessage(receiveMsgId, false);
                                IMHelper.getInstance().setLoginRequested(false);
                            } else {
                                if (IMHelper.getInstance().isPullingChannel()) {
                                    scrollToSomeMessage(receiveMsgId, false);
                                }
                            }
                            break fillIn;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Pull-to-refresh entry point; it does nothing until applyChatUserInfo or setUserInfo has
     * stored the chat partner.
     */
    private void loadMoreHistoryOnPull(int chatType, IMBusinessExtra businessExtra) {
        if (userInfo == null) return;
        loadMoreHistoryChatRecord(chatType, userInfo, businessExtra);
    }

    protected BaseItemMessageModel getRecallModel(SimpleUserInfo simpleUserInfo, PhotonIMMessage photonIMMessage) {
        // Your own recall uses fixed text. Others get the sender's nickname and
        // the sender's uid in brackets, joined by the literal separator.
        String noticeContent = UserRelationUtils.isCurrentUser(simpleUserInfo.getUid()) ? "\u4f60\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f" : String.format("[%s%s%s] %s", simpleUserInfo.getNickname(), "|#%!|", simpleUserInfo.getUid(), "\u64a4\u56de\u4e86\u4e00\u6761\u6d88\u606f");
        // The notice model is returned cast to BaseItemMessageModel so callers can insert it at a
        // message row's index.
        return (BaseItemMessageModel) new IMChatDiscordNoticeModel(photonIMMessage, noticeContent, ChatNoticeType.recall).setPresenter(this);
    }

    /**
     * Returns quietly when the view is gone. A null result only clears the shown user info and
     * never calls loaded. Otherwise the partner is stored first, which enables pull loads and
     * status updates, and then shown and passed on.
     */
    private void applyChatUserInfo(Callback loaded, SimpleUserInfo simpleUserInfo) {
        if (view == null) {
            return;
        }
        if (null == simpleUserInfo) {
            view.showUserInfo(null);
            return;
        }
        userInfo = simpleUserInfo;
        view.showUserInfo(simpleUserInfo);
        loaded.onResult(simpleUserInfo);
    }

    /**
     * 根据类型判断是否要插入消息
     */
    public boolean interceptMessage(PhotonIMMessage msg) {
        return false;
    }

    /**
     * 处理发送过来的客服消息
     */
    public void discordServerCustomMessage(byte[] body, CustomMessageType type) {
    }

    /**
     * Only messages from others with a non-empty extra are checked. A "type" extra parsing to 101
     * (missing or unparsable gives 0) sets the notic text from a string resource and saves the
     * message.
     */
    private void handleNoticeWhenReceiveMsg(PhotonIMMessage currentMessage, boolean isLeft) {
        if (Cu.isMapNotEmpty(currentMessage.extra) && isLeft) {
            try {
                int type = NumberUtils.parseIntOrDefault(currentMessage.extra.get("type"), 0);
                if (type == 101) {
                    currentMessage.notic = RR.getString(R.string.text_chat_report_and_block_tip);
                    PhotonIMDatabase.getInstance().updateMessage(currentMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In a single chat with a known partner, only messages addressed to that partner are shown;
     * every other chat type accepts all. lastMessage is first reset from the bottom row so the
     * timestamp gap is measured against it, and the row is always placed on the right at the
     * bottom.
     */
    private void handleSendItemMessage(SendItemMessageEvent event) {
        PhotonIMMessage sendMessage = event.getMessage();
        SimpleUserInfo simpleUserInfo = event.getUserInfo();
        boolean matchSendMessage;
        if (sendMessage.chatType == PhotonIMMessage.SINGLE && userInfo != null) {
            matchSendMessage = userInfo.getUid().equals(sendMessage.to);
        } else {
            matchSendMessage = true;
        }
        if (!matchSendMessage) return;

        //处理成默认值
        processLastMessageWhenReceiveOrSend();

        ItemFullMessageData itemFullMessageData = new ItemFullMessageData(simpleUserInfo, sendMessage, getLastMessage());
        attachItemNewMessage(itemFullMessageData, false, adapter.getItemCount());
        view.setRefreshing(true);
    }

    /**
     * Updates only the first row whose cell matches the id, copying the new status and marking the
     * row as changed by an update. It does nothing until the chat partner is known.
     */
    private void handleUpdateItemMessageStatus(PhotonIMMessage updateMessage) {
        if (userInfo == null) return;
        for (int i = 0; i < adapter.getModels().size(); i++) {
            CementModel item = adapter.getModels().get(i);
            if (item instanceof BaseItemMessageModel) {
                BaseItemMessageModel model = (BaseItemMessageModel) item;
                String currentMsgId = updateMessage.id;
                if (model.isTheSameCell(currentMsgId)) {
                    model.setFromUpdate(true);
                    model.getItemMessage().status = updateMessage.status;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 过滤信息
     */
    public List<PhotonIMMessage> filter(List<PhotonIMMessage> rawList) {
        return rawList;
    }

    /**
     * When this is null, the chat's extra tag is used as both key and value of the database query.
     */
    public Pair<String, String> filterKeyValue() {
        return null;
    }

    /**
     * 是否过滤不是当前频道的消息
     */
    public boolean shouldFilterByChannelId() {
        return false;
    }

    /**
     * 是否从服务器同步
     */
    public boolean loadHistoryFromServer() {
        return false;
    }

    /**
     * Runs as the first stage of RxJavaUtils.callAsync. It reads up to max(unread, 50) stored
     * messages before anchorMsgId, and asks the server only when nothing was found locally and
     * loadHistoryFromServer allows it.
     */
    private List queryLocalHistory(ChatWithData chatWithData, Callback loadHistory, Callback loadComplete) throws Exception {
        PhotonIMDatabase photonIMDatabase = PhotonIMDatabase.getInstance();
        int chatCount = Math.max(chatWithData.getUnReadCount(), REQUEST_HISTORY_CHAT_COUNT);
        List<PhotonIMMessage> dbMessageList = photonIMDatabase.findMessageListByExtraKV(chatWithData.getChatType(), chatWithData.chatWith(),
                0, 0, anchorMsgId, true, chatCount,
                filterKeyValue() == null ? chatWithData.getExtraTag() : filterKeyValue().first,
                filterKeyValue() == null ? chatWithData.getExtraTag() : filterKeyValue().second);

        if (Cu.isNullOrEmpty(dbMessageList) && loadHistoryFromServer()) {
            dbMessageList = syncHistoryMessagesFromServer(chatWithData, loadHistory, loadComplete);
        }
        return dbMessageList;
    }

    /**
     * Second stage of the history load. It moves the anchor to the first message of the filtered
     * batch and sets endTimeStamp to that message's time minus 1 so the next server sync excludes
     * it, or to -1 when nothing came back. With 30 messages the callback later receives 30.
     * Fetch-newer loads report to loadHistory, first loads to loadComplete.
     */
    private void onHistoryQueried(
            ChatWithData chatWithData,
            boolean isFetchNewerMessage,
            Callback loadHistory,
            Callback loadComplete,
            List dbMessageList) throws Exception {
        List filteredList = filter(dbMessageList);
        boolean loadAll = Cu.isNullOrEmpty(filteredList);
        //这里更新anchorMsgId不做防空，下拉不到就是空了
        anchorMsgId = Cu.isNullOrEmpty(filteredList) ? "" : RR.toStringOrEmpty(((PhotonIMMessage) filteredList.get(0)).id);
        endTimeStamp = loadAll ? -1 : ((PhotonIMMessage) filteredList.get(0)).time - 1;
        canLoadMoreRecord = !TextUtils.isEmpty(anchorMsgId);
        // In chat type 1, an empty result shows the top tip for single chats, or reports 0 for
        // other business types. An empty result in other chat types reaches
        // startBindHistoryMessageModel, which reports null, so 0 is still reported.
        if (loadAll && chatWithData.getChatType() == 1) {
            if (chatWithData.getBusinessExtra() == IMBusinessExtra.singleChat) {
                addTopIMChatTipModel(isFetchNewerMessage, loadHistory);
            } else {
                if (loadHistory != null) {
                    loadHistory.onResult(0);
                }
            }
        } else {
            startBindHistoryMessageModel(isFetchNewerMessage, chatWithData, filteredList, loadSuccess -> {
                if (isFetchNewerMessage) {
                    if (loadHistory != null)
                        loadHistory.onResult(loadAll ? 0 : Cu.nullToEmptyList(filteredList).size());
                } else {
                    if (loadComplete != null)
                        loadComplete.onResult(loadAll ? 0 : Cu.nullToEmptyList(filteredList).size());
                }
            });
        }
    }

    /**
     * Callback for pull loads: the number of rows loaded is shown as the unread count.
     */
    private void notifyLoadMoreResult(Integer showUnReadCount) {
        view.showUnreadCount(showUnReadCount);
    }

    private void onUpdateItemMessage(UpdateItemMessageEvent event) {
        handleUpdateItemMessageStatus(event.getMessage());
    }

    /**
     * Discord messages always show a time, and so does a message with no predecessor. Otherwise
     * the gap must exceed 30 minutes, that is 1,800,000 ms: 31 minutes shows one and 29 does not.
     * The absolute value makes the order of the two messages irrelevant.
     */
    private boolean shouldShowTimestampMessage(PhotonIMMessage currentMessage, PhotonIMMessage lastMessage) {
        if (isDiscordMessage(currentMessage)) return true;
        if (lastMessage == null) return true;
        long timeGap = Math.abs(lastMessage.time - currentMessage.time);
        return timeGap > 1000 * 60 * 30;
    }

    /**
     * An empty batch reports null at once. A batch under 50, say 20, sets needAppendFirstChatTime
     * so its first message gets a timestamp; a full 50 does not. Clearing messageDataList also
     * drops the records that recall and delete handling look up.
     */
    private void startBindHistoryMessageModel(
            boolean isFetchNewerMessage,
            ChatWithData chatWithData,
            List<PhotonIMMessage> photonIMMessageList,
            Callback<Boolean> loadResult) {
        if (Cu.isNullOrEmpty(photonIMMessageList)) {
            loadResult.onResult(null);
            return;
        }
        needAppendFirstChatTime = photonIMMessageList.size() < REQUEST_HISTORY_CHAT_COUNT;
        msgIndex = photonIMMessageList.size() - 1;
        messageDataList.clear();
        appendHistoryMessage(isFetchNewerMessage, chatWithData, photonIMMessageList, loadResult);

    }

    /**
     * Marks the message as played by saving a copy of its extra with the play status set. A cached
     * file is marked at once. Otherwise a CDN URL is built for paths that RR.isHttpUrl rejects,
     * and the mark is saved only once the download callback fires.
     */
    private void startPlayMessageAudio(PhotonIMMessage itemMessage) {
        Map<String, String> extra = itemMessage.extra;
        Map<String, String> newMap;
        if (Cu.isMapNotEmpty(extra)) {
            newMap = new HashMap<>(extra);
        } else {
            newMap = new HashMap<>();
        }
        newMap.put(KEY_PLAY_STATUS, "yes");
        String downloadUrl = ((PhotonIMAudioBody) itemMessage.body).url;
        String downloadPath = FilePathUtils.buildCachePath(downloadUrl);
        File file = new File(downloadPath);
        if (file.exists()) {
            itemMessage.extra = newMap;
            PhotonIMDatabase.getInstance().updateMessage(itemMessage);
        } else {
            //不是http链接时拼接CDN地址
            if (!RR.isHttpUrl(downloadUrl)) {
                MoMoImageLoadStrategy strategy = new MoMoImageLoadStrategy(ImageLevel.AUDIO);
                strategy.setImageCDN(new ImageCDNImpl());
                downloadUrl = strategy.buildUrlDefault(downloadUrl, ImageBucket.IM);
            }
            Map<String, String> finalNewMap = newMap;
            IMHelper.getInstance().downloadFile(downloadUrl, path -> {
                itemMessage.extra = finalNewMap;
                PhotonIMDatabase.getInstance().updateMessage(itemMessage);
            });
        }
    }

    private void stopAnimationDrawable(SVGAImageView animationDrawable) {
        if (animationDrawable != null && animationDrawable.isAnimating()) {
            animationDrawable.stopAnimation();
        }
    }

    /**
     * A negative endTimeStamp, set after an empty batch, returns an empty list with no request,
     * and 0 (no batch yet) asks for messages up to the current time. When channel filtering
     * removes every message, another fetch-newer history load is started and the empty list is
     * still returned.
     */
    private List<PhotonIMMessage> syncHistoryMessagesFromServer(ChatWithData chatWithData, Callback<Integer> loadHistory, Callback<Integer> loadComplete) {
        if (endTimeStamp < 0) {
            return new ArrayList<>();
        }

        int chatCount = Math.max(chatWithData.getUnReadCount(), REQUEST_HISTORY_CHAT_COUNT);

        List<PhotonIMMessage> serverList = PhotonIMDatabase.getInstance().syncHistoryMessagesFromServer(
                chatWithData.getChatType(),
                chatWithData.chatWith(),
                anchorMsgId,
                chatCount,
                0,
                endTimeStamp == 0 ? System.currentTimeMillis() : endTimeStamp).syncMsgList;
        serverList = Cu.nullToEmptyList(serverList);
        if (Cu.isNullOrEmpty(serverList)) {
            return serverList;
        }

        if (!shouldFilterByChannelId()) {
            return serverList;
        }

        List<PhotonIMMessage> result = new ArrayList<>();
        for (PhotonIMMessage temp : serverList) {
            Map<String, String> extra = temp.extra;
            extra = Cu.nullToEmptyMap(extra);
            String discordChannelId = extra.get("discordChannel");
            if (!TextUtils.equals(discordChannelId, getTargetChannelId())) {
                continue;
            }
            result.add(temp);
        }
        if (Cu.isNullOrEmpty(result)) {
            //列表为空，有可能历史记录里都被过滤了，需要重新加载一遍
            loadHistoryChatMessage(true, chatWithData, loadHistory, loadComplete);
        }
        return result;
    }

    /**
     * Base value is ""; it is compared to the "discordChannel" extra during server sync and sent
     * as the channel in read receipts.
     */
    public String getTargetChannelId() {
        return "";
    }

    /**
     * Runs on the async path from updateCurrentMessageReadStatus. The session's unread count is
     * reset only while the page is visible.
     */
    private void markCurrentMessageRead() {
        //不可见直接返回
        if (!pageVisible) {
            return;
        }
        PhotonIMDatabase.getInstance().updateSessionUnreadCount(receiveMessage.chatType, receiveMessage.chatWith, 0);
        // The sender of a one-to-one message hears it was read (channels report their lv instead).
        if (receiveMessage.chatType == PhotonIMMessage.SINGLE) {
            IMHelper.getInstance().sendReadMessage(receiveMessage);
        }
    }

    public boolean canShowAvatar() {
        return true;
    }

    /**
     * 自动填充消息
     */
    public void autoInputMessage(String msgId, String discordId, String msgContent) {
    }

    /**
     * Entry point for every row. Nothing happens when the message is null or the view is detached.
     * A duplicate adds no row; if it is a recall, each listed message found in messageDataList has
     * its row replaced in place by a recall notice, is deleted from storage and leaves the list.
     * The list is walked backwards so removals do not shift indices still to be visited.
     */
    @SuppressLint("SwitchIntDef")
    public void attachItemNewMessage(ItemFullMessageData itemFullMessageData, boolean isLeft, int addItemPosition) {
        PhotonIMMessage currentMessage = itemFullMessageData.getCurrentMessage();
        if (currentMessage == null || view == null) return;

        if (filterAndUpdateExistMsg(currentMessage)) {
            if (currentMessage.status == PhotonIMMessage.RECALL) {
                int count = messageDataList.size();
                for (int index = count - 1; index >= 0; index--) {
                    ItemFullMessageData itemData = messageDataList.get(index);
                    if (currentMessage.msgIds.contains(itemData.getCurrentMessage().id)) {
                        for (int j = 0; j < adapter.getModels().size(); j++) {
                            CementModel item = adapter.getModels().get(j);
                            if (item instanceof BaseItemMessageModel) {
                                BaseItemMessageModel model = (BaseItemMessageModel) item;
                                if (model.getItemMessage() == null) continue;
                                if (model.getItemMessage().id.equals(itemData.getCurrentMessage().id)) {
                                    adapter.removeModel(model);
                                    adapter.insertModel(j, getRecallModel(itemFullMessageData.getUserInfo(), currentMessage));
                                    IMHelper.getInstance().deleteMessage(model.getItemMessage());
                                    messageDataList.remove(index);
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        handleNoticeWhenReceiveMsg(currentMessage, isLeft);

        //如果只有顶部提示或空视图的话，清空后添加消息
        if (checkShouldClearAllModel()) {
            adapter.clearModels();
            addItemPosition = 0;
        }

        switch (currentMessage.messageType) {
            case 2:
                addItemTextMessageModel(itemFullMessageData, isLeft, addItemPosition);
                break;
            case 3:
                addItemImageMessageModel(itemFullMessageData, isLeft, addItemPosition);
                break;
            case 4:
                addItemAudioMessageModel(itemFullMessageData, isLeft, addItemPosition);
                break;
            case 5:
                addItemVideoMessageModel(itemFullMessageData, isLeft, addItemPosition);
                break;
            // A custom message whose arg1 maps to no CustomMessageType returns without a row and
            // without calling discordServerCustomMessage; a known type calls it even when its
            // builder returned null.
            case 1:
                PhotonIMCustomBody customBody = (PhotonIMCustomBody) currentMessage.body;
                CustomMessageType customMessageType = CustomMessageType.get(customBody.arg1);
                if (customMessageType == null) return;
                BaseItemMessageModel model = customMessageType.generateItemCustomModel(itemFullMessageData, isLeft, this);
                if (model != null) {
                    model.setDiscordId(discordId);
                    adapter.insertModel(addItemPosition, model);
                }
                discordServerCustomMessage(customBody.data, customMessageType);
                break;
            // Any other type becomes a recall notice when its status is RECALL, and an unsupported
            // tip otherwise.
            default:
                if (currentMessage.status == PhotonIMMessage.RECALL) {
                    adapter.insertModel(addItemPosition, getRecallModel(itemFullMessageData.getUserInfo(), currentMessage));
                } else {
                    addItemNotSupportMessageModel(itemFullMessageData, isLeft, addItemPosition);
                }
                break;
        }
    }

    /**
     * The row is placed only when the sender's info callback fires, so messages are placed in the
     * order their callbacks complete.
     */
    public void bindItemData(int chatType, PhotonIMMessage cur, long lv, String discordId, boolean isFetchNewerMessage) {
        IMUserInfoHelper.getInstance().getUserInfo(chatType, cur.from, discordId, (info) -> {
            bindReceivedMessage(cur, lv, isFetchNewerMessage, info);
        });
    }


    /**
     * Tapping an animating row, or any row of one's own, only stops that row's animation.
     * Otherwise every audio row's animation is stopped first, so only the tapped row animates, and
     * the message is then marked played.
     */
    public void changeAudioPlayStatus(SVGAImageView imageView, PhotonIMMessage itemMessage, boolean currentIsFromMe) {
        if (imageView.isAnimating() || currentIsFromMe) {
            stopAnimationDrawable(imageView);
            return;
        }
        List<?> models = adapter.getModels();
        for (Object cur : models) {
            if (!(cur instanceof ItemAudioMessageModel)) continue;
            SVGAImageView previewImageView = ((ItemAudioMessageModel) cur).getSVGAImageView();
            stopAnimationDrawable(previewImageView);
        }
        imageView.startAnimation();
        startPlayMessageAudio(itemMessage);
    }

    /**
     * Empties the adapter and the stored messages for that chat.
     */
    public void clearAllChatMessage(int userChat, String chatWith) {
        adapter.clearModels();
        PhotonIMDatabase.getInstance().clearMessage(userChat, chatWith);
    }

    /**
     * 过滤掉重复的消息
     */
    public boolean filterAndUpdateExistMsg(PhotonIMMessage receiveMessage) {
        if (receiveMessage.chatType == PhotonIMMessage.CHANNEL) {
            List<?> modelList = adapter.getModels();
            for (int count = modelList.size() - 1; count >= 0; count--) {
                CementModel model = (CementModel) modelList.get(count);
                if (model instanceof BaseItemMessageModel) {
                    BaseItemMessageModel itemModel = (BaseItemMessageModel) model;
                    PhotonIMMessage chatItemMessage = itemModel.getItemMessage();
                    String newInfoLv = receiveMessage.getExtraValue("lv");
                    String currentLv = chatItemMessage.getExtraValue("lv");
                    if (receiveMessage.status == PhotonIMMessage.RECALL && TextUtils.equals(currentLv, newInfoLv)) {
                        return true;
                    }

                    String receiveMsgId = receiveMessage.id;
                    String chatItemMsgId = chatItemMessage.id;
                    if (TextUtils.equals(chatItemMsgId, receiveMsgId)) {
                        int oldStatus = chatItemMessage.status;
                        chatItemMessage.status = PhotonIMMessage.SENT;
                        PhotonIMDatabase.getInstance().updateMessage(chatItemMessage);
                        adapter.notifyModelChanged(itemModel, chatItemMessage, oldStatus);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Subtracts the number of rows on screen from the total: first fully visible 3 and last
     * visible 9 give 7 rows, so a total of 20 leaves 13. It reads layoutManager, so
     * initChatMsgRecyclerView must have run.
     */
    public int firstLeftShowMsgCount(int msgTotalCount) {
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return msgTotalCount - (lastVisibleItemPosition - firstCompletelyVisibleItemPosition + 1);
    }

    /**
     * 是系统消息
     */
    public boolean fromServerMsg(PhotonIMMessage receiveMessage) {
        return (receiveMessage.chatType == 3) || AppTool.isReservedWord(receiveMessage.from);
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public long getBottomLv() {
        return bottomLv;
    }

    /**
     * Picks the local file first, then the image URL or video cover, then the image thumbnail
     * (videos have none), else "". The result is resolved by the String overload.
     */
    public String getChatImageUrl(PhotonIMBaseBody itemMessage) {
        String fileUrl = "";
        String url = "";
        String preview = "";
        if (itemMessage instanceof PhotonIMImageBody) {
            PhotonIMImageBody imageBody = (PhotonIMImageBody) itemMessage;
            fileUrl = imageBody.localFile;
            url = imageBody.url;
            preview = imageBody.thumbUrl;

        } else if (itemMessage instanceof PhotonIMVideoBody) {
            PhotonIMVideoBody imageBody = (PhotonIMVideoBody) itemMessage;
            fileUrl = imageBody.localFile;
            url = imageBody.coverUrl;
        }
        if (TextUtils.isEmpty(fileUrl)) {
            if (!TextUtils.isEmpty(url)) {
                fileUrl = url;
            } else if (!TextUtils.isEmpty(preview)) {
                fileUrl = preview;
            } else {
                fileUrl = "";
            }
        }

        return getChatImageUrl(fileUrl);
    }

    /**
     * Values that RR.isHttpUrl accepts pass unchanged; anything else is resolved by
     * AppTool.getImageUrl in the IM bucket.
     */
    public String getChatImageUrl(String fileUrl) {
        if (RR.isHttpUrl(fileUrl)) {
            return fileUrl;
        }
        return AppTool.getImageUrl(fileUrl, ImageBucket.IM);
    }

    /**
     * A guid is resolved like any stored path; a media path is returned as is; with neither the
     * result is "".
     */
    public String getChatImageUrl(ItemCommonFeedEntity.ItemMedia media) {
        if (!TextUtils.isEmpty(media.getGuid())) {
            return getChatImageUrl(media.getGuid());
        }
        if (!TextUtils.isEmpty(media.getMediaPath())) {
            return media.getMediaPath();
        }
        return "";
    }

    public FragmentActivity getCurrentActivity() {
        return view.getHostActivity();
    }

    /**
     * Both URLs are moved to ImageLevel.L before comparing, so size variants of the same image
     * match. An empty list or no match gives 0.
     */
    public int getCurrentPreviewSelectPosition(List<PhotoPreviewBean> list, String currentSelectUrl) {
        if (Cu.isNullOrEmpty(list)) return 0;
        for (int i = 0; i < list.size(); i++) {
            PhotoPreviewBean photoPreviewBean = list.get(i);
            String previewBeanUrl = photoPreviewBean.getUrl();
            if (TextUtils.equals(
                    AppTool.changeImageLevel(previewBeanUrl, ImageLevel.L),
                    AppTool.changeImageLevel(currentSelectUrl, ImageLevel.L)
            )
            ) {
                return i;
            }
        }
        return 0;
    }

    public String getDiscordId() {
        return discordId;
    }

    public PhotonIMMessage getLastMessage() {
        return lastMessage;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Returns "" when shouldShowTimestampMessage says no time belongs above this message.
     */
    public String getShowChatTimestamp(PhotonIMMessage currentMsg, PhotonIMMessage lastMessage) {
        if (!shouldShowTimestampMessage(currentMsg, lastMessage)) return "";
        //时间显示逻辑
        return TimeConvertUtils.formatSmartDateTime(currentMsg.time);
    }

    public void handleLongClickItemMessage(ItemFullMessageData itemMessage, int itemModelPosition) {
    }

    public void handleLongClickItemMessage(ItemFullMessageData itemMessage) {
    }

    /**
     * Removes and deletes only the first row with that id; messageDataList keeps its entry.
     */
    public void handleLongClickDeleteItemMessage(PhotonIMMessage timeLineMessage) {
        for (int i = 0; i < adapter.getModels().size(); i++) {
            CementModel item = adapter.getModels().get(i);
            if (item instanceof BaseItemMessageModel) {
                BaseItemMessageModel model = (BaseItemMessageModel) item;
                if (model.getItemMessage() == null) continue;
                String currentMsgId = timeLineMessage.id;
                if (model.getItemMessage().id.equals(currentMsgId)) {
                    adapter.removeModel(model);
                    IMHelper.getInstance().deleteMessage(model.getItemMessage());
                    break;
                }
            }
        }
    }

    /**
     * Only when fetching newer messages is a row removed, and only for the newest record in
     * messageDataList whose id the delete message lists. The delete message itself is removed from
     * storage in every case.
     */
    public void handleReceiveDeleteMsg(PhotonIMMessage receiveMessage, boolean isFetchNewerMessage) {
        if (isFetchNewerMessage) {
            int count = messageDataList.size();
            for (int index = count - 1; index >= 0; index--) {
                ItemFullMessageData cur = messageDataList.get(index);
                if (receiveMessage.msgIds.contains(cur.getCurrentMessage().id)) {
                    handleLongClickDeleteItemMessage(cur.getCurrentMessage());
                    break;
                }
            }
        }
        IMHelper.getInstance().deleteMessage(receiveMessage);
    }

    /**
     * Receives the events subscribed in registerEventObserver; the base version ignores them.
     */
    public void handleReceiveItemMessage(ReceiveItemMessageEvent event) {
    }

    /**
     * Creates the layoutManager that firstLeftShowMsgCount, isMsgVisible and leftShowMsgCount
     * read. Pull-to-refresh loads older history, load-more at the bottom is off, and only single
     * chats get 20dp of top padding.
     */
    public void initChatMsgRecyclerView(CommonRecyclerView recyclerView, int chatType, IMBusinessExtra businessExtra) {
        this.businessExtra = businessExtra;
        recyclerView.setCanRefresh(true);
        recyclerView.setCanLoadMore(false);
        recyclerView.setRecyclerPadding(0, ViewUtils.dp2px(chatType == PhotonIMMessage.SINGLE ? 20f : 0f), 0, 0);
        layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshListener(() -> loadMoreHistoryOnPull(chatType, businessExtra));
    }

    /**
     * True when the extra has the "discordChannel" key, whatever its value.
     */
    public boolean isDiscordMessage(PhotonIMMessage itemMessage) {
        return itemMessage != null && itemMessage.extra != null && itemMessage.extra.containsKey("discordChannel");
    }

    /**
     * True when the top fully visible row is a message whose lv is at most entranceLastLv. A
     * non-message row gives false, and so does any exception, such as an unparsable lv.
     */
    public boolean isMsgVisible(long entranceLastLv) {
        try {
            int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            CementModel cur = adapter.getModel(firstVisiblePosition);
            if (!(cur instanceof BaseItemMessageModel)) return false;
            PhotonIMMessage itemMessage = ((BaseItemMessageModel) cur).getItemMessage();
            return itemMessage != null && Long.parseLong(itemMessage.getExtraValue("lv")) <= entranceLastLv;
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean isShouldHideBallCard() {
        return shouldHideBallCard;
    }

    /**
     * Difference between the top fully visible row's lv and the entrance lv: 130 against 100 gives
     * 30. A non-message top row uses netTopLv instead.
     */
    public int leftShowMsgCount(long entranceLastLv) {
        CementModel model = adapter.getModel(layoutManager.findFirstCompletelyVisibleItemPosition());
        long currentLv = model instanceof BaseItemMessageModel ? Long.parseLong(((BaseItemMessageModel) model).getItemMessage().getExtraValue("lv")) : netTopLv;
        return (int) (currentLv - entranceLastLv);
    }

    /**
     * The network state is read once and passed along, and applyChatUserInfo handles the result.
     */
    public void loadChatWithUserInfo(String imId, int chatType, String discordId, Callback<SimpleUserInfo> loaded) {
        IMUserInfoHelper.getInstance().fetchUserInfo(NetworkUtils.isNetworkAvailable(GlobalConfig.getAppContext()), chatType, imId, discordId, result -> applyChatUserInfo(loaded, result));
    }

    /**
     * A first load clears the anchor so the query starts from the newest stored message; a
     * fetch-newer load keeps it to continue below the previous batch.
     */
    public void loadHistoryChatMessage(boolean isFetchNewerMessage, ChatWithData chatWithData, Callback<Integer> loadHistory, Callback<Integer> loadComplete) {
        if (!isFetchNewerMessage) {
            anchorMsgId = "";
        }
        RxJavaUtils.callAsync(
                () -> queryLocalHistory(chatWithData, loadHistory, loadComplete),
                dbMessageList -> onHistoryQueried(chatWithData, isFetchNewerMessage, loadHistory, loadComplete, dbMessageList));

    }

    public void loadHistoryChatMessage(boolean isFetchNewerMessage, ChatWithData chatWithData, Callback<Integer> loadHistory) {
        loadHistoryChatMessage(isFetchNewerMessage, chatWithData, loadHistory, null);
    }

    /**
     * When the previous batch left no anchor, the unread badge is cleared and no query runs.
     * Otherwise a fetch-newer load asks for REQUEST_HISTORY_CHAT_COUNT messages and reports the
     * count through notifyLoadMoreResult.
     */
    public void loadMoreHistoryChatRecord(int chatType, SimpleUserInfo userInfo, IMBusinessExtra businessExtra) {
        if (!canLoadMoreRecord) {//不能加载更多的时候直接为消息解除提示
            view.showUnreadCount(0);
            return;
        }

        loadHistoryChatMessage(true,
                new ChatWithData(chatType, REQUEST_HISTORY_CHAT_COUNT, userInfo, businessExtra), this::notifyLoadMoreResult);

    }

    /**
     * Asks each discord chat row to render its user info again; other rows are untouched.
     */
    public void notifyAvatarChanged() {
        List<?> cementModels = adapter.getModels();
        for (int i = 0; i < cementModels.size(); i++) {
            CementModel model = (CementModel) cementModels.get(i);
            if (model instanceof IMChatDiscordModel) {
                ((IMChatDiscordModel) model).renderUserInfo();
            }
        }
    }

    public void onBack() {
        view.hideLoading();
    }

    /**
     * Sets lastMessage to the bottom row's message so the next appended row measures its timestamp
     * gap from it. An empty adapter or a non-message bottom row leaves the previous value.
     */
    public void processLastMessageWhenReceiveOrSend() {
        if (adapter.getItemCount() == 0) {
            return;
        }
        CementModel lastModel = adapter.getModels().get(adapter.getItemCount() - 1);
        if (!(lastModel instanceof BaseItemMessageModel)) return;
        PhotonIMMessage lmt = ((BaseItemMessageModel) lastModel).getItemMessage();
        setLastMessage(lmt);
    }

    /**
     * Collects preview entries in adapter order from every row that is not text; only video and
     * image rows add one. Videos keep their raw URL; images use the resolved URL, and http ones
     * are switched to ImageLevel.L. Row rectangles come from the recycler view's own layout
     * manager.
     */
    public List<PhotoPreviewBean> processPreviewData(int itemPosition) {
        List<PhotoPreviewBean> previewBeanList = new ArrayList<>();
        if (view == null || view.getRecyclerView() == null) return previewBeanList;
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getRecyclerView().getRecyclerView().getLayoutManager();
        if (layoutManager == null) {
            return previewBeanList;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel item = adapter.getModel(i);
            if (item instanceof ItemTextMessageModel) {
                continue;
            }
            // A row that is not laid out keeps an empty rectangle and still joins the preview.
            Rect anchor = new Rect();
            View oldView = layoutManager.findViewByPosition(i);
            if (oldView != null) {
                oldView.getGlobalVisibleRect(anchor);
            }

            BaseItemMessageModel model = (BaseItemMessageModel) item;
            PhotonIMBaseBody currentBody = model.getItemMessage().body;
            int messageType = model.getItemMessage().messageType;
            if (messageType == PhotonIMMessage.VIDEO) {
                String originUrl = ((PhotonIMVideoBody) currentBody).url;
                previewBeanList.add(new PhotoPreviewBean("", "", originUrl, anchor));
            } else if (messageType == PhotonIMMessage.IMAGE) {
                String originUrl = getChatImageUrl(currentBody);
                String previewUrl = RR.isHttpUrl(originUrl) ? AppTool.changeImageLevel(originUrl, ImageLevel.L) : originUrl;
                previewBeanList.add(new PhotoPreviewBean("", previewUrl, anchor));
            }
        }
        return previewBeanList;
    }

    /**
     * Subscribes to three event keys named by each event class's simple name. Send and update
     * events are handled here, and receive events go to the handleReceiveItemMessage hook.
     */
    public void registerEventObserver() {
        LiveEventBus.get(SendItemMessageEvent.class.getSimpleName(), SendItemMessageEvent.class).observe(this, event -> handleSendItemMessage(event));
        LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName(), UpdateItemMessageEvent.class).observe(this, event -> onUpdateItemMessage(event));
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class).observe(this, event -> handleReceiveItemMessage(event));
    }

    /**
     * Smooth scroll whose speed depends on distance, measured from the first visible row when the
     * target is the last row and from the last visible row otherwise.
     */
    public void scrollToPositionFixedDuration(int targetPosition, RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        boolean jumpToLast = adapter.getModels().size() - 1 == targetPosition;
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                int jumpPos = jumpToLast ? firstVisibleItem : lastVisibleItem;
                int count = Math.abs(targetPosition - jumpPos);
                return (count > 50 ? 5f : 10F) / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Scrolls to every row with that id, so the last match wins; no match leaves the list where it
     * is.
     */
    public void scrollToSomeMessage(String msgId, boolean smooth) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel item = adapter.getModel(i);
            if (!(item instanceof BaseItemMessageModel)) continue;
            String oriMsgIdString = ((BaseItemMessageModel) item).getItemMessage().id;
            if (TextUtils.equals(oriMsgIdString, msgId)) {
                if (smooth) {
                    scrollToPositionFixedDuration(i, view.getRecyclerView().getRecyclerView());
                } else {
                    view.getRecyclerView().getRecyclerView().scrollToPosition(i);
                }
            }
        }
    }

    /**
     * Same search as scrollToSomeMessage, matching the "lastKey" extra instead of the id.
     */
    public void scrollToSomeMessageByLastKey(String lastKey, boolean smooth) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel item = adapter.getModel(i);
            if (!(item instanceof BaseItemMessageModel)) continue;
            String oriMsgIdString = ((BaseItemMessageModel) item).getItemMessage().getExtraValue("lastKey");
            if (TextUtils.equals(oriMsgIdString, lastKey)) {
                if (smooth) {
                    scrollToPositionFixedDuration(i, view.getRecyclerView().getRecyclerView());
                } else {
                    view.getRecyclerView().getRecyclerView().scrollToPosition(i);
                }
            }
        }
    }

    /**
     * Sends a receipt only when the host is MainActivity at position 1 and a message has been
     * placed, so bottomLv > 0. It carries bottomLv as a string for the target channel.
     */
    public void sendReadCMsg() {
        boolean needReport = view.getHostActivity() instanceof MainActivity && ((MainActivity) view.getHostActivity()).getCurrentPosition() == 1 && bottomLv > 0;
        if (needReport) {
            IMHelper.getInstance().sendReadReceipt(AppTool.getUserId(), getTargetChannelId(), String.valueOf(bottomLv));
        }
    }

    public void setLastMessage(PhotonIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    public void setShouldHideBallCard(boolean shouldHideBallCard) {
        this.shouldHideBallCard = shouldHideBallCard;
    }

    public void setUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * True when the message has no extra or no non-empty play status; startPlayMessageAudio sets
     * that status.
     */
    public boolean showAudioUnPlayRedPoint(PhotonIMMessage itemMessage) {
        Map<String, String> extra = itemMessage.extra;
        if (!Cu.isMapNotEmpty(extra)) return true;
        return TextUtils.isEmpty(extra.get(KEY_PLAY_STATUS));
    }

    /**
     * Only audio rows that are still animating are told to stop.
     */
    public void stopAudioWhenPagePause() {
        List<?> models = adapter.getModels();
        for (Object cur : models) {
            if (!(cur instanceof ItemAudioMessageModel)) continue;
            ItemAudioMessageModel audioModel = (ItemAudioMessageModel) cur;
            SVGAImageView imageView = audioModel.getSVGAImageView();
            if (imageView != null && imageView.isAnimating()) {
                audioModel.stopAudioWhenPagePause();
            }
        }
    }

    /**
     * Does nothing until receiveMessage is set; the unread reset runs through
     * RxJavaUtils.runAsync.
     */
    public void updateCurrentMessageReadStatus() {
        if (receiveMessage == null) return;
        //异步更新未读数
        RxJavaUtils.runAsync(
                this::markCurrentMessageRead
        );
    }

    /**
     * The first image row matching the event id gets its local file cleared, so getChatImageUrl
     * falls back to the new URL. The message is saved, and the row is rebound with the update flag
     * off.
     */
    public void updateIllegalImageMsg(IllegalImageMsgEvent event) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel item = adapter.getModel(i);
            if (!(item instanceof ItemImageMessageModel)) continue;
            ItemImageMessageModel imageModel = (ItemImageMessageModel) item;
            PhotonIMMessage oriMsgIdString = imageModel.getItemMessage();
            if (TextUtils.equals(oriMsgIdString.id, event.getId())) {
                PhotonIMImageBody imageBody = (PhotonIMImageBody) oriMsgIdString.body;
                imageBody.localFile = "";
                imageBody.url = event.getUrl();
                PhotonIMDatabase.getInstance().updateMessage(oriMsgIdString);
                imageModel.setItemMessage(oriMsgIdString);
                imageModel.setFromUpdate(false);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Extra key whose non-empty value marks an audio message as played.
     */
    private static final String KEY_PLAY_STATUS = "playStatus";

}

package com.d.mobile.gogo.business.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.detail.ChatOrFeedChannelActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.IMChatDiscordNoticeModel;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMemberFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.IMOperateType;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.databinding.LayoutKeyboardBinding;
import com.d.mobile.gogo.tools.media.MediaType;
import com.galravan.photon.im.ImPeer;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.RawMsgData;
import com.galravan.photon.im.protocol.RecallCMsg;
import com.google.protobuf.ByteString;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubs.server.AccountEndpoints;
import stubs.server.CommonEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.IMServer;
import stubs.server.RestServer;

/**
 * User "ua" on the channel chat page (the pager's page 1, here in the channel activity) with
 * "ub" (a bare client) in channel ch9: the history shows in order, a text with an emoji and two
 * images go out (an empty input does not), entering the channel again pulls them in their place
 * (both images within their row), ua recalls one (its row turns into the notice), so does ub (ua sees it).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscordIMChatTest {

    private static PBPacket card(String id, String text) {
        return custom(id, 1017, "{\"content\":\"" + text + "\"}");
    }

    private static PBPacket custom(String id, int type, String data) {
        return PBPacket.newBuilder().setChannelMsg(ChannelMsg.newBuilder().setId(id).setFr("ub").setTo("ch9").setChannelId("d9")
                .putExtra(IMBusinessExtra.DISCORD_CHANNEL_ID, "ch9")
                .setRaw(RawMsgData.newBuilder().setArg1(type).setData(ByteString.copyFromUtf8(data)))).build();
    }

    private static List<String> shown(HomeDiscordIMChatFragment chat) {
        List<String> ids = new ArrayList<>();
        for (Object model : chat.presenter.getAdapter().getModels()) {
            if (model instanceof BaseItemMessageModel && ((BaseItemMessageModel<?, ?>) model).getItemMessage() != null) {
                ids.add(((BaseItemMessageModel<?, ?>) model).getItemMessage().id);
            }
        }
        return ids;
    }

    @Test
    public void historyShowsInOrderTextGoesOutAndIsRecalled() throws Exception {
        ImPeer b = signInWithBob();
        b.call("c-1", card("c-1", "one"));
        b.call("c-2", card("c-2", "two"));

        HomeDiscordIMChatFragment chat = openChannel();
        ChatOrFeedChannelActivity page = (ChatOrFeedChannelActivity) chat.requireActivity();
        DiscordChannelEntity channel = ChatOrFeedChannelActivity.channelEntity;
        ImTestSupport.await(() -> shown(chat).equals(Arrays.asList("c-1", "c-2")));
        // A row draws its body: the first card's text is laid out on screen with a width.
        TextView body = chat.getRecyclerView().getRecyclerView().getChildAt(0).findViewById(R.id.text_comment_content);
        assertEquals("one", body.getText().toString());
        assertTrue(body.isShown() && body.getWidth() > 0);

        // The input row alone shows (发送 once there is text). An empty input sends nothing: the
        // first thing ub gets from ua is the text after it, which ua's chat shows at once.
        LayoutKeyboardBinding keys = chat.keyboardModel.binding;
        assertFalse(keys.channelRoomContainer.isShown() || keys.layoutReplyContainer.isShown() || keys.sendButton.isShown());
        chat.keyboardModel.binding.editInputMsg.setText("   ");
        chat.keyboardModel.binding.sendButton.performClick();
        chat.keyboardModel.binding.editInputMsg.setText("hello [微笑]");
        assertTrue(keys.sendButton.isShown());
        chat.keyboardModel.binding.sendButton.performClick();
        ChannelMsg sent = b.await(p -> p.getDataCase() == PBPacket.DataCase.CHANNELMSG).getChannelMsg();
        assertTrue(sent.getRaw().getData().toStringUtf8().contains("hello [微笑]"));
        ImTestSupport.await(() -> shown(chat).equals(Arrays.asList("c-1", "c-2", sent.getId())));

        // Two picked images are uploaded and go out in one channel message naming the uploads.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia(1, 10, 10, 0, photo.getPath(), 0, null, MediaType.PICTURE);
        int uploaded = CommonEndpoints.uploads.size();
        chat.onActivityResult(4096, Activity.RESULT_OK, new Intent().putExtra("key_select_data_list",
                GsonUtils.toJson(new SendImageListMessageEntity(Arrays.asList(media,
                new ItemCommonFeedEntity.ItemMedia(2, 10, 10, 0, photo.getPath(), 0, null, MediaType.PICTURE)), false))));
        ImTestSupport.await(() -> CommonEndpoints.uploads.size() > uploaded);
        ChannelMsg image = b.await(p -> p.getDataCase() == PBPacket.DataCase.CHANNELMSG).getChannelMsg();
        assertTrue(CommonEndpoints.uploads.keySet().stream().anyMatch(image.getRaw().getData().toStringUtf8()::contains));
        b.call("c-3", card("c-3", "three"));

        // Entering the channel again pulls its latest page: ua's messages in their place.
        chat.setChannelEntity(channel);
        ImTestSupport.await(() -> shown(chat).equals(Arrays.asList("c-1", "c-2", sent.getId(), image.getId(), "c-3")));
        // The second image lies within the row, not past its edge.
        RecyclerView rows = chat.getRecyclerView().getRecyclerView();
        ImTestSupport.await(() -> rows.findViewHolderForAdapterPosition(3) != null && !rows.isLayoutRequested());
        GridLayout pictures = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.media_layout);
        assertTrue(pictures.getChildAt(1).getRight() <= pictures.getWidth());

        // ua recalls the text from its long-press sheet; ub hears of it and ua's row turns into the notice.
        IMChatDiscordModel mine = (IMChatDiscordModel) chat.presenter.getAdapter().getModels().get(2);
        chat.presenter.handleLongClickItemMessage(mine.imData);
        ImTestSupport.await(() -> page.getSupportFragmentManager().findFragmentByTag("ImOperateDialog") != null);
        CommonSheetDialog sheet = (CommonSheetDialog) page.getSupportFragmentManager().findFragmentByTag("ImOperateDialog");
        for (CommonSheetDialog.ItemBean item : sheet.items) {
            if (item.title.equals(IMOperateType.RECALL.content)) {
                item.itemClickCallback.onResult(null);
            }
        }
        assertEquals(sent.getId(), b.await(p -> p.getDataCase() == PBPacket.DataCase.RECALLCMSG).getRecallCMsg().getMsgId());
        ImTestSupport.await(() -> chat.presenter.getAdapter().getModels().get(2) instanceof IMChatDiscordNoticeModel);
        assertEquals("你撤回了一条消息", ((IMChatDiscordNoticeModel) chat.presenter.getAdapter().getModels().get(2)).notice);

        // ub recalls its first card: ua sees that row turn into a recall notice.
        b.call("rc-1", PBPacket.newBuilder().setRecallCMsg(RecallCMsg.newBuilder().setId("rc-1").setFr("ub").setTo("ch9").setMsgId("c-1")).build());
        ImTestSupport.await(() -> chat.presenter.getAdapter().getModels().get(0) instanceof IMChatDiscordNoticeModel);
    }

    /**
     * The admin "ka" (signed in on its own device: its requests carry its session) mutes
     * member "km" from its member sheet: km's home, on the discord's chat channel, says 你已被禁言
     * once, and not again when the channel is entered again, and its text and pictures are refused
     * until the unmute; ka then kicks km: km's home shows the discord as not joined, the IM server
     * no longer counts km in the channel, and km's member page, searched before, shows the
     * not-joined tip.
     */
    @Test
    public void adminsMuteAndKickReachTheMembersHome() throws Exception {
        RestServer.start();
        DiscordTestSupport.signIn("ka");
        Channel.BusinessUserInfo admin = Channel.getInstance().businessUserInfo;
        ImTestSupport.start("km");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dk" + System.nanoTime(), "ka", "km");
        String chatId = d.discordId + "-chat";
        HomeDiscordMainFragment page = DiscordTestSupport.home(d.discordId);
        MainActivity main = (MainActivity) page.requireActivity();
        HomeDiscordFragment home = (HomeDiscordFragment) page.getParentFragment();
        HomeDiscordIMChatFragment chat = (HomeDiscordIMChatFragment) home.pageAdapter.getFragments()[1];
        ImTestSupport.await(() -> IMServer.channels.getOrDefault(chatId, Collections.emptySet()).contains("km"));
        DiscordMemberListEntity.DiscordUserInfo km = new DiscordMemberListEntity.DiscordUserInfo();
        km.setUid("km");

        // ka's member sheet (the user panel's member actions): 在社区内禁言, confirmed.
        as(admin, () -> DiscordHelper.getInstance().showMemberActionsFor(d.discordId, km));
        ImTestSupport.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonSheetDialog));
        CommonSheetDialog actions = DiscordTestSupport.find(main.getSupportFragmentManager(), CommonSheetDialog.class);
        actions.binding.layoutItem.getChildAt(2).performClick();
        int toasts = ShadowToast.shownToastCount();
        as(admin, () -> ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick());
        ImTestSupport.await(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()));
        // Entering the channel again tells it no more.
        chat.setChannelEntity(page.presenter.currentDiscordChannel);
        LoginTestSupport.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // km's channel message and picked picture are refused while muted (their rows marked failed,
        // ka's app gets neither, the channel keeps none); once ka lifts the mute from the same sheet,
        // the next ones go out.
        int kept = IMServer.current().channelMessages(chatId).size();
        IMServer.tokens.put("ka", "token-ka");
        IMServer.channels.get(chatId).add("ka");
        ImPeer ka = new ImPeer("ka", "token-ka").connect();
        send(chat, "muted", PhotonIMMessage.SEND_FAILED);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent picked = new Intent().putExtra("key_select_data_list", GsonUtils.toJson(new SendImageListMessageEntity(Collections.singletonList(
                new ItemCommonFeedEntity.ItemMedia(1, 10, 10, 0, photo.getPath(), 0, null, MediaType.PICTURE)), false)));
        chat.onActivityResult(4096, Activity.RESULT_OK, picked);
        ImTestSupport.await(() -> chat.presenter.getAdapter().getModels().stream().filter(m -> m instanceof IMChatDiscordModel
                && ((IMChatDiscordModel) m).itemMessage.status == PhotonIMMessage.SEND_FAILED).count() == 2);
        assertEquals(kept, IMServer.current().channelMessages(chatId).size());
        as(admin, () -> actions.binding.layoutItem.getChildAt(2).performClick());
        ImTestSupport.await(() -> !actions.switchBindings.get(1).switchWidget.isChecked());
        send(chat, "unmuted", PhotonIMMessage.SENT);
        chat.onActivityResult(4096, Activity.RESULT_OK, picked);
        assertTrue(ka.await(p -> "km".equals(p.getChannelMsg().getFr())).getChannelMsg().getRaw().getData().toStringUtf8().contains("unmuted"));
        ka.await(p -> "km".equals(p.getChannelMsg().getFr()));
        assertEquals(kept + 2, IMServer.current().channelMessages(chatId).size());

        // km searches its member page on home (a spacer heads the results); then the sheet's 移出社区.
        HomeDiscordMemberFragment members = (HomeDiscordMemberFragment) home.pageAdapter.getFragments()[2];
        List<?> shown = new ArrayList<>(members.presenter.getAdapter().getModels());
        home.binding.viewPager.setCurrentItem(2, false);
        ImTestSupport.await(() -> members.presenter.getAdapter().getModels().size() == 4
                && Collections.disjoint(shown, members.presenter.getAdapter().getModels()));
        members.binding.searchBar.getEditText().setText("用户");
        ImTestSupport.await(() -> members.presenter.getAdapter().getModels().size() == 3
                && members.binding.recyclerView.getRecyclerView().getChildCount() == 3);
        as(admin, () -> actions.binding.textCancelButton.performClick());
        ImTestSupport.await(() -> !page.presenter.getCurrentDiscordInfoData().hasJoinDiscord());
        LoginTestSupport.settle();
        assertFalse(IMServer.channels.get(chatId).contains("km"));

        // km's member page shows the not-joined tip at its own height (not in the search's 4 dp
        // spacer), also after the channel is set again (its search reloads).
        members.setChannelEntity(page.presenter.currentDiscordChannel);
        LoginTestSupport.settle();
        ArrayList<View> tip = new ArrayList<>();
        ImTestSupport.await(() -> {
            members.binding.recyclerView.findViewsWithText(tip, RR.getString(R.string.text_none_join_discord_tip), View.FIND_VIEWS_WITH_TEXT);
            return !tip.isEmpty() && tip.get(0).isShown() && tip.get(0).getHeight() > 0;
        });
    }

    /** Sends text from the chat's input and waits for its row (the last) to reach status. */
    private static void send(HomeDiscordIMChatFragment chat, String text, int status) throws Exception {
        chat.keyboardModel.binding.editInputMsg.setText(text);
        chat.keyboardModel.binding.sendButton.performClick();
        ImTestSupport.await(() -> {
            List<?> rows = chat.presenter.getAdapter().getModels();
            Object last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            return last instanceof IMChatDiscordModel && ((IMChatDiscordModel) last).itemMessage.status == status;
        });
    }

    /** Runs a step of the other user's app: its requests go out with that user's session. */
    private static void as(Channel.BusinessUserInfo user, Runnable step) {
        Channel.BusinessUserInfo own = Channel.getInstance().businessUserInfo;
        Channel.getInstance().businessUserInfo = user;
        step.run();
        Channel.getInstance().businessUserInfo = own;
    }

    /** ub's recall notice on ua's chat names ub, so its name link opens ub's page. */
    @Test
    public void othersRecallNoticeNamesTheSender() throws Exception {
        ImPeer b = signInWithBob();
        b.call("rn-1", card("rn-1", "gone"));
        HomeDiscordIMChatFragment chat = openChannel();
        ImTestSupport.await(() -> shown(chat).contains("rn-1"));
        b.call("rn-2", PBPacket.newBuilder().setRecallCMsg(RecallCMsg.newBuilder().setId("rn-2").setFr("ub").setTo("ch9").setMsgId("rn-1")).build());
        ImTestSupport.await(() -> chat.presenter.getAdapter().getModels().stream().anyMatch(m -> m instanceof IMChatDiscordNoticeModel
                && ((IMChatDiscordNoticeModel) m).notice.startsWith("[Bob")));
        for (Object m : chat.presenter.getAdapter().getModels()) {
            if (m instanceof IMChatDiscordNoticeModel && ((IMChatDiscordNoticeModel) m).notice.startsWith("[Bob")) {
                assertEquals("[Bob|#%!|ub] 撤回了一条消息", ((IMChatDiscordNoticeModel) m).notice);
            }
        }
    }

    /** A space typed at the very start of a text holding a hash goes in; the room panel stays shut. */
    @Test
    public void spaceTypedBeforeAHashGoesIn() throws Exception {
        signInWithBob();
        HomeDiscordIMChatFragment chat = openChannel();
        EditText input = chat.keyboardModel.binding.editInputMsg;
        input.setText("#a");
        input.setSelection(0);
        input.getText().insert(0, " ");
        assertEquals(" #a", input.getText().toString());
        assertFalse(chat.keyboardModel.binding.channelRoomContainer.isShown());
    }

    /** ua signed in with the servers up, and ub (a bare client, connected) with it in channel ch9. */
    private static ImPeer signInWithBob() throws Exception {
        IMServer.tokens.put("ub", "token-ub");
        IMServer.channels.put("ch9", new HashSet<>(Arrays.asList("ua", "ub")));
        Map<String, Object> ann = new HashMap<>();
        ann.put("uid", "ua");
        ann.put("nickname", "Ann");
        AccountEndpoints.users.put("ua", ann);
        Map<String, Object> bob = new HashMap<>();
        bob.put("uid", "ub");
        bob.put("nickname", "Bob");
        AccountEndpoints.users.put("ub", bob);
        ImTestSupport.start("ua");
        RR.setAppContext(RuntimeEnvironment.getApplication());
        return new ImPeer("ub", "token-ub").connect();
    }

    /** ua's chat page of channel ch9 in discord d9. */
    private static HomeDiscordIMChatFragment openChannel() {
        DiscordInfoEntity discord = new DiscordInfoEntity();
        discord.setDiscordId("d9");
        DiscordChannelEntity channel = new DiscordChannelEntity();
        channel.setDiscordId("d9");
        channel.setChannelId("ch9");
        ChatOrFeedChannelActivity.infoEntity = discord;
        ChatOrFeedChannelActivity.channelEntity = channel;
        return Robolectric.buildActivity(ChatOrFeedChannelActivity.class).setup().get().chatFragment;
    }

    /** A card read with its payload (lines, button) goes through Java serialization, as a Serializable extra does. */
    @Test
    public void cardWithPayloadSerializes() throws Exception {
        CustomShareMessageData card = GsonUtils.fromJson("{\"content\":\"c\",\"data\":{\"title\":\"t\",\"lines\":[{\"text\":\"l\"}],"
                + "\"btn\":{\"text\":\"ok\"}}}", CustomShareMessageData.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(card);
        CustomShareMessageData back = (CustomShareMessageData) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("ok", back.getData().getBtn().getText());
    }

    /** A reply's quoted content keeps every part after the name, ": " included. */
    @Test
    public void replyShowsTheWholeQuotedContent() throws Exception {
        ImPeer b = signInWithBob();
        b.call("q-1", custom("q-1", 1017, "{\"content\":\"ok\",\"extra\":{\"quoteText\":\"Ann: at 10: 30\"}}"));
        HomeDiscordIMChatFragment chat = openChannel();
        ImTestSupport.await(() -> shown(chat).contains("q-1"));
        RecyclerView rows = chat.getRecyclerView().getRecyclerView();
        List<?> models = chat.presenter.getAdapter().getModels();
        int at = 0;
        while (!(models.get(at) instanceof IMChatDiscordModel && "q-1".equals(((IMChatDiscordModel) models.get(at)).getItemMessage().id))) {
            at++;
        }
        int position = at;
        ImTestSupport.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        IMChatDiscordModel.ViewHolder row = (IMChatDiscordModel.ViewHolder) rows.findViewHolderForAdapterPosition(position);
        assertEquals("Ann", row.binding.replyStyle.replyNameText.getText().toString());
        assertEquals("at 10: 30", row.binding.replyStyle.beReplyContentText.getText().toString());
    }
}

package com.d.mobile.gogo.business.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.model.ItemAudioMessageModel;
import com.d.mobile.gogo.business.im.model.ItemImageMessageModel;
import com.d.mobile.gogo.business.im.model.ItemVideoMessageModel;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemImageChatViewBinding;
import com.d.mobile.gogo.databinding.LayoutKeyboardBinding;
import com.d.mobile.gogo.tools.media.MediaType;
import com.galravan.photon.im.ImPeer;
import com.galravan.photon.im.protocol.AudioMsgData;
import com.galravan.photon.im.protocol.ImageMsgData;
import com.galravan.photon.im.protocol.Msg;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.TextMsgData;
import com.galravan.photon.im.protocol.VideoMsgData;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubs.server.AccountEndpoints;
import stubs.server.CommonEndpoints;
import stubs.server.IMServer;

/**
 * User "ua" chats with "ub" (a bare client) on the one-to-one chat page: text with an emoji,
 * an image and a video (its uploaded cover) go out (an empty input does not), ub's text and voice
 * show up and are reported read, and the picture ub sends back loads from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatMsgActivityTest {

    private static Map<String, Object> user(String uid, String nickname) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("nickname", nickname);
        return user;
    }

    private static boolean shows(IMChatMsgActivity page, String id, Class<?> row) {
        return page.presenter.getAdapter().getModels().stream().anyMatch(m -> row.isInstance(m)
                && ((BaseItemMessageModel<?, ?>) m).getItemMessage() != null && id.equals(((BaseItemMessageModel<?, ?>) m).getItemMessage().id));
    }

    @Test
    public void textEmojiAndImageGoOutRepliesShowAndAreRead() throws Exception {
        IMServer.tokens.put("ub", "token-ub");
        AccountEndpoints.users.put("ua", user("ua", "Ann"));
        AccountEndpoints.users.put("ub", user("ub", "Bob"));
        ImTestSupport.start("ua");
        RR.setAppContext(RuntimeEnvironment.getApplication());
        ImPeer b = new ImPeer("ub", "token-ub").connect();

        SimpleUserInfo bob = GsonUtils.fromJson(GsonUtils.toJson(AccountEndpoints.users.get("ub")), SimpleUserInfo.class);
        IMChatMsgActivity.currentUserInfo = bob;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMChatMsgActivity.class).putExtra("key_target_user_id", "ub");
        IMChatMsgActivity page = Robolectric.buildActivity(IMChatMsgActivity.class, intent).setup().get();

        // The chat opens with the input row alone; 发送 shows once there is text. An empty input
        // sends nothing: the first thing ub gets is the text after it.
        LayoutKeyboardBinding keys = page.keyboardModel.binding;
        assertFalse(keys.channelRoomContainer.isShown() || keys.layoutReplyContainer.isShown() || keys.sendButton.isShown());
        page.keyboardModel.binding.editInputMsg.setText("   ");
        page.keyboardModel.binding.sendButton.performClick();
        page.keyboardModel.binding.editInputMsg.setText("hello [微笑]");
        assertTrue(keys.sendButton.isShown());
        page.keyboardModel.binding.sendButton.performClick();
        assertEquals("hello [微笑]", b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG).getMsg().getText().getText());

        // ub's text shows on the page and ub hears it was read; then ub's voice shows.
        b.send("b-1", PBPacket.newBuilder().setMsg(Msg.newBuilder().setId("b-1").setFr("ub").setTo("ua").putExtra("singleChat", "singleChat")
                .setText(TextMsgData.newBuilder().setText("hi ann"))).build());
        ImTestSupport.await(() -> shows(page, "b-1", BaseItemMessageModel.class));
        b.await(p -> p.getDataCase() == PBPacket.DataCase.MSGREAD && p.getMsgRead().getMsgIdsList().contains("b-1"));
        b.send("b-2", PBPacket.newBuilder().setMsg(Msg.newBuilder().setId("b-2").setFr("ub").setTo("ua").putExtra("singleChat", "singleChat")
                .setAudio(AudioMsgData.newBuilder().setUrl("voice.aac").setAudioTime(3))).build());
        ImTestSupport.await(() -> shows(page, "b-2", ItemAudioMessageModel.class));

        // Two picked images and a video are uploaded, then sent with the upload's name (the video's
        // cover too); each own picture shows at the right, beside the own avatar.
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        File photo2 = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", photo2);
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia(1, 10, 10, 0, photo.getPath(), 0, null, MediaType.PICTURE);
        ItemCommonFeedEntity.ItemMedia video = new ItemCommonFeedEntity.ItemMedia(2, 10, 10, 0, clip.getPath(), 3, null, MediaType.VIDEO);
        page.onActivityResult(4096, Activity.RESULT_OK, new Intent().putExtra("key_select_data_list",
                GsonUtils.toJson(new SendImageListMessageEntity(Arrays.asList(media, new ItemCommonFeedEntity.ItemMedia(3, 10, 10, 0,
                photo2.getPath(), 0, null, MediaType.PICTURE), video), false))));
        // The list is held at its top while they go out, so the video row is first drawn after its send.
        int uploaded = CommonEndpoints.uploads.size();
        RecyclerView list = page.getRecyclerView().getRecyclerView();
        ImTestSupport.await(() -> { list.scrollToPosition(0); return CommonEndpoints.uploads.size() > uploaded + 2; });
        ImageMsgData image = b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getDataCase() == Msg.DataCase.IMAGE).getMsg().getImage();
        assertTrue(CommonEndpoints.uploads.containsKey(image.getUrl()));
        VideoMsgData sentVideo = b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getDataCase() == Msg.DataCase.VIDEO).getMsg().getVideo();
        assertTrue(CommonEndpoints.uploads.containsKey(sentVideo.getUrl()));
        assertEquals(sentVideo.getUrl(), sentVideo.getCoverUrl());
        ImTestSupport.await(() -> ownPictures(page).size() == 2);
        for (String id : ownPictures(page)) {
            ImTestSupport.await(() -> loaded(page, id));
        }
        // Each own video row shows its cover, also after scrolling away and back.
        ImTestSupport.await(() -> coversShow(page));
        list.scrollToPosition(0);
        ImTestSupport.await(() -> coversShow(page));

        // ub sends the first picture back: ua's row loads it from the server (its Glide request gets a bitmap).
        b.send("b-3", PBPacket.newBuilder().setMsg(Msg.newBuilder().setId("b-3").setFr("ub").setTo("ua").putExtra("singleChat", "singleChat")
                .setImage(image)).build());
        ImTestSupport.await(() -> loaded(page, "b-3"));
    }

    /** A chat the system restores after the process was killed (no statics) still knows its user. */
    @Test
    public void restoredChatKeepsTheUserItWasStartedWith() throws Exception {
        ImTestSupport.start("ua");
        SimpleUserInfo bob = new SimpleUserInfo();
        bob.setUid("ub");
        bob.setCanReport(true);
        IMChatMsgActivity.start(bob, null, null);
        Intent intent = LoginTestSupport.nextStarted();
        IMChatMsgActivity.currentUserInfo = null;
        IMChatMsgActivity page = Robolectric.buildActivity(IMChatMsgActivity.class, intent).create().get();
        assertEquals(View.VISIBLE, page.binding.titleBar.binding.imageRight.getVisibility());
    }

    private static List<String> ownPictures(IMChatMsgActivity page) {
        return page.presenter.getAdapter().getModels().stream().filter(m -> m instanceof ItemImageMessageModel && !((ItemImageMessageModel) m).isReceive)
                .map(m -> ((ItemImageMessageModel) m).getItemMessage().id).collect(Collectors.toList());
    }

    private static boolean coversShow(IMChatMsgActivity page) {
        List<?> models = page.presenter.getAdapter().getModels();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof ItemVideoMessageModel && !((ItemVideoMessageModel) models.get(i)).isReceive) {
                page.getRecyclerView().getRecyclerView().scrollToPosition(i);
                RecyclerView.ViewHolder row = page.getRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(i);
                if (row == null || !(((ItemVideoMessageModel.ViewHolder) row).binding.imageCover.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The row shows its picture (its Glide request got a bitmap); an own one ends 8 dp before the own avatar. */
    private static boolean loaded(IMChatMsgActivity page, String id) {
        List<?> models = page.presenter.getAdapter().getModels();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i) instanceof ItemImageMessageModel && id.equals(((ItemImageMessageModel) models.get(i)).getItemMessage().id)) {
                page.getRecyclerView().getRecyclerView().scrollToPosition(i);
                RecyclerView.ViewHolder row = page.getRecyclerView().getRecyclerView().findViewHolderForAdapterPosition(i);
                if (row == null || !(((ItemImageMessageModel.ViewHolder) row).binding.imageChat.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                ItemImageChatViewBinding cells = ((ItemImageMessageModel.ViewHolder) row).binding;
                int[] picture = new int[2];
                int[] avatar = new int[2];
                cells.imageChat.getLocationInWindow(picture);
                cells.imageAvatarLeft.getLocationInWindow(avatar);
                assertTrue(((ItemImageMessageModel) models.get(i)).isReceive || picture[0] + cells.imageChat.getWidth() + ViewUtils.dp2px(8) == avatar[0]);
                return true;
            }
        }
        return false;
    }
}

package com.d.mobile.gogo.business.im;

import android.text.TextUtils;

import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.entity.UnreadData;
import com.d.mobile.gogo.business.im.event.UnreadEvent;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.schema.AppGotoUtils;
import com.d.mobile.gogo.tools.schema.GotoJumpConfig;
import com.d.mobile.gogo.tools.schema.MainPageJumpType;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The discord channel sessions: their unread counts and the one the user is looking at.
 */
public class IMMessageUtils {

    /**
     * A channel of a discord: the key of the unread counts.
     */
    public static class DiscordSession {
        public String discordId;
        public String channelId;

        public DiscordSession(String discordId, String channelId) {
            this.discordId = discordId;
            this.channelId = channelId;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DiscordSession)) {
                return false;
            }
            DiscordSession that = (DiscordSession) o;
            return TextUtils.equals(discordId, that.discordId) && TextUtils.equals(channelId, that.channelId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(discordId, channelId);
        }
    }

    public static ConcurrentHashMap<DiscordSession, UnreadData> unreadMap = new ConcurrentHashMap<>();

    private static volatile DiscordSession currentSession;

    /**
     * False once the chat page has set the session itself: a timed reset then leaves it alone.
     */
    private static volatile boolean sessionSwitchable = true;

    public static void resetSessionSwitchable() {
        sessionSwitchable = true;
    }

    /**
     * The channel on screen (null: none); its unread count is cleared. A temporary set (the
     * channel's first load) does nothing once the chat page has set the session.
     */
    public static void setCurrentSession(DiscordSession session, boolean temporary) {
        if (temporary && !sessionSwitchable) {
            return;
        }
        if (!temporary) {
            sessionSwitchable = false;
        }
        currentSession = session;
        if (session != null && unreadMap.remove(session) != null) {
            LiveEventBus.get(UnreadEvent.class.getSimpleName()).post(new UnreadEvent());
        }
    }

    public static boolean isCurrentSession(DiscordSession session) {
        return session.equals(currentSession);
    }

    public static UnreadData getUnreadData(String discordId, String channelId) {
        return unreadMap.get(new DiscordSession(discordId, channelId));
    }

    /**
     * Unread messages of all the discord's channels.
     */
    public static int getUnreadCount(String discordId) {
        int count = 0;
        for (Map.Entry<DiscordSession, UnreadData> entry : unreadMap.entrySet()) {
            if (TextUtils.equals(entry.getKey().discordId, discordId)) {
                count += entry.getValue().unReadMsg;
            }
        }
        return count;
    }

    public static void clearUnreadByDiscord(String discordId) {
        unreadMap.keySet().removeIf(session -> TextUtils.equals(session.discordId, discordId));
        LiveEventBus.get(UnreadEvent.class.getSimpleName()).post(new UnreadEvent());
    }

    /**
     * The text a copied or quoted message shows: its content, else its title.
     */
    public static String buildShareSummary(ItemFullMessageData message) {
        CustomShareMessageData data = message.customShareMessageData();
        return TextUtils.isEmpty(data.getContent()) ? Objects.toString(data.getTitle(), "") : data.getContent();
    }

    /**
     * Jumps to a goto bean's target; the callback hears whether a handler took it.
     */
    public static void handleGotoBean(GotoBean bean, Callback<Object> callback) {
        if (bean == null) return;
        AppGotoUtils.startJump(GsonUtils.toJson(bean), new GotoJumpConfig.CallBack() {
            @Override
            public void onJumpResult(boolean handled) {
                if (callback != null) callback.onResult(handled);
            }
        }, MainPageJumpType.ALWAYS_NOT);
    }
}

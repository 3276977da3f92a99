/*
 * Part of the REST replacement server (see RestServer): audio rooms of audio channels
 * (v2/discord/audio/*) and the chat-channel list the room invites into. A room lives while someone
 * is in it; the first to enter an empty room is its host and takes a seat; others apply for the
 * mic, the host accepts (a seat with the mic open) or ignores, mutes and unmutes, kicks off the mic.
 * Each change is also sent as a room message (RoomMsg, raw arg1 = the app's CustomMessageType,
 * data = JSON) through IMServer to those in the room.
 */
package stubs.server;

import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.RawMsgData;
import com.galravan.photon.im.protocol.RoomMsg;
import com.galravan.photon.im.protocol.TextMsgData;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveEndpoints {

    /** Room message types (CustomMessageType). */
    static final int MICRO_REQUEST = 3000, MICRO_UPDATE = 3001, HOST_UPDATE = 3002, ROOM_JOIN = 3003, DENY_APPLY = 3004, ONLINE_COUNT = 2000;

    public static final class Seat {
        public boolean adminMute, selfMute;
    }

    public static final class Room {
        public String discordId, channelId, host;
        public final Set<String> users = new LinkedHashSet<>();
        /** uid -> seat, in seating order. */
        public final Map<String, Seat> seats = new LinkedHashMap<>();
        public final Set<String> applicants = new LinkedHashSet<>();
    }

    public static final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private static final Map<String, Integer> rtcUserIds = new ConcurrentHashMap<>();

    public static void register() {
        RestServer.route("v2/discord/audio/join", LiveEndpoints::join);
        RestServer.route("v2/discord/audio/quit", LiveEndpoints::quit);
        RestServer.route("v2/discord/audio/refreshToken", request -> {
            Room room = room(request);
            synchronized (room) {
                return token(room, member(room, request));
            }
        });
        RestServer.route("v2/discord/audio/channelInfo", request -> {
            Room room = room(request);
            synchronized (room) {
                return roomInfo(room, member(room, request));
            }
        });
        RestServer.route("v2/discord/audio/applyList", request -> {
            Room room = room(request);
            synchronized (room) {
                host(room, request);
                List<Object> list = new ArrayList<>();
                for (String uid : room.applicants) {
                    list.add(link(room, uid));
                }
                return Collections.singletonMap("list", list);
            }
        });
        RestServer.route("v2/discord/audio/action/apply", LiveEndpoints::apply);
        RestServer.route("v2/discord/audio/action/handleApply", LiveEndpoints::handleApply);
        RestServer.route("v2/discord/audio/action/openMic", request -> changeMic(request, true));
        RestServer.route("v2/discord/audio/action/closeMic", request -> changeMic(request, false));
        RestServer.route("v2/discord/audio/action/downMic", request -> {
            Room room = room(request);
            synchronized (room) {
                return leaveSeat(room, member(room, request));
            }
        });
        RestServer.route("v2/discord/audio/action/kickMic", request -> {
            Room room = room(request);
            synchronized (room) {
                host(room, request);
                return leaveSeat(room, request.param("userId"));
            }
        });
        RestServer.route("v2/discord/audio/invite", LiveEndpoints::invite);
        RestServer.route("v2/discord/channel/chatList", request -> {
            DiscordEndpoints.Discord d = DiscordEndpoints.discord(request.param("discordId"));
            DiscordEndpoints.Member me = request.uid == null ? null : d.members.get(request.uid);
            List<Object> list = new ArrayList<>();
            for (DiscordEndpoints.Group g : d.groups) {
                for (DiscordEndpoints.Channel c : g.channels) {
                    if (c.channelType == 1) {
                        Map<String, Object> channel = new LinkedHashMap<>();
                        channel.put("discordId", c.discordId);
                        channel.put("channelId", c.channelId);
                        channel.put("channelName", c.channelName);
                        channel.put("icon", c.icon);
                        channel.put("channelType", c.channelType);
                        channel.put("canView", me != null);
                        channel.put("canSend", me != null && me.isMute == 0);
                        list.add(channel);
                    }
                }
            }
            return Collections.singletonMap("list", list);
        });
    }

    private static Object join(RestServer.Request request) {
        String uid = user(request);
        DiscordEndpoints.Discord d = DiscordEndpoints.discord(request.param("discordId"));
        DiscordEndpoints.Channel channel = channel(d, request.param("channelId"));
        if (channel == null || channel.channelType != 3) {
            throw new RestServer.ApiError(40400, "语音频道不存在");
        }
        if (DiscordEndpoints.permissions(d, uid) == 0) {
            throw new RestServer.ApiError(40301, "你不在该社区");
        }
        Room room = rooms.computeIfAbsent(channel.channelId, k -> {
            Room r = new Room();
            r.discordId = d.discordId;
            r.channelId = channel.channelId;
            return r;
        });
        synchronized (room) {
            if (room.users.add(uid)) {
                post(room, uid, ROOM_JOIN, map("type", 1, "uid", uid));
                post(room, uid, ONLINE_COUNT, map("online", room.users.size(), "total", room.users.size()));
            }
            if (room.host == null) {
                room.host = uid;
                room.seats.put(uid, new Seat());
                post(room, uid, HOST_UPDATE, map("beforeUid", null, "afterUid", uid));
            }
            return token(room, uid);
        }
    }

    private static Object quit(RestServer.Request request) {
        Room room = room(request);
        synchronized (room) {
            String uid = member(room, request);
            if (room.seats.containsKey(uid)) {
                leaveSeat(room, uid);
            }
            room.applicants.remove(uid);
            room.users.remove(uid);
            post(room, uid, ROOM_JOIN, map("type", 2, "uid", uid));
            post(room, uid, ONLINE_COUNT, map("online", room.users.size(), "total", room.users.size()));
            if (uid.equals(room.host)) {
                room.host = room.seats.isEmpty() ? null : room.seats.keySet().iterator().next();
                post(room, uid, HOST_UPDATE, map("beforeUid", uid, "afterUid", room.host));
            }
            if (room.users.isEmpty()) {
                rooms.remove(room.channelId);
            }
            return null;
        }
    }

    private static Object apply(RestServer.Request request) {
        Room room = room(request);
        synchronized (room) {
            String uid = member(room, request);
            if (room.seats.containsKey(uid)) {
                throw new RestServer.ApiError(40001, "你已在麦上");
            }
            if (!room.applicants.add(uid)) {
                throw new RestServer.ApiError(40002, "已申请，请等待房主处理");
            }
            post(room, uid, MICRO_REQUEST, map("adminUid", room.host, "uid", uid));
            return roomInfo(room, uid);
        }
    }

    private static Object handleApply(RestServer.Request request) {
        Room room = room(request);
        synchronized (room) {
            String host = host(room, request);
            String uid = request.param("userId");
            if (uid == null || !room.applicants.remove(uid)) {
                throw new RestServer.ApiError(40400, "申请不存在");
            }
            if (request.intParam("action", 0) == 1 && room.users.contains(uid)) {
                Map<String, Object> before = status(room, uid);
                room.seats.put(uid, new Seat());
                post(room, host, MICRO_UPDATE, map("uid", uid, "before", before, "after", status(room, uid)));
            } else {
                post(room, host, DENY_APPLY, map("adminUid", host, "uid", uid));
            }
            return null;
        }
    }

    /** A seated user opens or closes their own mic; the host opens or closes anyone's. */
    private static Object changeMic(RestServer.Request request, boolean open) {
        Room room = room(request);
        synchronized (room) {
            String uid = member(room, request);
            String target = request.param("userId");
            Seat seat = target == null ? null : room.seats.get(target);
            if (seat == null) {
                throw new RestServer.ApiError(40400, "不在麦上");
            }
            Map<String, Object> before = status(room, target);
            if (uid.equals(room.host)) {
                seat.adminMute = !open && !uid.equals(target);
                seat.selfMute = !open && uid.equals(target);
            } else if (uid.equals(target)) {
                if (open && seat.adminMute) {
                    throw new RestServer.ApiError(40301, "你已被房主闭麦");
                }
                seat.selfMute = !open;
            } else {
                throw new RestServer.ApiError(40301, "没有权限");
            }
            post(room, uid, MICRO_UPDATE, map("uid", target, "before", before, "after", status(room, target)));
            return link(room, target);
        }
    }

    private static Object leaveSeat(Room room, String uid) {
        if (uid == null || !room.seats.containsKey(uid)) {
            throw new RestServer.ApiError(40400, "不在麦上");
        }
        Map<String, Object> before = status(room, uid);
        room.seats.remove(uid);
        post(room, uid, MICRO_UPDATE, map("uid", uid, "before", before, "after", status(room, uid)));
        return null;
    }

    /** Posts an invitation to the room into a chat channel of the same discord. */
    private static Object invite(RestServer.Request request) {
        Room room = room(request);
        String uid;
        synchronized (room) {
            uid = member(room, request);
        }
        DiscordEndpoints.Discord d = DiscordEndpoints.discord(room.discordId);
        DiscordEndpoints.Channel to = channel(d, request.param("toChannelId"));
        DiscordEndpoints.Channel audio = channel(d, room.channelId);
        if (to == null || to.channelType != 1 || audio == null) {
            throw new RestServer.ApiError(40400, "频道不存在");
        }
        Map<String, Object> profile = AccountEndpoints.users.get(uid);
        String name = profile == null ? uid : String.valueOf(profile.get("nickname"));
        IMServer.current().postChannelMessage(ChannelMsg.newBuilder().setId(UUID.randomUUID().toString())
                .setFr(uid).setTo(to.channelId).setChannelId(d.discordId).putExtra("discordChannel", to.channelId)
                .setText(TextMsgData.newBuilder().setText(name + " 邀请你加入语音频道「" + audio.channelName + "」"))
                .build());
        return null;
    }

    private static Map<String, Object> token(Room room, String uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("discordId", room.discordId);
        data.put("channelId", room.channelId);
        data.put("appId", "gogo-rtc");
        data.put("userId", uid);
        data.put("token", UUID.randomUUID().toString());
        data.put("rtcChannel", room.channelId);
        data.put("rtcUserId", rtcUserId(uid));
        return data;
    }

    private static Map<String, Object> roomInfo(Room room, String uid) {
        List<Object> list = new ArrayList<>();
        for (String seated : room.seats.keySet()) {
            list.add(link(room, seated));
        }
        return map("curUser", link(room, uid), "list", list);
    }

    /** UserInLink: the profile with the user's mic, host and permission flags in the room. */
    private static Map<String, Object> link(Room room, String uid) {
        Map<String, Object> profile = AccountEndpoints.users.get(uid);
        Seat seat = room.seats.get(uid);
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("userId", uid);
        link.put("nickname", profile == null ? uid : profile.get("nickname"));
        link.put("avatar", profile == null ? "" : profile.get("avatar"));
        link.put("gender", profile == null ? null : profile.get("gender"));
        link.put("micState", seat != null && !seat.adminMute && !seat.selfMute ? 1 : 0);
        link.put("hostFlag", uid.equals(room.host) ? 1 : 0);
        link.put("canOpenMic", seat != null && !seat.adminMute ? 1 : 0);
        link.put("rtcUserId", rtcUserId(uid));
        return link;
    }

    private static Map<String, Object> status(Room room, String uid) {
        Seat seat = room.seats.get(uid);
        return map("adminMute", seat != null && seat.adminMute, "onMic", seat != null,
                "selfMute", seat != null && seat.selfMute);
    }

    private static String rtcUserId(String uid) {
        return String.valueOf(rtcUserIds.computeIfAbsent(uid, k -> 10000 + rtcUserIds.size() + 1));
    }

    private static void post(Room room, String from, int type, Map<String, Object> data) {
        IMServer server = IMServer.current();
        if (server != null) {
            server.postRoomMessage(RoomMsg.newBuilder().setId(UUID.randomUUID().toString())
                    .setTime(System.currentTimeMillis()).setFr(from).setTo(room.channelId)
                    .setRaw(RawMsgData.newBuilder().setArg1(type)
                            .setData(ByteString.copyFromUtf8(RestServer.gson.toJson(data))))
                    .build());
        }
    }

    private static DiscordEndpoints.Channel channel(DiscordEndpoints.Discord d, String channelId) {
        for (DiscordEndpoints.Group g : d.groups) {
            for (DiscordEndpoints.Channel c : g.channels) {
                if (c.channelId.equals(channelId)) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Room room(RestServer.Request request) {
        user(request);
        Room room = request.param("channelId") == null ? null : rooms.get(request.param("channelId"));
        if (room == null) {
            throw new RestServer.ApiError(40400, "房间不存在");
        }
        return room;
    }

    private static String member(Room room, RestServer.Request request) {
        if (!room.users.contains(request.uid)) {
            throw new RestServer.ApiError(40300, "你不在房间里");
        }
        return request.uid;
    }

    private static String host(Room room, RestServer.Request request) {
        if (!request.uid.equals(room.host)) {
            throw new RestServer.ApiError(40301, "只有房主可以操作");
        }
        return request.uid;
    }

    private static String user(RestServer.Request request) {
        if (request.uid == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        return request.uid;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

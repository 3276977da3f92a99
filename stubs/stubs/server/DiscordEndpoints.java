/*
 * Part of the REST replacement server (see RestServer): discords (communities) with their groups,
 * channels and members, created from templates; the home lists (joined, nearby), banners, invite
 * codes and share config, member lists, search and admin actions (admin, mute, kick), system
 * notices (v2/notify/index/entry, with its icon and notices page) and channel unread counts (read
 * from the IM server). State is in
 * memory and shared: other parts read it through `discords` and `discord(id)`; users come from
 * AccountEndpoints.users. Permissions as the app reads them: -1 creator, 31 admin, 1 member, 0 none.
 */
package stubs.server;

import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.RawMsgData;
import com.google.protobuf.ByteString;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class DiscordEndpoints {

    public static final int CREATOR = -1;
    public static final int ADMIN = 31;
    public static final int MEMBER = 1;
    static final int PAGE = 20;
    /** The group a deleted group's channels move to. */
    static final String UNGROUPED = "未分组";

    public static final class Channel {
        public String discordId, groupId, channelId, channelName, icon;
        public int channelType, viewType, sendType, limitCount;
        public List<String> viewRoles = new ArrayList<>(), sendRoles = new ArrayList<>();
    }

    public static final class Group {
        public String groupId, groupName;
        public List<Channel> channels = new CopyOnWriteArrayList<>();
    }

    public static final class Member {
        public String uid, nickname, avatar;
        public int permissions, isMute;
        public long joinTime;
        public Map<String, Integer> openChannelNotify = new ConcurrentHashMap<>();
    }

    public static final class Discord {
        public String discordId, title, desc = "", avatar, cover, creator, code;
        public int joinType, joinCate, templateId, allowPrivateMsg = 1;
        /** The roles that may write privately when allowPrivateMsg is 2. */
        public List<String> allowPrivateMsgRoleIds = new ArrayList<>();
        public long createTime;
        public final List<Group> groups = new CopyOnWriteArrayList<>();
        /** uid -> member, in joining order. */
        public final Map<String, Member> members = Collections.synchronizedMap(new LinkedHashMap<>());
        /** uid -> when it was kicked out (it may not join again for 30 days). */
        public final Map<String, Long> kicked = new ConcurrentHashMap<>();
        /** uid -> reason of a pending application. */
        public final Map<String, String> applications = new ConcurrentHashMap<>();
    }

    /** discordId -> discord, in creation order. */
    public static final Map<String, Discord> discords = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The templates a discord is created from: id -> groups (name, then "type:name" channels). */
    public static final Map<Integer, String[][]> templates = new LinkedHashMap<>();
    public static final List<Map<String, Object>> banners = new CopyOnWriteArrayList<>();
    public static final Map<String, Integer> bannerClicks = new ConcurrentHashMap<>();
    /** uid -> its system notices, oldest first. */
    public static final Map<String, List<String>> notices = new ConcurrentHashMap<>();
    /** "uid|remoteId": uid does not take private messages from remoteId. */
    public static final Map<String, Boolean> privateMuted = new ConcurrentHashMap<>();
    private static final String NOTIFY_ICON = "h5/notify/icon.png";
    private static final String NOTICES_PAGE = "h5/notify/notices.html";
    private static final AtomicLong nextId = new AtomicLong(1000);
    private static final Random random = new Random();

    public static void register() {
        templates.put(0, new String[][]{{"文字频道", "1:聊天"}});
        templates.put(1, new String[][]{{"文字频道", "1:聊天", "2:帖子"}, {"语音频道", "3:语音"}});
        templates.put(2, new String[][]{{"学习", "1:答疑", "2:资料"}, {"自习室", "3:自习"}});
        if (banners.isEmpty()) {
            banners.add(banner("b1", "发现社区"));
            banners.add(banner("b2", "热门活动"));
        }
        RestServer.route("v1/discord/template/list", DiscordEndpoints::templates);
        RestServer.route("v1/discord/template/preview", DiscordEndpoints::templates);
        RestServer.route("v1/discord/create", DiscordEndpoints::create);
        RestServer.route("v1/discord/info", request -> info(discord(request), request.uid));
        RestServer.route("v1/discord/update", DiscordEndpoints::update);
        RestServer.route("v1/discord/dismiss", request -> {
            Discord d = manage(request, CREATOR);
            discords.remove(d.discordId);
            for (Group g : d.groups) {
                for (Channel c : g.channels) {
                    IMServer.channels.remove(c.channelId);
                }
            }
            return null;
        });
        RestServer.route("v1/homepage/user/joinList", request -> {
            List<Object> list = new ArrayList<>();
            for (Discord d : snapshot()) {
                if (d.members.containsKey(user(request))) {
                    list.add(info(d, request.uid));
                }
            }
            return page(list, request.param("start"), "nextStart");
        });
        RestServer.route("v1/homepage/near/list", request -> {
            List<Object> list = new ArrayList<>();
            for (Discord d : snapshot()) {
                list.add(info(d, request.uid));
            }
            return page(list, request.param("nextString"), "nextString");
        });
        RestServer.route("v2/banner/index/list", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "推荐");
            data.put("list", banners);
            return data;
        });
        RestServer.route("v2/banner/index/click", request -> {
            bannerClicks.merge(String.valueOf(request.param("bannerId")), 1, Integer::sum);
            return null;
        });
        RestServer.route("v1/discord/member/join", DiscordEndpoints::join);
        RestServer.route("v1/discord/member/apply", request -> {
            Discord d = discord(request);
            d.applications.put(user(request), String.valueOf(request.param("reason")));
            notifyManagers(d, nickname(request.uid) + " 申请加入 " + d.title);
            return info(d, request.uid);
        });
        RestServer.route("v1/discord/member/quit", request -> {
            Discord d = discord(request);
            Member m = d.members.get(user(request));
            if (m == null) {
                throw new RestServer.ApiError(40003, "你不在该社区");
            }
            if (m.permissions == CREATOR) {
                throw new RestServer.ApiError(40004, "创建者不能退出社区，可以解散");
            }
            leave(d, m.uid);
            return null;
        });
        RestServer.route("v2/share/code/isDiscordMember", request -> {
            Discord d = byCode(request.param("code"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("discordId", d.discordId);
            data.put("hasMember", request.uid != null && d.members.containsKey(request.uid));
            return data;
        });
        RestServer.route("v1/share/config/verify", request ->
                Collections.singletonMap("discordInfo", info(byCode(request.param("data")), request.uid)));
        RestServer.route("v1/share/config/info", DiscordEndpoints::shareInfo);
        RestServer.route("v2/discord/member/list", DiscordEndpoints::memberList);
        RestServer.route("v1/discord/member/search", request -> search(discord(request), request, -2));
        RestServer.route("v1/discord/admin/admins", request -> search(discord(request), request, ADMIN));
        RestServer.route("v1/discord/admin/muteUsers", request -> search(discord(request), request, -3));
        RestServer.route("v1/discord/member/info", request -> {
            Discord d = discord(request);
            String remoteId = String.valueOf(request.param("remoteId"));
            Map<String, Object> user = AccountEndpoints.withAge(userInfo(d, remoteId));
            user.putIfAbsent("student", Collections.singletonMap("state", 0));
            // Whether the asking user may write to this one.
            user.put("curSendToPrivateMsg", d.allowPrivateMsg == 1 && !privateMuted.containsKey(remoteId + "|" + request.uid));
            return ChatEndpoints.withBlockAndReport(user, request.uid);
        });
        RestServer.route("v1/discord/admin/add", DiscordEndpoints::grantAdmin);
        // The member page's remove search sends the picked members here (remoteIds, joined by commas).
        RestServer.route("v1/discord/admin/remove", request -> kick(request, request.param("remoteIds")));
        RestServer.route("v1/discord/admin/mute", request -> {
            Discord d = manage(request, ADMIN);
            Member m = target(d, request.param("remoteId"));
            m.isMute = request.intParam("isMute", 0);
            if (m.isMute == 1) {
                channelNotice(d, request.uid, 5010, Map.of("discordId", d.discordId, "uid", m.uid, "type", 1));
            }
            return userInfoOf(d, m);
        });
        RestServer.route("v1/discord/admin/kick", request -> kick(request, request.param("remoteId")));
        RestServer.route("v1/user/isMute", request -> {
            Map<String, Object> user = new LinkedHashMap<>(profile(request.param("remoteId")));
            user.put("toSendCurPrivateMsg", !privateMuted.containsKey(user(request) + "|" + request.param("remoteId")));
            return user;
        });
        RestServer.route("v1/user/mute", request -> {
            String key = user(request) + "|" + request.param("remoteId");
            if (request.intParam("isMute", 0) == 1) {
                privateMuted.put(key, true);
            } else {
                privateMuted.remove(key);
            }
            return null;
        });
        RestServer.route("v1/discord/group/create", request -> {
            Discord d = manage(request, ADMIN);
            return group(d, name(request.param("groupName")));
        });
        RestServer.route("v1/discord/group/update", request -> {
            Group g = findGroup(request.param("groupId"));
            g.groupName = name(request.param("groupName"));
            return g;
        });
        RestServer.route("v1/discord/group/remove", request -> {
            String id = String.valueOf(request.param("groupId"));
            for (Discord d : snapshot()) {
                for (Group g : d.groups) {
                    if (g.groupId.equals(id)) {
                        check(d, request, ADMIN);
                        d.groups.remove(g);
                        // Its channels move to the ungrouped group (made when first needed).
                        if (!g.channels.isEmpty()) {
                            Group ungrouped = d.groups.stream().filter(o -> UNGROUPED.equals(o.groupName)).findFirst()
                                    .orElseGet(() -> group(d, UNGROUPED));
                            for (Channel c : g.channels) {
                                c.groupId = ungrouped.groupId;
                                ungrouped.channels.add(c);
                            }
                        }
                        return Collections.singletonMap("groupId", id);
                    }
                }
            }
            throw new RestServer.ApiError(40400, "分组不存在");
        });
        RestServer.route("v1/discord/channel/create", request -> {
            Discord d = manage(request, ADMIN);
            Group g = request.param("groupId") == null || request.param("groupId").isEmpty()
                    ? d.groups.get(0) : findGroup(request.param("groupId"));
            Channel c = channel(d, g, request.intParam("categoryId", 1), name(request.param("title")));
            c.limitCount = request.intParam("level", 0);
            c.viewType = request.intParam("viewType", 0);
            c.sendType = request.intParam("sendType", 0);
            c.viewRoles = ids(request.param("viewRoles"));
            c.sendRoles = ids(request.param("sendRoles"));
            return channelInfo(d, c, request.uid);
        });
        RestServer.route("v1/discord/channel/update", request -> {
            Channel c = findChannel(request.param("channelId"));
            Discord d = discords.get(c.discordId);
            check(d, request, ADMIN);
            if (request.param("channelName") != null) {
                c.channelName = name(request.param("channelName"));
            }
            if (request.param("icon") != null) {
                c.icon = request.param("icon");
            }
            c.viewType = request.intParam("viewType", c.viewType);
            c.sendType = request.intParam("sendType", c.sendType);
            c.viewRoles = request.param("viewRoles") == null ? c.viewRoles : ids(request.param("viewRoles"));
            c.sendRoles = request.param("sendRoles") == null ? c.sendRoles : ids(request.param("sendRoles"));
            String groupId = request.param("groupId");
            if (groupId != null && !groupId.isEmpty() && !groupId.equals(c.groupId)) {
                Group to = findGroup(groupId);
                for (Group g : d.groups) {
                    g.channels.remove(c);
                }
                c.groupId = to.groupId;
                to.channels.add(c);
            }
            return channelInfo(d, c, request.uid);
        });
        RestServer.route("v1/discord/channel/remove", request -> {
            Channel c = findChannel(request.param("channelId"));
            Discord d = discords.get(c.discordId);
            check(d, request, ADMIN);
            for (Group g : d.groups) {
                g.channels.remove(c);
            }
            IMServer.channels.remove(c.channelId);
            return channelInfo(d, c, request.uid);
        });
        RestServer.route("v1/discord/channel/sort", DiscordEndpoints::sort);
        RestServer.route("v2/discord/channel/list", request -> {
            Discord d = discord(request);
            String kw = request.params.getOrDefault("kw", "");
            List<Object> list = new ArrayList<>();
            for (Group g : d.groups) {
                for (Channel c : g.channels) {
                    if (c.channelName.contains(kw)) {
                        list.add(channelInfo(d, c, request.uid));
                    }
                }
            }
            return page(list, "", "nextStart");
        });
        RestServer.route("v1/discord/setting/membership", request -> {
            Discord d = discord(request);
            Member m = target(d, user(request));
            if (request.param("nickname") != null) {
                m.nickname = request.param("nickname");
            }
            if (request.param("avatar") != null) {
                m.avatar = request.param("avatar");
            }
            return null;
        });
        RestServer.route("v1/discord/setting/joinType", request -> {
            manage(request, ADMIN).joinType = request.intParam("joinType", 0);
            return null;
        });
        RestServer.route("v1/discord/setting/allowPrivateMsg", request -> {
            Discord d = manage(request, ADMIN);
            d.allowPrivateMsg = request.intParam("allowPrivateMsg", 1);
            d.allowPrivateMsgRoleIds = ids(request.param("allowPrivateMsgRoleIds"));
            return null;
        });
        RestServer.route("v1/discord/setting/openChannelImNotify", request -> {
            Discord d = discord(request);
            Member m = target(d, user(request));
            for (Map.Entry<String, Object> e : RestServer.gson.<Map<String, Object>>fromJson(
                    request.params.getOrDefault("openChannelImNotify", "{}"), Map.class).entrySet()) {
                m.openChannelNotify.put(e.getKey(), ((Number) e.getValue()).intValue());
            }
            return null;
        });
        RestServer.files.put(NOTIFY_ICON, notifyIcon());
        RestServer.route("v2/notify/index/entry", request -> {
            String uid = user(request);
            List<String> mine = notices.getOrDefault(uid, Collections.emptyList());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "系统消息");
            data.put("desc", mine.isEmpty() ? "暂无新消息" : mine.get(mine.size() - 1));
            data.put("latestCount", mine.size());
            data.put("iconUrl", System.getProperty("gogo.server") + NOTIFY_ICON);
            data.put("gotoUrl", System.getProperty("gogo.server") + NOTICES_PAGE + "?uid=" + URLEncoder.encode(uid, StandardCharsets.UTF_8));
            return data;
        });
        // The page the entry opens: the user's notices, newest first.
        RestServer.route(NOTICES_PAGE, request -> {
            List<String> mine = notices.getOrDefault(String.valueOf(request.param("uid")), Collections.emptyList());
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>系统消息</title></head><body><h3>系统消息</h3><ul>");
            for (int i = mine.size() - 1; i >= 0; i--) {
                html.append("<li>").append(mine.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</li>");
            }
            html.append(mine.isEmpty() ? "</ul><p>暂无新消息</p>" : "</ul>").append("</body></html>");
            return new RestServer.Raw(html.toString(), "text/html; charset=utf-8");
        });
        RestServer.route("v2/channel/unread", DiscordEndpoints::unread);
    }

    public static Discord discord(String discordId) {
        Discord d = discordId == null ? null : discords.get(discordId);
        if (d == null) {
            throw new RestServer.ApiError(40400, "社区不存在");
        }
        return d;
    }

    /** The member's permissions in the discord, 0 when not a member. */
    public static int permissions(Discord d, String uid) {
        Member m = uid == null ? null : d.members.get(uid);
        return m == null ? 0 : m.permissions;
    }

    /** The system messages entry's icon: one blue square (the row crops it round). */
    private static byte[] notifyIcon() {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, 0x4A90E2);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    public static void notice(String uid, String text) {
        notices.computeIfAbsent(uid, k -> new CopyOnWriteArrayList<>()).add(text);
    }

    private static Discord discord(RestServer.Request request) {
        return discord(request.param("discordId"));
    }

    private static String user(RestServer.Request request) {
        if (request.uid == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        return request.uid;
    }

    private static List<Discord> snapshot() {
        synchronized (discords) {
            return new ArrayList<>(discords.values());
        }
    }

    /** The discord of the request, where the user holds at least `level` (CREATOR, ADMIN). */
    private static Discord manage(RestServer.Request request, int level) {
        Discord d = discord(request);
        check(d, request, level);
        return d;
    }

    private static void check(Discord d, RestServer.Request request, int level) {
        int p = permissions(d, user(request));
        if (!(p == CREATOR || (level == ADMIN && p == ADMIN))) {
            throw new RestServer.ApiError(40301, "没有权限");
        }
    }

    private static Member target(Discord d, String uid) {
        Member m = uid == null ? null : d.members.get(uid);
        if (m == null) {
            throw new RestServer.ApiError(40003, "该用户不在社区");
        }
        return m;
    }

    private static String name(String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new RestServer.ApiError(40001, "名称不能为空");
        }
        return name.trim();
    }

    private static String id(String prefix) {
        return prefix + nextId.incrementAndGet();
    }

    private static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String id : String.valueOf(joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    private static Map<String, Object> profile(String uid) {
        Map<String, Object> user = uid == null ? null : AccountEndpoints.users.get(uid);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("uid", uid);
            user.put("nickname", uid);
        }
        return user;
    }

    private static String nickname(String uid) {
        return String.valueOf(profile(uid).get("nickname"));
    }

    private static Object templates(RestServer.Request request) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String[][]> t : templates.entrySet()) {
            if (t.getKey() == 0) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("templateId", t.getKey());
            item.put("icon", "template_" + t.getKey());
            item.put("listIcon", "template_" + t.getKey());
            item.put("title", t.getValue()[0][0]);
            item.put("desc", Arrays.deepToString(t.getValue()));
            item.put("preview", "template_preview_" + t.getKey());
            item.put("previewIcon", "template_" + t.getKey());
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("defaultAvatar", "discord_default_avatar");
        data.put("templates", list);
        return data;
    }

    private static Object create(RestServer.Request request) {
        String uid = user(request);
        Discord d = new Discord();
        d.title = name(request.param("title"));
        d.discordId = id("");
        d.creator = uid;
        d.avatar = request.params.getOrDefault("avatar", "discord_default_avatar");
        d.cover = d.avatar;
        d.templateId = request.intParam("templateId", 0);
        d.joinCate = request.intParam("joinCate", 0);
        d.createTime = System.currentTimeMillis();
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            }
            d.code = code.toString();
        } while (codeTaken(d.code));
        for (String[] g : templates.getOrDefault(d.templateId, templates.get(0))) {
            Group group = group(d, g[0]);
            for (int i = 1; i < g.length; i++) {
                String[] c = g[i].split(":", 2);
                channel(d, group, Integer.parseInt(c[0]), c[1]);
            }
        }
        addMember(d, uid, CREATOR);
        discords.put(d.discordId, d);
        return info(d, uid);
    }

    private static boolean codeTaken(String code) {
        for (Discord d : snapshot()) {
            if (code.equals(d.code)) {
                return true;
            }
        }
        return false;
    }

    private static Object update(RestServer.Request request) {
        Discord d = manage(request, ADMIN);
        if (request.param("title") != null) {
            d.title = name(request.param("title"));
        }
        for (String field : Arrays.asList("avatar", "cover", "desc")) {
            String value = request.param(field);
            if (value != null && !value.isEmpty()) {
                switch (field) {
                    case "avatar": d.avatar = value; break;
                    case "cover": d.cover = value; break;
                    default: d.desc = value; break;
                }
            }
        }
        d.joinCate = request.intParam("joinCate", d.joinCate);
        return info(d, request.uid);
    }

    private static Object join(RestServer.Request request) {
        String uid = user(request);
        Discord d = discord(request);
        if (!d.members.containsKey(uid)) {
            Long kickedAt = d.kicked.get(uid);
            if (kickedAt != null && System.currentTimeMillis() - kickedAt < 30L * 24 * 3600 * 1000) {
                throw new RestServer.ApiError(40302, "你已被移出该社区，30天内无法加入");
            }
            Object student = profile(uid).get("student");
            boolean certified = student instanceof Map && Integer.valueOf(1).equals(asInt(((Map<?, ?>) student).get("state")));
            if (d.joinCate == 2 && !certified) {
                throw new RestServer.ApiError(100202, "需要学生认证");
            }
            if (d.joinCate == 1 && !(certified && sameSchool(d.creator, uid))) {
                throw new RestServer.ApiError(100203, "仅限同校同学加入");
            }
            if (d.joinType == 1) {
                throw new RestServer.ApiError(40005, "需要申请加入");
            }
            addMember(d, uid, MEMBER);
            d.applications.remove(uid);
            notifyManagers(d, nickname(uid) + " 加入了 " + d.title);
        }
        return info(d, uid);
    }

    private static Integer asInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    private static boolean sameSchool(String a, String b) {
        Object sa = ((Map<?, ?>) profile(a).getOrDefault("student", Collections.emptyMap())).get("schoolId");
        Object sb = ((Map<?, ?>) profile(b).getOrDefault("student", Collections.emptyMap())).get("schoolId");
        return sa != null && sa.equals(sb);
    }

    private static void addMember(Discord d, String uid, int permissions) {
        Member m = new Member();
        m.uid = uid;
        m.permissions = permissions;
        m.joinTime = System.currentTimeMillis();
        d.members.put(uid, m);
        for (Group g : d.groups) {
            for (Channel c : g.channels) {
                IMServer.channels.computeIfAbsent(c.channelId, k -> ConcurrentHashMap.newKeySet()).add(uid);
            }
        }
    }

    private static void leave(Discord d, String uid) {
        d.members.remove(uid);
        for (Group g : d.groups) {
            for (Channel c : g.channels) {
                IMServer.leave(c.channelId, uid);
            }
        }
    }

    /** A notice the members' apps read on the discord's chat channels (5010 mute, 5011 kick), sent as it happens. */
    private static void channelNotice(Discord d, String from, int type, Map<String, Object> data) {
        for (Group g : d.groups) {
            for (Channel c : g.channels) {
                if (c.channelType == 1) {
                    IMServer.current().postChannelNotice(ChannelMsg.newBuilder().setId(UUID.randomUUID().toString())
                            .setFr(from).setTo(c.channelId).setChannelId(d.discordId).putExtra("discordChannel", c.channelId)
                            .setRaw(RawMsgData.newBuilder().setArg1(type).setData(ByteString.copyFromUtf8(RestServer.gson.toJson(data))))
                            .build());
                }
            }
        }
    }

    private static void notifyManagers(Discord d, String text) {
        for (Member m : new ArrayList<>(d.members.values())) {
            if (m.permissions == CREATOR || m.permissions == ADMIN) {
                notice(m.uid, text);
            }
        }
    }

    private static Discord byCode(String code) {
        for (Discord d : snapshot()) {
            if (String.valueOf(code).trim().equalsIgnoreCase(d.code)) {
                return d;
            }
        }
        throw new RestServer.ApiError(40401, "口令无效");
    }

    private static Group group(Discord d, String name) {
        Group g = new Group();
        g.groupId = id("g");
        g.groupName = name;
        d.groups.add(g);
        return g;
    }

    private static Channel channel(Discord d, Group g, int type, String name) {
        Channel c = new Channel();
        c.discordId = d.discordId;
        c.groupId = g.groupId;
        c.channelId = id("c");
        c.channelName = name;
        c.channelType = type;
        c.icon = "";
        g.channels.add(c);
        for (String uid : new ArrayList<>(d.members.keySet())) {
            IMServer.channels.computeIfAbsent(c.channelId, k -> ConcurrentHashMap.newKeySet()).add(uid);
        }
        return c;
    }

    private static Group findGroup(String groupId) {
        for (Discord d : snapshot()) {
            for (Group g : d.groups) {
                if (g.groupId.equals(groupId)) {
                    return g;
                }
            }
        }
        throw new RestServer.ApiError(40400, "分组不存在");
    }

    static Channel findChannel(String channelId) {
        Channel c = channelOf(channelId);
        if (c == null) {
            throw new RestServer.ApiError(40400, "频道不存在");
        }
        return c;
    }

    /** The discord channel channelId names, or null for none. */
    static Channel channelOf(String channelId) {
        for (Discord d : snapshot()) {
            for (Group g : d.groups) {
                for (Channel c : g.channels) {
                    if (c.channelId.equals(channelId)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** sortResult: [{groupId, channelIds: [...]}], the new order of the groups and their channels. */
    private static Object sort(RestServer.Request request) {
        Discord d = manage(request, ADMIN);
        List<Map<String, Object>> result = RestServer.gson.fromJson(request.params.getOrDefault("sortResult", "[]"),
                new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
        Map<String, Channel> channels = new LinkedHashMap<>();
        Map<String, Group> groups = new LinkedHashMap<>();
        for (Group g : d.groups) {
            groups.put(g.groupId, g);
            for (Channel c : g.channels) {
                channels.put(c.channelId, c);
            }
        }
        List<Group> sorted = new ArrayList<>();
        for (Map<String, Object> item : result) {
            Group g = groups.remove(String.valueOf(item.get("groupId")));
            if (g == null) {
                throw new RestServer.ApiError(40002, "分组不存在");
            }
            List<Channel> list = new ArrayList<>();
            for (Object id : (List<?>) item.getOrDefault("channelIds", Collections.emptyList())) {
                Channel c = channels.remove(String.valueOf(id));
                if (c != null) {
                    c.groupId = g.groupId;
                    list.add(c);
                }
            }
            g.channels = new CopyOnWriteArrayList<>(list);
            sorted.add(g);
        }
        sorted.addAll(groups.values());
        for (Channel left : channels.values()) {
            for (Group g : sorted) {
                if (g.groupId.equals(left.groupId)) {
                    g.channels.add(left);
                }
            }
        }
        d.groups.clear();
        d.groups.addAll(sorted);
        return null;
    }

    private static Object grantAdmin(RestServer.Request request) {
        Discord d = manage(request, CREATOR);
        for (String uid : ids(request.param("remoteIds"))) {
            Member m = target(d, uid);
            if (m.permissions != CREATOR) {
                m.permissions = ADMIN;
                notice(uid, "你已成为 " + d.title + " 的管理员");
            }
        }
        return null;
    }

    private static Object kick(RestServer.Request request, String remoteIds) {
        Discord d = manage(request, ADMIN);
        for (String uid : ids(remoteIds)) {
            Member m = target(d, uid);
            if (m.permissions == CREATOR) {
                throw new RestServer.ApiError(40301, "没有权限");
            }
            // Told before leaving the channels, so the member's app hears it.
            channelNotice(d, request.uid, 5011, Map.of("discordId", d.discordId, "uid", m.uid));
            leave(d, m.uid);
            d.kicked.put(m.uid, System.currentTimeMillis());
            notice(m.uid, "你已被移出 " + d.title);
        }
        return null;
    }

    private static Object shareInfo(RestServer.Request request) {
        String bid = String.valueOf(request.param("bid"));
        Discord d = discords.get(bid);
        String base = System.getProperty("gogo.server", "http://127.0.0.1/");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", d == null ? "分享" : d.title);
        info.put("desc", d == null ? "" : d.desc);
        info.put("content", d == null ? "" : "快来加入「" + d.title + "」");
        info.put("default_text", info.get("content"));
        info.put("icon", d == null ? "" : d.avatar);
        info.put("code", d == null ? "" : d.code);
        info.put("web_url", d == null ? base + "share/" + request.param("source") + "/" + bid : base + "s/" + d.code);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("share_type", "web");
        data.put("share_info", info);
        return data;
    }

    /** Members grouped by role (the creator and admins first, then the other members), to members only. */
    private static Object memberList(RestServer.Request request) {
        Discord d = discord(request);
        if (permissions(d, user(request)) == 0) {
            throw new RestServer.ApiError(40003, "你不在该社区");
        }
        List<Member> all = sortedMembers(d);
        int start = parse(request.param("nextString"));
        int count = request.intParam("count", PAGE);
        int end = Math.min(all.size(), start + (count > 0 ? count : PAGE));
        int admins = 0;
        for (Member m : all) {
            admins += m.permissions == MEMBER ? 0 : 1;
        }
        List<Object> list = new ArrayList<>();
        Map<String, Object> bean = null;
        for (int i = start; i < end; i++) {
            Member m = all.get(i);
            String roleId = m.permissions == MEMBER ? "member" : "admin";
            if (bean == null || !roleId.equals(bean.get("roleId"))) {
                bean = new LinkedHashMap<>();
                bean.put("roleId", roleId);
                bean.put("roleName", m.permissions == MEMBER ? "成员" : "管理员");
                bean.put("total", m.permissions == MEMBER ? all.size() - admins : admins);
                bean.put("members", new ArrayList<>());
                list.add(bean);
            }
            ((List<Object>) bean.get("members")).add(userInfoOf(d, m));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", end < all.size());
        data.put("nextString", String.valueOf(end));
        return data;
    }

    private static List<Member> sortedMembers(Discord d) {
        List<Member> all;
        synchronized (d.members) {
            all = new ArrayList<>(d.members.values());
        }
        all.sort((a, b) -> Integer.compare(a.permissions == MEMBER ? 1 : 0, b.permissions == MEMBER ? 1 : 0));
        return all;
    }

    /** filter: -2 every member, ADMIN creator and admins, -3 the muted ones; kw matches nicknames. */
    private static Object search(Discord d, RestServer.Request request, int filter) {
        String kw = request.params.getOrDefault("kw", "");
        List<Object> list = new ArrayList<>();
        List<Member> members = sortedMembers(d);
        if ("at".equals(request.param("source"))) {
            members.sort((a, b) -> String.valueOf(userInfoOf(d, a).get("firstLetter"))
                    .compareTo(String.valueOf(userInfoOf(d, b).get("firstLetter"))));
        }
        for (Member m : members) {
            boolean kept = filter == -2 || (filter == ADMIN ? m.permissions != MEMBER : m.isMute == 1);
            String nick = m.nickname != null ? m.nickname : nickname(m.uid);
            if (kept && nick.contains(kw)) {
                list.add(userInfoOf(d, m));
            }
        }
        Map<String, Object> data = page(list, request.param("start"), "nextStart");
        data.put("total", list.size());
        return data;
    }

    /** unReadDetail: discordId -> channelId -> the user's unread counts, for every discord it is in. */
    private static Object unread(RestServer.Request request) {
        String uid = user(request);
        Map<String, Object> detail = new LinkedHashMap<>();
        for (Discord d : snapshot()) {
            if (!d.members.containsKey(uid)) {
                continue;
            }
            Map<String, Object> channels = new LinkedHashMap<>();
            for (Group g : d.groups) {
                for (Channel c : g.channels) {
                    channels.put(c.channelId, unread(uid, c.channelId));
                }
            }
            detail.put(d.discordId, channels);
        }
        return Collections.singletonMap("unReadDetail", detail);
    }

    /** Messages of others after the user's read cursor; those that @ the user (or all). */
    private static Map<String, Object> unread(String uid, String channelId) {
        IMServer server = IMServer.current();
        List<ChannelMsg> messages = server == null ? Collections.emptyList() : server.channelMessages(channelId);
        String cursor = server == null ? null : server.readCursors.get(uid + "|" + channelId);
        int from = 0;
        for (int i = 0; i < messages.size(); i++) {
            ChannelMsg m = messages.get(i);
            if (m.getId().equals(cursor) || m.getExtraOrDefault("lv", "").equals(cursor)) {
                from = i + 1;
            }
        }
        int unread = 0;
        int at = 0;
        for (int i = from; i < messages.size(); i++) {
            ChannelMsg m = messages.get(i);
            if (!m.getFr().equals(uid)) {
                unread++;
                at += m.getAtType() == ChannelMsg.AtType.AtTypeAll || m.getAtListList().contains(uid) ? 1 : 0;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unReadMsg", unread);
        data.put("atCount", at);
        data.put("unReadLastKey", cursor == null ? "" : cursor);
        data.put("lv", messages.isEmpty() ? 0 : Long.parseLong(messages.get(messages.size() - 1).getExtraOrDefault("lv", "0")));
        return data;
    }

    static int parse(String start) {
        try {
            return start == null || start.isEmpty() ? 0 : Integer.parseInt(start);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> page(List<Object> all, String start, String nextKey) {
        int from = Math.min(parse(start), all.size());
        int to = Math.min(all.size(), from + PAGE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, to)));
        data.put("isRemain", to < all.size());
        data.put(nextKey, String.valueOf(to));
        return data;
    }

    private static Map<String, Object> banner(String id, String title) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("bannerId", id);
        banner.put("title", title);
        banner.put("picUrl", "banner_" + id);
        return banner;
    }

    /** DiscordInfoEntity as uid sees it. */
    public static Map<String, Object> info(Discord d, String uid) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("discordId", d.discordId);
        info.put("id", d.discordId);
        info.put("title", d.title);
        info.put("name", d.title);
        info.put("desc", d.desc);
        info.put("avatar", d.avatar);
        info.put("icon", d.avatar);
        info.put("cover", d.cover);
        info.put("creator", d.creator);
        info.put("joinType", d.joinType);
        info.put("joinCate", d.joinCate);
        // The settings hide the join rules when this is set: so only for those who may not edit them.
        int p = permissions(d, uid);
        info.put("editJoinCate", p != CREATOR && p != ADMIN);
        info.put("memberCount", d.members.size());
        info.put("onlineCount", d.members.size());
        int admins = 0;
        int muted = 0;
        List<Object> members = new ArrayList<>();
        for (Member m : sortedMembers(d)) {
            admins += m.permissions == ADMIN ? 1 : 0;
            muted += m.isMute;
            if (members.size() < 3) {
                members.add(userInfoOf(d, m));
            }
        }
        info.put("adminCount", admins);
        info.put("muteCount", muted);
        info.put("members", members);
        Member me = uid == null ? null : d.members.get(uid);
        Map<String, Object> membership = me == null ? new LinkedHashMap<>() : userInfoOf(d, me);
        membership.put("permissions", me == null ? 0 : me.permissions);
        membership.put("allowPrivateMsg", d.allowPrivateMsg);
        membership.put("allowPrivateMsgRoleIds", d.allowPrivateMsgRoleIds);
        info.put("membership", membership);
        info.put("showInviteBtn", me != null);
        info.put("createAudioChannel", me != null && me.permissions != MEMBER);
        info.put("createTimeStr", String.valueOf(d.createTime));
        List<Object> groups = new ArrayList<>();
        for (Group g : d.groups) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("groupId", g.groupId);
            group.put("groupName", g.groupName);
            List<Object> channels = new ArrayList<>();
            for (Channel c : g.channels) {
                channels.add(channelInfo(d, c, uid));
            }
            group.put("channels", channels);
            groups.add(group);
        }
        info.put("channelGroups", groups);
        return info;
    }

    private static Map<String, Object> channelInfo(Discord d, Channel c, String uid) {
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("discordId", c.discordId);
        channel.put("groupId", c.groupId);
        channel.put("channelId", c.channelId);
        channel.put("channelName", c.channelName);
        channel.put("icon", c.icon);
        channel.put("channelType", c.channelType);
        channel.put("viewType", c.viewType);
        channel.put("sendType", c.sendType);
        channel.put("limitCount", c.limitCount);
        channel.put("viewRoles", c.viewRoles);
        channel.put("sendRoles", c.sendRoles);
        for (Group g : d.groups) {
            if (g.groupId.equals(c.groupId)) {
                channel.put("groupName", g.groupName);
            }
        }
        Member me = uid == null ? null : d.members.get(uid);
        channel.put("avatar", d.avatar);
        channel.put("canPublish", me != null && me.isMute == 0);
        channel.put("onlineCount", IMServer.channels.getOrDefault(c.channelId, Collections.emptySet()).size());
        return channel;
    }

    private static Map<String, Object> userInfo(Discord d, String uid) {
        Member m = d.members.get(uid);
        if (m == null) {
            Map<String, Object> user = new LinkedHashMap<>(profile(uid));
            user.put("permissions", 0);
            user.put("isMember", false);
            return user;
        }
        return userInfoOf(d, m);
    }

    /** DiscordUserInfo: the profile with the member's discord nickname, avatar and state. */
    private static Map<String, Object> userInfoOf(Discord d, Member m) {
        Map<String, Object> user = new LinkedHashMap<>(profile(m.uid));
        if (m.nickname != null && !m.nickname.isEmpty()) {
            user.put("nickname", m.nickname);
        }
        if (m.avatar != null && !m.avatar.isEmpty()) {
            user.put("avatar", m.avatar);
        }
        String nick = String.valueOf(user.get("nickname"));
        user.put("firstLetter", nick.isEmpty() ? "#" : nick.substring(0, 1).toUpperCase());
        user.put("permissions", m.permissions);
        user.put("role", m.permissions == MEMBER ? 0 : 1);
        user.put("isMute", m.isMute);
        user.put("isMember", true);
        user.put("joinDays", (int) ((System.currentTimeMillis() - m.joinTime) / (24 * 3600 * 1000L)));
        user.put("openChannelNotify", m.openChannelNotify);
        user.put("allowPrivateMsg", d.allowPrivateMsg);
        user.put("toSendCurPrivateMsg", d.allowPrivateMsg == 1);
        return user;
    }
}

/*
 * Part of the REST replacement server (see RestServer): feed posts of a discord's feed channels
 * (publish, edit, delete, like, newest/hottest lists, detail), their comments and replies (list,
 * add, like, delete) and sharing a post into a chat channel as a feed mention
 * "[title|#%^|feedid]" posted through the IM server. State is in memory; discords and members come
 * from DiscordEndpoints, users from AccountEndpoints.
 */
package stubs.server;

import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.TextMsgData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class FeedEndpoints {

    private static final int PAGE = 20;
    private static final int REPLY_PAGE = 3;

    public static final class Feed {
        public String feedId, discordId, channelId, uid, title, content, images, addressInfo;
        public long time;
        public final Set<String> likes = ConcurrentHashMap.newKeySet();
        public final List<Comment> comments = new CopyOnWriteArrayList<>();
    }

    public static final class Comment {
        public String cid, uid, content, beReplyCid, beReplyReplyId, beReplyUid;
        public long time;
        public final Set<String> likes = ConcurrentHashMap.newKeySet();
        public final List<Comment> replies = new CopyOnWriteArrayList<>();
    }

    /** feedid -> feed, in publishing order. */
    public static final Map<String, Feed> feeds = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final AtomicLong nextId = new AtomicLong(5000);

    public static void register() {
        RestServer.route("v1/feed/upload/index", FeedEndpoints::publish);
        RestServer.route("v1/feed/upload/modify", FeedEndpoints::modify);
        RestServer.route("v1/feed/upload/delete", request -> {
            Feed f = own(request);
            feeds.remove(f.feedId);
            return null;
        });
        RestServer.route("v1/feed/like/like", request -> like(feed(request).likes, user(request), true));
        RestServer.route("v1/feed/like/dislike", request -> like(feed(request).likes, user(request), false));
        RestServer.route("v1/feed/rec/index", FeedEndpoints::list);
        RestServer.route("v2/feed/index/profile", request -> feedInfo(feed(request), request.uid));
        RestServer.route("v1/feed/comment/commentList", FeedEndpoints::commentList);
        RestServer.route("v1/feed/comment/replyList", request -> {
            Feed f = feed(request);
            return replies(comment(f, request.param("cid")), request.intParam("start", 0), REPLY_PAGE, f, request.uid);
        });
        RestServer.route("v1/feed/comment/comment", request -> {
            Feed f = feed(request);
            Comment c = newComment(request, request.param("cid"));
            f.comments.add(c);
            return null;
        });
        RestServer.route("v1/feed/comment/reply", request -> {
            Feed f = feed(request);
            Comment parent = comment(f, request.param("beReplyCid"));
            Comment c = newComment(request, request.param("replyId"));
            c.beReplyCid = parent.cid;
            c.beReplyReplyId = request.param("beReplyReplyId");
            c.beReplyUid = request.param("beReplyUid");
            parent.replies.add(c);
            return null;
        });
        RestServer.route("v1/feed/comment/like", request -> like(target(request).likes, user(request), true));
        RestServer.route("v1/feed/comment/dislike", request -> like(target(request).likes, user(request), false));
        RestServer.route("v1/feed/comment/delComment", request -> {
            Feed f = feed(request);
            f.comments.remove(removable(f, comment(f, request.param("cid")), request));
            return null;
        });
        RestServer.route("v1/feed/comment/delReply", request -> {
            Feed f = feed(request);
            Comment parent = comment(f, request.param("beReplyCid"));
            parent.replies.remove(removable(f, reply(parent, request.param("cid")), request));
            return null;
        });
        RestServer.route("v2/share/inner/feed", FeedEndpoints::share);
    }

    private static String user(RestServer.Request request) {
        if (request.uid == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        return request.uid;
    }

    private static String id(String prefix) {
        return prefix + nextId.incrementAndGet();
    }

    private static Feed feed(RestServer.Request request) {
        Feed f = feeds.get(String.valueOf(request.param("feedid")));
        if (f == null) {
            throw new RestServer.ApiError(40401, "帖子不存在");
        }
        return f;
    }

    /** The feed of the request, which the user wrote or manages. */
    private static Feed own(RestServer.Request request) {
        Feed f = feed(request);
        if (!canManage(f, f.uid, user(request))) {
            throw new RestServer.ApiError(40301, "没有权限");
        }
        return f;
    }

    /** The author, or the discord's creator or an admin. */
    private static boolean canManage(Feed f, String author, String uid) {
        if (uid == null) {
            return false;
        }
        if (uid.equals(author)) {
            return true;
        }
        DiscordEndpoints.Discord d = DiscordEndpoints.discords.get(f.discordId);
        int p = d == null ? 0 : DiscordEndpoints.permissions(d, uid);
        return p == DiscordEndpoints.CREATOR || p == DiscordEndpoints.ADMIN;
    }

    private static void member(String discordId, String uid) {
        DiscordEndpoints.Discord d = DiscordEndpoints.discord(discordId);
        if (DiscordEndpoints.permissions(d, uid) == 0) {
            throw new RestServer.ApiError(40003, "你不在该社区");
        }
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** images is the JSON list of uploaded media; entries without a guid were never uploaded. */
    private static boolean hasImages(String images) {
        if (images == null || images.isEmpty()) {
            return false;
        }
        JsonElement list = JsonParser.parseString(images);
        return list.isJsonArray() && list.getAsJsonArray().size() > 0;
    }

    private static Object publish(RestServer.Request request) {
        String uid = user(request);
        member(request.param("discordId"), uid);
        if (text(request.param("title")).isEmpty() && text(request.param("content")).isEmpty()
                && !hasImages(request.param("images"))) {
            throw new RestServer.ApiError(40001, "内容不能为空");
        }
        Feed f = new Feed();
        f.feedId = id("f");
        f.discordId = request.param("discordId");
        f.channelId = request.param("channelId");
        f.uid = uid;
        f.title = text(request.param("title"));
        f.content = text(request.param("content"));
        f.images = request.param("images");
        f.addressInfo = request.param("addressInfo");
        f.time = System.currentTimeMillis();
        feeds.put(f.feedId, f);
        return Collections.singletonMap("feedid", f.feedId);
    }

    /** params: {title, content, images (the media list as a JSON string)}. */
    private static Object modify(RestServer.Request request) {
        Feed f = own(request);
        JsonObject params = JsonParser.parseString(String.valueOf(request.param("params"))).getAsJsonObject();
        String title = params.has("title") ? params.get("title").getAsString() : "";
        String content = params.has("content") ? params.get("content").getAsString() : "";
        String images = params.has("images") ? params.get("images").getAsString() : null;
        if (text(title).isEmpty() && text(content).isEmpty() && !hasImages(images)) {
            throw new RestServer.ApiError(40001, "内容不能为空");
        }
        f.title = text(title);
        f.content = text(content);
        f.images = images;
        return Collections.singletonMap("feedid", f.feedId);
    }

    private static Object like(Set<String> likes, String uid, boolean like) {
        if (like) {
            likes.add(uid);
        } else {
            likes.remove(uid);
        }
        return null;
    }

    /** sort 1 newest first, 2 hottest (likes and comments) first; pages by nextString. */
    private static Object list(RestServer.Request request) {
        String discordId = request.param("discordId");
        String channelId = request.param("channelId");
        List<Feed> all = new ArrayList<>();
        synchronized (feeds) {
            for (Feed f : feeds.values()) {
                if (f.discordId.equals(discordId) && (channelId == null || channelId.isEmpty() || channelId.equals(f.channelId))) {
                    all.add(f);
                }
            }
        }
        Collections.reverse(all);
        if (request.intParam("sort", 1) == 2) {
            all.sort((a, b) -> Integer.compare(heat(b), heat(a)));
        }
        String next = request.param("nextString");
        int start = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        List<Object> list = new ArrayList<>();
        for (int i = start; i < all.size() && i < start + PAGE; i++) {
            list.add(feedInfo(all.get(i), request.uid));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", start + PAGE < all.size());
        data.put("nextString", String.valueOf(start + list.size()));
        return data;
    }

    private static int heat(Feed f) {
        return f.likes.size() + commentCount(f);
    }

    private static int commentCount(Feed f) {
        int n = 0;
        for (Comment c : f.comments) {
            n += 1 + c.replies.size();
        }
        return n;
    }

    /** A user as the app's DiscordUserInfo: profile, with the member's discord nickname/avatar. */
    static Map<String, Object> author(String discordId, String uid) {
        Map<String, Object> user = new LinkedHashMap<>();
        Map<String, Object> profile = uid == null ? null : AccountEndpoints.users.get(uid);
        if (profile != null) {
            user.putAll(profile);
        }
        user.put("uid", uid);
        user.putIfAbsent("nickname", uid);
        DiscordEndpoints.Discord d = discordId == null ? null : DiscordEndpoints.discords.get(discordId);
        DiscordEndpoints.Member m = d == null || uid == null ? null : d.members.get(uid);
        if (m != null && m.nickname != null && !m.nickname.isEmpty()) {
            user.put("nickname", m.nickname);
        }
        if (m != null && m.avatar != null && !m.avatar.isEmpty()) {
            user.put("avatar", m.avatar);
        }
        user.put("isMember", m != null);
        return user;
    }

    public static Map<String, Object> feedInfo(Feed f, String uid) {
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("feedid", f.feedId);
        feed.put("discordId", f.discordId);
        feed.put("channelId", f.channelId);
        feed.put("time", f.time / 1000);
        feed.put("title", f.title);
        feed.put("content", f.content);
        feed.put("images", f.images == null || f.images.isEmpty() ? new JsonArray() : JsonParser.parseString(f.images));
        feed.put("userInfo", author(f.discordId, f.uid));
        feed.put("isLike", uid != null && f.likes.contains(uid));
        feed.put("likeNum", f.likes.size());
        feed.put("commentNum", commentCount(f));
        feed.put("canEdit", uid != null && uid.equals(f.uid));
        feed.put("canDelete", canManage(f, f.uid, uid));
        if (f.addressInfo != null && !f.addressInfo.isEmpty()) {
            feed.put("addressInfo", JsonParser.parseString(f.addressInfo));
        }
        return feed;
    }

    private static Comment newComment(RestServer.Request request, String cid) {
        String uid = user(request);
        String content = text(request.param("content"));
        if (content.isEmpty()) {
            throw new RestServer.ApiError(40001, "评论不能为空");
        }
        Comment c = new Comment();
        c.cid = cid == null || cid.isEmpty() ? id("c") : cid;
        c.uid = uid;
        c.content = content;
        c.time = System.currentTimeMillis();
        return c;
    }

    private static Comment comment(Feed f, String cid) {
        for (Comment c : f.comments) {
            if (c.cid.equals(cid)) {
                return c;
            }
        }
        throw new RestServer.ApiError(40402, "评论不存在");
    }

    private static Comment reply(Comment parent, String cid) {
        for (Comment c : parent.replies) {
            if (c.cid.equals(cid)) {
                return c;
            }
        }
        throw new RestServer.ApiError(40402, "评论不存在");
    }

    /** The comment or reply a like names: cid, under beReplyCid when that is a reply. */
    private static Comment target(RestServer.Request request) {
        Feed f = feed(request);
        String cid = request.param("cid");
        for (Comment c : f.comments) {
            if (c.cid.equals(cid)) {
                return c;
            }
            for (Comment r : c.replies) {
                if (r.cid.equals(cid)) {
                    return r;
                }
            }
        }
        throw new RestServer.ApiError(40402, "评论不存在");
    }

    private static Comment removable(Feed f, Comment c, RestServer.Request request) {
        if (!canManage(f, c.uid, user(request)) && !user(request).equals(f.uid)) {
            throw new RestServer.ApiError(40301, "没有权限");
        }
        return c;
    }

    private static Map<String, Object> commentInfo(Feed f, Comment c, String uid) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("feedid", f.feedId);
        item.put("cid", c.cid);
        item.put("author", author(f.discordId, c.uid));
        item.put("content", c.content);
        item.put("time", c.time / 1000);
        item.put("isLike", uid != null && c.likes.contains(uid));
        item.put("likeNum", c.likes.size());
        item.put("replyCount", c.replies.size());
        return item;
    }

    private static Map<String, Object> replies(Comment parent, int start, int size, Feed f, String uid) {
        List<Object> list = new ArrayList<>();
        for (int i = start; i < parent.replies.size() && i < start + size; i++) {
            Comment r = parent.replies.get(i);
            Map<String, Object> item = commentInfo(f, r, uid);
            item.put("beReplyCid", r.beReplyCid);
            item.put("beReplyReplyId", r.beReplyReplyId);
            if (r.beReplyUid != null && !r.beReplyUid.isEmpty()) {
                item.put("beReplyAuthor", author(f.discordId, r.beReplyUid));
            }
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", start + size < parent.replies.size());
        data.put("nextStart", start + list.size());
        data.put("count", parent.replies.size() - start - list.size());
        return data;
    }

    private static Object commentList(RestServer.Request request) {
        Feed f = feed(request);
        int start = request.intParam("start", 0);
        List<Object> list = new ArrayList<>();
        for (int i = start; i < f.comments.size() && i < start + PAGE; i++) {
            Comment c = f.comments.get(i);
            Map<String, Object> item = commentInfo(f, c, request.uid);
            item.put("replyList", replies(c, 0, REPLY_PAGE, f, request.uid));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", start + PAGE < f.comments.size());
        data.put("nextStart", start + list.size());
        data.put("count", commentCount(f));
        return data;
    }

    /** Posts the feed into a chat channel of its discord, from the sharing user. */
    private static Object share(RestServer.Request request) {
        String uid = user(request);
        Feed f = feed(request);
        String toChannelId = request.param("toChannelId");
        String discordId = DiscordEndpoints.findChannel(toChannelId).discordId;
        member(discordId, uid);
        String name = f.title.isEmpty() ? "帖子" : f.title;
        IMServer.current().postChannelMessage(ChannelMsg.newBuilder().setId(UUID.randomUUID().toString())
                .setTime(System.currentTimeMillis()).setFr(uid).setTo(toChannelId).setChannelId(discordId)
                .putExtra("discordChannel", toChannelId)
                .setText(TextMsgData.newBuilder().setText("[" + name + "|#%^|" + f.feedId + "]"))
                .build());
        return null;
    }
}

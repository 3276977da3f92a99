/*
 * Part of the REST replacement server (see RestServer): the chat's endpoints. Blocks (who blocked
 * whom), reports, a chat peer's profile (from AccountEndpoints.users), robot cards (kept by
 * cardParam: postRobotCard puts one in a channel through the IM server; a click on a line selects
 * it, only one at a time unless the card is multiple choice), a channel message taken down and the
 * check of a link tapped in a chat.
 */
package stubs.server;

import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.RawMsgData;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatEndpoints {

    /** uid -> the uids it has blocked. */
    public static final Map<String, Set<String>> blocks = new ConcurrentHashMap<>();
    /** Reports as they came: category, id, by. */
    public static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    /** cardParam -> the card's data (title, multSelected, lines: labe1, key, text, btnParam, status). */
    public static final Map<String, Map<String, Object>> cards = new ConcurrentHashMap<>();

    public static void register() {
        RestServer.route("v1/user/block/index", request -> {
            Set<String> blocked = blocks.computeIfAbsent(signedIn(request), k -> ConcurrentHashMap.newKeySet());
            if (request.intParam("flag", 0) == 1) {
                blocked.add(request.param("remoteId"));
            } else {
                blocked.remove(request.param("remoteId"));
            }
            return Collections.emptyMap();
        });
        RestServer.route("v1/user/block/info", request -> Collections.singletonMap("block",
                blocks.getOrDefault(signedIn(request), Collections.emptySet()).contains(request.param("remoteId"))));
        RestServer.route("v1/report/index/submit", request -> {
            Map<String, String> report = new HashMap<>(request.params);
            report.put("by", signedIn(request));
            reports.add(report);
            return Collections.emptyMap();
        });
        RestServer.route("v1/im/index/simpleProfile", request -> {
            Map<String, Object> user = AccountEndpoints.users.get(String.valueOf(request.param("t_uid")));
            if (user == null) {
                throw new RestServer.ApiError(40400, "no such user");
            }
            Map<String, Object> profile = withBlockAndReport(new HashMap<>(user), request.uid);
            profile.remove("mobile");
            return profile;
        });
        RestServer.route("v2/security/checkUrl", request -> {
            // Web links open in the app; anything else is refused with a toast.
            String url = String.valueOf(request.param("url"));
            boolean web = url.startsWith("http://") || url.startsWith("https://");
            Map<String, Object> check = new HashMap<>();
            check.put("url", url);
            check.put("openInApp", web);
            check.put("failToast", web ? "" : "该链接无法打开");
            return check;
        });
        RestServer.route("v1/im/card/refresh", request -> card(request.param("cardParam")));
        RestServer.route("v1/im/card/click", request -> {
            Map<String, Object> card = card(request.param("cardParam"));
            boolean multiple = "1".equals(card.get("multSelected"));
            for (Object item : (List<?>) card.get("lines")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> line = (Map<String, Object>) item;
                boolean clicked = String.valueOf(request.param("btnParam")).equals(line.get("btnParam"));
                if (clicked) {
                    line.put("status", "1".equals(line.get("status")) ? "0" : "1");
                } else if (!multiple) {
                    line.put("status", "0");
                }
            }
            return card;
        });
        RestServer.route("v1/discord/im/delGroupMsg", request -> {
            IMServer server = IMServer.current();
            if (server != null) {
                server.removeChannelMessage(request.param("channelId"), request.param("msgId"));
            }
            return Collections.emptyMap();
        });
    }

    /** A user's answer to the asking user: anyone but that user may be blocked and reported. */
    static Map<String, Object> withBlockAndReport(Map<String, Object> user, String asking) {
        boolean other = !String.valueOf(user.get("uid")).equals(asking);
        user.put("canBlock", other);
        user.put("canReport", other);
        return user;
    }

    private static String signedIn(RestServer.Request request) {
        if (request.uid == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        return request.uid;
    }

    private static Map<String, Object> card(String cardParam) {
        Map<String, Object> card = cardParam == null ? null : cards.get(cardParam);
        if (card == null) {
            throw new RestServer.ApiError(40400, "card not found");
        }
        return card;
    }

    /**
     * Puts a role-choice robot card (type "c001") in a channel, from robotUid; returns its
     * cardParam.
     */
    public static String postRobotCard(String discordId, String channelId, String robotUid, Map<String, Object> data) {
        String cardParam = UUID.randomUUID().toString();
        cards.put(cardParam, data);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "c001");
        message.put("cardParam", cardParam);
        message.put("data", data);
        IMServer.current().postChannelMessage(ChannelMsg.newBuilder().setId(UUID.randomUUID().toString())
                .setFr(robotUid).setTo(channelId).setChannelId(discordId).putExtra("discordChannel", channelId)
                .setRaw(RawMsgData.newBuilder().setArg1(1017).setData(ByteString.copyFromUtf8(RestServer.gson.toJson(message))))
                .build());
        return cardParam;
    }
}

/*
 * Part of the REST replacement server (see RestServer): the IM token that lets a user into the
 * IM server replacement, and the one-to-one and group history the IM SDK pulls (PhotonIMApi),
 * read from the IM server's memory. History replies: data.msgList holds each message as a base64
 * PBPacket, oldest first.
 */
package stubs.server;

import com.galravan.photon.im.protocol.PBPacket;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class IMEndpoints {

    public static void register() {
        RestServer.route("v1/im/index/getToken", request -> {
            if (request.uid == null) {
                throw new RestServer.ApiError(401, "not logged in");
            }
            String token = UUID.randomUUID().toString();
            IMServer.tokens.put(request.uid, token);
            Map<String, String> data = new HashMap<>();
            data.put("uid", request.uid);
            data.put("token", token);
            return data;
        });
        RestServer.route("api/v1/user/getHisMsgList", request -> {
            String fr = request.param("fr");
            String to = request.param("to");
            return history(fr.compareTo(to) < 0 ? fr + "|" + to : to + "|" + fr, request);
        });
        RestServer.route("api/v1/group/getHisMsgList", request -> history("g:" + request.param("to"), request));
    }

    /** The latest size messages in [startTimeStamp, endTimeStamp] (0: open). */
    private static Object history(String key, RestServer.Request request) {
        IMServer server = IMServer.current();
        List<PBPacket> all = server == null ? new ArrayList<>() : server.history.getOrDefault(key, new ArrayList<>());
        long start = Long.parseLong(request.params.getOrDefault("startTimeStamp", "0"));
        long end = Long.parseLong(request.params.getOrDefault("endTimeStamp", "0"));
        int size = request.intParam("size", 50);
        List<String> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < size; i--) {
            PBPacket packet = all.get(i);
            long time = packet.getDataCase() == PBPacket.DataCase.MSG ? packet.getMsg().getTime() : packet.getGmsg().getTime();
            if ((start <= 0 || time >= start) && (end <= 0 || time <= end)) {
                page.add(0, Base64.getEncoder().encodeToString(packet.toByteArray()));
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("msgList", page);
        data.put("lastKey", "");
        return data;
    }
}

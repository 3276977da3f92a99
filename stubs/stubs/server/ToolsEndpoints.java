/*
 * Part of the REST replacement server (see RestServer): the search and picker tools. Discord search
 * by name and discovery (v1/discord/profile/search, /discover), the users one may invite into a
 * discord grouped by initial (v1/discord/member/inviteList), the discords the user created
 * (v1/homepage/user/createdList), and places near a point (v1/poi/nearby/search) from the `places`
 * kept here. Discords and users are DiscordEndpoints' and AccountEndpoints'.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolsEndpoints {

    /** Known places, each as the app's AddressInfoEntity (name, address, lat, lng, ...). */
    public static final List<Map<String, Object>> places = new CopyOnWriteArrayList<>();

    public static void register() {
        RestServer.route("v1/discord/profile/search", request -> {
            String kw = request.params.getOrDefault("kw", "");
            List<Object> list = new ArrayList<>();
            for (DiscordEndpoints.Discord d : discords()) {
                if (d.title != null && d.title.contains(kw)) {
                    list.add(DiscordEndpoints.info(d, request.uid));
                }
            }
            return DiscordEndpoints.page(list, request.param("start"), "nextStart");
        });
        RestServer.route("v1/discord/profile/discover", request -> {
            List<Object> list = new ArrayList<>();
            for (DiscordEndpoints.Discord d : discords()) {
                if (request.uid == null || !d.members.containsKey(request.uid)) {
                    list.add(DiscordEndpoints.info(d, request.uid));
                }
            }
            return DiscordEndpoints.page(list, request.param("start"), "nextStart");
        });
        RestServer.route("v1/discord/member/inviteList", request -> {
            DiscordEndpoints.Discord d = DiscordEndpoints.discord(request.param("discordId"));
            String kw = request.params.getOrDefault("kw", "");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> user : AccountEndpoints.users.values()) {
                String uid = String.valueOf(user.get("uid"));
                String nickname = String.valueOf(user.get("nickname"));
                if (!d.members.containsKey(uid) && !uid.equals(request.uid) && nickname.contains(kw)) {
                    Map<String, Object> info = new LinkedHashMap<>(user);
                    info.put("firstLetter", nickname.isEmpty() ? "#" : nickname.substring(0, 1).toUpperCase());
                    users.add(info);
                }
            }
            users.sort((a, b) -> String.valueOf(a.get("firstLetter")).compareTo(String.valueOf(b.get("firstLetter"))));
            int from = Math.min(DiscordEndpoints.parse(request.param("start")), users.size());
            int to = Math.min(users.size(), from + DiscordEndpoints.PAGE);
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> user : users.subList(from, to)) {
                groups.computeIfAbsent(String.valueOf(user.get("firstLetter")), k -> new ArrayList<>()).add(user);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : groups.entrySet()) {
                list.add(Collections.singletonMap(group.getKey(), group.getValue()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("isRemain", to < users.size());
            data.put("nextStart", String.valueOf(to));
            return data;
        });
        RestServer.route("v1/homepage/user/createdList", request -> {
            if (request.uid == null) {
                throw new RestServer.ApiError(401, "not logged in");
            }
            List<Object> list = new ArrayList<>();
            for (DiscordEndpoints.Discord d : discords()) {
                if (request.uid.equals(d.creator)) {
                    list.add(DiscordEndpoints.info(d, request.uid));
                }
            }
            return DiscordEndpoints.page(list, request.param("start"), "nextStart");
        });
        RestServer.route("v1/poi/nearby/search", request -> {
            double lat = Double.parseDouble(request.params.getOrDefault("latitude", "0"));
            double lng = Double.parseDouble(request.params.getOrDefault("longitude", "0"));
            String keyword = request.params.getOrDefault("keyword", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> place : places) {
                if (String.valueOf(place.get("name")).contains(keyword)
                        || String.valueOf(place.get("address")).contains(keyword)) {
                    found.add(place);
                }
            }
            found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            int page = request.intParam("page", 0);
            Map<String, Object> data = DiscordEndpoints.page(new ArrayList<>(found), String.valueOf(page * DiscordEndpoints.PAGE), "nextStart");
            data.put("nextStart", page + 1);
            return data;
        });
    }

    private static List<DiscordEndpoints.Discord> discords() {
        synchronized (DiscordEndpoints.discords) {
            return new ArrayList<>(DiscordEndpoints.discords.values());
        }
    }

    private static double distance(Map<String, Object> place, double lat, double lng) {
        double dLat = ((Number) place.get("lat")).doubleValue() - lat;
        double dLng = ((Number) place.get("lng")).doubleValue() - lng;
        return dLat * dLat + dLng * dLng;
    }
}

/*
 * Part of the REST replacement server (see RestServer): a discord's roles (list, with or without
 * the creator's role; create, edit, colour, permissions, remove), their members (list, add,
 * remove, assign a member's roles; a member's info lists its roles), and the settings screens' calls that other parts serve under
 * another path (profile/update, channel/updateChannel and updateGroup). Managing roles takes the
 * creator or an admin; a role needs a name.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class RoleEndpoints {

    private static final int PAGE = 20;
    /** The permissions a role can hold: action bit, title, description. */
    private static final Object[][] PERMISSIONS = {
            {1, "管理社区", "修改社区资料和加入设置"},
            {2, "管理频道", "创建、编辑和排序频道"},
            {4, "管理成员", "禁言和移出成员"},
            {8, "管理身份组", "创建身份组并分配给成员"},
    };

    public static final class Role {
        public String roleId, discordId, roleName, desc = "", color = "";
        public int permissions;
        public final Set<String> members = ConcurrentHashMap.newKeySet();
    }

    /** roleId -> role, in creation order. */
    public static final Map<String, Role> roles = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final AtomicLong nextId = new AtomicLong(7000);

    @SuppressWarnings("unchecked")
    public static void register() {
        RestServer.route("v1/discord/role/permissions", request -> Collections.singletonMap("permissions", permissions(0)));
        RestServer.route("v1/discord/role/info", request -> bean(role(request.param("roleId"))));
        RestServer.route("v1/discord/role/index", request -> list(request, true));
        RestServer.route("v1/discord/role/indexNoCreator", request -> list(request, false));
        RestServer.route("v1/discord/role/create", request -> {
            DiscordEndpoints.Discord d = manage(request, request.param("discordId"));
            Role r = new Role();
            r.roleId = "r" + nextId.incrementAndGet();
            r.discordId = d.discordId;
            edit(r, request);
            roles.put(r.roleId, r);
            return bean(r);
        });
        RestServer.route("v1/discord/role/update", request -> {
            Role r = managed(request);
            edit(r, request);
            return bean(r);
        });
        RestServer.route("v1/discord/role/remove", request -> {
            Role r = managed(request);
            roles.remove(r.roleId);
            DiscordEndpoints.Discord d = DiscordEndpoints.discord(r.discordId);
            for (DiscordEndpoints.Group g : d.groups) {
                for (DiscordEndpoints.Channel c : g.channels) {
                    c.viewRoles.remove(r.roleId);
                    c.sendRoles.remove(r.roleId);
                }
            }
            return null;
        });
        RestServer.route("v1/discord/role/member/index", RoleEndpoints::members);
        RestServer.route("v1/discord/role/member/add", request -> {
            Role r = managed(request);
            DiscordEndpoints.Discord d = DiscordEndpoints.discord(r.discordId);
            for (String uid : ids(request.param("remoteIds"))) {
                if (DiscordEndpoints.permissions(d, uid) == 0) {
                    throw new RestServer.ApiError(40003, "该用户不在社区");
                }
                r.members.add(uid);
            }
            return null;
        });
        RestServer.route("v1/discord/role/member/remove", request -> {
            managed(request).members.removeAll(ids(request.param("remoteIds")));
            return null;
        });
        RestServer.route("v1/discord/role/member/assign", request -> {
            DiscordEndpoints.Discord d = manage(request, request.param("discordId"));
            String uid = request.param("remoteId");
            if (DiscordEndpoints.permissions(d, uid) == 0) {
                throw new RestServer.ApiError(40003, "该用户不在社区");
            }
            List<String> assigned = ids(request.param("roleIds"));
            for (Role r : of(d.discordId)) {
                if (assigned.contains(r.roleId)) {
                    r.members.add(uid);
                } else {
                    r.members.remove(uid);
                }
            }
            return null;
        });
        // A member's info carries the roles the member holds here (ids, and the roles as the app reads them).
        RestServer.Endpoint memberInfo = RestServer.routes.get("v1/discord/member/info");
        RestServer.route("v1/discord/member/info", request -> {
            Object info = memberInfo.handle(request);
            if (info instanceof Map) {
                List<String> ids = roleIds(request.param("discordId"), request.param("remoteId"));
                ((Map<String, Object>) info).put("roleIds", ids);
                List<Object> held = new ArrayList<>();
                for (String roleId : ids) {
                    held.add(bean(roles.get(roleId)));
                }
                ((Map<String, Object>) info).put("roles", held);
            }
            return info;
        });
        RestServer.route("v1/discord/profile/update", request -> RestServer.routes.get("v1/discord/update").handle(request));
        RestServer.route("v1/discord/channel/updateChannel", request -> RestServer.routes.get("v1/discord/channel/update").handle(request));
        RestServer.route("v1/discord/channel/updateGroup", request -> RestServer.routes.get("v1/discord/group/update").handle(request));
    }

    /** The role ids a member holds in a discord. */
    public static List<String> roleIds(String discordId, String uid) {
        List<String> ids = new ArrayList<>();
        for (Role r : of(discordId)) {
            if (r.members.contains(uid)) {
                ids.add(r.roleId);
            }
        }
        return ids;
    }

    private static List<Role> of(String discordId) {
        List<Role> list = new ArrayList<>();
        synchronized (roles) {
            for (Role r : roles.values()) {
                if (r.discordId.equals(discordId)) {
                    list.add(r);
                }
            }
        }
        return list;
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

    private static Role role(String roleId) {
        Role r = roleId == null ? null : roles.get(roleId);
        if (r == null) {
            throw new RestServer.ApiError(40404, "身份组不存在");
        }
        return r;
    }

    private static DiscordEndpoints.Discord manage(RestServer.Request request, String discordId) {
        if (request.uid == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        DiscordEndpoints.Discord d = DiscordEndpoints.discord(discordId);
        int p = DiscordEndpoints.permissions(d, request.uid);
        if (p != DiscordEndpoints.CREATOR && p != DiscordEndpoints.ADMIN) {
            throw new RestServer.ApiError(40301, "没有权限");
        }
        return d;
    }

    private static Role managed(RestServer.Request request) {
        Role r = role(request.param("roleId"));
        manage(request, r.discordId);
        return r;
    }

    private static void edit(Role r, RestServer.Request request) {
        String name = request.param("roleName");
        if (name != null || r.roleName == null) {
            if (name == null || name.trim().isEmpty()) {
                throw new RestServer.ApiError(40001, "身份组名称不能为空");
            }
            r.roleName = name.trim();
        }
        if (request.param("desc") != null) {
            r.desc = request.param("desc");
        }
        if (request.param("color") != null && !request.param("color").isEmpty()) {
            r.color = request.param("color");
        }
        r.permissions = request.intParam("permissions", r.permissions);
    }

    private static List<Object> permissions(int held) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : PERMISSIONS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("action", p[0]);
            item.put("title", p[1]);
            item.put("desc", p[2]);
            item.put("canCancel", true);
            item.put("enable", (held & (Integer) p[0]) != 0);
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> bean(Role r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roleId", r.roleId);
        bean.put("roleName", r.roleName);
        bean.put("desc", r.desc);
        bean.put("color", r.color);
        bean.put("fontColor", r.color);
        bean.put("memberInfo", r.members.size() + "人");
        bean.put("createType", 0);
        bean.put("permissions", permissions(r.permissions));
        return bean;
    }

    /** The creator's own role: fixed, listed first where the creator is included. */
    private static Map<String, Object> creatorBean(DiscordEndpoints.Discord d) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("roleId", "creator_" + d.discordId);
        bean.put("roleName", "创建者");
        bean.put("desc", "");
        bean.put("color", "");
        bean.put("fontColor", "");
        bean.put("memberInfo", "1人");
        bean.put("createType", 1);
        bean.put("permissions", permissions(DiscordEndpoints.CREATOR));
        return bean;
    }

    private static Object list(RestServer.Request request, boolean withCreator) {
        DiscordEndpoints.Discord d = DiscordEndpoints.discord(request.param("discordId"));
        List<Object> all = new ArrayList<>();
        if (withCreator) {
            all.add(creatorBean(d));
        }
        for (Role r : of(d.discordId)) {
            all.add(bean(r));
        }
        int start = request.intParam("start", 0);
        List<Object> list = new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size())));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", start + PAGE < all.size());
        data.put("nextStart", start + list.size());
        return data;
    }

    private static Object members(RestServer.Request request) {
        Role r = role(request.param("roleId"));
        List<String> uids = new ArrayList<>(r.members);
        String next = request.param("start");
        int start = next == null || next.isEmpty() ? 0 : Integer.parseInt(next);
        List<Object> list = new ArrayList<>();
        for (int i = start; i < uids.size() && i < start + PAGE; i++) {
            Map<String, Object> user = FeedEndpoints.author(r.discordId, uids.get(i));
            user.put("roleIds", roleIds(r.discordId, uids.get(i)));
            list.add(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("isRemain", start + PAGE < uids.size());
        data.put("nextStart", String.valueOf(start + list.size()));
        data.put("total", uids.size());
        return data;
    }
}

/*
 * Part of the REST replacement server (see RestServer): accounts. SMS codes (4 digits) are not
 * sent anywhere: they are printed and kept in `codes`, where a test or a person reads the code to
 * type; a wrong code is refused. Users are kept by uid in `users`, each as the profile map the app
 * reads as SimpleUserInfo. Also the area list, feedback, the published app release (`release`,
 * none at first) for the update check, and the carrier sign-in SDKs' reports.
 */
package stubs.server;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AccountEndpoints {

    /** "type:countryCode mobile" -> the code last sent. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** uid -> profile. */
    public static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** registerId -> "countryCode mobile" of a verified number that has no account yet. */
    private static final Map<String, String> pendingRegistrations = new ConcurrentHashMap<>();
    /** Carrier login token -> mobile, as the carrier gateway would answer it. */
    public static final Map<String, String> carrierTokens = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** The carrier sign-in SDKs' stage reports (login/index/logs). */
    public static final List<Map<String, String>> carrierLogs = Collections.synchronizedList(new ArrayList<>());
    /** The latest release (version, title, content, url, forceUpdate); version 0: none published. */
    public static final Map<String, Object> release = new ConcurrentHashMap<>(Collections.singletonMap("version", 0));
    private static final AtomicLong nextUid = new AtomicLong(200000);
    private static final Random random = new Random();

    public static void register() {
        RestServer.route("v1/account/index/sendCode", request -> {
            String code = String.format("%04d", random.nextInt(10000));
            String key = request.param("type") + ":" + phone(request);
            codes.put(key, code);
            System.out.println("[sms] " + key + " code " + code);
            return Collections.singletonMap("mobile", request.param("mobile"));
        });
        RestServer.route("v1/account/index/verifyCode", request -> {
            checkCode("login", request);
            return login(phone(request));
        });
        RestServer.route("v1/account/index/universeLogin", request -> {
            String mobile = carrierTokens.remove(String.valueOf(request.param("token") != null ? request.param("token") : request.param("authCode")));
            if (mobile == null) {
                throw new RestServer.ApiError(40101, "carrier token refused");
            }
            return login("+86 " + mobile);
        });
        RestServer.route("v1/account/index/register", request -> {
            String phone = pendingRegistrations.remove(String.valueOf(request.param("registerId")));
            if (phone == null) {
                throw new RestServer.ApiError(40102, "unknown registerId");
            }
            Map<String, Object> user = new ConcurrentHashMap<>();
            user.put("uid", String.valueOf(nextUid.incrementAndGet()));
            user.put("mobile", phone);
            user.put("nickname", request.params.getOrDefault("nickname", ""));
            user.put("avatar", request.params.getOrDefault("avatar", ""));
            user.put("allowPrivateMsg", 1);
            user.put("allowPush", 1);
            // Gender unset (the app's GENDER.NONE), a birthday the year sheet offers, sign-up time in seconds.
            user.put("gender", "3");
            user.put("birthday", "2000-01-01");
            user.put("createTime", System.currentTimeMillis() / 1000);
            // Student certification: state 0 until the user is certified (1).
            user.put("student", Collections.singletonMap("state", 0));
            users.put((String) user.get("uid"), user);
            return login(phone);
        });
        RestServer.route("v1/account/index/inactive", request -> {
            Map<String, Object> user = signedIn(request);
            if (!phone(request).equals(user.get("mobile"))) {
                throw new RestServer.ApiError(40103, "not this account's number");
            }
            checkCode("delete", request);
            users.remove(request.uid);
            RestServer.sessions.values().removeIf(request.uid::equals);
            return Collections.singletonMap("uid", request.uid);
        });
        RestServer.route("v1/account/profile/get", request -> profile(request.params.getOrDefault("t_uid", request.uid)));
        RestServer.route("v1/user/info", request -> ChatEndpoints.withBlockAndReport(profile(request.param("remoteId")), request.uid));
        RestServer.route("v1/user/update", request -> {
            Map<String, Object> user = signedIn(request);
            for (String field : Arrays.asList("nickname", "avatar", "birthday", "location", "gender")) {
                if (request.param(field) != null) {
                    user.put(field, request.param(field));
                }
            }
            for (String field : Arrays.asList("allowPrivateMsg", "allowPush")) {
                if (request.param(field) != null) {
                    user.put(field, request.intParam(field, 0));
                }
            }
            return withAge(user);
        });
        RestServer.route("v1/app/getCity", request -> Collections.singletonMap("list", Arrays.asList(
                country("中国", province("北京", "北京"), province("广东", "广州", "深圳"), province("浙江", "杭州", "宁波")),
                country("美国", province("加利福尼亚", "洛杉矶", "旧金山")))));
        RestServer.route("v1/feedback/index/submit", request -> {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("uid", request.uid);
            entry.put("content", request.param("content"));
            feedback.add(entry);
            return null;
        });
        RestServer.route("v2/app/android/auto/update", request -> release);
        RestServer.route("login/index/logs", request -> {
            carrierLogs.add(new LinkedHashMap<>(request.params));
            return null;
        });
    }

    private static String phone(RestServer.Request request) {
        return request.param("countryCode") + " " + request.param("mobile");
    }

    private static void checkCode(String type, RestServer.Request request) {
        String code = request.param("code");
        if (code == null || !code.equals(codes.get(type + ":" + phone(request)))) {
            throw new RestServer.ApiError(40100, "验证码错误");
        }
        codes.remove(type + ":" + phone(request));
    }

    /** VerifyData: a session for the number's account, or a registerId when it has none. */
    private static Map<String, Object> login(String phone) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("mobile"))) {
                String session = UUID.randomUUID().toString().replace("-", "");
                RestServer.sessions.put(session, (String) user.get("uid"));
                data.put("profile", withAge(user));
                data.put("session", session);
                data.put("registered", 1);
                return data;
            }
        }
        String registerId = UUID.randomUUID().toString();
        pendingRegistrations.put(registerId, phone);
        data.put("registerId", registerId);
        data.put("registered", 0);
        return data;
    }

    private static Map<String, Object> signedIn(RestServer.Request request) {
        Map<String, Object> user = request.uid == null ? null : users.get(request.uid);
        if (user == null) {
            throw new RestServer.ApiError(401, "not logged in");
        }
        return user;
    }

    private static Map<String, Object> profile(String uid) {
        Map<String, Object> user = uid == null ? null : users.get(uid);
        if (user == null) {
            throw new RestServer.ApiError(40400, "no such user");
        }
        return withAge(user);
    }

    /** The profile as answered: with the age its birthday gives. */
    static Map<String, Object> withAge(Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>(user);
        Object birthday = user.get("birthday");
        if (birthday != null) {
            answer.put("age", age(birthday));
        }
        return answer;
    }

    /** The age this year of a "yyyy-MM-dd" birthday. */
    private static String age(Object birthday) {
        return String.valueOf(Year.now().getValue() - Integer.parseInt(String.valueOf(birthday).split("-")[0]));
    }

    private static Map<String, Object> country(String name, Map<?, ?>... provinces) {
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("country", name);
        country.put("province", Arrays.asList(provinces));
        return country;
    }

    private static Map<String, Object> province(String name, String... cities) {
        Map<String, Object> province = new LinkedHashMap<>();
        province.put("name", name);
        province.put("city", Arrays.asList(cities));
        return province;
    }
}

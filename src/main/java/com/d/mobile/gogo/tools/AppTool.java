/*
 * Gathers static helpers the app shares: logout and session teardown, privacy-consent flags,
 * device-id setup, public-key exchange, login user lookups, media and image URL building, and a
 * host check for URLs. Most state lives in SharedPreferenceProvider, reached through
 * getPreferenceProvider. deviceId is a static cache that loadDeviceId and initDeviceId overwrite
 * from, or write into, those preferences. Media URL helpers prefer a media GUID, turned into an
 * IM-bucket URL, over the stored media path. logout clears stored data and the IM login before it
 * calls clearSessionState, which tears down live features and opens the login screen.
 */
package com.d.mobile.gogo.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.live.AgoraProvider;
import com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.login.OAuthActivity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.tools.http.ImageCDNImpl;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.persistence.SharedPreferenceProvider;
import com.d.mobile.gogo.tools.push.PushHelper;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.secret.ExchangePublicKeyApi;
import com.d.mobile.gogo.tools.secret.ExchangePublicKeyEntity;
import com.d.utils.Cu;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.talvetra.obvavio.MCrypto;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.gif.GifUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.momo.MoMoImageLoadStrategy;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppTool {

    /**
     * Static cache of the device id; every hasDeviceId call refreshes it from preferences, and
     * initDeviceId writes it together with the stored value.
     */
    public static String deviceId;

    /** 手机证书指纹 */
    public static final List<String> TRUSTED_HOST_CERTS = Arrays.asList(
            "09:F2:C5:44:F5:24:59:18:77:17:68:53:B4:A7:F0:E8:4D:59:30:D4",
            "5D:86:6F:0F:01:38:34:1D:F2:EB:E3:FA:86:E4:F6:89:8E:D1:42:A8"
    );

    /**
     * Full sign-out: wipes preferences, the stored uuid and the IM login, then runs
     * clearSessionState, which on its own drops only the in-app session.
     */
    public static void logout() {
        getPreferenceProvider().clearAll();
        // The request cookie and uid come from Channel: drop the signed-out account there too.
        Channel.getInstance().load();
        clearStoredUuid();
        IMHelper.getInstance().logout();
        clearSessionState();
    }

    /**
     * 清除登陆态
     */
    public static void clearSessionState() {
        JumpHelper.getInstance().clearStash();
        LiveFloatViewCtl.getInstance().dismissFloatWindow();
        // The result of leaving the room is not used, so the callback does nothing.
        AgoraProvider.getInstance().leaveRoom(integer -> {
        });
        // Opens the login screen; push unregistration and clearing the analytics user id follow in
        // the same call.
        OAuthActivity.launch();
        PushHelper.unregister();
        AbstractGrowingIO.getInstance().clearUserId();
    }

    /**
     * Stores the agreement flag and sets the show-dialog flag to its opposite, so
     * setTrackingEnabled(true) makes isPrivacyAccepted true and isOptionEnabled false.
     */
    public static void setTrackingEnabled(boolean enabled) {
        getPreferenceProvider().getAppConfigProvider().setPrivacyPolicyDialogAgreed(enabled);
        setAnalyticsEnabled(!enabled);
    }

    /**
     * Writes the show-privacy-dialog flag that isOptionEnabled reads back.
     */
    public static void setAnalyticsEnabled(boolean enabled) {
        getPreferenceProvider().getAppConfigProvider().setShouldShowPrivacyPolicyDialog(enabled);
    }

    /**
     * Returns originalId unchanged unless it is empty or holds nothing but dashes and zeros, such
     * as "0-0", which strips to "" and is replaced by a fresh random UUID.
     */
    public static String normalizeId(String originalId) {
        if (TextUtils.isEmpty(originalId)) {
            return UUID.randomUUID().toString();
        }
        String stripped = originalId.replaceAll("-", "").replaceAll("0", "");
        return TextUtils.isEmpty(stripped) ? UUID.randomUUID().toString() : originalId;
    }

    public static void clearStoredUuid() {
        // Uses the "ssconfig" preference file; apply updates memory at once and writes to disk
        // asynchronously.
        SharedPreferences prefs = GlobalConfig.getAppContext().getSharedPreferences("ssconfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("uuid");
        editor.apply();
    }

    /**
     * Linear scan that returns the first key whose getKey equals target, or null when none matches
     * or Cu.isMapNotEmpty rejects the map. TextUtils.equals treats two nulls as equal, so a null
     * target matches a key whose key is null.
     */
    public static MediaKey findMediaKey(LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> medias, String target) {
        if (!Cu.isMapNotEmpty(medias)) {
            return null;
        }

        for (MediaKey key : medias.keySet()) {
            if (TextUtils.equals(key.getKey(), target)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Calls back with null on every path: at once when a uuid is already stored and forceRefresh
     * is false, otherwise after the request fails, returns no data, or succeeds and hands the
     * public key and sign to MCrypto.
     */
    public static void fetchPublicKey(@NonNull Callback<Void> callback, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(MCrypto.getInstance().readUuid(GlobalConfig.getAppContext()))) {
            callback.onResult(null);
            return;
        }

        PostRequest request = Https.post(GlobalConfig.getLifecycle());
        request.api(new ExchangePublicKeyApi());
        request.request(new HttpCallback<ResponseData<ExchangePublicKeyEntity>>() {
            @Override
            public void onFail(Exception e) {
                callback.onResult(null);
            }

            @Override
            public void onSucceed(ResponseData<ExchangePublicKeyEntity> data) {
                if (data == null || data.getData() == null) {
                    callback.onResult(null);
                    return;
                }

                ExchangePublicKeyEntity info = data.getData();
                MCrypto.getInstance().sendAndSaveUuid(info.getSPublicKey(), info.getSign());
                callback.onResult(null);
            }
        });
    }

    public static SharedPreferenceProvider getPreferenceProvider() {
        return SharedPreferenceProvider.getInstance();
    }

    /**
     * Overwrites the static deviceId with whatever is stored, including an empty value.
     */
    public static String loadDeviceId() {
        deviceId = getPreferenceProvider().getAppConfigProvider().getDeviceOnlyId();
        return deviceId;
    }

    /**
     * The GUID wins over the media path. Either one goes through GifUtils.resolveUrl with the IM
     * bucket, and "" comes back when both are empty.
     */
    public static String getMediaImageUrl(ItemCommonFeedEntity.ItemMedia mediaApiEntity) {
        if (!TextUtils.isEmpty(mediaApiEntity.getGuid())) {
            return GifUtils.resolveUrl(mediaApiEntity.getGuid(), ImageBucket.IM);
        } else if (!TextUtils.isEmpty(mediaApiEntity.getMediaPath())) {
            return GifUtils.resolveUrl(mediaApiEntity.getMediaPath(), ImageBucket.IM);
        }
        return "";
    }

    public static String getMediaLowUrl(ItemCommonFeedEntity.ItemMedia mediaApiEntity) {
        return getMediaUrl(mediaApiEntity, ImageLevel.L);
    }

    /**
     * Unlike getMediaImageUrl, only a GUID becomes a CDN URL at imageLevel; a media path is
     * returned as it is.
     */
    public static String getMediaUrl(ItemCommonFeedEntity.ItemMedia mediaApiEntity, ImageLevel imageLevel) {
        if (!TextUtils.isEmpty(mediaApiEntity.getGuid())) {
            return buildImageUrl(mediaApiEntity.getGuid(), ImageBucket.IM, imageLevel);
        } else if (!TextUtils.isEmpty(mediaApiEntity.getMediaPath())) {
            return mediaApiEntity.getMediaPath();
        }
        return "";
    }

    /**
     * Races the MDID SDK callback against a one-second timer. Whichever runs first stores an id
     * and calls back; the other then sees hasDeviceId true and returns. The SDK path stores the
     * normalized OAID. The timer path stores a random UUID, and only when callback is non-null. An
     * id already stored ends the call at once only when callback is non-null.
     */
    public static void initDeviceId(Callback<String> callback) {
        if (hasDeviceId() && callback != null) {
            callback.onResult(AppTool.deviceId);
            return;
        }
        try {
            MdidSdkHelper.InitSdk(GlobalConfig.getAppContext(), true, (isSupport, idSupplier) -> {
                if (hasDeviceId()) return; //回调过来之前 已经走过计时器回调了
                // A null supplier stores nothing and leaves the id and the callback to the timer.
                if (idSupplier == null) return;
                AppTool.deviceId = normalizeId(idSupplier.getOAID());
                getPreferenceProvider().getAppConfigProvider().setDeviceOnlyId(AppTool.deviceId);
                if (callback != null) {
                    callback.onResult(AppTool.deviceId);
                }
            });
        } catch (Exception e) {
            // A failed SDK init is only logged; the timer below still runs.
            e.printStackTrace();
        }
        MainThreadUtils.postDelayed(() -> {
            if (hasDeviceId()) return; //计时器到了 已经走过回调了
            if (callback != null) {
                AppTool.deviceId = UUID.randomUUID().toString();
                getPreferenceProvider().getAppConfigProvider().setDeviceOnlyId(AppTool.deviceId);
                callback.onResult(AppTool.deviceId);
            }
        }, 1000L);
    }

    public static boolean isPrivacyAccepted() {
        return getPreferenceProvider().getAppConfigProvider().isPrivacyPolicyDialogAgreed();
    }

    /**
     * Medium-level shortcut for buildImageUrl.
     */
    public static String getImageUrl(String path, ImageBucket bucket) {
        return AppTool.buildImageUrl(path, bucket, ImageLevel.M);
    }

    /**
     * Builds a new strategy with ImageCDNImpl on each call and lets it form the URL for path in
     * bucket at level.
     */
    public static String buildImageUrl(String path, ImageBucket bucket, ImageLevel level) {
        MoMoImageLoadStrategy strategy = new MoMoImageLoadStrategy(level);
        strategy.setImageCDN(new ImageCDNImpl());

        return strategy.buildUrlDefault(path, bucket);
    }

    /**
     * The URL of an IM media key at the level; URLs and local paths come back as they are.
     */
    public static String getImageUrlByLevel(String path, ImageLevel level) {
        return buildImageUrl(path, ImageBucket.IM, level);
    }

    public static boolean isOptionEnabled() {
        return getPreferenceProvider().getAppConfigProvider().isShouldShowPrivacyPolicyDialog();
    }

    public static String changeImageLevel(String path, ImageLevel level) {
        if (RR.isHttpUrl(path)) {
            String[] strs = path.split("_");
            if (strs.length == 2) {
                return strs[0] + level.getLevel();
            }
        }

        return path;
    }

    /**
     * Never null: a missing uid becomes "".
     */
    public static String getUserId() {
        String uid = getUserInfo().getUid();
        return uid == null ? "" : uid;
    }

    /**
     * Falls back to an empty SimpleUserInfo, so callers can read fields without a null check.
     */
    public static SimpleUserInfo getUserInfo() {
        SimpleUserInfo userInfo = getPreferenceProvider().getUserInfoProvider().getLoginUserInfo().getUserInfo();
        return userInfo == null ? new SimpleUserInfo() : userInfo;
    }

    /**
     * A media path that names an existing local file wins. Otherwise a GUID becomes a VIDEO-level
     * IM URL, and "" comes back when neither applies.
     */
    public static String getVideoUrl(ItemCommonFeedEntity.ItemMedia mediaApiEntity) {
        if (!TextUtils.isEmpty(mediaApiEntity.getMediaPath()) && new File(mediaApiEntity.getMediaPath()).exists()) {
            return mediaApiEntity.getMediaPath();
        }

        if (!TextUtils.isEmpty(mediaApiEntity.getGuid())) {
            return buildImageUrl(mediaApiEntity.getGuid(), ImageBucket.IM, ImageLevel.VIDEO);
        }

        return "";
    }

    /**
     * userInfo is stored as a Gson JSON string rather than a nested object, so readers must parse
     * it a second time.
     */
    public static String buildSessionJson() {
        String webSession = getPreferenceProvider().getUserInfoProvider().getLoginUserInfo().getToken();
        String userId = getUserId();
        SimpleUserInfo loginUserInfo = getUserInfo();

        JSONObject sessionData = new JSONObject();
        try {
            // With org.json, putting a null token removes the key instead of storing a null value.
            sessionData.put("webSession", webSession);
            sessionData.put("userId", userId);
            sessionData.put("userInfo", GsonUtils.toJson(loginUserInfo));
        } catch (JSONException ignored) {

        }

        return sessionData.toString();
    }

    /**
     * Calls loadDeviceId, so it also overwrites the static deviceId from preferences.
     */
    public static boolean hasDeviceId() {
        return !TextUtils.isEmpty(loadDeviceId());
    }

    /**
     * Unlike getUserInfo, reads the stored info directly and treats missing info or an empty uid
     * as signed out.
     */
    public static boolean isLoggedIn() {
        SimpleUserInfo userInfo = getPreferenceProvider().getUserInfoProvider().getLoginUserInfo().getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUid());
    }


    /**
     * A URL starting with either base URL returns false at once. Any other URL counts as untrusted
     * unless its parsed host is in the configured valid-hosts list. path must not be null.
     */
    public static boolean isUntrustedUrl(String path) {
        if (path.startsWith(Constants.baseUrl) || path.startsWith(Constants.testBaseUrl)) {
            return false;
        }

        Uri url = Uri.parse(path);

        return !getPreferenceProvider().getAppConfigProvider().getAppConfigInfo().getValidHosts().contains(url.getHost());
    }

    /**
     * A null uid is checked as "".
     */
    public static boolean isReservedWord(String uid) {
        return Constants.defaultUserIds.contains(RR.toStringOrEmpty(uid));
    }

    /**
     * Hard-coded rather than read from the installed package.
     */
    public static int getVersionCode() {
        return 1045;
    }

    public static String getVersionName() {
        return "1.0.4.5";
    }

    public static boolean isTestMode() {
        return false;
    }
}

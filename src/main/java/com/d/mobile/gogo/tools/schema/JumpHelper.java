package com.d.mobile.gogo.tools.schema;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.home.ui.SplashActivity;
import com.d.mobile.gogo.common.Dlg;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.schema.handler.NativeHandlerWrapper;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Dispatches goto actions to the native handlers, and keeps the jumps that arrive before the main
 * screen (a push click, a deeplink, a jump from another process) until it is up.
 */
public class JumpHelper {
    private static final JumpHelper INSTANCE = new JumpHelper();

    private final NativeHandlerWrapper handlers = new NativeHandlerWrapper();
    /** A goto from a push click or another process, run when the main screen is created. */
    private String stashedGoto;
    /** A deeplink that waits for a signed-in main screen. */
    private String stashedDeeplink;

    public static JumpHelper getInstance() {
        return INSTANCE;
    }

    public static void reportGoto(String src, String key, Map<String, ?> params) {
        StatUtil.reportWithParams(src, key, EventType.MC, params);
    }

    /**
     * Keeps what an intent from outside the app carries: a "goto" extra (push, another process)
     * and a "deeplink" extra (WeChat).
     */
    public void stashIntent(Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra("goto")) stashedGoto = intent.getStringExtra("goto");
        if (intent.hasExtra("deeplink")) stashedDeeplink = intent.getStringExtra("deeplink");
    }

    public void clearStash() {
        stashedGoto = null;
        stashedDeeplink = null;
    }

    public void handlePushMessage() {
        String gotoJson = stashedGoto;
        stashedGoto = null;
        if (!TextUtils.isEmpty(gotoJson)) dispatch(gotoJson, "push");
    }

    public void handleStashedData() {
        if (stashedDeeplink != null && AppTool.isLoggedIn()) {
            String data = stashedDeeplink;
            stashedDeeplink = null;
            handleDeeplink(data, false);
        }
    }

    /**
     * A deeplink's data is JSON with a type: "code" joins by invite code, "goto" runs its goto.
     * Before sign-in it waits for the main screen.
     */
    public void handleDeeplink(String data, boolean isInstall) {
        if (TextUtils.isEmpty(data)) return;
        if (!AppTool.isLoggedIn()) {
            stashedDeeplink = data;
            return;
        }
        try {
            JSONObject json = new JSONObject(data);
            String type = json.optString("type");
            if ("code".equals(type)) {
                Dlg.checkDiscordCode(json.optString("code"), false, null, "deeplink");
            } else if ("goto".equals(type)) {
                dispatch(json.optString("goto"), "deeplink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A goto from another process first brings up the main screen, which runs it
     * (MainPageJumpType.ALWAYS).
     */
    void jump(String gotoOrUrl, GotoJumpConfig.CallBack callBack, MainPageJumpType type) {
        if (TextUtils.isEmpty(gotoOrUrl)) return;
        if (type == MainPageJumpType.ALWAYS) {
            SplashActivity.launchFromIntent(new Intent().putExtra("goto", gotoOrUrl));
            return;
        }
        boolean handled = dispatch(gotoOrUrl, null);
        if (callBack != null) callBack.onJumpResult(handled);
    }

    /** A goto bean's JSON ({action, prm}) or a schema URL (any scheme://action?name=value). */
    boolean dispatch(String gotoOrUrl, String src) {
        String action;
        JSONObject params;
        try {
            if (gotoOrUrl.trim().startsWith("{")) {
                JSONObject json = new JSONObject(gotoOrUrl);
                action = json.optString("action");
                params = json.optJSONObject("prm");
            } else {
                Uri uri = Uri.parse(gotoOrUrl);
                action = uri.getHost();
                params = new JSONObject();
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return dispatchAction(action, params, src);
    }

    /** Answers false for an action no handler takes. */
    public boolean dispatchAction(String action, JSONObject params, String src) {
        if (TextUtils.isEmpty(action)) return false;
        return handlers.handle(action, params == null ? new JSONObject() : params, src);
    }
}

/*
 * Extends the Lua-exposed navigator with page navigation for scripts. navigateTo sends http URLs
 * whose path has no ".lua" to a web activity. It sends ".mua"/".lua" paths to MuaActivity, with
 * the page parameters packed into the intent extras. The close methods finish the current activity
 * through finishSelf. closeToLuaPageFinished walks the activity stack and finishes every activity
 * above the first one whose URL matches.
 */
package com.d.mobile.gogo.mln.ud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.d.mobile.gogo.mln.fundamental.LuaActivityStackAdapter;
import com.d.mobile.gogo.mln.fundamental.MuaActivity;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.talvetra.mls.InitData;
import com.talvetra.mls.MLSBundleUtils;
import com.talvetra.mls.activity.LuaViewActivity;
import com.talvetra.mls.annotation.LuaBridge;
import com.talvetra.mls.annotation.LuaClass;
import com.talvetra.mls.fun.lt.SINavigator;
import com.talvetra.mls.util.FileUtil;
import com.talvetra.mls.utils.LVCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;

@LuaClass
public class SINavigatorExtends extends SINavigator {
    public SINavigatorExtends(Globals globals, LuaValue[] values) {
        super(globals, values);
    }

    @Override
    @LuaBridge
    public void gotoPage(String urlPath, Map params, int transition) {
        navigateTo(urlPath, params, transition);
    }

    /**
     * 关闭自己，并跳转到新页面
     *
     * @param path
     */
    @Override
    @LuaBridge
    public void gotoAndCloseSelf(String path, Map params, int transition) {
        // The current page is finished first; the new page is then started from that same activity
        // with the same transition.
        finishSelf(transition);
        gotoPage(path, params, transition);
    }

    /**
     * 关闭自己
     *
     * @param transition
     */
    @Override
    public void closeSelf(int transition) {
        finishSelf(transition);
    }

    /**
     * 关闭自己
     *
     * @param transition
     */
    @LuaBridge
    public void closeSelfWithCallback(int transition, LVCallback callback) {
        // The callback runs only after finish has been requested on the current activity.
        finishSelf(transition);
        if (callback != null) {
            callback.call();
        }
    }

    /**
     * 关闭页面，直到指定的页面之下(不包括指定页面)
     *
     * @param path;
     */
    @LuaBridge
    public boolean closeToLuaPageFinished(String path) {
        // An empty or null path matches nothing and closes no pages.
        if (TextUtils.isEmpty(path)) return false;
        boolean isFound = false;
        ArrayList<Activity> activities = new ArrayList<>();
        // Activities are taken in the adapter's iteration order. Everything after the first one
        // whose URL contains path is collected; the matching activity itself stays open. For
        // example, with [A, B(".../home.lua"), C, D] and path "home", C and D are collected.
        for (Activity activity : LuaActivityStackAdapter.a) {
            if (!isFound) {
                if (activity instanceof LuaActivityStackAdapter.ILuaActivityStackCallback) {
                    String url = ((LuaActivityStackAdapter.ILuaActivityStackCallback) activity).getUrl();
                    if (!TextUtils.isEmpty(url) && url.contains(path)) {
                        isFound = true;
                    }
                }
            } else {
                activities.add(activity);
            }
        }
        // Returns false if no page matched, or if the match was the last entry.
        if (activities.size() > 0) {
            finishActivities(activities);
            return true;
        }
        return false;
    }

    /**
     * 关闭activity
     *
     * @param activities
     */
    public static void finishActivities(List<Activity> activities) {
        // Finishes from the end of the list backwards, so in the example above D is finished
        // before C. Null entries are skipped.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 跳转
     *
     * @param path
     * @param transition
     */
    public void navigateTo(String path, Map params, int transition) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Activity activity = b();
        Intent intent = null;
        // http页面单独处理
        if (path.startsWith("http")) {
            Uri lunchUri = Uri.parse(path);
            String lunchPath = lunchUri.getPath();
            boolean isH5 = true;
            if (!TextUtils.isEmpty(lunchPath) && lunchPath.contains(".lua")) {
                isH5 = false;
            }

            if (isH5) {
                intent = new Intent(activity, MKWebActivity.class);
                intent.putExtra("param_start_url", path);
                startActivityWithTransition(transition, activity, intent);
                return;
            }
        }

        //按照normal流程跳转到新页面
        if (path.contains(".mua") || path.contains(".lua")) {
            if (!path.startsWith("http")) {
                path = "file://android_asset/" + path;
            }
            if (path.contains(".mua")) {
                path = path.replace(".mua", "Mua.lua");
            }
            intent = new Intent(activity, MuaActivity.class);
            InitData initData = MLSBundleUtils.b(path);

            //传入页面参数
            if (initData.c == null) {
                // The map is created if absent so that putAll can merge the caller's params; keys
                // in params overwrite existing ones.
                initData.c = new HashMap<>();
            }
            if (params != null) {
                initData.c.putAll(params);
            }
            intent.putExtras(MLSBundleUtils.a(initData));
        }
        // A path that matches neither branch leaves intent null, and startActivityWithTransition
        // then does nothing.
        startActivityWithTransition(transition, activity, intent);
    }

    @LuaBridge
    public void gotoLuaCodePage(Map params, int transition) {
        // The script location comes from the "lua_runpath" entry of params. The page opens without
        // a transition, using the context rather than the activity.
        String luaCode = (String) params.get("lua_runpath");
        Context context = c();
        if (context != null) {
            Intent intent = new Intent(context, LuaViewActivity.class);
            intent.putExtras(MLSBundleUtils.a(MLSBundleUtils.c(FileUtil.o(luaCode), true)));
            context.startActivity(intent);
        }
    }


    /**
     * 带动画的跳转
     *
     * @param transition
     * @param activity
     * @param intent
     */
    public final void startActivityWithTransition(int transition, Activity activity, Intent intent) {
        // Does nothing if either the activity or the intent is null.
        if (activity != null && intent != null) {
            activity.startActivity(intent);
            activity.overridePendingTransition(h(transition), i(transition));
        }
    }

    /**
     * 关闭自己
     *
     * @param transition
     */
    public final void finishSelf(int transition) {
        Activity activity = b();
        if (activity == null) {
            return;
        }
        activity.finish();
        // The exit animation is overridden only when i yields a nonzero resource, paired with no
        // enter animation.
        int animRes = i(transition);
        if (animRes != 0) {
            activity.overridePendingTransition(0, animRes);
        }
    }


}

// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the "Navigator" bridge that opens and closes Lua pages.
package com.talvetra.mls.fun.lt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvetra.mls.InitData;
import com.talvetra.mls.LuaViewManager;
import com.talvetra.mls.MLSBundleUtils;
import com.talvetra.mls.activity.LuaViewActivity;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;

import java.util.Map;

public class SINavigator {
    protected final Globals globals;

    public SINavigator(Globals globals, LuaValue[] values) {
        this.globals = globals;
    }

    /** The activity the page runs in, or null. */
    public Activity b() {
        Context context = c();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The context the page runs in. */
    public Context c() {
        Object manager = globals == null ? null : globals.m0();
        return manager instanceof LuaViewManager ? ((LuaViewManager) manager).a : null;
    }

    /** Enter animation of a transition (0: none). */
    public int h(int transition) {
        return transition == 0 ? 0 : android.R.anim.fade_in;
    }

    /** Exit animation of a transition (0: none). */
    public int i(int transition) {
        return transition == 0 ? 0 : android.R.anim.fade_out;
    }

    public void gotoPage(String url, Map params, int transition) {
        Activity activity = b();
        if (activity == null || url == null) return;
        InitData data = MLSBundleUtils.b(url);
        if (params != null) data.c.putAll(params);
        activity.startActivity(new Intent(activity, LuaViewActivity.class).putExtras(MLSBundleUtils.a(data)));
        activity.overridePendingTransition(h(transition), i(transition));
    }

    public void gotoAndCloseSelf(String url, Map params, int transition) {
        gotoPage(url, params, transition);
        closeSelf(transition);
    }

    public void closeSelf(int transition) {
        Activity activity = b();
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, i(transition));
        }
    }
}

package com.d.mobile.gogo.mln.fundamental;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order, for Lua pages that close down to a page.
 */
public class LuaActivityStackAdapter implements Application.ActivityLifecycleCallbacks {
    /** Open activities, oldest first. */
    public static final List<Activity> a = new ArrayList<>();

    /** A Lua page's activity, named by the script URL it shows. */
    public interface ILuaActivityStackCallback {
        String getUrl();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        a.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        a.remove(activity);
    }
}

/*
 * Tracks which activity is in front and which pages have been seen, by registering activity and
 * fragment lifecycle callbacks once, inside the singleton's private constructor. The pre-create
 * and pre-resume callbacks fill the shared PageInfo; destroying the activity recorded there
 * switches it to "Background". Counting started and stopped activities drives app enter and exit
 * events to registered listeners. Activity and fragment class names pile up in pageNames until
 * drainPageNames hands them out. Two static weak-keyed caches memoize each activity's resolved
 * names.
 */
package com.mm.rifle;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.galravan.apm.framework.page.ActivityLifeCycleCallbackAdapter;
import com.galravan.apm.framework.page.ActivityLifeCycleHelper;
import com.galravan.apm.framework.page.FragmentLifeCycleHelper;
import com.galravan.apm.framework.page.FragmentLifecycleCallbacks;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PageManager {
    /**
     * Names recorded since the last drainPageNames call, full activity page names and fragment
     * class names mixed; the set keeps each name only once.
     */
    public Set<String> pageNames = new HashSet<>();

    /**
     * Keyed weakly by activity so entries can be collected once an activity is gone; created
     * lazily by getCustomPageName.
     */
    public static Map<Activity, String> customNameCache;

    /**
     * Per activity, mFirst holds the simple-mode result of getPageName and mSecond the full-mode
     * result; created lazily by getPageName.
     */
    public static Map<Activity, Pair<String, String>> pageNameCache;

    /**
     * The singleton is built on the first getInstance call, when the JVM initializes this nested
     * class, and class initialization runs only once.
     */
    public static class Holder {
        public static final PageManager instance = new PageManager();
    }

    public static PageManager getInstance() {
        return Holder.instance;
    }

    public PageInfo pageInfo = new PageInfo();
    /**
     * Read once here, so whether lifecycle logging happens depends on Global.strategy at the
     * moment the singleton is first built.
     */
    public boolean logEnabled;


    private PageManager() {
        logEnabled = Global.strategy != null && Global.strategy.isAnrCheckEnabled();
        ActivityLifeCycleHelper.registerCallbacks(new ActivityLifeCycleCallbackAdapter() {
            // Started minus stopped activities; only the transitions 0 to 1 and 1 to 0 fire app
            // events.
            public int activityCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
                if (logEnabled) {
                    RifleLog.log("Rifle", "%s(%d)  Created", getPageName(activity, false), activity.hashCode());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
                // Example: A starts (1, AppEnter), B starts (2), A stops (1, nothing), B stops (0,
                // AppExit).
                activityCount++;
                if (activityCount == 1) {
                    // app enter
                    if (logEnabled) {
                        RifleLog.log("Rifle", "AppEnter");
                    }
                    if (appEventListeners != null) {
                        for (IAppEventListener listener : appEventListeners) {
                            listener.onAppEnter();
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                if (logEnabled) {
                    RifleLog.log("Rifle", "%s(%d)  Resumed", getPageName(activity, false), activity.hashCode());
                }
            }


            @Override
            public void onActivityPreResumed(Activity activity) {
                super.onActivityPreResumed(activity);
                // Refreshes the current page just before the activity resumes, so returning to an
                // activity in the back stack makes it current again; the hash lets
                // onActivityDestroyed tell whether the current page died.
                String pageName = getPageName(activity, false);
                pageInfo.setActivityHash(activity.hashCode());
                pageInfo.setFullPageName(pageName);
                pageInfo.setSimpleName(activity.getClass().getSimpleName());
                pageInfo.setCustomName(getCustomPageName(activity));
            }


            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                if (logEnabled) {
                    RifleLog.log("Rifle", "%s(%d)  Paused", getPageName(activity, false), activity.hashCode());
                }
            }

            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityPreCreated(activity, savedInstanceState);
                String pageName = getPageName(activity, false);
                pageInfo.setActivityHash(activity.hashCode());
                pageInfo.setFullPageName(pageName);
                pageInfo.setSimpleName(activity.getClass().getSimpleName());
                pageInfo.setCustomName(getCustomPageName(activity));
                try {
                    // Only the creation path records activity names; resuming an activity again
                    // after a drain does not add it back.
                    pageNames.add(pageName);
                } catch (Throwable throwable) {
                    CrashLog.logThrowable(throwable);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
                activityCount--;
                if (activityCount == 0) {
                    // app exit
                    if (logEnabled) {
                        RifleLog.log("Rifle", "AppExit");
                    }
                    if (appEventListeners != null) {
                        for (IAppEventListener listener : appEventListeners) {
                            listener.onAppExit();
                        }
                    }
                }
            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);

                // Only the recorded current activity clears the state; destroying an activity
                // further back in the stack leaves PageInfo as it is. After the reset, customName
                // and activityHash stay null.
                if (pageInfo.activityHash != null && pageInfo.activityHash == activity.hashCode()) {
                    pageInfo.reset();
                    pageInfo.setFullPageName("Background");
                    pageInfo.setSimpleName("Background");
                }

                if (logEnabled) {
                    RifleLog.log("Rifle", "%s(%d)  Destroyed", getPageName(activity, false), activity.hashCode());
                }
            }

        });

        FragmentLifeCycleHelper.registerCallbacks(new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(Object fm, Object f, Bundle savedInstanceState) {
                super.onFragmentCreated(fm, f, savedInstanceState);
                // Fragment objects arrive untyped; only their runtime class name is used.
                if (f == null) {
                    return;
                }
                String className = f.getClass().getName();
                try {
                    pageNames.add(className);
                } catch (Throwable throwable) {
                    CrashLog.logThrowable(throwable);
                }
                if (logEnabled) {
                    // The lifecycle library's reporting fragment is still added to pageNames, but
                    // it is left out of the log.
                    if (isNotReportFragment(className)) {
                        RifleLog.log("Rifle", "%s(%d)  Created", className, f.hashCode());
                    }
                }
            }

            @Override
            public void onFragmentResumed(Object fm, Object f) {
                super.onFragmentResumed(fm, f);
                // Here and in the next two callbacks the null check sits inside the log guard,
                // because logging is all these callbacks do.
                if (logEnabled) {
                    if (f == null) {
                        return;
                    }
                    String className = f.getClass().getName();
                    if (isNotReportFragment(className)) {
                        RifleLog.log("Rifle", "%s(%d)  Resumed", className, f.hashCode());
                    }
                }
            }

            @Override
            public void onFragmentDestroyed(Object fm, Object f) {
                super.onFragmentDestroyed(fm, f);
                if (logEnabled) {
                    if (f == null) {
                        return;
                    }
                    String className = f.getClass().getName();
                    if (isNotReportFragment(className)) {
                        RifleLog.log("Rifle", "%s(%d)  Destroyed", className, f.hashCode());
                    }
                }
            }

            @Override
            public void onFragmentPaused(Object fm, Object f) {
                super.onFragmentPaused(fm, f);
                if (logEnabled) {
                    if (f == null) {
                        return;
                    }

                    String className = f.getClass().getName();
                    if (isNotReportFragment(className)) {
                        RifleLog.log("Rifle", "%s(%d)  Paused", className, f.hashCode());
                    }
                }
            }

            public final boolean isNotReportFragment(String className) {
                // Substring match, so any class name containing this text is excluded.
                return !className.contains("androidx.lifecycle.ReportFragment");
            }
        });
    }


    /**
     * Returns the cached page name of the activity: the simple class name when simpleName is true,
     * otherwise the full class name, unless the strategy's provider supplies a custom name.
     */
    public static String getPageName(Activity activity, boolean simpleName) {
        // A freshly created map is empty, so the lookup is skipped on the very first call.
        if (pageNameCache == null) {
            pageNameCache = new WeakHashMap<>();
        } else {
            Pair<String, String> cachePageName = pageNameCache.get(activity);
            if (cachePageName != null) {
                // A cached null in the requested slot means this mode has not been resolved yet,
                // so it falls through and resolves it.
                if (simpleName && cachePageName.mFirst != null) {
                    return cachePageName.mFirst;
                } else if (!simpleName && cachePageName.mSecond != null) {
                    return cachePageName.mSecond;
                }
            }
        }
        String customName = null;
        if (Global.strategy != null && Global.strategy.getPageNameProvider() != null) {
            customName = Global.strategy.getPageNameProvider().getPageName(activity);
        }

        String fullName = activity.getClass().getName();
        String name = activity.getClass().getSimpleName();

        if (!simpleName) {
            // In full mode, a custom name equal to the simple class name is treated as no custom
            // name. For com.x.MainActivity, a provider result of "MainActivity" or empty gives
            // "com.x.MainActivity", while "Home" gives "Home".
            if (TextUtils.isEmpty(customName) || name.equals(customName)) {
                customName = fullName;
            }
        } else if (TextUtils.isEmpty(customName)) {
            // In simple mode a non-empty provider name wins as it is; otherwise the simple class
            // name is used. The result is therefore never null in either mode.
            customName = name;
        }

        // Reuses the existing pair so that filling one mode keeps the other mode's cached value.
        Pair<String, String> cachedName = pageNameCache.get(activity);
        if (cachedName == null) {
            cachedName = new Pair<>();
        }
        if (simpleName) {
            cachedName.mFirst = customName;
        } else {
            cachedName.mSecond = customName;
        }
        pageNameCache.put(activity, cachedName);
        return customName;
    }


    /**
     * Returns the provider's fallback name, or null when there is no strategy or provider. Only
     * non-null results are cached, so a null answer sends the next call to the provider again.
     */
    public static String getCustomPageName(Activity activity) {
        if (customNameCache == null) {
            customNameCache = new WeakHashMap<>();
        } else {
            String name = customNameCache.get(activity);
            if (name != null) {
                return name;
            }
        }
        if (Global.strategy != null && Global.strategy.getPageNameProvider() != null) {
            String name = Global.strategy.getPageNameProvider().getFallbackPageName(activity);
            if (name != null) {
                customNameCache.put(activity, name);
            }
            return name;
        }
        return null;
    }


    /**
     * Created lazily; stays null until the first listener is added, which is why the lifecycle
     * callbacks check for null.
     */
    public Set<IAppEventListener> appEventListeners;

    public interface IAppEventListener {
        void onAppEnter();

        void onAppExit();
    }

    /**
     * Null listeners are ignored; adding the same listener again leaves the set unchanged.
     */
    public void addAppEventListener(IAppEventListener listener) {
        if (listener == null) {
            return;
        }
        if (appEventListeners == null) {
            appEventListeners = new HashSet<>();
        }
        appEventListeners.add(listener);
    }


    /**
     * Returns a snapshot of the collected names and empties the set, so each name is reported once
     * per drain unless its page is created again. Returns null if copying fails.
     */
    public String[] drainPageNames() {
        String[] result = null;
        try {
            result = pageNames.toArray(new String[0]);
            pageNames.clear();
        } catch (Throwable throwable) {
            CrashLog.logThrowable(throwable);
        }


        return result;
    }


    /**
     * These getters reflect the last pre-create or pre-resume, or "Background" with a null custom
     * name after the current activity is destroyed.
     */
    public String getSimplePageName() {
        return pageInfo.simpleName;
    }

    public String getFullPageName() {
        return pageInfo.fullPageName;
    }

    public String getCustomName() {
        return pageInfo.customName;
    }

    /**
     * Mutable snapshot of the current page, shared by the lifecycle callbacks and the getters;
     * only PageManager can create it.
     */
    public static class PageInfo {
        public String customName;
        public String simpleName;
        public String fullPageName;

        /**
         * Boxed so that null can mean no current activity; onActivityDestroyed checks for null
         * before comparing.
         */
        public Integer activityHash;

        private PageInfo() {}

        public void reset() {
            customName = null;
            simpleName = null;
            activityHash = null;
            fullPageName = null;
        }

        public void setFullPageName(String fullPageName) {
            this.fullPageName = fullPageName;
        }

        public void setSimpleName(String simpleName) {
            this.simpleName = simpleName;
        }

        public void setActivityHash(Integer activityHash) {
            this.activityHash = activityHash;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }
    }
}

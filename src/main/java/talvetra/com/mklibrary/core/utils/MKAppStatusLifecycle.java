/*
 * Counts started activities in started. Going from 0 to 1 tells each listener that the app is in
 * the foreground, and going back to 0 tells them it is in the background. The listener list is
 * static, so listeners can be added before any instance exists.
 */
package talvetra.com.mklibrary.core.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts started activities to tell listeners when the app goes to the foreground or background.
 */
public class MKAppStatusLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list, so a listener may add or remove listeners while the loops below are
     * running over it.
     */
    private static final List<MKOnAppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static void addListener(MKOnAppStatusListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(MKOnAppStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first start reads 0 and notifies, leaving started at 1; a second start then reads 1
        // and stays quiet.
        if (started++ == 0) {
            for (MKOnAppStatusListener l : listeners) l.onAppForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 guard keeps a stop that has no counted start from pushing the count below zero.
        if (started > 0 && --started == 0) {
            for (MKOnAppStatusListener l : listeners) l.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

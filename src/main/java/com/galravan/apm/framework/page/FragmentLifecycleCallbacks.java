package com.galravan.apm.framework.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base listener with empty default methods, so subclasses override only the events they need. fm
 * and f are typed Object because they are android.app or androidx FragmentManager and Fragment,
 * depending on which wrapper delivered the event. Check the type before casting.
 */
public abstract class FragmentLifecycleCallbacks {

    /**
     * Called before that fragment is attached to the host.
     */
    public void onFragmentPreAttached(Object fm, Object f, Context context) {
    }

    /**
     * Called after that fragment is attached to its host.
     */
    public void onFragmentAttached(Object fm, Object f, Context context) {
    }

    /**
     * Called before that fragment is created.
     */
    public void onFragmentPreCreated(Object fm, Object f, Bundle savedInstanceState) {
    }

    /**
     * Called after that fragment is created.
     */
    public void onFragmentCreated(Object fm, Object f, Bundle savedInstanceState) {
    }

    /**
     * Called after the fragment's activity has been created.
     */
    public void onFragmentActivityCreated(Object fm, Object f, Bundle savedInstanceState) {
    }

    /**
     * Called after that the fragment has created its view hierarchy.
     */
    public void onFragmentViewCreated(Object fm, Object f, View v, Bundle savedInstanceState) {
    }

    /**
     * Called after that fragment has been started.
     */
    public void onFragmentStarted(Object fm, Object f) {
    }

    /**
     * Called after that fragment has been resumed.
     */
    public void onFragmentResumed(Object fm, Object f) {
    }

    /**
     * Called after that fragment has been paused.
     */
    public void onFragmentPaused(Object fm, Object f) {
    }

    /**
     * Called after that fragment has been stopped.
     */
    public void onFragmentStopped(Object fm, Object f) {
    }

    /**
     * Called when that fragment saves its instance state.
     */
    public void onFragmentSaveInstanceState(Object fm, Object f, Bundle outState) {
    }

    /**
     * Called after that fragment has destroyed its view hierarchy.
     */
    public void onFragmentViewDestroyed(Object fm, Object f) {
    }

    /**
     * Called after that fragment has been destroyed.
     */
    public void onFragmentDestroyed(Object fm, Object f) {
    }

    /**
     * Called after that fragment has been detached from its host.
     */
    public void onFragmentDetached(Object fm, Object f) {
    }

}

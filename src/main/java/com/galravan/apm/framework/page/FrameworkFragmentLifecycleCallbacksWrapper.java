/*
 * Adapts the platform android.app.FragmentManager lifecycle callbacks to the library's own
 * FragmentLifecycleCallbacks. Each override runs the platform super method, then calls the
 * same-named method on the held callbacks with identical arguments, the typed manager and fragment
 * passing through as Object. FragmentLifeCycleHelper builds one per activity around its aggregate
 * dispatcher.
 */
package com.galravan.apm.framework.page;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * The platform FragmentLifecycleCallbacks class exists only from API 26, and
 * FragmentLifeCycleHelper constructs this wrapper only behind that same version check.
 */
@TargetApi(Build.VERSION_CODES.O)
public class FrameworkFragmentLifecycleCallbacksWrapper extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Target of every forwarded event. It is not checked, so a null here fails with a
     * NullPointerException on the first event rather than at construction.
     */
    public FragmentLifecycleCallbacks callbacks;

    public FrameworkFragmentLifecycleCallbacksWrapper(FragmentLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        // An exception from the target is not caught here and propagates into the platform
        // FragmentManager's dispatch.
        callbacks.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        callbacks.onFragmentAttached(fm, f, context);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        callbacks.onFragmentCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        callbacks.onFragmentDestroyed(fm, f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        callbacks.onFragmentDetached(fm, f);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        callbacks.onFragmentPaused(fm, f);
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        callbacks.onFragmentPreAttached(fm, f, context);
    }

    /**
     * The pre-events arrive before the fragment's own onAttach or onCreate has run, so listeners
     * see the fragment before its state is set up.
     */
    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
        callbacks.onFragmentPreCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        callbacks.onFragmentResumed(fm, f);
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        callbacks.onFragmentSaveInstanceState(fm, f, outState);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        callbacks.onFragmentStarted(fm, f);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        callbacks.onFragmentStopped(fm, f);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // v is the fragment's root view as handed over by the manager, and savedInstanceState is
        // null when there is no saved state.
        callbacks.onFragmentViewCreated(fm, f, v, savedInstanceState);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        callbacks.onFragmentViewDestroyed(fm, f);
    }
}

/*
 * Passes Android fragment lifecycle events from every activity on to one shared set of listeners.
 * A static initializer hooks activity creation through ActivityLifeCycleHelper. For each created
 * activity it registers a wrapper around the single aggregateCallbacks object with the platform
 * FragmentManager (API 26 and up). It also registers one with the support FragmentManager when the
 * activity descends from the AndroidX FragmentActivity. The wrappers forward each event to
 * aggregateCallbacks, which calls every listener added through registerCallbacks, so one listener
 * type serves both fragment kinds.
 */
package com.galravan.apm.framework.page;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

public class FragmentLifeCycleHelper {

    /**
     * Listeners that receive every forwarded event. Because this is a HashSet, an instance equal
     * to one already present is stored once and called once per event, and listeners run in the
     * set's iteration order, not in registration order.
     */
    public static Set<FragmentLifecycleCallbacks> callbacks = new HashSet<>();

    /**
     * Single dispatcher shared by every wrapper: each override runs the empty base method, then
     * calls the same method on each listener with unchanged arguments. Wrappers keep the reference
     * they were built with, so reassigning this field only reaches activities created afterwards.
     */
    public static FragmentLifecycleCallbacks aggregateCallbacks = new FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentActivityCreated(Object fm, Object f, Bundle savedInstanceState) {
            super.onFragmentActivityCreated(fm, f, savedInstanceState);
            // A listener that throws ends this loop, so listeners later in iteration order miss
            // this event, and the exception travels back into the dispatching fragment manager.
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentActivityCreated(fm, f, savedInstanceState);
            }
        }

        @Override
        public void onFragmentAttached(Object fm, Object f, Context context) {
            super.onFragmentAttached(fm, f, context);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentAttached(fm, f, context);
            }
        }

        @Override
        public void onFragmentCreated(Object fm, Object f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentCreated(fm, f, savedInstanceState);
            }
        }

        @Override
        public void onFragmentDestroyed(Object fm, Object f) {
            super.onFragmentDestroyed(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentDestroyed(fm, f);
            }
        }

        @Override
        public void onFragmentDetached(Object fm, Object f) {
            super.onFragmentDetached(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentDetached(fm, f);
            }
        }

        @Override
        public void onFragmentPaused(Object fm, Object f) {
            super.onFragmentPaused(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentPaused(fm, f);
            }
        }

        @Override
        public void onFragmentPreAttached(Object fm, Object f, Context context) {
            super.onFragmentPreAttached(fm, f, context);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentPreAttached(fm, f, context);
            }
        }

        @Override
        public void onFragmentPreCreated(Object fm, Object f, Bundle savedInstanceState) {
            super.onFragmentPreCreated(fm, f, savedInstanceState);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentPreCreated(fm, f, savedInstanceState);
            }
        }

        @Override
        public void onFragmentResumed(Object fm, Object f) {
            super.onFragmentResumed(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentResumed(fm, f);
            }
        }

        @Override
        public void onFragmentSaveInstanceState(Object fm, Object f, Bundle outState) {
            super.onFragmentSaveInstanceState(fm, f, outState);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentSaveInstanceState(fm, f, outState);
            }
        }

        @Override
        public void onFragmentStarted(Object fm, Object f) {
            super.onFragmentStarted(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentStarted(fm, f);
            }
        }

        @Override
        public void onFragmentStopped(Object fm, Object f) {
            super.onFragmentStopped(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentStopped(fm, f);
            }
        }

        @Override
        public void onFragmentViewCreated(Object fm, Object f, View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentViewCreated(fm, f, v, savedInstanceState);
            }
        }

        @Override
        public void onFragmentViewDestroyed(Object fm, Object f) {
            super.onFragmentViewDestroyed(fm, f);
            for (FragmentLifecycleCallbacks listener : getCallbacks()) {
                listener.onFragmentViewDestroyed(fm, f);
            }
        }
    };

    static {
        // Registered once, when this class is first initialized, so tracking only begins for
        // activity creations reported after something first touches FragmentLifeCycleHelper, such
        // as a registerCallbacks call.
        ActivityLifeCycleHelper.registerCallbacks(new ActivityLifeCycleCallbackAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // 注册 Framework 回调
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The platform registerFragmentLifecycleCallbacks exists only from API 26,
                    // hence the version check; passing true also reports fragments nested inside
                    // this manager's fragments.
                    activity.getFragmentManager().registerFragmentLifecycleCallbacks(
                            new FrameworkFragmentLifecycleCallbacksWrapper(getAggregateCallbacks()), true
                    );
                }
                // Walks from the activity's class up its superclasses by fully qualified name. For
                // example, MyActivity extends AppCompatActivity extends FragmentActivity matches
                // on the third step, while a plain Activity subclass reaches Object and keeps only
                // the platform registration.
                Class clazz = activity.getClass();
                // Any Throwable from the walk or the registration is swallowed below, so a failure
                // leaves this activity without support tracking but does not disturb its creation.
                try {
                    while (clazz != Object.class && clazz != null) {
                        String parentClassName = clazz.getName();
                        if ("androidx.fragment.app.FragmentActivity".equals(parentClassName)) {
                            // 注册 Support 回调
                            FragmentActivity fragmentActivity = FragmentActivity.class.cast(activity);
                            // A matching activity on API 26 and up holds both registrations, so
                            // platform and AndroidX fragments are each reported through their own
                            // manager.
                            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                                    new SupportFragmentLifecycleCallbacksWrapper(getAggregateCallbacks()), true
                            );
                            // Returning on the first match gives the support manager exactly one
                            // wrapper per activity creation.
                            return;
                        } else if ("androidx.fragment.app.FragmentActivity".equals(parentClassName)) {
                            // 注册 AndroidX 回调
                            FragmentActivity fragmentActivity = FragmentActivity.class.cast(activity);
                            fragmentActivity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                                    new SupportFragmentLifecycleCallbacksWrapper(getAggregateCallbacks()), true
                            );
                            return;
                        }
                        clazz = clazz.getSuperclass();
                    }
                } catch (Throwable ignored) {

                }

            }
        });
    }

    /**
     * Hands out the live set itself, so changes made through it affect dispatch directly.
     */
    public static Set<FragmentLifecycleCallbacks> getCallbacks() {
        return callbacks;
    }

    public static FragmentLifecycleCallbacks getAggregateCallbacks() {
        return aggregateCallbacks;
    }

    /**
     * Adds a listener for every later fragment event from all hooked activities; adding an equal
     * instance again changes nothing.
     */
    public static void registerCallbacks(FragmentLifecycleCallbacks callbacks) {
        FragmentLifeCycleHelper.callbacks.add(callbacks);
    }

}

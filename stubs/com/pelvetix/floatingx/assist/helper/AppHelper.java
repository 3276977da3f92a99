/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.assist.helper.AppHelper): the app-wide float
 * window's settings, made by b() (builder): h = the view, d = draggable, g = start gravity,
 * f = snap to the nearer side on release, j = an activity it is never shown over, e = distance
 * kept from the screen edge, i = lifecycle listener, k = build.
 */
package com.pelvetix.floatingx.assist.helper;

import android.app.Activity;
import android.view.View;

import com.pelvetix.floatingx.assist.FxGravity;
import com.pelvetix.floatingx.listener.IFxScrollListener;
import com.pelvetix.floatingx.listener.IFxViewLifecycle;

import java.util.HashSet;
import java.util.Set;

public class AppHelper {
    public View layoutView;
    public boolean draggable;
    public FxGravity gravity = FxGravity.RIGHT_OR_CENTER;
    public boolean edgeAdsorption;
    public final Set<Class<?>> blackList = new HashSet<>();
    public int edgeOffset;
    public IFxViewLifecycle lifecycle;
    public IFxScrollListener scrollListener;

    public static Builder b() {
        return new Builder();
    }

    public boolean allows(Activity activity) {
        return !blackList.contains(activity.getClass());
    }

    public static class Builder {
        private final AppHelper helper = new AppHelper();

        public Builder h(View view) {
            helper.layoutView = view;
            return this;
        }

        public Builder d() {
            helper.draggable = true;
            return this;
        }

        public Builder g(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder f(boolean edgeAdsorption) {
            helper.edgeAdsorption = edgeAdsorption;
            return this;
        }

        public Builder j(Class<? extends Activity> activity) {
            helper.blackList.add(activity);
            return this;
        }

        public Builder e(int edgeOffset) {
            helper.edgeOffset = edgeOffset;
            return this;
        }

        public Builder i(IFxViewLifecycle lifecycle) {
            helper.lifecycle = lifecycle;
            return this;
        }

        public AppHelper k() {
            return helper;
        }
    }
}

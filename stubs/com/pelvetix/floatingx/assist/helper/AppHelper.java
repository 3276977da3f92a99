/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.assist.helper.AppHelper): the app-wide float
 * window's settings, made by builder(): setLayoutView, enableFx (the window is on: here it can be
 * dragged), setGravity (start gravity), setEnableEdgeAdsorption (snap to the nearer side on
 * release), addBlackClass (an activity it is never shown over), setEdgeOffset (distance kept from
 * the screen edge), setViewLifecycle, build.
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

    public static Builder builder() {
        return new Builder();
    }

    public boolean allows(Activity activity) {
        return !blackList.contains(activity.getClass());
    }

    public static class Builder {
        private final AppHelper helper = new AppHelper();

        public Builder setLayoutView(View view) {
            helper.layoutView = view;
            return this;
        }

        public Builder enableFx() {
            helper.draggable = true;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            helper.gravity = gravity;
            return this;
        }

        public Builder setEnableEdgeAdsorption(boolean edgeAdsorption) {
            helper.edgeAdsorption = edgeAdsorption;
            return this;
        }

        public Builder addBlackClass(Class<? extends Activity> activity) {
            helper.blackList.add(activity);
            return this;
        }

        public Builder setEdgeOffset(int edgeOffset) {
            helper.edgeOffset = edgeOffset;
            return this;
        }

        public Builder setViewLifecycle(IFxViewLifecycle lifecycle) {
            helper.lifecycle = lifecycle;
            return this;
        }

        public AppHelper build() {
            return helper;
        }
    }
}

/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.FloatingX), the app-wide float window: h = init
 * with AppHelper's settings; control() = its control. Shown, the view sits in a draggable frame
 * over the content of the resumed activity (moving along as activities resume, absent over the
 * black-listed ones); cancelled, it is removed.
 */
package com.pelvetix.floatingx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvetix.floatingx.assist.helper.AppHelper;
import com.pelvetix.floatingx.listener.IFxScrollListener;

/**
 * Unlike FloatingX, which animates the float view to the nearer side when a drag ends, this stub
 * sets its x there in one step.
 */
public class FloatingX {
    private static Control control;

    public static Control init(AppHelper helper) {
        if (control != null) {
            control.cancel();
        }
        control = new Control(helper);
        return control;
    }

    public static Control control() {
        return control;
    }

    public static class Control implements Application.ActivityLifecycleCallbacks {
        private final AppHelper helper;
        private final FxManagerView managerView;
        private Activity current;
        private boolean showing;

        Control(AppHelper helper) {
            this.helper = helper;
            Context context = helper.layoutView.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                current = (Activity) context;
            }
            ((Application) helper.layoutView.getContext().getApplicationContext()).registerActivityLifecycleCallbacks(this);
            managerView = new FxManagerView(helper.layoutView.getContext());
            managerView.addView(helper.layoutView);
            managerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (helper.lifecycle != null) {
                        helper.lifecycle.attach();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (helper.lifecycle != null) {
                        helper.lifecycle.detached();
                    }
                }
            });
            if (helper.lifecycle != null) {
                helper.lifecycle.initView(helper.layoutView);
            }
        }

        public boolean isShow() {
            return showing;
        }

        public void show() {
            showing = true;
            if (current != null) {
                attach(current);
            }
        }

        public void show(Activity activity) {
            current = activity;
            show();
        }

        public void cancel() {
            showing = false;
            detach();
        }

        public View getView() {
            return helper.layoutView;
        }

        public View getManagerView() {
            return managerView;
        }

        public void setScrollListener(IFxScrollListener listener) {
            helper.scrollListener = listener;
        }

        private void attach(Activity activity) {
            if (!helper.allows(activity)) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || managerView.getParent() == content) {
                return;
            }
            detach();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.gravity);
            params.setMargins(helper.edgeOffset, helper.edgeOffset, helper.edgeOffset, helper.edgeOffset);
            content.addView(managerView, params);
        }

        private void detach() {
            if (managerView.getParent() != null) {
                ((ViewGroup) managerView.getParent()).removeView(managerView);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
            if (showing) {
                attach(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (managerView.getContext() == activity || (managerView.getParent() != null
                    && ((View) managerView.getParent()).getContext() == activity)) {
                detach();
            }
            if (current == activity) {
                current = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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

        /** The frame that carries the view: drags it with the finger, snaps it to a side on release. */
        private class FxManagerView extends FrameLayout {
            private final int touchSlop;
            private float downX, downY, lastX, lastY;
            private boolean dragging;

            FxManagerView(Context context) {
                super(context);
                touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            protected void onWindowVisibilityChanged(int visibility) {
                super.onWindowVisibilityChanged(visibility);
                if (helper.lifecycle != null) {
                    helper.lifecycle.windowsVisibility(visibility);
                }
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (helper.scrollListener != null) {
                    helper.scrollListener.eventIng(ev);
                }
                return super.dispatchTouchEvent(ev);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastX = ev.getRawX();
                        downY = lastY = ev.getRawY();
                        dragging = false;
                        if (helper.scrollListener != null) {
                            helper.scrollListener.down();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (helper.draggable && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop) {
                            dragging = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        release();
                        break;
                }
                return dragging;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        setX(getX() + ev.getRawX() - lastX);
                        setY(getY() + ev.getRawY() - lastY);
                        lastX = ev.getRawX();
                        lastY = ev.getRawY();
                        if (helper.scrollListener != null) {
                            helper.scrollListener.dragIng(ev, getX(), getY());
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        release();
                        break;
                }
                return true;
            }

            private void release() {
                if (dragging && helper.edgeAdsorption && getParent() != null) {
                    int parentWidth = ((View) getParent()).getWidth();
                    boolean left = getX() + getWidth() / 2f < parentWidth / 2f;
                    setX(left ? helper.edgeOffset : parentWidth - getWidth() - helper.edgeOffset);
                }
                dragging = false;
                if (helper.scrollListener != null) {
                    helper.scrollListener.up();
                }
            }
        }
    }
}

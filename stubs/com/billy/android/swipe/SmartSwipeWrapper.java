/*
 * Stand-in for SmartSwipe (com.billy.android.swipe.SmartSwipeWrapper): wraps a content view and
 * watches horizontal drags that start at its left edge; a drag past a third of its width (or a
 * fast fling) opens the swipe, and the consumers' listeners are told.
 */
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {

    private final List<SwipeConsumer> consumers = new ArrayList<>();
    private final int edgeSize;
    private final int touchSlop;
    private float downX, downY;
    private boolean tracking, dragging;
    private VelocityTracker velocityTracker;

    public SmartSwipeWrapper(Context context) {
        super(context);
        edgeSize = (int) (24 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumers.add(consumer);
        return consumer;
    }

    private boolean leftEnabled() {
        for (SwipeConsumer consumer : consumers) {
            if (consumer.leftEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Only the left edge is watched here; SmartSwipe's consumers can also take the
                // right, top and bottom edges.
                tracking = leftEnabled() && downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking && ev.getX() - downX > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    velocityTracker = VelocityTracker.obtain();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        velocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.computeCurrentVelocity(1000);
            boolean open = action == MotionEvent.ACTION_UP && (ev.getX() - downX > getWidth() / 3f
                    || velocityTracker.getXVelocity() > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() * 10);
            velocityTracker.recycle();
            velocityTracker = null;
            dragging = false;
            tracking = false;
            // Only onSwipeOpened fires, and only for left-enabled consumers; SmartSwipe also
            // reports start, progress, release and close to listeners and moves or draws over the
            // content during a drag, which nothing here does.
            if (open) {
                for (SwipeConsumer consumer : consumers) {
                    if (consumer.leftEnabled) {
                        for (SimpleSwipeListener listener : new ArrayList<>(consumer.listeners)) {
                            listener.onSwipeOpened(this, consumer, SwipeConsumer.DIRECTION_LEFT);
                        }
                    }
                }
            }
        }
        return true;
    }
}

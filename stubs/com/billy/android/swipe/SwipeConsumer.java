/*
 * Stand-in for SmartSwipe (com.billy.android.swipe.SwipeConsumer): a swipe gesture handler added
 * to a wrapper: addListener; m and l (the app's calls, under the names it gives, which no
 * published doc pairs with a readable one) enable the left edge.
 */
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {

    public static final int DIRECTION_LEFT = 1;

    final List<SimpleSwipeListener> listeners = new ArrayList<>();
    boolean leftEnabled;

    public SwipeConsumer addListener(SimpleSwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeConsumer m() {
        leftEnabled = true;
        return this;
    }

    public SwipeConsumer l() {
        leftEnabled = true;
        return this;
    }
}

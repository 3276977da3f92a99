/*
 * Stand-in for SmartSwipe (com.billy.android.swipe.listener.SimpleSwipeListener): onSwipeOpened =
 * the swipe opened fully (direction SwipeConsumer.DIRECTION_LEFT, ...).
 */
package com.billy.android.swipe.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

public class SimpleSwipeListener {
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
    }
}

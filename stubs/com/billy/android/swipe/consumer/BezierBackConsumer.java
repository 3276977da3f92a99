/*
 * Stand-in for SmartSwipe (com.billy.android.swipe.consumer.BezierBackConsumer): the back gesture
 * from an edge (the bezier arrow it draws is left out).
 */
package com.billy.android.swipe.consumer;

import com.billy.android.swipe.SwipeConsumer;

public class BezierBackConsumer extends SwipeConsumer {
}

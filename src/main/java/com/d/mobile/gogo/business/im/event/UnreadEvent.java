/*
 * Marker event with no fields; its type alone is the signal it carries.
 */
package com.d.mobile.gogo.business.im.event;

public class UnreadEvent {
}

/*
 * Lifecycle states of an item being published; new items start at init.
 */
package com.d.mobile.gogo.tools.media;

public enum ItemPublishState {
    draft, init, sending, finish, fail, cancel
}

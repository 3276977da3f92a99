/*
 * Declares two static entry points that take a target user id, one with a boolean flag, and run no
 * statements.
 */
package com.d.mobile.gogo.business.diff;

public class UserMainPageActivity {

    public static void open(String targetUserId) {
    }
    public static void openWithFlag(String targetUserId,boolean fromGogoActivity) {
    }

}

/*
 * Declares a class whose no-argument constructor and static open() run no statements.
 */
package com.d.mobile.gogo.business.diff;

public class MediaSelectContainerActivity {

    public MediaSelectContainerActivity() {

    }

    public static void open() {
    }
}

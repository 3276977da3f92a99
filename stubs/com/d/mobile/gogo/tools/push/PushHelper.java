/*
 * Stands in for the app's push-delivery registration (vendor push channels), which is not rebuilt:
 * this device is registered with no push service, so on logout there is nothing to unregister.
 */
package com.d.mobile.gogo.tools.push;

public class PushHelper {

    public static void unregister() {
    }
}

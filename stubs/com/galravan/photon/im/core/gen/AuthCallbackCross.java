/*
 * Stand-in for the IM native core's auth reply callback: AuthRet's ec, em, ap, extra and the
 * milliseconds the auth took.
 */
package com.galravan.photon.im.core.gen;

import java.util.HashMap;

public abstract class AuthCallbackCross {
    public abstract void method(int ec, String em, String ap, HashMap<String, String> extra, long costMs);
}

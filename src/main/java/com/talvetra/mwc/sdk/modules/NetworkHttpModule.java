/*
 * Module whose two context callbacks, a and b, are both empty, so it adds nothing to a context.
 */
package com.talvetra.mwc.sdk.modules;

import com.quickjs.JSContext;

public class NetworkHttpModule extends Module {
    @Override
    public void b(JSContext context) {
    }

    @Override
    public void a(JSContext context) {
    }
}

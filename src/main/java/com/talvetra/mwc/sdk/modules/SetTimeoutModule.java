/*
 * Passes the QuickJS context a lambda labelled "setTimeout" in b, while a has an empty body. Each
 * call of that lambda reads a function and a delay, sleeps on a new thread, and then wraps the
 * function call in a Runnable handed to the function's QuickJS object.
 */
package com.talvetra.mwc.sdk.modules;

import com.quickjs.JSArray;
import com.quickjs.JSContext;
import com.quickjs.JSFunction;
import com.quickjs.Plugin;

public class SetTimeoutModule extends Plugin {

    @Override
    public void a(JSContext context) {

    }

    @Override
    public void b(JSContext context) {
        context.D((object, array) -> {
            JSFunction function = (JSFunction) array.b0(0);
            // The delay is cast from double to long, so fractions are dropped: 1.9 becomes 1 ms.
            long ms = (long) array.getDouble(1);
            new Thread(() -> {
                try {
                    Thread.sleep(ms);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                function.getQuickJS().s(() -> {
                    // The call is skipped whenever n0 on the function's context returns true.
                    if (!function.getContext().n0()) {
                        function.R(null, new JSArray(context));
                    }
                });
            }).start();
        }, "setTimeout");
    }
}

/*
 * Gives JavaScript a console bridge: b passes this module and the name native_console to the
 * context and keeps the returned object. Each JavascriptInterface method forwards a tag and a
 * message to MWCEngine logging under the ConsoleModule source.
 */
package com.talvetra.mwc.sdk.modules;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.talvetra.mwc.sdk.MWCEngine;
import com.quickjs.JSContext;
import com.quickjs.JSObject;

public class ConsoleModule extends Module {

    public JSObject nativeConsole;

    @Override
    public void b(JSContext context) {
        nativeConsole = context.a(this, "native_console");
    }

    @JavascriptInterface
    public final void log(String tag, String msg) {
        MWCEngine.logInfo("ConsoleModule", tag, msg);
    }

    @JavascriptInterface
    public final void warn(String tag, String msg) {
        MWCEngine.logWarn("ConsoleModule", tag, msg);
    }

    @JavascriptInterface
    public final void info(String tag, String msg) {
        // Same call as log, so info and log output cannot be told apart.
        MWCEngine.logInfo("ConsoleModule", tag, msg);
    }

    @JavascriptInterface
    public final void error(String tag, String msg) {
        MWCEngine.log(Log.ERROR, "ConsoleModule", tag, msg);
    }

    @JavascriptInterface
    public final void debug(String tag, String msg) {
        MWCEngine.logDebug("ConsoleModule", tag, msg);
    }

    @Override
    public void a(JSContext context) {
    }
}

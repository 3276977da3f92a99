/*
 * Routes a goto action to a fixed set of business handlers and reports whether any of them took
 * it. The list is filled once per wrapper instance by the instance initializer, before any handle
 * call.
 */
package com.d.mobile.gogo.tools.schema.handler;

import com.d.mobile.gogo.tools.schema.GotoHandlerInterface;
import com.d.mobile.gogo.tools.schema.handler.business.AppWebViewHandler;
import com.d.mobile.gogo.tools.schema.handler.business.GotoDiscordAcceptInviteHandler;
import com.d.mobile.gogo.tools.schema.handler.business.GotoGlobalSearchHandler;
import com.d.mobile.gogo.tools.schema.handler.business.HomeTabPageHandler;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * native handler wrapper
 **/
public class NativeHandlerWrapper implements GotoHandlerInterface {
    public final ArrayList<GotoHandlerInterface> handlers = new ArrayList<>();

    {
        handlers.add(new HomeTabPageHandler());
        handlers.add(new AppWebViewHandler());
        handlers.add(new GotoGlobalSearchHandler());
        handlers.add(new GotoDiscordAcceptInviteHandler());
    }

    @Override
    public boolean handle(String action, JSONObject params, String src) {
        // Handlers are tried in insertion order and the loop stops at the first one that returns
        // true. If two handlers claimed the same name, the later one would never run.
        for (GotoHandlerInterface handler : handlers) {
            if (handler.handle(action, params, src)) return true;
        }
        // False means no registered handler knows this action name, so the caller must deal with
        // it.
        return false;
    }
}

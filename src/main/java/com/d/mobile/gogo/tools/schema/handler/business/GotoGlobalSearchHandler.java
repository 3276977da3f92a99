package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

import org.json.JSONObject;

public class GotoGlobalSearchHandler extends BaseGotoHandlerWithSelfJump {
    public GotoGlobalSearchHandler() {
        // Fixed goto name for this handler.
        super("goto_global_search");
    }

    /** The app has no global search page: the action is taken and nothing opens. */
    @Override
    protected void onJump(JSONObject params, String src) {
    }
}

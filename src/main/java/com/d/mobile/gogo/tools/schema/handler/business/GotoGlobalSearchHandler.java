package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

public class GotoGlobalSearchHandler extends BaseGotoHandlerWithSelfJump {
    public GotoGlobalSearchHandler() {
        // Fixed goto name for this handler.
        super("goto_global_search");
    }
}

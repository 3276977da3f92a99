package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

public class HomeTabPageHandler extends BaseGotoHandlerWithSelfJump {
    public HomeTabPageHandler() {
        // Fixed goto name for this handler.
        super("goto_main_frame");
    }
}

package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

public class AppWebViewHandler extends BaseGotoHandlerWithSelfJump {
    public AppWebViewHandler() {
        // Each handler subclass passes its own fixed goto name string.
        super("goto_webview");
    }
}

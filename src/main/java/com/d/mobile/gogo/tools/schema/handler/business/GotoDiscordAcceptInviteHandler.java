package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

public class GotoDiscordAcceptInviteHandler extends BaseGotoHandlerWithSelfJump {
    public GotoDiscordAcceptInviteHandler() {
        // Fixed goto name for this handler.
        super("goto_discord_accept_invite");
    }
}

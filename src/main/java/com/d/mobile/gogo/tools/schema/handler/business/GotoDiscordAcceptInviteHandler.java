/*
 * Handles goto_discord_accept_invite by joining the discord named in the params. It then
 * dispatches goto_main_frame through JumpHelper.
 */
package com.d.mobile.gogo.tools.schema.handler.business;

import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

import org.json.JSONObject;

public class GotoDiscordAcceptInviteHandler extends BaseGotoHandlerWithSelfJump {
    public GotoDiscordAcceptInviteHandler() {
        super("goto_discord_accept_invite");
    }

    /** Joins the discord, then opens it on the main screen. */
    @Override
    protected void onJump(JSONObject params, String src) {
        String discordId = params.optString("discordId");
        // The original params and src are passed on, so the goto_main_frame handler reads the same
        // discordId and source.
        DiscordHelper.getInstance().joinDiscordDirect(discordId, info -> JumpHelper.getInstance().dispatchAction("goto_main_frame", params, src));
    }
}

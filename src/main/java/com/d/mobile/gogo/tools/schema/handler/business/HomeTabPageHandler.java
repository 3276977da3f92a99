package com.d.mobile.gogo.tools.schema.handler.business;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.pelrotia.zhiqiu.common.base.entity.FinishEvent;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.d.mobile.gogo.tools.schema.handler.BaseGotoHandlerWithSelfJump;

import org.json.JSONObject;

public class HomeTabPageHandler extends BaseGotoHandlerWithSelfJump {
    public HomeTabPageHandler() {
        // Fixed goto name for this handler.
        super("goto_main_frame");
    }

    /**
     * On the main screen the discord (and channel) opens at once; from any other page the pages
     * above the main screen close and it opens the discord when it resumes.
     */
    @Override
    protected void onJump(JSONObject params, String src) {
        String discordId = params.optString("discordId");
        if (GlobalConfig.getCurrentActivity() instanceof MainActivity) {
            if (!TextUtils.isEmpty(discordId)) {
                HomeDiscordMainFragment.postDiscordUpdate(discordId, params.optString("channelId", null),
                        "push".equals(src), "deeplink".equals(src));
            }
            return;
        }
        MainActivity.setPendingJumpTarget(TextUtils.isEmpty(discordId) ? "main" : discordId);
        LiveEventBus.get(FinishEvent.class.getSimpleName(), FinishEvent.class).post(new FinishEvent());
    }
}

/*
 * Lets Lua scripts ask the app to open a discord by id.
 */
package com.d.mobile.gogo.tools;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.talvetra.mls.annotation.LuaBridge;
import com.talvetra.mls.annotation.LuaClass;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

@LuaClass(gcByLua = false)
public class GOTOUtil {
    @LuaBridge
    public void gotoDiscord(String discordId) {
        // A non-empty id is stored on MainActivity as the pending jump target; an empty or null id
        // only shows a toast.
        if (!TextUtils.isEmpty(discordId)) {
            MainActivity.setPendingJumpTarget(discordId);
        } else {
            ToastUtils.show("DiscordId is empty");
        }
    }

}

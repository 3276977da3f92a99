/*
 * Parameterless request that only supplies the share chat channel endpoint path.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class NearChatChannelListApi implements IRequestApi {


    @Override
    public String getApi() {
        return "v1/discord/share/chatChannel";
    }


}

/*
 * Request for the invite-code verify endpoint; the public data field carries the code that
 * verifyCode passes in.
 */
package com.d.mobile.gogo.business.discord.share.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class InviteCodeApi  implements IRequestApi {
    public String data;
    public InviteCodeApi(String data) {
        this.data = data;
    }

    @Override
    public String getApi() {
        return "v1/share/config/verify";
    }


}

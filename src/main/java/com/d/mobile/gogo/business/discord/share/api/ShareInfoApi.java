/*
 * Request for the share config info endpoint; ShareHelper.requestShareInfo fills shareWay, puts
 * its shareType in source and its dataId in bid.
 */
package com.d.mobile.gogo.business.discord.share.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ShareInfoApi  implements IRequestApi {
    public String shareWay;
    public String source;
    public String bid;

    public ShareInfoApi(String shareWay, String source, String bid) {
        this.shareWay = shareWay;
        this.source = source;
        this.bid = bid;
    }


    @Override
    public String getApi() {
        return "v1/share/config/info";
    }


}

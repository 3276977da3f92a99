package com.galravan.photon.im;

public class OverSeasIMApi extends PhotonIMApi {

    private static OverSeasIMApi instance;

    public static OverSeasIMApi getInnerInstance() {
        if (instance == null) {
            synchronized (OverSeasTrace.class) {
                if (instance == null) {
                    instance = new OverSeasIMApi();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSyncHistoryMsgUrl() {
        // Rebuilt on each call, so a changed DomainHolder host applies to the next request.
        return "https://" + DomainHolder.getInstance().getOverseaAPIHost() + SYNC_HISTORY_MSG_URL_PATH;
    }

    @Override
    public String getSyncHistoryGMsgUrl() {
        return "https://" + DomainHolder.getInstance().getOverseaAPIHost() + SYNC_HISTORY_GMSG_URL_PATH;
    }

}

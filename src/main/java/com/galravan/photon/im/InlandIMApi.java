package com.galravan.photon.im;

public class InlandIMApi extends PhotonIMApi {

    private static volatile InlandIMApi instance;

    public static InlandIMApi getInnerInstance() {

        // Double-checked creation: the volatile field lets callers skip the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (OverSeasTrace.class) {
                if (instance == null) {
                    instance = new InlandIMApi();
                }
            }
        }

        return instance;
    }


    @Override
    public String getSyncHistoryMsgUrl() {
        return "https://" + DomainHolder.getInstance().getInlandAPIHost() + SYNC_HISTORY_MSG_URL_PATH;
    }

    @Override
    public String getSyncHistoryGMsgUrl() {
        return "https://" + DomainHolder.getInstance().getInlandAPIHost() + SYNC_HISTORY_GMSG_URL_PATH;
    }
}

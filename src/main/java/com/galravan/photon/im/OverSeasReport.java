/*
 * Holds the overseas log-report endpoints as a lazily created singleton; both URLs are empty
 * strings until init builds them from the overseas report hosts in DomainHolder.
 */
package com.galravan.photon.im;

public class OverSeasReport extends Report {
    private static OverSeasReport instance;

    private String REPORT_REALTIME_URL = "";
    private String REPORT_PERIODIC_URL = "";

    public static OverSeasReport getInnerInstance() {
        if (instance == null) {
            synchronized (OverSeasReport.class) {
                if (instance == null) {
                    instance = new OverSeasReport();
                }
            }
        }
        return instance;
    }

    @Override
    public String getRealTimeUrl() {
        return REPORT_REALTIME_URL;
    }

    @Override
    public String getPeriodicUrl() {
        return REPORT_PERIODIC_URL;
    }

    @Override
    public void init(String productId, String channelId, String phoneImei, String appVer) {
        super.init(productId, channelId, phoneImei, appVer);
        REPORT_REALTIME_URL = "https://" + DomainHolder.getInstance().getOverseaReportRealtimeHost() + channelId + "/" + phoneImei + "/log";
        REPORT_PERIODIC_URL = "https://" + DomainHolder.getInstance().getOverseaReportPeriodicHost() + channelId + "/" + phoneImei + "/log";
    }
}

/*
 * Holds one process-wide instance of resolved host strings for inland and oversea AP, API,
 * referee, trace and stat-report endpoints. init takes optional overrides from a DefaultDomain,
 * replaces each missing value with a built-in default, and derives the trace and report hosts by
 * appending a fixed path to the API domain. The private constructor runs init(null), so the
 * getters return the built-in defaults before any explicit init call. A later init call reassigns
 * every derived field.
 */
package com.galravan.photon.im;

import java.util.LinkedList;

public class DomainHolder {

    private static String DOMAIN_INLAND_DEFAULT_AP = "ap.inland.example";
    private static String DOMAIN_INLAND_DEFAULT_API = "api.inland.example";
    private static String DOMAIN_INLAND_REFEREE_DEFAULT = "referee.inland.example";
    private static String DOMAIN_OVERSEA_DEFAULT_AP = "ap.oversea.example";
    private static String DOMAIN_OVERSEA_DEFAULT_API = "api.oversea.example";

    private static String PATH_TRACE = "/api/v1/trace/";
    private static String PATH_REALTIME = "/api/v1/stat/realtime/";
    private static String PATH_PERIODIC = "/api/v1/stat/periodic/";

    private String inlandDefaultImHost;
    private String overseaDefaultImHost;
    private String inlandTraceHost;
    private String inlandReportRealTimeHost;
    private String inlandReportPeriodicHost;
    private String inlandImAPIHost;
    private String overseaTraceHost;
    private String overseaReportRealTimeHost;
    private String overseaReportPeriodicHost;
    private String overseaImAPIHost;
    private String inlandRefereeHost;
    private LinkedList<Address> addresses;


    /**
     * Holder idiom: DomainHolderInner is initialized, and the instance built, the first time its
     * field is read here.
     */
    public static DomainHolder getInstance() {
        return DomainHolderInner.holder;
    }

    public void init(DefaultDomain defaultDomain) {
        String inlandDefaultAPIHostTemp = null;
        String overseaDefaultAPIHostTemp = null;
        String inlandDefaultAPHostTemp = null;
        String overseaDefaultAPHostTemp = null;
        String inlandRefereeDefaultDomainTemp = null;
        if (defaultDomain != null) {
            inlandDefaultAPIHostTemp = defaultDomain.getDefaultAPIDomain();
            // Inland and oversea read the same getters, so one supplied API or AP domain serves
            // both regions; the separate oversea defaults apply only when that value is null.
            overseaDefaultAPIHostTemp = defaultDomain.getDefaultAPIDomain();
            inlandDefaultAPHostTemp = defaultDomain.getDefaultAPDomain();
            overseaDefaultAPHostTemp = defaultDomain.getDefaultAPDomain();
            inlandRefereeDefaultDomainTemp = defaultDomain.getRefereeDefaultDomain();
            // Reassigned only when a DefaultDomain is given, so init(null) keeps any earlier list;
            // it may be null if no pre-built address was added.
            addresses = defaultDomain.getPreBuildApList();
        }
        if (inlandDefaultAPIHostTemp == null) {
            inlandDefaultAPIHostTemp = DOMAIN_INLAND_DEFAULT_API;
        }
        if (overseaDefaultAPIHostTemp == null) {
            overseaDefaultAPIHostTemp = DOMAIN_OVERSEA_DEFAULT_API;
        }
        if (inlandDefaultAPHostTemp == null) {
            inlandDefaultAPHostTemp = DOMAIN_INLAND_DEFAULT_AP;
        }
        if (overseaDefaultAPHostTemp == null) {
            overseaDefaultAPHostTemp = DOMAIN_OVERSEA_DEFAULT_AP;
        }
        if (inlandRefereeDefaultDomainTemp == null) {
            inlandRefereeDefaultDomainTemp = DOMAIN_INLAND_REFEREE_DEFAULT;
        }
        // No scheme is added: with the default API domain the trace host becomes
        // "api.inland.example/api/v1/trace/".
        inlandTraceHost = String.format("%s%s", inlandDefaultAPIHostTemp, PATH_TRACE);
        // Formatting with "%s" alone yields the domain unchanged, so the API host carries no path.
        inlandImAPIHost = String.format("%s", inlandDefaultAPIHostTemp);
        inlandReportRealTimeHost = String.format("%s%s", inlandDefaultAPIHostTemp, PATH_REALTIME);
        inlandReportPeriodicHost = String.format("%s%s", inlandDefaultAPIHostTemp, PATH_PERIODIC);
        overseaTraceHost = String.format("%s%s", overseaDefaultAPIHostTemp, PATH_TRACE);
        overseaImAPIHost = String.format("%s", overseaDefaultAPIHostTemp);
        overseaReportRealTimeHost = String.format("%s%s", overseaDefaultAPIHostTemp, PATH_REALTIME);
        overseaReportPeriodicHost = String.format("%s%s", overseaDefaultAPIHostTemp, PATH_PERIODIC);
        // AP and referee domains are stored as resolved, with no path appended.
        inlandDefaultImHost = inlandDefaultAPHostTemp;
        overseaDefaultImHost = overseaDefaultAPHostTemp;
        inlandRefereeHost = inlandRefereeDefaultDomainTemp;
    }

    public String getInlandAPIHost() {
        return inlandImAPIHost;
    }

    public String getInlandIMIHost() {
        return inlandDefaultImHost;
    }

    public String getInlandRefereeHost() {
        return this.inlandRefereeHost;
    }

    public String getInlandReportPeriodicHost() {
        return inlandReportPeriodicHost;
    }

    public String getInlandReportRealtimeHost() {
        return inlandReportRealTimeHost;
    }

    public String getInlandTraceHost() {
        return inlandTraceHost;
    }

    public String getOverseaAPIHost() {
        return overseaImAPIHost;
    }

    public String getOverseaIMIHost() {
        return overseaDefaultImHost;
    }

    public String getOverseaReportPeriodicHost() {
        return overseaReportPeriodicHost;
    }

    public String getOverseaReportRealtimeHost() {
        return overseaReportRealTimeHost;
    }

    public String getOverseaTraceHost() {
        return overseaTraceHost;
    }

    public LinkedList<Address> getPreBuildApList() {
        return this.addresses;
    }

    private DomainHolder() {
        init(null);
    }

    public static class DomainHolderInner {
        public static DomainHolder holder = new DomainHolder();
    }

}

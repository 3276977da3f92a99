/*
 * Records three kinds of client metrics: connection attempts, message sends, and HTTP requests
 * whose path contains getHisMsgList. Each public report method checks enable and attachUserId,
 * then the indicator filter, caps the cost, and sends the event down one or both paths. The
 * real-time path adds a log entry to the shared imRealTimeReport, capped at 1000 entries, and
 * schedules an upload. The periodic path writes the event as JSON through MMFileHelper; a runnable
 * uploads files from REPORT_LOG_PATH every period seconds and schedules itself again. init must
 * run before any reporting, since it creates imRealTimeReport and sets the log path. Subclasses
 * supply the two upload URLs.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.statistic.IMPeriodicReport;
import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.NetUtil;
import com.galravan.photon.im.utils.ThreadUtils;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class Report {

    /**
     * These flags are volatile because they are read on the threads that run the upload runnables.
     */
    public volatile boolean enable;

    public volatile boolean realtimeReport;
    public volatile boolean periodicReport;
    public volatile boolean attachUserId;

    /**
     * Delay in seconds between periodic uploads, passed straight to ThreadUtils.execute.
     */
    public volatile int period = 60;

    /**
     * A null or empty filter lets every indicator through; otherwise only indicators in the list
     * are reported.
     */
    public volatile List<String> indicatorFilter;

    public String reportToken;
    public String reportAppId;
    public String reportUserId;
    public String reportPublicIp;

    public static final String REPORT_FIlE_PREFIX = "photon_im_sdk_report";
    /**
     * Left null until init runs; the periodic upload reads from this path.
     */
    public String REPORT_LOG_PATH;

    public IMRealTimeReport imRealTimeReport;

    private static final String REPORT_INDICATOR_CONNECT = "im-connect-ap";
    private static final String REPORT_INDICATOR_SEND_MSG = "im-send-msg";
    private static final String REPORT_INDICATOR_HTTP_REQ = "im-http-request";

    /**
     * 获取相应的Report对象
     *
     * @return InlandReport or OverSeasReport
     */
    public static Report getInstance() {
        // Uses the same server-type rule as Referee: 1 selects the overseas instance, any other
        // value the inland one.
        if (PhotonIMHelper.getIMServerType() != 1) {
            return InlandReport.getInnerInstance();
        }
        return OverSeasReport.getInnerInstance();
    }


    /**
     * 通过 Report Token 来初始化 Report
     *
     * @param reportToken    上报Token
     * @param appId          业务方的AppId
     * @param reportUserId   接入photon im的用户名称， 由业务方定义
     * @param reportPublicIp 用户的公网ip
     */
    public void init(String reportToken, String appId, String reportUserId, String reportPublicIp) {
        this.reportToken = reportToken;
        this.reportAppId = appId;
        this.reportUserId = reportUserId;
        this.reportPublicIp = reportPublicIp;

        // Creates the directory under the app's files directory if it is absent, before the log
        // path inside it is recorded.
        File reportPath = new File(AppContext.getContext().getFilesDir(), "cosmos");
        if (!reportPath.exists()) {
            reportPath.mkdirs();
        }

        REPORT_LOG_PATH = reportPath.getAbsolutePath() + "/mmfile";

        imRealTimeReport = new IMRealTimeReport();
        imRealTimeReport.setApp_id(reportAppId);
        imRealTimeReport.setUser_id(reportUserId);
        imRealTimeReport.setUser_agent(AppContext.getUserAgent());
        // The log list starts empty, and realTimeReport and the append blocks read it through
        // getLogs, so they need init to have run first.
        imRealTimeReport.setLogs(new ArrayList<>());
    }

    /**
     * 注销的时候，清空相关数据
     */
    public void unInit() {
        // reportPublicIp, REPORT_LOG_PATH and all flags keep their values across unInit.
        this.reportToken = null;
        this.reportAppId = null;
        this.reportUserId = null;
        this.imRealTimeReport = null;
    }

    /**
     * 发起创建连接类型的上报
     *
     * @param result     连接结果
     * @param costMillis 花费的毫秒
     */
    public void reportConnect(String result, long costMillis) {
        // Both switches must be on; attachUserId is toggled by the static attachUserId and
        // detachUserId methods.
        if (!enable || !attachUserId) {
            return;
        }

        // Example: with a filter of ["im-send-msg"], connect reports are dropped here.
        if (indicatorFilter != null && !indicatorFilter.isEmpty() && !indicatorFilter.contains(REPORT_INDICATOR_CONNECT)) {
            return;
        }

        // Cost is capped at 8000 ms, so 12000 is reported as 8000.
        if (costMillis > 8000) {
            costMillis = 8000;
        }

        LogUtil.e("PIM", "reportConnect result:" + result + " cost:" + costMillis);

        if (realtimeReport) {
            realTimeReportConnect(result, costMillis);
        }

        if (periodicReport) {
            periodicReportConnect(result, costMillis);
        }
    }

    /**
     * 发起网络请求类型的上报
     *
     *
     * @param domain    http api的domain
     * @param pathArray http api的path segment数组
     * @param retCode   http api返回的status code
     * @param startTime 发起网络请求的开始时间点，毫秒数
     */
    public void reportHttpReq(String domain, List<String> pathArray, int retCode, long startTime) {
        if (!enable || !attachUserId) {
            return;
        }

        if (indicatorFilter != null && !indicatorFilter.isEmpty() && !indicatorFilter.contains(REPORT_INDICATOR_HTTP_REQ)) {
            return;
        }

        final String getHisMsgList = "getHisMsgList";
        // Only requests whose segments include getHisMsgList are reported; every other path
        // returns here. pathArray must not be null.
        if (!pathArray.contains(getHisMsgList)) {
            return;
        }

        StringBuilder path = new StringBuilder();

        // Empty segments are skipped, so ["", "v1", "getHisMsgList"] becomes "/v1/getHisMsgList".
        for (String segment : pathArray) {
            if (TextUtils.isEmpty(segment)) {
                continue;
            }
            path.append("/").append(segment);
        }

        long costMillis = System.currentTimeMillis() - startTime;
        int statusCode = retCode;
        // A status code of 0 is reported as -1 with the maximum cost of 10000 ms, whatever time
        // actually passed.
        if (statusCode == 0) {
            statusCode = -1;
            costMillis = 10 * 1000;
        }

        // Cost is capped at 10 seconds, so a 15000 ms request is reported as 10000.
        if (costMillis > 10 * 1000) {
            costMillis = 10 * 1000;
        }

        LogUtil.e("PIM", "reportHttpReq domain:" + domain + " urlPath:" + path + " statusCode:" + statusCode + " cost:" + costMillis);

        if (realtimeReport) {
            realTimeReportHttpReq(domain, path.toString(), statusCode, costMillis);
        }

        if (periodicReport) {
            periodicReportHttpReq(domain, path.toString(), statusCode, costMillis);
        }
    }

    /**
     * 发起发送消息类型的上报
     *
     * @param retEc      发送消息 回调的ec
     * @param costMillis 发送消息所花费的毫秒数
     */
    public void reportSendMsg(int retEc, long costMillis) {
        if (!enable || !attachUserId) {
            return;
        }

        if (indicatorFilter != null && !indicatorFilter.isEmpty() && !indicatorFilter.contains(REPORT_INDICATOR_SEND_MSG)) {
            return;
        }

        // Send cost is capped at 5000 ms.
        if (costMillis > 5000) {
            costMillis = 5000;
        }

        LogUtil.e("PIM", "reportSendMsg retEc:" + retEc + " cost:" + costMillis);

        if (realtimeReport) {
            realTimeReportSendMsg(retEc, costMillis);
        }

        if (periodicReport) {
            periodicReportSendMsg(retEc, costMillis);
        }
    }

    /**
     * 执行定时的Runnable任务，周期的性上报Log
     */
    private final Runnable periodicReportRunable = new Runnable() {
        @Override
        public void run() {
            // Uploads the stored periodic files, then reschedules itself only while enable and
            // attachUserId are both set. periodicReport itself also requires the periodicReport
            // flag.
            String url = getPeriodicUrl();
            PhotonIMApi.periodicReport(url, REPORT_LOG_PATH, REPORT_FIlE_PREFIX, reportToken);

            if (enable && attachUserId) {
                periodicReport();
            }
        }
    };

    /**
     * 发起周期性的Log上报，频率是period秒
     */
    public synchronized void periodicReport() {
        // The runnable is first passed to ThreadUtils.remove, and is scheduled again only when
        // enable and periodicReport are both set.
        ThreadUtils.remove(periodicReportRunable);

        if (enable && periodicReport) {
            ThreadUtils.execute(periodicReportRunable, period, TimeUnit.SECONDS);
        }
    }

    /**
     * 执行Runnable任务，实时的上报Log
     */
    private final Runnable realTimeReportRunable = new Runnable() {
        @Override
        public void run() {
            String url = getRealTimeUrl();
            // Locks the same monitor as the blocks that add log entries, so the list does not
            // change while it is being uploaded.
            synchronized (Report.this) {
                PhotonIMApi.realTimeReport(url, imRealTimeReport, reportToken);
            }
        }
    };

    /**
     * 发起实时的Log上报，实时的将Log发送到服务器
     */
    public synchronized void realTimeReport() {
        if (enable && realtimeReport) {
            // Skips scheduling when there is nothing to send; imRealTimeReport must not be null
            // here.
            if (imRealTimeReport.getLogs().isEmpty()) {
                return;
            }
            ThreadUtils.execute(realTimeReportRunable);
        }
    }

    public abstract String getPeriodicUrl();

    public abstract String getRealTimeUrl();

    private void periodicReportConnect(String result, long costMillis) {
        IMPeriodicReport imPeriodicReport = new IMPeriodicReport();
        imPeriodicReport.setIndicator(REPORT_INDICATOR_CONNECT);
        imPeriodicReport.setTime(System.currentTimeMillis());
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("result", result);
        imPeriodicReport.setAttributes(map);
        Gson gson = new Gson();
        // Each event becomes one JSON record under the "PIM_REPORT" name; periodicReportRunable
        // later uploads them from REPORT_LOG_PATH.
        MMFileHelper.write("PIM_REPORT", gson.toJson(imPeriodicReport));
    }

    private void realTimeReportConnect(String result, long costMillis) {
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("result", result);

        IMRealTimeReport.LogsBean logsBean = new IMRealTimeReport.LogsBean();
        logsBean.setAttributes(map);
        logsBean.setIndicator(REPORT_INDICATOR_CONNECT);
        logsBean.setTime(System.currentTimeMillis());

        synchronized (this) {
            // At 1000 entries the oldest, at index 0, is dropped before the new one is added, so
            // the list never grows past 1000.
            if (imRealTimeReport.getLogs().size() >= 1000) {
                imRealTimeReport.getLogs().remove(0);
            }

            imRealTimeReport.getLogs().add(logsBean);
        }

        // Every event schedules a real-time upload; nothing here clears the log list afterwards.
        realTimeReport();
    }

    private void periodicReportHttpReq(String domain, String path, int statusCode, long costMillis) {
        IMPeriodicReport imPeriodicReport = new IMPeriodicReport();
        imPeriodicReport.setIndicator(REPORT_INDICATOR_HTTP_REQ);
        imPeriodicReport.setTime(System.currentTimeMillis());
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("domain", domain);
        map.put("path", path);
        map.put("status_code", statusCode);
        imPeriodicReport.setAttributes(map);
        Gson gson = new Gson();
        MMFileHelper.write("PIM_REPORT", gson.toJson(imPeriodicReport));
    }

    private void realTimeReportHttpReq(String domain, String path, int statusCode, long costMillis) {
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("domain", domain);
        map.put("path", path);
        map.put("status_code", statusCode);

        IMRealTimeReport.LogsBean logsBean = new IMRealTimeReport.LogsBean();
        logsBean.setAttributes(map);
        logsBean.setIndicator(REPORT_INDICATOR_HTTP_REQ);
        logsBean.setTime(System.currentTimeMillis());

        synchronized (this) {
            if (imRealTimeReport.getLogs().size() >= 1000) {
                imRealTimeReport.getLogs().remove(0);
            }

            imRealTimeReport.getLogs().add(logsBean);
        }

        realTimeReport();
    }

    private void periodicReportSendMsg(int retEc, long costMillis) {
        IMPeriodicReport imPeriodicReport = new IMPeriodicReport();
        imPeriodicReport.setIndicator(REPORT_INDICATOR_SEND_MSG);
        imPeriodicReport.setTime(System.currentTimeMillis());
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("ret_ec", retEc);
        imPeriodicReport.setAttributes(map);
        Gson gson = new Gson();
        MMFileHelper.write("PIM_REPORT", gson.toJson(imPeriodicReport));
    }

    private void realTimeReportSendMsg(int retEc, long costMillis) {
        Map<String, Object> map = commonReportAttributes(costMillis);
        map.put("ret_ec", retEc);

        IMRealTimeReport.LogsBean logsBean = new IMRealTimeReport.LogsBean();
        logsBean.setAttributes(map);
        logsBean.setIndicator(REPORT_INDICATOR_SEND_MSG);
        logsBean.setTime(System.currentTimeMillis());

        synchronized (this) {
            if (imRealTimeReport.getLogs().size() >= 1000) {
                imRealTimeReport.getLogs().remove(0);
            }

            imRealTimeReport.getLogs().add(logsBean);
        }

        realTimeReport();
    }

    /**
     * Attributes common to all three indicators; each caller adds its own keys, such as result,
     * status_code or ret_ec.
     */
    private Map<String, Object> commonReportAttributes(long costMillis) {
        Map<String, Object> commonReportAttributes = new HashMap<>();
        commonReportAttributes.put("public_ip", reportPublicIp);
        commonReportAttributes.put("net_type", getNetType());
        commonReportAttributes.put("cost", costMillis);
        return commonReportAttributes;
    }

    private static String getNetType() {
        String nw_type = "unknow";
        // NetUtil codes 0 to 5 map to fixed names; any other code is reported as "other".
        switch (NetUtil.getNetType()) {
            case 0:
                nw_type = "unknow";
                break;
            case 1:
                nw_type = "2g";
                break;
            case 2:
                nw_type = "3g";
                break;
            case 3:
                nw_type = "4g";
                break;
            case 4:
                nw_type = "wifi";
                break;
            case 5:
                nw_type = "5g";
                break;
            default:
                nw_type = "other";
                break;
        }
        return nw_type;
    }

    /**
     * 启用用户上报
     */
    public static void attachUserId() {
        // Sets the flag only on the instance for the current server type; the other instance keeps
        // its own value.
        Report.getInstance().attachUserId = true;
    }

    /**
     * 停用用户上报
     */
    public static void detachUserId() {
        Report.getInstance().attachUserId = false;
    }
}

/*
 * Registers two compressed, unencrypted MMFileHelper log strategies, "PIM_REPORT" through Report
 * and "PIM_TRACE" through init. A class-load block first installs the native library loader that
 * MMFileHelper uses. Both strategies write into the same "cosmos/mmfile" folder under the app
 * files dir and are told apart by business name and file prefix. Report's common info carries app
 * id, user id and user agent, while init's carries only the user agent. Registration errors are
 * logged and swallowed in both methods.
 */
package com.galravan.photon.im.statistic;

import android.content.Context;

import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.LogUtil;
import com.mm.mmfile.LibraryLoader;
import com.mm.mmfile.MMFileHelper;
import com.mm.mmfile.Strategy;
import com.mm.mmfile.core.FileWriteConfig;
import com.mm.mmfile.core.MMLogInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IMEventStatistic {

    static {
        // Runs once at class load, before Report or init reach MMFileHelper. The loader reports a
        // failed load (UnsatisfiedLinkError included) as false rather than throwing it.
        MMFileHelper.setLibraryLoader(new LibraryLoader() {
            @Override
            public boolean loadLibrary(String libName) {
                // Catching Throwable rather than Exception is what lets an UnsatisfiedLinkError
                // become a false result instead of escaping the loader.
                try {
                    System.loadLibrary(libName);
                    LogUtil.v("PIM_STATISTIC", "System.loadLibrary(%s) success", libName);
                    return true;
                } catch (Throwable e) {
                    LogUtil.e("PIM_STATISTIC", "System.loadLibrary(%s) failed,", libName);
                    LogUtil.printErrStackTrace("PIM_STATISTIC", e);
                    return false;
                }
            }
        });
    }

    /**
     * Calling this again is guarded: register is only called when isRegistered returns false for "PIM_REPORT".
     */
    public static void Report(Context context, String appId, String uid) {

        // Both calls resolve to the same files-dir subfolder "cosmos/mmfile", so cache and log
        // output share one directory.
        File saveDir = getMMFileReportSaveDir(context);
        File cacheDir = getMMFileReportCacheHome(context);

        JSONObject extraInfo = new JSONObject();
        // If a put throws, the keys after it are skipped and whatever JSON was built so far is
        // still used as the common body.
        try {
            extraInfo.put("app_id", appId);
            extraInfo.put("user_id", uid);
            extraInfo.put("user_agent", AppContext.getUserAgent());
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
        }

        String extraInfoStr = extraInfo.toString();
        // The single "common" header and the JSON string together form the MMLogInfo passed as
        // commonInfo in the write config.
        List<String> headers = new ArrayList<>(1);
        headers.add("common");

        Strategy.Builder builder = new Strategy.Builder();
        builder.businesses("PIM_REPORT");
        builder.writeConfig(new FileWriteConfig.Builder()
                .isCrypt(false)
                .isCompress(true)
                .cacheDir(cacheDir.getAbsolutePath())
                .logDir(saveDir.getAbsolutePath())
                .commonInfo(new MMLogInfo(headers, extraInfoStr))
                .filePrefix("photon_im_sdk_report")
                .build());

        Strategy strategy = builder.build();
        // Any exception from the check or the registration is only logged, so a registration
        // failure never reaches the caller.
        try {
            if (!MMFileHelper.isRegistered("PIM_REPORT")) {
                MMFileHelper.register(strategy); // 注册
            }
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM", e);
        }
    }

    private static File getMMFileReportCacheHome(Context context) {
        // The mkdirs result is not checked, so the path is returned even if the folder could not
        // be created.
        File file = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private static File getMMFileReportSaveDir(Context context) {
        // Delegating here makes Report's save dir and cache dir the identical path.
        return getMMFileTraceCacheHome(context);
    }

    private static File getMMFileTraceCacheHome(Context context) {
        File file = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private static File getMMFileTraceSaveDir(Context context) {
        File file = new File(context.getFilesDir(), "cosmos/mmfile");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private static String getTraceCommonBody() {
        JSONObject extraInfo = new JSONObject();
        try {// 需要拼接的公共信息
            // The key here is "useragent", whereas Report writes "user_agent".
            extraInfo.put("useragent", AppContext.getUserAgent());
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
        }
        return extraInfo.toString();
    }

    private static List<String> getTraceCommonHeaders() {
        List<String> headers = new ArrayList<>(1);
        headers.add("common");
        return headers;
    }

    private static MMLogInfo getTraceCommonInfo() {
        return new MMLogInfo(getTraceCommonHeaders(), getTraceCommonBody());
    }

    /**
     * Unlike Report, this calls register on every call without checking isRegistered first.
     */
    public static void init(Context context) {

        // These resolve to the same "cosmos/mmfile" folder Report uses; only the business name and
        // the prefix "photon_im_sdk_mmfile" separate trace files from report files.
        File saveDir = getMMFileTraceSaveDir(context);
        File cacheDir = getMMFileTraceCacheHome(context);

        Strategy.Builder builder = new Strategy.Builder();
        builder.businesses("PIM_TRACE");
        builder.writeConfig(new FileWriteConfig.Builder()
                .isCrypt(false)
                .isCompress(true)
                .cacheDir(cacheDir.getAbsolutePath())
                .logDir(saveDir.getAbsolutePath())
                .commonInfo(getTraceCommonInfo())
                .filePrefix("photon_im_sdk_mmfile")
                .build());

        Strategy strategy = builder.build();
        try {
            MMFileHelper.register(strategy); // 注册
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM", e);
        }
    }

}

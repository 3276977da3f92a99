/*
 * Holds one crash record as a JSON object keyed by field name. Setters fill it, and getters read
 * it back or toString serializes it whole. Each setter writes a single key, replaces any earlier
 * value, and logs a JSONException instead of throwing it. Getters use org.json opt reads, so a
 * missing key gives an empty string, 0, false or null rather than an error; the two SDK version
 * getters default to -1 instead. The constructor writes platform first, so every record carries
 * it.
 */
package com.mm.rifle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mm.rifle.exception.RifleException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicInfo {


    /**
     * Every field lives here under its string key and nothing is cached elsewhere, so toString
     * always reflects the latest setter calls.
     */
    public JSONObject info;

    public BasicInfo() {
        this.info = new JSONObject();
        setPlatform();
    }

    /**
     * crashType must be non-null. Only JSONException is caught, so a null reaches getValue and
     * throws NullPointerException to the caller.
     */
    public void setCrashType(CrashType crashType) {
        try {
            this.info.put("crashType", crashType.getValue());
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    /**
     * With org.json, putting a null value removes the key. So setDeviceId(null) erases an earlier
     * id, and getDeviceId then returns an empty string; the other string setters behave the same
     * way.
     */
    public void setDeviceId(String deviceId) {
        try {
            this.info.put("deviceId", deviceId);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setDeviceOrientation(int deviceOrientation) {
        try {
            this.info.put("deviceOrientation", deviceOrientation);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setDiskLeft(int diskLeft) {
        try {
            this.info.put("diskLeft", diskLeft);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setFilter(String filter) {
        try {
            this.info.put("filter", filter);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setIsForeground(int isForeground) {
        try {
            this.info.put("isForeground", isForeground);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setManufacturer(String manufacturer) {
        try {
            this.info.put("manufacturer", manufacturer);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setMappingMD5(String mappingMD5) {
        try {
            this.info.put("mappingMD5", mappingMD5);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setModel(String model) {
        try {
            this.info.put("model", model);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setNativeSDKVersionNumber(long nativeSDKVersionNumber) {
        try {
            this.info.put("nativeSDKVersionNumber", nativeSDKVersionNumber);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setPackageName(String packageName) {
        try {
            this.info.put("packageName", packageName);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    /**
     * Public, so calling it again only rewrites the same constant the constructor already stored.
     */
    public void setPlatform() {
        try {
            this.info.put("platform", 1);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setProcess(String process) {
        try {
            this.info.put("process", process);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setRamLeft(int ramLeft) {
        try {
            this.info.put("ramLeft", ramLeft);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    /**
     * A null argument leaves any earlier exceptionInfo untouched. Otherwise a fresh nested object
     * replaces it: category is always written, while name, reason and callStack appear only when
     * their source is non-null. Throwable is caught, so a failure such as a null type drops the
     * whole nested object and the old value stays.
     */
    public void setExceptionInfo(RifleException rifleException) {
        if (rifleException != null) {
            try {
                JSONObject exceptionInfo = new JSONObject();
                exceptionInfo.put("category", rifleException.getType().value());
                if (rifleException.getMessage() != null) {
                    exceptionInfo.put("name", rifleException.getMessage());
                }
                if (rifleException.getTag() != null) {
                    exceptionInfo.put("reason", rifleException.getTag());
                }
                // Frames keep their array order, with the first element first in callStack.
                if (rifleException.getStack() != null) {
                    JSONArray callStack = new JSONArray();
                    for (String put : rifleException.getStack()) {
                        callStack.put(put);
                    }
                    exceptionInfo.put("callStack", callStack);
                }
                this.info.put("exceptionInfo", exceptionInfo);
            } catch (Throwable e) {
                CrashLog.logThrowable(e);
            }
        }
    }

    public void setRifleType(int rifleType) {
        try {
            this.info.put("rifleType", rifleType);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setRom(String rom) {
        try {
            this.info.put("rom", rom);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    /**
     * Written as 1 or 0 rather than a JSON boolean; isRoot reads it back by comparing it with 1.
     */
    public void setIsRoot(boolean isRoot) {
        try {
            this.info.put("isRoot", isRoot ? 1 : 0);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setSdcardLeft(int sdcardLeft) {
        try {
            this.info.put("sdcardLeft", sdcardLeft);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setSdkVersionNumber(long sdkVersionNumber) {
        try {
            this.info.put("sdkVersionNumber", sdkVersionNumber);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setStartTimeMillis(long startTimeMillis) {
        try {
            this.info.put("startTimeMillis", startTimeMillis);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setSubCrashPage(String subCrashPage) {
        try {
            this.info.put("subCrashPage", subCrashPage);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setSysVerCode(int sysVerCode) {
        try {
            this.info.put("sysVerCode", sysVerCode);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public void setSysVerName(String sysVerName) {
        try {
            this.info.put("sysVerName", sysVerName);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setThreadName(String threadName) {
        try {
            this.info.put("threadName", threadName);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    /**
     * Stored as a nested object. A null argument removes the key, and getUserAttributes then
     * returns null.
     */
    public void setUserAttributes(JSONObject userAttributes) {
        try {
            this.info.put("userAttributes", userAttributes);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public String getArchitecture() {
        // optString turns a non-string value into its text form and returns an empty string when
        // the key is absent.
        return this.info.optString("architecture");
    }

    public void setUserId(String userId) {
        try {
            this.info.put("userId", userId);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public String getChannel() {
        return this.info.optString("channel");
    }

    public void setAppVersionCode(String appVersionCode) {
        try {
            this.info.put("appVersionCode", appVersionCode);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public String getDeviceId() {
        return this.info.optString("deviceId");
    }

    public void setAppVersion(String appVersion) {
        try {
            // Null, empty or whitespace-only versions become unknown; any other value is stored
            // untrimmed. Example: "  " trims to empty and is stored as unknown, while " 1.0 " is
            // stored as " 1.0 ".
            if (appVersion == null || TextUtils.isEmpty(appVersion.trim())) {
                appVersion = "unknown";
            }
            this.info.put("appVersion", appVersion);
        } catch (JSONException e) {
            CrashLog.logThrowable( e);
        }
    }

    public String getFilter() {
        return this.info.optString("filter");
    }

    public String getManufacturer() {
        return this.info.optString("manufacturer");
    }

    public String getMappingMD5() {
        return this.info.optString("mappingMD5");
    }

    public String getModel() {
        return this.info.optString("model");
    }

    /**
     * Defaults to -1 when absent, so callers can tell an unset version from 0.
     */
    public long getNativeSDKVersionNumber() {
        return this.info.optLong("nativeSDKVersionNumber", -1);
    }

    public String getPackageName() {
        return this.info.optString("packageName");
    }

    public String getProcess() {
        return this.info.optString("process");
    }

    public String getRom() {
        return this.info.optString("rom");
    }

    public long getSdkVersionNumber() {
        return this.info.optLong("sdkVersionNumber", -1);
    }

    /**
     * Defaults to 0 when absent.
     */
    public long getStartTimeMillis() {
        return this.info.optLong("startTimeMillis");
    }

    public int getSysVerCode() {
        return this.info.optInt("sysVerCode");
    }

    public String getSysVerName() {
        return this.info.optString("sysVerName");
    }

    /**
     * Null when the key is missing or holds something other than a JSON object.
     */
    @Nullable
    public JSONObject getUserAttributes() {
        return this.info.optJSONObject("userAttributes");
    }

    public String getUserId() {
        return this.info.optString("userId");
    }

    public String getAppVersionCode() {
        return this.info.optString("appVersionCode");
    }

    public String getAppVersion() {
        return this.info.optString("appVersion");
    }

    /**
     * A missing key reads as 0, so a record with no root flag reports not rooted.
     */
    public boolean isRoot() {
        return this.info.optInt("isRoot") == 1;
    }

    @Override
    public String toString() {
        return this.info.toString();
    }

    public void setAbortMessage(String abortMessage) {
        try {
            this.info.put("abortMessage", abortMessage);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setCompletePageName(String completePageName) {
        try {
            this.info.put("completePageName", completePageName);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setArchitecture(String architecture) {
        try {
            this.info.put("architecture", architecture);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setChannel(String channel) {
        try {
            this.info.put("channel", channel);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setCrashPage(String crashPage) {
        try {
            this.info.put("crashPage", crashPage);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }

    public void setCrashTimeMillis(long crashTimeMillis) {
        try {
            this.info.put("crashTimeMillis", crashTimeMillis);
        } catch (JSONException e) {
            CrashLog.logThrowable(e);
        }
    }
}

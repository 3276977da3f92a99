/*
 * Keeps the user, device and session values for crash records, and builds one BasicInfo from them
 * on the first request. Until getBasicInfo runs, setters only store values. After it runs, each
 * setter also writes through to that BasicInfo, so the record stays current. Every setter and
 * getBasicInfo is synchronized on the instance, so a write cannot interleave with the first build.
 * userName is stored but not copied into the record.
 */
package com.mm.rifle;

import android.content.Context;
import android.os.Build;

public class CommonInfo {
    public String userId;
    public String userName;
    public long startTimeMillis;
    public String deviceId;
    /**
     * Created eagerly so that putUserAttribute works before any record exists.
     */
    public UserAttributes userAttributes;
    public BasicInfo basicInfo;

    public CommonInfo() {
        this.userAttributes = new UserAttributes();
    }

    /**
     * Pushes the whole attribute set into the record each time, not just the new pair.
     */
    public synchronized void putUserAttribute(String key, String value) {
        this.userAttributes.putAttribute(key, value);
        if (this.basicInfo != null) {
            this.basicInfo.setUserAttributes(this.userAttributes.getAttributes());
        }
    }

    public synchronized void setUserName(String userName) {
        this.userName = userName;
    }

    public synchronized void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        if (this.basicInfo != null) {
            this.basicInfo.setDeviceId(deviceId);
        }
    }

    public String getUserId() {
        return this.userId;
    }

    public long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
        if (this.basicInfo != null) {
            this.basicInfo.setUserId(userId);
        }
    }

    public synchronized void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        if (this.basicInfo != null) {
            this.basicInfo.setStartTimeMillis(startTimeMillis);
        }
    }

    /**
     * The first call needs Global.context to be set, because it reads the package name from it.
     * Later calls return the same instance without reading anything again.
     */
    public synchronized BasicInfo getBasicInfo() {
        if (this.basicInfo == null) {
            this.basicInfo = new BasicInfo();
            UserStrategy strategy = Global.strategy;
            Context context = Global.context;
            String packageName = context.getPackageName();
            String processName = CrashUtil.getProcessName(Global.context);
            String appVersionCode = CrashUtil.getAppVersionCode(Global.context, Global.strategy);
            String osRelease = CrashUtil.getOsRelease();
            int sdkInt = CrashUtil.getSdkInt();
            String cpuAbi = Build.CPU_ABI;
            String deviceModel = CrashUtil.getDeviceModel();
            String deviceManufacturer = CrashUtil.getDeviceManufacturer();
            // userId and deviceId are copied only when set, so an unset value leaves the key
            // absent.
            if (this.userId != null) {
                this.basicInfo.setUserId(this.userId);
            }
            // Copied even while it is still 0.
            this.basicInfo.setStartTimeMillis(this.startTimeMillis);
            this.basicInfo.setUserAttributes(userAttributes.getAttributes());
            this.basicInfo.setPackageName(packageName);
            this.basicInfo.setProcess(processName);
            this.basicInfo.setAppVersion(CrashUtil.getAppVersion(Global.context, Global.strategy));
            this.basicInfo.setAppVersionCode(appVersionCode);
            this.basicInfo.setSysVerName(osRelease);
            this.basicInfo.setSysVerCode(sdkInt);
            this.basicInfo.setArchitecture(cpuAbi);
            this.basicInfo.setModel(deviceModel);
            this.basicInfo.setManufacturer(deviceManufacturer);
            // The channel field takes strategy.getDeviceId(), and only when both the strategy and
            // that value are non-null.
            if (!(strategy == null || strategy.getDeviceId() == null)) {
                this.basicInfo.setChannel(strategy.getDeviceId());
            }
            if (this.deviceId != null) {
                this.basicInfo.setDeviceId(this.deviceId);
            }
            this.basicInfo.setIsRoot(RootUtils.isRooted());
            this.basicInfo.setMappingMD5(CrashUtil.getMappingMd5(Global.context));
            this.basicInfo.setSdkVersionNumber(2002007);
            // The catch logs only when tombstones are enabled, and Global.strategy must be
            // non-null for that check to run.
            try {
                this.basicInfo.setNativeSDKVersionNumber(1001009);
            } catch (Throwable e) {
                if (Global.strategy.isTombstoneEnabled()) {
                    CrashLog.error("do not find native lib");
                    CrashLog.logThrowable( e);
                }
            }
            this.basicInfo.setRom(RomUtil.getRom());
            // filter gets the package name, the same value as packageName.
            this.basicInfo.setFilter(context.getPackageName());
        }
        return this.basicInfo;
    }
}

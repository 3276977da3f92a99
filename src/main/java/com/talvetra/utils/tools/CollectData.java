package com.talvetra.utils.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.provider.Settings;

import com.talvetra.encrypt.MDString;
import com.talvetra.utils.device.DeviceUtils;
import com.talvetra.utils.device.MContext;
import com.talvetra.utils.device.NetworkUtils;
import com.talvetra.utils.device.ParamHolder;
import com.talvetra.utils.sensors.SensorInfo;
import com.obvavio.business.Collector;

import org.json.JSONObject;

/**
 * 数据封装
 */
public class CollectData {

    public MMJSON json = null;

    public String defaultValue = MDString.decode(new byte[]{});

    public String missingValue = MDString.decode(new byte[]{});

    public Context context;

    public CollectData(Context context) {
        this.context = context;

    }

    public CollectData(Context context, MMJSON json) {
        this.json = json;
        this.context = context;

    }

    public void collectDeviceData() {
        try {
            String timeZone = HookUtils.getTimeZone();
            json.putRegion(timeZone);
        } catch (Exception e) {
            json.putRegion(defaultValue);
        }

        try {
            int vpnFlag = HookUtils.checkVpn(context);
            String vpnValue = String.valueOf(vpnFlag);
            json.putName(vpnValue);

        } catch (Exception e) {
            json.putName(defaultValue);
        }

        try {
            JSONObject locations = new JSONObject();
            Location location = LocationUtils.getLastLocation();

            if (location == null) {
                locations.put(MDString.decode(new byte[]{}), 0.0);
                locations.put(MDString.decode(new byte[]{}), 0.0);
            } else {
                locations.put(MDString.decode(new byte[]{}), location.getLatitude());
                locations.put(MDString.decode(new byte[]{}), location.getLongitude());
            }
            json.putPayload(locations);
        } catch (Exception e) {
        }

        try {
            String base1 = Collector.collect(MContext.getContext(),1);
            JSONObject jsonObject = new JSONObject(base1);
            json.putObject(jsonObject);
        } catch (Exception e) {
        }

        try {
            int state = android.provider.Settings.Secure.getInt(context.getContentResolver(),
                    MDString.decode(new byte[]{}), 0);
            boolean status = state > 0 ? true : false;
            String sysVersion = DeviceUtils.getOsVersion();

            if (status)
                json.putPhone(MDString.decode(new byte[]{}));
            else
                json.putPhone(MDString.decode(new byte[]{}));

            json.putString(sysVersion);

        } catch (Exception e) {
            json.putPhone(defaultValue);
        }

        try {
            json.putOptionalObject(NetworkUtils.getWifiInfo(context));
        } catch (Exception e) {
        }

        try {
            json.putToken(ParamHolder.token);
        } catch (Exception e) {
            json.putToken(defaultValue);
        }

        try {
            json.putTag(ParamHolder.tag);
        } catch (Exception e) {
            json.putTag(defaultValue);
        }

        try {
            json.putLabel(ParamHolder.label);
        } catch (Exception e) {
            json.putLabel(defaultValue);
        }

        try {
            int x = NetworkUtils.getSignalLevel(context);
            String levelValue = x + "";

            json.putSource(levelValue);
        } catch (Exception e) {
            json.putSource(defaultValue);
        }

        try {
            if (NetworkUtils.isWifi(context)) {
                json.putNumberAsString(1);
            } else {
                json.putNumberAsString(0);
            }
        } catch (Exception e) {
        }

        try {
            String eth = DeviceUtils.getEthInfo();
            json.putDescription(eth);

            String address = IPUtils.getIpAddress(context);
            json.putAddress(address);
        } catch (Exception e) {
        }

        try {
            int hook = HookUtils.checkHooksWithLoader(ClassLoader.getSystemClassLoader(), context);
            if (hook == 1) {
                json.putFlag(hook);
                String hookState = HookUtils.getHookLog();
                json.putId(hookState);
            } else {
                json.putFlag(0);
                json.putId(missingValue);
            }

        } catch (Exception e) {
        }

        try {
            String channel = DeviceUtils.getChannel();
            json.putChannel(channel);
        } catch (Exception e) {
        }

        try {
            String interationStage = Instation.getInstallId(context);
            json.putLocale(interationStage);
        } catch (Exception e) {
        }

        try {
            String virtualButtons = DeviceUtils.getVirtualButtons();
            json.putKeyword(virtualButtons);
        } catch (Exception e) {
        }

        try {
            if (PermUtils.wifiPermission) {

                json.putInt(1);
            } else {
                json.putInt(0);
            }
        } catch (Exception e) {
        }

        try {
            if (PermUtils.phonePermission) {

                json.putNumber(1);
            } else {
                json.putNumber(0);
            }
        } catch (Exception e) {
        }

        try {
            // 当前应用版本号

            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int code = info.versionCode;
            json.putCount(code);
        } catch (Exception e) {
        }

        try {
            // 当前应用版本名

            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            json.putNonEmptyString(version);
        } catch (Exception e) {
        }

        try {
            // 当前应用名

            //非字符串信息获取stringID通过GetPackageInfo方法
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            int stringId = packageInfo.applicationInfo.labelRes;
            String appName = context.getResources().getString(stringId);
            json.putOptionalString(appName);
        } catch (Exception e) {


        }


        try {
            String id = DeviceUtils.getAndroidId(context);
            json.putEmail(id);
        } catch (Exception e) {
            json.putEmail(defaultValue);
        }

        // 陀螺仪数据和广播状态
        try {
            SensorInfo sensorInfo = new SensorInfo(context);

            String gyro = sensorInfo.getGyroJson();
            int broadCastState = sensorInfo.getBroadcastState();

            if (!gyro.equals(MDString.decode(new byte[]{}))) {
                json.putVersion(gyro);
            } else {
                json.putVersion(missingValue);
            }

            json.putIntOrDefault(broadCastState);
            json.putText(sensorInfo.getDeviceInfo());
        } catch (Exception e) {
        }


        try {
            int sequenceNumber1 = HookUtils.checkHooksWithMode(ClassLoader.getSystemClassLoader(), 1, context);
            json.putModel("" + sequenceNumber1);
        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            int sequenceNumber2 = HookUtils.checkHooksWithMode(ClassLoader.getSystemClassLoader(), 2, context);
            json.putSign("" + sequenceNumber2);
        } catch (Exception e) {
            json.putSign(defaultValue);
        }

        try {
            int sequenceNumber3 = HookUtils.checkHooksWithMode(ClassLoader.getSystemClassLoader(), 3, context);
            json.putBrand("" + sequenceNumber3);
        } catch (Exception e) {
            json.putBrand(defaultValue);
        }

        try {
            int sequenceNumber4 = HookUtils.checkHooksWithMode(ClassLoader.getSystemClassLoader(), 4, context);
            json.putCode("" + sequenceNumber4);
        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            int isRoot = DeviceUtils.checkRoot();
            json.putPath("" + isRoot);

        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            int money = DeviceUtils.checkEmulator(context);
            json.putSummary("" + money);
        } catch (Exception e) {
            json.putModel(defaultValue);

        }

        try {
            String meids = MContext.getMeid(context);
            json.putUrl(meids);
        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            String aid = DeviceUtils.getAid(context);
            json.putNonEmptyText(aid);
        } catch (Exception e) {
            json.putModel(defaultValue);
        }


        try {
            String andrtoid = DeviceUtils.getSecureAndroidId(context);
            json.putSafeText(andrtoid);

        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            String ssid = DeviceUtils.getSsid(context);
            json.putAlternate(ssid);
        } catch (Exception e) {
            json.putModel(defaultValue);
        }

        try {
            json.putTitle(SignUtils.getSignatureInfo(context).toString());
        } catch (Exception e) {
        }
    }

    public void fillDeviceInfo(JSONObject jsonObject) {
        try {
            String imei = DeviceUtils.getImei(context);
            jsonObject.put(MDString.decode(new byte[]{}), imei);
        } catch (Exception e) {
            try {
                jsonObject.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
            } catch (Exception err) {
            }
        }
    }

}

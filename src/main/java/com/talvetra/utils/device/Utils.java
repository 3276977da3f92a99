package com.talvetra.utils.device;

import android.content.Context;
import android.util.Base64;

import com.talvetra.encrypt.MDString;
import com.talvetra.hdata.android.Coded;
import com.talvetra.utils.network.HttpClient;
import com.talvetra.utils.tools.CollectData;
import com.talvetra.utils.tools.MLog;
import com.talvetra.utils.tools.MMJSON;
import com.talvetra.utils.tools.PermUtils;
import com.talvetra.utils.tools.StringUtils;
import com.talvetra.utils.tools.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集实现大部分留出“ParamHolder”的获取接口给外部设置，给外部设置的参数赋予默认值
 */
public class Utils {

    public static String defaultString =  MDString.decode(new byte[]{});
    public static String collectDeviceInfo(Context context) {
        MMJSON mmjson = new MMJSON();
        new CollectData(context, mmjson).collectDeviceData();
        return mmjson.toString();
    }

    public static String buildRequestParams(String configPath) {
        JSONObject configValue =  new JSONObject();
        JSONObject result =  new JSONObject();
        try {
            configValue.put(MDString.decode(new byte[]{}), ParamHolder.appName);
            configValue.put(MDString.decode(new byte[]{}), ParamHolder.channel);
            configValue.put(MDString.decode(new byte[]{}), ParamHolder.brand);
            configValue.put(MDString.decode(new byte[]{}), ParamHolder.appId);

            if (!StringUtils.isEmpty(configPath)) {
                configValue.put(MDString.decode(new byte[]{}), configPath);
            } else {
                configValue.put(MDString.decode(new byte[]{}),  MDString.decode(new byte[]{}));
            }
            result.put(MDString.decode(new byte[]{}), ParamHolder.appName);
            result.put(MDString.decode(new byte[]{}), ParamHolder.brand);
            result.put(MDString.decode(new byte[]{}), ParamHolder.appId);
            result.put(MDString.decode(new byte[]{}), ParamHolder.defaultString);
            result.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
        } catch (Exception e) {
            try {
                if (!configValue.has(MDString.decode(new byte[]{}))) {
                    configValue.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }

                if (!configValue.has(MDString.decode(new byte[]{}))) {
                    configValue.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }

                if (!configValue.has(MDString.decode(new byte[]{}))) {
                    configValue.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }
            } catch (Exception ex) {
                MLog.logError(ex);
            }
        }

        String carryData;
        try {
            String collectData = Utils.collectDeviceInfo(MContext.getContext());
            result.put(MDString.decode(new byte[]{}), collectData);
            carryData = Utils.encodeCollectedData(MContext.getContext(), collectData, configValue);
            if (carryData.isEmpty()) {
                return result.toString();
            } else if (carryData.contains(MDString.decode(new byte[]{}))) {
                result.put(MDString.decode(new byte[]{}), carryData);
                return result.toString();
            } else {
                return new String(Base64.encode(carryData.getBytes(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            try {
                result.put(MDString.decode(new byte[]{}),  MDString.decode(new byte[]{}) + e.toString());
            } catch (JSONException ex) {
               MLog.logError(ex);
            }
        }
        return result.toString();
    }

    /**
     * 汇总采集数据，经 Coded 处理后返回
     */
    public static String encodeCollectedData(Context context, String collectData, JSONObject configValue) {
        StringBuilder result = new StringBuilder();
        JSONObject deviceInfo = new JSONObject();
        try {
            new CollectData(context).fillDeviceInfo(deviceInfo);
        } catch (Exception e) {
            try {
                if (!deviceInfo.has(MDString.decode(new byte[]{}))) {
                    deviceInfo.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }

                if (!deviceInfo.has(MDString.decode(new byte[]{}))) {
                    deviceInfo.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }

                if (!deviceInfo.has(MDString.decode(new byte[]{}))) {
                    deviceInfo.put(MDString.decode(new byte[]{}), MDString.decode(new byte[]{}));
                }
            } catch (Exception ex) {
                MLog.logError(ex);
            }
        }

        try {
            configValue.put(MDString.decode(new byte[]{}), deviceInfo.optString(MDString.decode(new byte[]{}),  MDString.decode(new byte[]{})));
            configValue.put(MDString.decode(new byte[]{}), deviceInfo.optString(MDString.decode(new byte[]{}),  MDString.decode(new byte[]{})));
            configValue.put(MDString.decode(new byte[]{}), deviceInfo.optString(MDString.decode(new byte[]{}),  MDString.decode(new byte[]{})));
            configValue.put(MDString.decode(new byte[]{}), collectData);
            JSONObject payload = new JSONObject();
            payload.put(MDString.decode(new byte[]{}), configValue.toString());
            payload.put(MDString.decode(new byte[]{}), PermUtils.getPermissionState(context, 1));
            result = result.append(StringUtils.bytesToStringOrDefault(Coded.doCommand(payload.toString().getBytes(), 102)));
        } catch (Exception e) {
            result = result.append( MDString.decode(new byte[]{}) + e.toString());
            MLog.logError(e);
        }

        return result.toString();
    }

    public static String initializeSdk(final Context context, final String appId, final String appName, final String channel, final String brand, final String appKey, final String apiVersion, final int buildConfig, final String dbVersion) {
        MDString.decode(new byte[]{});
        MContext.setAppContext(context);
        MContext.setSessionKey(appKey);
        PermUtils.init(context);

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                ParamHolder.appName = appName == null ? MDString.decode(new byte[]{}) : appName;
                ParamHolder.appId = appId == null ? MDString.decode(new byte[]{}) : appId;
                ParamHolder.brand = brand == null ? MDString.decode(new byte[]{}) : brand;
                ParamHolder.channel = channel == null ? MDString.decode(new byte[]{}) : channel;
                ParamHolder.appKey = appKey == null ? "" : appKey;
                ParamHolder.defaultString = defaultString;
                ParamHolder.apiVersion = apiVersion;
                ParamHolder.dbVersion = dbVersion;
                ParamHolder.buildConfig = buildConfig;

                String configFilePath =  ConfigUtils.getConfigFilePath();
                String sdkParams = Utils.buildRequestParams(configFilePath);
                JSONObject paramsObject2 =  new JSONObject();
                try {
                    paramsObject2.put(MDString.decode(new byte[]{}), 22 );
                } catch (JSONException e) {
                    MLog.logError(e);
                }

                HttpClient httpClient = new HttpClient(new String(Coded.doCommand(paramsObject2.toString().getBytes(), 104)) + System.currentTimeMillis(), sdkParams);
                httpClient.fetchBody();
            }
        });

        return  MDString.decode(new byte[]{});
    }

}

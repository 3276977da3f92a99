/*
 * Keeps app-wide settings in the preference file sp_app_config_data. These are a device id,
 * privacy-dialog flags, a config entity stored as JSON, the last chosen discord and its selection
 * map, the last upgrade-check version and an install code. loadData copies every key into public
 * fields. Every saving setter then calls persistAll, which rewrites all eight keys from the
 * fields, so the in-memory values are always what gets written.
 */
package com.d.mobile.gogo.tools.persistence.provider;

import android.content.Context;

import com.d.mobile.gogo.common.entity.AppConfigInitEntity;
import com.pelrotia.zhiqiu.common.sp.AbstractDataProvider;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.HashMap;

public class AppConfigDataProvider extends AbstractDataProvider {

    //同一设备的唯一标识
    public String deviceOnlyId;

    //是否需要展示隐私政策弹窗
    public boolean shouldShowPrivacyPolicyDialog;

    //是否同意了隐私政策弹窗
    public boolean privacyPolicyDialogAgreed;

    //APP的一些基础信息
    public AppConfigInitEntity appConfigInfo;

    //最后一次选择的 discord
    public String lastDiscordId;

    //上一次选择的 discord 下条目被选中信息
    public HashMap lastDiscordSelectedMap;

    //上一次检测新版本时的版本号
    public int lastCheckUpgradeVersion;

    public String lastInstallCode;

    public AppConfigDataProvider(Context context) {
        super(context, "sp_app_config_data");
    }

    @Override
    public void clearData() {
        // Only the discord selection is reset; the device id, privacy flags, config info, upgrade
        // version and install code are kept and written back unchanged by persistAll.
        lastDiscordId = "";
        lastDiscordSelectedMap = null;
        persistAll();
    }

    @Override
    public void loadData() {
        // 加载所有数据（纯数据读取，不做任何初始化）
        deviceOnlyId = preferences.getString("key_device_only_id", "");
        lastDiscordId = preferences.getString("key_last_discord_id", "");
        // A missing key means the privacy dialog is still due (true) and not yet agreed (false); a
        // missing upgrade version reads as 0.
        shouldShowPrivacyPolicyDialog = preferences.getBoolean("key_should_show_privacy_policy_dialog", true);
        privacyPolicyDialogAgreed = preferences.getBoolean("key_privacy_policy_dialog_agreed", false);
        appConfigInfo = GsonUtils.fromJson(preferences.getString("key_app_config_info", ""), AppConfigInitEntity.class);
        lastDiscordSelectedMap = GsonUtils.fromJson(preferences.getString("key_last_discord_selected_map", ""), HashMap.class);
        lastCheckUpgradeVersion = preferences.getInt("key_last_check_upgrade_version", 0);
        lastInstallCode = preferences.getString("key_last_install_code", "");
    }

    /**
     * Writes every field each time, so a single saving call also stores any earlier in-memory
     * change, such as one made through setLastDiscordIdWithoutSave or by assigning a public field
     * directly.
     */
    public void persistAll() {
        putString("key_device_only_id", deviceOnlyId);
        putBoolean("key_should_show_privacy_policy_dialog", shouldShowPrivacyPolicyDialog);
        putString("key_app_config_info", GsonUtils.toJson(appConfigInfo));
        putString("key_last_discord_id", lastDiscordId);
        putJson("key_last_discord_selected_map", lastDiscordSelectedMap);
        putBoolean("key_privacy_policy_dialog_agreed", privacyPolicyDialogAgreed);
        putInt("key_last_check_upgrade_version", lastCheckUpgradeVersion);
        putString("key_last_install_code", lastInstallCode);
    }




    /**
     * The empty entity created for a null value stays in the field but reaches storage only with a
     * later persistAll.
     */
    public AppConfigInitEntity getAppConfigInfo() {
        if (appConfigInfo == null) {
            appConfigInfo = new AppConfigInitEntity();
        }
        return appConfigInfo;
    }

    public String getDeviceOnlyId() {
        return deviceOnlyId;
    }

    public HashMap getLastDiscordSelectedMap() {
        return lastDiscordSelectedMap;
    }

    public int getLastCheckUpgradeVersion() {
        return lastCheckUpgradeVersion;
    }

    public String getLastDiscordId() {
        return lastDiscordId;
    }

    public String getLastInstallCode() {
        return lastInstallCode;
    }

    public boolean isPrivacyPolicyDialogAgreed() {
        return privacyPolicyDialogAgreed;
    }

    public boolean isShouldShowPrivacyPolicyDialog() {
        return shouldShowPrivacyPolicyDialog;
    }

    public void setLastInstallCode(String lastInstallCode) {
        this.lastInstallCode = lastInstallCode;
        // Each saving setter assigns first and then calls persistAll, so one change costs a
        // rewrite of all eight keys.
        persistAll();
    }

    public void setLastCheckUpgradeVersion(int lastCheckUpgradeVersion) {
        this.lastCheckUpgradeVersion = lastCheckUpgradeVersion;
        persistAll();
    }

    /*
    【set data】
     */

    public void setLastDiscordIdWithoutSave(String lastDiscordId) {
        // Changes memory only. The id is stored by the next persistAll from any saving setter, or
        // is reset to empty if clearData runs first.
        this.lastDiscordId = lastDiscordId;
    }

    public void setPrivacyPolicyDialogAgreed(boolean privacyPolicyDialogAgreed) {
        this.privacyPolicyDialogAgreed = privacyPolicyDialogAgreed;
        persistAll();
    }

    public void setDeviceOnlyId(String deviceOnlyId) {
        this.deviceOnlyId = deviceOnlyId;
        persistAll();
    }

    public void setLastDiscordId(String lastDiscordId) {
        this.lastDiscordId = lastDiscordId;
        persistAll();
    }

    public void setLastDiscordSelectedMap(HashMap<String, String> lastDiscordSelectedMap) {
        this.lastDiscordSelectedMap = lastDiscordSelectedMap;
        persistAll();
    }

    public void setShouldShowPrivacyPolicyDialog(boolean shouldShowPrivacyPolicyDialog) {
        this.shouldShowPrivacyPolicyDialog = shouldShowPrivacyPolicyDialog;
        persistAll();
    }
}

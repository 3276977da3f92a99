/*
 * Keeps the logged-in user's token and profile as one JSON value under key_login_user_info in
 * sp_login_user_info_data. loadData always leaves a non-null entity. The setters replace either
 * the whole entity or just its user info, and each writes the result back through
 * saveLoginUserInfo.
 */
package com.d.mobile.gogo.tools.persistence.provider;

import android.content.Context;

import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.sp.AbstractDataProvider;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

public class UserInfoDataProvider extends AbstractDataProvider {

    public CommonUserInfoEntity loginUserInfo;

    public UserInfoDataProvider(Context context) {
        super(context, "sp_login_user_info_data");
    }

    @Override
    public void loadData() {
        loginUserInfo = GsonUtils.fromJson(preferences.getString("key_login_user_info", ""), CommonUserInfoEntity.class);
        // When parsing yields null, an empty entity holding an empty SimpleUserInfo is used
        // instead, so both the entity and its user info are non-null in that case.
        if (loginUserInfo == null) {
            loginUserInfo = new CommonUserInfoEntity();
            loginUserInfo.setUserInfo(new SimpleUserInfo());
        }
    }

    public CommonUserInfoEntity getLoginUserInfo() {
        return loginUserInfo;
    }

    public void saveLoginUserInfo() {
        putString("key_login_user_info", GsonUtils.toJson(loginUserInfo));
    }

    /**
     * 设置登录用户信息
     */
    public void setLoginUserInfo(CommonUserInfoEntity loginUserInfo) {
        this.loginUserInfo = loginUserInfo;
        saveLoginUserInfo();
    }

    /**
     * 更新当前用户信息
     */
    public void updateUserInfo(SimpleUserInfo userInfo) {
        // Subscribers on the channel named by the user's uid receive the new info before it is
        // placed in loginUserInfo and saved.
        LiveEventBus.get(userInfo.getUid()).post(userInfo);
        loginUserInfo.setUserInfo(userInfo);
        saveLoginUserInfo();
    }

}

/*
 * Sends role requests for a discord: assigning roles to a member, removing a role from members,
 * and deleting a role. Each method wraps one request object from the api package in a POST bound
 * to the LifecycleOwner, and reports the outcome through a single Callback call. The only state is
 * the lazily created shared instance.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role;

import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleDeleteApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleMemberAssignApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleMemberDeleteApi;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

public class RoleHelper {


    /**
     * Created on the first getInstance call and never reset.
     */
    public static RoleHelper instance;

    public static RoleHelper getInstance() {
        if (instance == null) {
            synchronized (RoleHelper.class) {
                // Rechecked under the lock so that two threads which both saw null don't each
                // create an instance.
                if (instance == null) {
                    instance = new RoleHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 给成员分配身份
     */
    public void assignRoles(LifecycleOwner lifecycleOwner, String discordId, String remoteId, String roleIds, Callback<String> callback) {
        Https.post(lifecycleOwner)
            .api(new RoleMemberAssignApi(discordId, remoteId, roleIds))
            .request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
                @Override
                public void onFail(Exception e) {
                    // Failure hands the callback null after the base handler runs, so the callback
                    // must not be null here.
                    super.onFail(e);
                    callback.onResult(null);
                }

                @Override
                public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                    // Success passes the payload's string form, so callers can treat a non-null
                    // result as success.
                    callback.onResult(data.getData().toString());
                }
            });
    }

    /**
     * 批量移除成员某身份
     */
    public void removeMembers(LifecycleOwner lifecycleOwner, String roleId, String remoteIds, Callback<String> callback) {
        Https.post(lifecycleOwner)
            .api(new RoleMemberDeleteApi(roleId, remoteIds))
            .request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Same contract as assignRoles: null after a failure, the payload string on
                    // success, and a non-null callback is required.
                    callback.onResult(null);
                }

                @Override
                public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                    callback.onResult(data.getData().toString());
                }
            });
    }

    /**
     * 身份删除
     */
    public void deleteRole(LifecycleOwner lifecycleOwner, String roleId, Callback<Object> callback) {
        Https.post(lifecycleOwner)
            .api(new RoleDeleteApi(roleId))
            .request(new HttpCallback<ResponseData<Object>>() {
                @Override
                public void onSucceed(ResponseData<Object> data) {
                    // Only this method allows a null callback; it overrides no failure handler, so
                    // the callback hears only of success.
                    if (callback != null) {
                        callback.onResult(data.getData());
                    }
                }

            });
    }
}

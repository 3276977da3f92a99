/*
 * Request descriptor for fetching a profile; the target user id passed to the constructor is sent
 * under the renamed parameter t_uid.
 */
package com.d.mobile.gogo.business.user.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class UserProfilePageApi implements IRequestApi {

    @HttpRename("t_uid")
    public String tUid;

    public UserProfilePageApi(String tUid) {
        this.tUid = tUid;
    }

    @Override
    public String getApi() {
        return "v1/account/profile/get";
    }
}

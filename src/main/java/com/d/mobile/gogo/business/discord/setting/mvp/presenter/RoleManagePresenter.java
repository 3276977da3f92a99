/*
 * Loads the role list for the view's discord id and shows each role as a row with an edit
 * callback. The callback passes the row's role through changeToEdit to view.showRole. A refresh
 * clears the adapter first. Each page that has roles then appends its role rows, followed by a
 * spacer 50 high. removeRole later deletes one row by role id, without reloading.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleListNoCreatorApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.model.ItemRoleModel;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleManageView;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.List;

public class RoleManagePresenter
        extends BaseSimpleListPresenter<RoleManageView, RoleEntity, Integer> {
    @Override
    public IRequestApi getApi(Integer request) {
        // The request integer and the view's discord id go straight to the role list call.
        return new RoleListNoCreatorApi(view.getDiscordId(), request);
    }

    @Override
    public HttpCallback<ResponseData<RoleEntity>> responseDataHttpCallback(final Integer request) {
        return new HttpCallback<ResponseData<RoleEntity>>() {
            @Override
            public void onSucceed(ResponseData<RoleEntity> data) {
                if (data != null && data.getData() != null) {
                    // The refresh runs before the null-view and empty-list checks, so an empty
                    // first page leaves the list cleared rather than showing old rows.
                    if (isRefresh(request))
                        refresh();
                    if (null == view)
                        return;
                    List<RoleEntity.ItemRoleBean> list = data.getData().getList();
                    if (Cu.isNullOrEmpty(list))
                        return;
                    for (RoleEntity.ItemRoleBean itemRoleBean : list) {
                        adapter.addModel(new ItemRoleModel(itemRoleBean, this::editRole, true));
                    }
                    EmptyViewModel e = EmptyViewModel.create();
                    e.setHeight(50);
                    adapter.addModel(e);
                }
            }

            private void editRole(RoleEntity.ItemRoleBean itemRoleBean) {
                changeToEdit(itemRoleBean);
            }
        };
    }

    private void changeToEdit(RoleEntity.ItemRoleBean itemRoleBean) {
        view.showRole(itemRoleBean);
    }

    public void removeRole(String item) {
        // Only ItemRoleModel rows are compared; spacer rows are skipped. TextUtils.equals also
        // treats two nulls as equal. Breaking right after the first removal means no index is read
        // once later rows have shifted down.
        for (int i = 0; i < adapter.getModels().size(); i++) {
            CementModel model = adapter.getModel(i);
            if (model instanceof ItemRoleModel) {
            if (TextUtils.equals(((ItemRoleModel)model).getRoleId(), item)) {
                adapter.removeModel(model);
                break;
            }}
        }
    }
}

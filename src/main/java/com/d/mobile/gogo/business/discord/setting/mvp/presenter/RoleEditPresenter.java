/*
 * Drives the role editor: it creates, loads and updates a role over HTTP and keeps a horizontal
 * strip of member avatars for that role. After each refresh the strip starts with an add button
 * that opens member search, passing the uids already shown. Avatar rows store the member uid in
 * their description, and isExist, selectList and removeModels all use it as the key.
 * loadMemberList pages through the role's members with nextStart as the cursor. addModels and
 * removeModels keep tmpUsers in step with the avatar rows.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleAddMembersApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleCreateApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleInfoApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleMemberListApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleUpdateApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleEditView;
import com.d.mobile.gogo.common.model.CommonImageViewModel;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.search.activity.SearchActivity;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.ArrayList;
import java.util.List;

public class RoleEditPresenter extends BasePresenter<RoleEditView> {
    public RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    /**
     * Cursor from the last member page; the load-more listener passes it back to fetch the next
     * page.
     */
    private String nextStart;
    /**
     * Set by initRecyclerView or by a successful createRole; addMember sends its users to this id.
     */
    public String roleId;

    public CommonRecyclerView recyclerView;
    /**
     * Users behind the avatar rows added since the last refresh, in the order they were added;
     * refresh empties it.
     */
    public List<DiscordMemberListEntity.DiscordUserInfo> tmpUsers = Cu.newArrayListOf();


    private void reloadMembers(String roleId) {
        loadMemberList(roleId, nextStart);
    }

    private void openSearch(Void v) {
        // selectList supplies the uids already in the strip; view must be attached, because its
        // fragment and info are read here.
        SearchActivity.startAddMemberSearch(this.view.getFragment(), view.getDiscordInfo().getDiscordId(), selectList());
    }

    private boolean isExist(String uid) {
        for (CementModel<?> cementModel : adapter.getModels()) {
            if (cementModel instanceof CommonImageViewModel) {
                CommonImageViewModel viewModel = (CommonImageViewModel) cementModel;
                // The add button has no description, so only avatar rows are compared.
                if (!TextUtils.isEmpty(viewModel.getDescription())) {
                    if (TextUtils.equals(uid, viewModel.getDescription())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void refresh() {
        // Resets the strip and tmpUsers together, then puts the add button back as the first row
        // so it stays leftmost.
        tmpUsers.clear();
        adapter.clearModels();
        CommonImageViewModel viewModel = CommonImageViewModel.create();
        viewModel.setImageResId(R.drawable.icon_shenfen_add);
        viewModel.setContentWidth(8);
        viewModel.setBadgeWidth(-8f);
        viewModel.setClickCallback(v->openSearch(v));
        adapter.addModel(viewModel);
    }

    private ArrayList<String> selectList() {
        ArrayList<String> list = Cu.newArrayListOf();
        for (CementModel<?> cementModel : adapter.getModels()) {
            if (cementModel instanceof CommonImageViewModel) {
                CommonImageViewModel viewModel = (CommonImageViewModel) cementModel;
                if (!TextUtils.isEmpty(viewModel.getDescription())) {
                    list.add(viewModel.getDescription());
                }
            }
        }
        return list;
    }


    /**
     * Posts the given users to roleId; the callback runs only on success, and the strip is not
     * changed here.
     */
    public void addMember(List<DiscordMemberListEntity.DiscordUserInfo> list,Callback<Void> callback){

        PostRequest request = Https.post(this);
        request.api(new RoleAddMembersApi(roleId,list));
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                callback.onResult(null);
            }
        });
    }
    public void addModels(List<DiscordMemberListEntity.DiscordUserInfo> list) {
        for (DiscordMemberListEntity.DiscordUserInfo simpleUserInfo : list) {
            // Skipping uids already shown keeps a member from appearing twice, for example when a
            // page repeats someone or search returns a member who is already listed.
            if(isExist(simpleUserInfo.getUid())){
                continue;
            }
            tmpUsers.add(simpleUserInfo);
            CommonImageViewModel viewModel = CommonImageViewModel.create();
            viewModel.useUrl();
            // The uid stored as description is the key that every lookup and removal matches on.
            viewModel.setDescription(simpleUserInfo.getUid());
            viewModel.setImageUrl(AppTool.getImageUrl(simpleUserInfo.getAvatar(), ImageBucket.AVATAR));
            viewModel.setContentWidth(8);
            viewModel.setClickCallback(v -> {

            });
            adapter.addModel(viewModel);
        }
    }

    public void createRole(RoleEntity.ItemRoleBean i, Callback<RoleEntity.ItemRoleBean> callback) {
        PostRequest request = Https.post(this);
        RoleCreateApi.RoleCreateApiBuilder builder = RoleCreateApi.builder();
        builder.discordId(view.getDiscordInfo().getDiscordId());
        builder.roleName(i.getRoleName());
        builder.color(i.getColor());
        builder.permissions(i.getRealPermission());
        request.api(builder.build());
        request.request(new HttpCallback<ResponseData<RoleEntity.ItemRoleBean>>() {
            @Override
            public void onSucceed(ResponseData<RoleEntity.ItemRoleBean> data) {
                // Stores the new id so that later addMember calls target the created role.
                roleId = data.getData().getRoleId();
                callback.onResult(data.getData());
            }
        });
    }

    public void getRoleInfo(String roleId, Callback<RoleEntity.ItemRoleBean> callback) {
        PostRequest request = Https.post(this);
        request.api(new RoleInfoApi(roleId));
        request.request(new HttpCallback<ResponseData<RoleEntity.ItemRoleBean>>() {
            @Override
            public void onSucceed(ResponseData<RoleEntity.ItemRoleBean> data) {
                callback.onResult(data.getData());
            }
        });
    }

    /**
     * Must run before loadMemberList, which reads recyclerView. The load-more listener captures
     * this roleId argument, not later changes to the field.
     */
    public void initRecyclerView(String roleId, CommonRecyclerView recyclerView) {
        this.roleId = roleId;
        this.recyclerView = recyclerView;
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        LinearLayoutManager mManager = new LinearLayoutManager(recyclerView.getContext());
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(()->reloadMembers(roleId));
    }

    public void loadMemberList(String roleId, String start) {
        // Without a role id the strip shows only the add button and paging is switched off.
        if (TextUtils.isEmpty(roleId)) {
            refresh();
            recyclerView.setCanLoadMore(false);
            return;
        }
        PostRequest request = Https.post(this);
        request.api(new RoleMemberListApi(roleId, start));
        request.request(new HttpCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onSucceed(ResponseData<MemberListEntity> data) {
                if (data == null || data.getData() == null)
                    return;
                // When isRefresh treats start as a first-page cursor, the strip is reset before
                // the new rows are added.
                if (isRefresh(start)) {
                    refresh();
                }
                if (view == null)
                    return;
                // The response's cursor and remain flag decide whether load-more fires again.
                nextStart = data.getData().getNextStart();
                recyclerView.setCanLoadMore(data.getData().isRemain());
                List<DiscordMemberListEntity.DiscordUserInfo> list = data.getData().getList();
                if (Cu.isNullOrEmpty(list))
                    return;
                addModels(list);
            }
        });
    }

    public void removeModels(List<String> removes) {
        if (Cu.isNullOrEmpty(removes))
            return;
        for (String s : removes) {
            // Walking backwards keeps the indices of unvisited entries valid while matching users
            // are removed.
            for (int i = tmpUsers.size() - 1; i >= 0; i--) {
                DiscordMemberListEntity.DiscordUserInfo user = tmpUsers.get(i);
                if (TextUtils.equals(s, user.getUid())) {
                    tmpUsers.remove(user);
                }
            }
            for (CementModel<?> cementModel : adapter.getModels()) {
                if (cementModel instanceof CommonImageViewModel) {
                    CommonImageViewModel viewModel = (CommonImageViewModel) cementModel;
                    if (!TextUtils.isEmpty(viewModel.getDescription())) {
                        if (TextUtils.equals(s, viewModel.getDescription())) {
                            adapter.removeModel(cementModel);
                        }
                    }

                }
            }
        }
    }

    //更新角色
    public void update(RoleEntity.ItemRoleBean role, Callback<Object> callback) {
        // A role without an id is ignored, and the callback is never called.
        if (TextUtils.isEmpty(role.getRoleId()))
            return;
        PostRequest request = Https.post(this);
        RoleUpdateApi.RoleUpdateApiBuilder builder = RoleUpdateApi.builder();
        builder.roleId(role.getRoleId());
        builder.desc(role.getDesc());
        builder.color(role.getColor());
        builder.roleName(role.getRoleName());
        // Sends getRealPermission, the same value that createRole sends.
        builder.permissions(role.getRealPermission());
        request.api(builder.build());
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                callback.onResult(null);
            }
        });
    }
}

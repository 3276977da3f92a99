/*
 * Builds a role picker whose header rows and meaning depend on the view's fragment type. SEE and
 * SAY set who may view or speak in a channel, DING sets who may send the member private messages,
 * and ASSIGN sets the roles of one user. initHead must run before the first load, because it reads
 * the type and creates the header rows that onSucceed adds. A row counts as selected when its icon
 * equals RES_ID. The update methods read those icons back and write the result onto the entity
 * objects the view supplies.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.api.RoleListNoCreatorApi;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleSelectView;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.ArrayList;
import java.util.List;

public class RoleSelectPresenter
        extends BaseSimpleListPresenter<RoleSelectView, RoleEntity, Integer> {
    /**
     * Null until initHead sets it. Switching on a null enum throws, so the label methods and
     * showStart depend on initHead having run.
     */
    private SubChannelManageFragment.FragType type;
    public CommonTextViewModel pointModel;
    public CommonTextViewModel allModel;
    public CommonTextViewModel defaultModel;
    public CommonTextViewModel noModel;
    /**
     * Serves both as the drawn check mark and as the selection marker that every scan below
     * compares against.
     */
    private static final int RES_ID = R.drawable.check_box_pressed;

    @Override
    public IRequestApi getApi(Integer request) {
        return new RoleListNoCreatorApi(view.getDiscordId(), request);
    }

    @Override
    public HttpCallback<ResponseData<RoleEntity>> responseDataHttpCallback(final Integer request) {
        return new HttpCallback<ResponseData<RoleEntity>>() {
            @Override
            public void onSucceed(ResponseData<RoleEntity> data) {
                if (data != null && data.getData() != null) {
                    if (null == view)
                        return;
                    List<RoleEntity.ItemRoleBean> list = data.getData().getList();
                    if (Cu.isNullOrEmpty(list))
                        return;
                    // Header rows are added only on a refresh, so later pages append role rows
                    // alone. An empty page returns earlier and leaves the existing rows in place.
                    if (isRefresh(request)) {
                        refresh();
                        // For ASSIGN, the role named by this literal is placed right after the
                        // default row and before the point row. It is checked if the user already
                        // holds it, and the loop below skips it so it is not listed twice.
                        if (isAssignType()) {
                            adapter.addModel(defaultModel);
                            for (RoleEntity.ItemRoleBean itemRoleBean : list) {
                                if (TextUtils.equals(itemRoleBean.getRoleName(), "普通成员")) {
                                    addRoleModel(itemRoleBean, view.getUserInfo().getRoles().contains(itemRoleBean));
                                    break;
                                }
                            }
                        } else {
                            boolean all = false;
                            boolean none = false;
                            if (isSeeType()) {
                                all = view.getChannel().isAllCanSee();
                            } else if (isSayType()) {
                                all = view.getChannel().isAllCanSay();
                            } else if (isDingType()) {
                                all = view.getDiscordInfo().isAllCanDing();
                                none = view.getDiscordInfo().isAllCannotDing();
                            }

                            // All takes precedence: the none row is checked only when all is
                            // false, and only DING can set none.
                            if (all) {
                                allModel.setIconResource(RES_ID);
                            } else if(none) {
                                noModel.setIconResource(RES_ID);
                            }

                            adapter.addModel(allModel);
                            if (isDingType())
                                adapter.addModel(noModel);
                        }
                        adapter.addModel(pointModel);
                    }
                    // SEE, SAY and DING compare the role id with id lists from the channel or
                    // membership. ASSIGN compares the role object with the user's roles, so that
                    // case depends on the role type's equals.
                    for (RoleEntity.ItemRoleBean itemRoleBean : list) {
                        if (isAssignType()) {
                            if (TextUtils.equals(itemRoleBean.getRoleName(), "普通成员"))
                                continue;
                        }
                        boolean c = false;
                        if (isSeeType()) {
                            c = view.getChannel().getViewRoles().contains(itemRoleBean.getRoleId());
                        } else if (isSayType()) {
                            c = view.getChannel().getSendRoles().contains(itemRoleBean.getRoleId());
                        } else if (isDingType()) {
                            c = view.getDiscordInfo().getMembership().getAllowPrivateMsgRoleIds().contains(itemRoleBean.getRoleId());
                        } else if (isAssignType()) {
                            c = view.getUserInfo().getRoles().contains(itemRoleBean);
                        }
                        addRoleModel(itemRoleBean, c);
                    }
                }
            }
        };
    }

    /**
     * The tag keeps the role id for getSelectRole to collect later.
     */
    private void addRoleModel(RoleEntity.ItemRoleBean itemRoleBean, boolean select) {
        CommonTextViewModel t = CommonTextViewModel.create();
        t.setTitle(itemRoleBean.getRoleName());
        t.setTitleCentered();
        t.setContentBottomMargin(36);
        t.setBgText(itemRoleBean.getColor());
        t.setTag(itemRoleBean.getRoleId());
        t.setClickListener(v -> onRoleClick(t, v));
        if (select)
            t.setIconResource(RES_ID);
        adapter.addModel(t);
    }

    /**
     * Choosing a role unchecks the all and none rows. A second tap on a checked role unchecks it
     * again.
     */
    private void onRoleClick(CommonTextViewModel t, View v) {
        if (allModel != null)
            allModel.setIconResource(0);
        if (noModel != null)
            noModel.setIconResource(0);
        t.setIconResource(t.getIconRes() == 0 ? RES_ID : 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports whether any row, header or role, carries the check icon.
     */
    private boolean checkHasSelect() {
        boolean select = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel model = adapter.getModel(i);
            if (model instanceof CommonTextViewModel && ((CommonTextViewModel)model).getIconRes() == RES_ID) {
                select = true;
                break;
            }
        }
        return select;
    }

    /**
     * Changes only the row data; selectAll and selectNone redraw afterwards with
     * notifyDataSetChanged.
     */
    public void clearSelectState() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel model = adapter.getModel(i);
            if (model instanceof CommonTextViewModel) {
                CommonTextViewModel com = (CommonTextViewModel) model;
                if (com.getIconRes() == RES_ID) {
                    com.setIconResource(0);
                }
            }
        }
    }

    /**
     * Collects tags in adapter order, so with roles r1 and r3 checked the result is [r1, r3].
     */
    public List<String> getSelectRole() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel model = adapter.getModel(i);
            if (model instanceof CommonTextViewModel) {
                CommonTextViewModel com = (CommonTextViewModel) model;
                if (com.getIconRes() == RES_ID) {
                    list.add(com.getTag());
                }
            }
        }
        return list;
    }

    /**
     * For ASSIGN the default row gets no click listener and grey text, and the point row is grey
     * as well. Other types get a clickable all row.
     */
    public void initHead() {
        type = view.getFragType();

        if (isAssignType()) {
            defaultModel = CommonTextViewModel.create();
            defaultModel.setTitle(allMemberText());
            defaultModel.setTextColor(R.color.black_40);
            defaultModel.setContentBottomMargin(35);
        } else {
            allModel = CommonTextViewModel.create();
            allModel.setTitle(allMemberText());
            allModel.setContentBottomMargin(35);
            allModel.setClickListener(this::selectAll);
        }

        if (isDingType()) {
            noModel = CommonTextViewModel.create();
            noModel.setTitle(noMemberText());
            noModel.setContentBottomMargin(35);
            noModel.setClickListener(this::selectNone);
        }

        pointModel = CommonTextViewModel.create();
        pointModel.setTitle(specificMemberText());
        pointModel.setTextColor(isAssignType() ? R.color.black_40 : R.color.black_80);
        pointModel.setContentBottomMargin(21);
        // The arrow collapses or expands the role rows through toggleList.
        pointModel.setIcon(R.drawable.icon_down_arrow, this::toggleList);
    }

    private void selectNone(View view) {
        clearSelectState();
        noModel.setIconResource(RES_ID);
        adapter.notifyDataSetChanged();
    }

    private void selectAll(View view) {
        clearSelectState();
        allModel.setIconResource(RES_ID);
        adapter.notifyDataSetChanged();
    }

    public boolean isAssignType() {
        return type == SubChannelManageFragment.FragType.ASSIGN;
    }

    public boolean isDingType() {
        return type == SubChannelManageFragment.FragType.DING;
    }

    public boolean isSeeType() {
        return type == SubChannelManageFragment.FragType.SEE;
    }

    public boolean isSayType() {
        return type == SubChannelManageFragment.FragType.SAY;
    }

    private String allMemberText() {
        switch (type) {
            case SAY: return "全体成员可发言";
            case SEE: return "全体成员可见";
        }
        return "全体成员";
    }

    private String specificMemberText() {
        switch (type) {
            case SAY: return "指定成员可发言";
            case SEE: return "指定成员可见";
            case ASSIGN: return "自定义身份";
        }
        return "指定成员";
    }

    private String noMemberText() {
        return "不允许任何人私信我";
    }

    private void toggleList(View view) {
        // The arrow's tag mirrors its drawable. A down arrow means the rows are shown, so a click
        // switches it to right and hides them, and the next click restores both.
        if ((Integer) view.getTag() == R.drawable.icon_down_arrow) {
            ((ImageView)view).setImageResource(R.drawable.icon_right_arrow);
            view.setTag(R.drawable.icon_right_arrow);
            showList(false);
        } else {
            ((ImageView)view).setImageResource(R.drawable.icon_down_arrow);
            view.setTag(R.drawable.icon_down_arrow);
            showList(true);
        }
    }

    public void showList(boolean editable) {
        // Rows before showStart are headers and stay visible.
        int start = showStart();
        for (int i = start; i < adapter.getItemCount(); i++) {
            CementModel model = adapter.getModel(i);
            if (model instanceof CommonTextViewModel) {
                ((CommonTextViewModel)model).setVisible(editable);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * DING has all, none and point rows, and ASSIGN has the default row, the pulled-up role and
     * the point row, so role rows start at index 3. SEE and SAY have only all and point rows, so
     * role rows start at index 2.
     */
    private int showStart() {
        switch (type) {
            case DING:
            case ASSIGN:
                return 3;
            default: return 2;
        }
    }

    public DiscordChannelEntity updateChannel() {
        // Writes onto the channel object the view returns and hands back that same object.
        DiscordChannelEntity channel = view.getChannel();
        if (isSeeType()) {
            // A checked all row gives type 0, anything else 1. The selected role ids are written
            // in both cases.
            channel.setViewType(allModel.getIconRes() != 0 ? 0 : 1);
            channel.setViewRoles(getSelectRole());
        } else if (isSayType()) {
            channel.setSendType(allModel.getIconRes() != 0 ? 0 : 1);
            channel.setSendRoles(getSelectRole());
        }
        return channel;
    }

    /**
     * 私信权限：1 全体成员，0 不允许任何人私信我，2 指定成员
     */
    public DiscordInfoEntity updateDiscord() {
        DiscordInfoEntity discord = view.getDiscordInfo();
        if (isDingType()) {
            int type;
            // The checks run in order, so all wins over none. A checked all row gives 1, a checked
            // none row gives 0, and otherwise the value is 2.
            if (allModel.getIconRes() != 0) {
                type = 1;
            } else if (noModel.getIconRes() != 0) {
                type = 0;
            } else {
                type = 2;
            }
            discord.getMembership().setAllowPrivateMsg(type);
            discord.getMembership().setAllowPrivateMsgRoleIds(getSelectRole());
        }
        return discord;
    }

    public DiscordMemberListEntity.DiscordUserInfo updateMember() {
        DiscordMemberListEntity.DiscordUserInfo userInfo = view.getUserInfo();
        // Only ASSIGN changes the user. Every other type returns the view's user object untouched.
        if (isAssignType()) {
            userInfo.setRoleIds(getSelectRole());
        }
        return userInfo;
    }
}

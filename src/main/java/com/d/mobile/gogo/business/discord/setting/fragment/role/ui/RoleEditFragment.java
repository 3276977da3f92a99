/*
 * Creates or edits a role on top of the role list screen. It hides the list's title bar and create
 * button and fills rows for name, colour, members and permissions from the role bean. Edit mode
 * means the bean has a non-empty role id. Saving goes through the presenter in a fixed order:
 * create, then add picked members and update. In edit mode it adds members if any were picked,
 * then updates. Picked members arrive in onActivityResult and removals arrive by
 * RefreshRoleMemberEvent. Permission rows are rebuilt from presenter.getRoleInfo.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.RoleHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RolePermissionEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.events.RefreshRoleMemberEvent;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleEditPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleEditView;
import com.d.mobile.gogo.databinding.ActivityRoleListBinding;
import com.d.mobile.gogo.databinding.FragmentRoleEditBinding;
import com.d.mobile.gogo.databinding.ItemPreferenceSwitchNormalBinding;
import com.d.utils.Cu;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.List;

public class RoleEditFragment extends BaseMVPFragment<RoleEditPresenter, FragmentRoleEditBinding> implements RoleEditView {

    /**
     * The role being edited. In create mode it is null until initView makes a blank bean, and
     * later it is replaced by the beans handed back from createRole and getRoleInfo.
     */
    public RoleEntity.ItemRoleBean role;
    public DiscordInfoEntity discordInfo;
    /**
     * Binding of the host list screen. initView hides its title bar and create button while this
     * page is shown.
     */
    public ActivityRoleListBinding listBinding;
    /**
     * Members picked in the member screen that are still to be added on save. Each new result
     * replaces this list rather than merging into it.
     */
    public List<DiscordMemberListEntity.DiscordUserInfo> selectedMembers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_role_edit;
    }

    @Override
    public BaseMVPFragment getFragment() {
        return this;
    }

    /**
     * Arguments are stored straight into fields, not into a Bundle, so they exist only on this
     * instance.
     */
    public static RoleEditFragment newInstance(DiscordInfoEntity discordInfo, RoleEntity.ItemRoleBean role, ActivityRoleListBinding listBinding) {
        RoleEditFragment fragment = new RoleEditFragment();
        fragment.discordInfo = discordInfo;
        fragment.role = role;
        fragment.listBinding = listBinding;
        return fragment;
    }

    /**
     * Example: a new bean with no role id gives false, so the page works in create mode, while a
     * bean carrying an id gives true.
     */
    public final boolean isEditMode() {
        return role != null && !TextUtils.isEmpty(role.getRoleId());
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {

        // 隐藏列表页标题栏，显示编辑页标题栏
        listBinding.titleBar.getRoot().setVisibility(View.GONE);
        listBinding.createRoleButton.setVisibility(View.GONE);

        binding.titleBarBinding.getRoot().setVisibility(View.VISIBLE);

        // Create mode with no bean: a blank role starts with "#FFFFFF", which is not one of
        // ColorSelectDialog's choices, so that dialog opens with nothing marked.
        if (role == null) {
            role = new RoleEntity.ItemRoleBean();
            role.setColor("#FFFFFF");
        }

        binding.titleBarBinding.titleLeft.setText(isEditMode() ? "编辑身份组" : "新建身份组");
        binding.titleBarBinding.buttonRight.setText("完成");
        binding.titleBarBinding.buttonRight.setTextSize(14f);
        binding.titleBarBinding.buttonRight.setTextColor(RR.getColor(R.color.black));
        binding.titleBarBinding.buttonRight.setBackground(RR.getDrawable(R.drawable.shape_blue_10_radius_bg));
        binding.titleBarBinding.buttonRight.setGravity(Gravity.CENTER);
        // The cast needs the right button's parent to be a LinearLayout. The params object is
        // changed in place to give a 53x34dp button with a 12dp right margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleBarBinding.buttonRight.getLayoutParams();
        params.width = ViewUtils.dp2px(53.0F);
        params.height = ViewUtils.dp2px(34.0F);
        params.rightMargin = ViewUtils.dp2px(12.0F);

        ClickUtils.setOnClick(binding.titleBarBinding.buttonRight, this::onSaveClick);
        ClickUtils.setOnClick(binding.titleBarBinding.imageLeft, this::onCancelClick);

        bindCategoryRow(binding.thirdCategoryBinding, RR.getString(R.string.text_info_show));
        bindCategoryRow(binding.secondCategoryBinding, RR.getString(R.string.text_manage_permission));
        bindNameRow();

        // This must follow the null check above, since it reads role.getColor().
        bindColorRow(binding.firstNormalBinding, "外显颜色", role.getColor());
        ClickUtils.setOnClick(binding.firstNormalBinding.getRoot(), this::showColorDialog);

        // Only edit mode offers the "管理" action and the delete button. In create mode the members
        // header shows an empty action with no click handler.
        if (isEditMode()) {
            bindCategoryRowWithAction(binding.firstCategoryBinding, "身份组成员", "管理");
            binding.deleteButtonText.setVisibility(View.VISIBLE);
            ClickUtils.setOnClick(binding.deleteButtonText, this::showDeleteDialog);
        } else {
            bindCategoryRowWithAction(binding.firstCategoryBinding, "身份组成员", "");
            binding.deleteButtonText.setVisibility(View.GONE);
        }
        // In create mode the role id is null or empty here, and that value is what the presenter
        // receives for the member list and the permission lookup.
        initMemberList();
        refreshPermissions();
        // The bus key is the event's simple class name, so posters must use the same key.
        // Observing with this fragment as owner ties the subscription to its lifecycle.
        LiveEventBus.get(RefreshRoleMemberEvent.class.getSimpleName(), RefreshRoleMemberEvent.class)
                .observe(this, this::onRefreshRoleMember);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Hides this page's title bar, then leaves through the host's back press followed by an
     * immediate back-stack pop, in that order.
     */
    public final void dismiss() {
        binding.titleBarBinding.getRoot().setVisibility(View.GONE);
        // 退出编辑页
        getHostActivity().onBackPressed();
        getHostActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    private void onSaveClick(View v) {
        saveRole();
    }

    /**
     * A blank name stops the save with a toast. Edit mode with picked members adds them first and
     * updates the role in their callback; without members it updates at once. Create mode creates
     * the role and continues in onRoleCreated.
     */
    public final void saveRole() {
        if (TextUtils.isEmpty(role.getRoleName())) {
            ToastUtils.showToast("身份组名称不能为空");
            return;
        }
        if (isEditMode()) {
            // 编辑模式, 更新
            if (!Cu.isNullOrEmpty(selectedMembers)) {
                presenter.addMember(selectedMembers, this::onMembersAddedForUpdate);
            } else {
                updateRole();
            }
        } else {
            // 新增模式
            presenter.createRole(role, this::onRoleCreated);
        }
    }

    /**
     * The created bean replaces role, so later calls use its id. Permissions are reloaded for that
     * id, and picked members are added with an update in their callback. dismiss runs straight
     * after these calls are started.
     */
    private void onRoleCreated(RoleEntity.ItemRoleBean role) {
        this.role = role;
        refreshPermissions();
        if (!Cu.isNullOrEmpty(selectedMembers)) {
            presenter.addMember(selectedMembers, this::onMembersAddedForCreate);
        }
        dismiss();
    }

    /**
     * Both member-added callbacks end in updateRole, whose callback onRoleUpdated leaves the page.
     */
    private void onMembersAddedForCreate(Void v) {
        updateRole();
    }

    public final void updateRole() {
        presenter.update(role, this::onRoleUpdated);
    }

    private void onMembersAddedForUpdate(Void v) {
        updateRole();
    }

    private void onRoleUpdated(Object o) {
        // 退出
        dismiss();
    }

    @Override
    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }

    public final void bindCategoryRow(ItemPreferenceCategoryBinding binding, String title) {
        binding.titleView.setText(title);
        binding.subTitleView.setVisibility(View.GONE);
    }

    /**
     * The action text gets a click handler only in edit mode, so an action shown in create mode
     * does nothing when tapped.
     */
    public final void bindCategoryRowWithAction(ItemPreferenceCategoryBinding binding, String title, String action) {
        binding.titleView.setText(title);
        binding.subTitleView.setText(action);
        binding.subTitleView.setVisibility(View.VISIBLE);
        if (isEditMode()) {
            ClickUtils.setOnClick(binding.subTitleView, this::onManageMembersClick);
        }
    }

    /**
     * The summary view shows the colour as an oval built from the hex string.
     */
    public final void bindColorRow(ItemPreferenceNormalBinding binding, String title, String color) {
        binding.titleView.setText(title);
        binding.viewSummary.setBackground(DrawableBgUtils.createOvalDrawableFromHex(color, "", 0));
        binding.viewSummary.setVisibility(View.VISIBLE);
    }

    public final void bindNameRow() {
        bindTextRow(binding.secondNormalBinding, "身份组名称", role.getRoleName());
        ClickUtils.setOnClick(binding.secondNormalBinding.getRoot(), this::showRoleNameDialog);
    }

    public final void bindTextRow(ItemPreferenceNormalBinding binding, String title, String summary) {
        binding.titleView.setText(title);
        binding.summaryView.setText(summary);
    }

    /**
     * Sets up the recycler view, then loads its members for the current role id with an empty
     * second argument.
     */
    public final void initMemberList() {
        presenter.initRecyclerView(role.getRoleId(), binding.recyclerView);
        presenter.loadMemberList(role.getRoleId(), "");
    }

    /**
     * Opens member management with the role id and the presenter's tmpUsers list.
     */
    private void onManageMembersClick(View v) {
        RoleMemberManageActivity.start(role.getRoleId(), presenter.tmpUsers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with no data leaves everything as it was.
        if (data == null) return;
        // Request 1001 carries the picked members as JSON under "key_data". They are parsed into
        // selectedMembers, replacing any earlier pick, and a non-empty pick is also added to the
        // shown list.
        if (requestCode == 1001) {
            String json = data.getStringExtra("key_data");
            selectedMembers = GsonUtils.fromJson(json, new TypeToken<List<DiscordMemberListEntity.DiscordUserInfo>>() {
            }.getType());

            // 不刷新表单
            if (Cu.isNullOrEmpty(selectedMembers)) return;

            // 刷新列表
            presenter.addModels(selectedMembers);
        }
    }

    /**
     * Removes the members with the posted ids from the presenter's list. selectedMembers is left
     * as it is.
     */
    private void onRefreshRoleMember(RefreshRoleMemberEvent event) {
        presenter.removeModels(event.memberIds);
    }

    private void showColorDialog(View view) {
        // The current colour is passed so the dialog can mark it. The chosen colour comes back
        // through setRoleColor.
        ColorSelectDialog dialog = new ColorSelectDialog(this::setRoleColor, role.getColor());
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Writes the colour to the bean first, so both save and renderPermissions carry it, then
     * redraws the colour row.
     */
    private void setRoleColor(String color) {
        role.setColor(color);
        // 更新颜色
        bindColorRow(binding.firstNormalBinding, "外显颜色", color);
    }

    private void showRoleNameDialog(View view) {
        // Names are capped at 10 characters with the counter shown. The entered text comes back
        // through onRoleNameInput.
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle("身份组名称");
        builder.setHint("输入身份组名称");
        builder.setMaxNum(10);
        builder.setDefaultText(role.getRoleName());
        builder.setHideMaxNum(false);
        builder.setEditCallback(this::onRoleNameInput);
        builder.build().show(getChildFragmentManager(), "");
    }

    private void onRoleNameInput(String roleName) {
        // Whitespace-only input is rejected, but accepted input is stored untrimmed: "  ab " is
        // saved with its spaces.
        if (TextUtils.isEmpty(roleName.trim())) {
            ToastUtils.showToast("身份组名称不能为空");
            return;
        }
        role.setRoleName(roleName);
        bindTextRow(binding.secondNormalBinding, "身份组名称", role.getRoleName());
    }


    private void showDeleteDialog(View view) {
        // The confirm dialog is set not cancelable. Its cancel button just closes it, and confirm
        // goes to onDeleteConfirmed.
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getHostActivity(), CommonAlertDialog.Type.NORMAL);
        builder.setCancelable(false);
        builder.setContent("确定删除该身份组？");
        builder.hideTitle();
        builder.setNegativeTextRes(R.string.text_cancel);
        builder.setPositiveTextRes(R.string.text_confirm);
        builder.setContentPadding(37);
        builder.setNegativeCallback((dialog1, action) -> dialog1.dismiss());
        builder.setPositiveCallback(this::onDeleteConfirmed);
        Dialog dialog = builder.create();
        dialog.show();

    }

    private void onDeleteConfirmed(CommonAlertDialog dialog, CommonAlertDialog.Action action) {
        // The dialog is closed before the delete request is made through RoleHelper with this
        // fragment and the role id.
        dialog.dismiss();
        RoleHelper.getInstance().deleteRole(this, role.getRoleId(), this::onRoleDeleted);
    }

    private void onRoleDeleted(Object data) {
        // Records the deleted id in a static field of RoleListFragment before leaving.
        RoleListFragment.removedRoleId = role.getRoleId();
        // 退出
        dismiss();
    }

    /**
     * Replaces this.role with the fetched bean. Name and colour set on the previous bean are
     * carried over to the fetched bean.
     */
    private void renderPermissions(RoleEntity.ItemRoleBean role) {
        role.setRoleName(this.role.getRoleName());
        role.setColor(this.role.getColor());
        this.role = role;
        List<RolePermissionEntity.ItemRolePermission> permissions = role.getPermissions();
        // With no permissions the layout stays empty, since refreshPermissions has already cleared
        // it.
        if (Cu.isNullOrEmpty(permissions)) return;
        for (RolePermissionEntity.ItemRolePermission permission : permissions) {
            View permissionView = ViewUtils.inflate(R.layout.item_preference_switch_normal);
            ItemPreferenceSwitchNormalBinding permissionBinding = DataBindingUtil.bind(permissionView);
            // A view that cannot be bound is skipped.
            if (permissionBinding == null) continue;
            permissionBinding.titleText.setText(permission.getTitle());
            permissionBinding.subTitleText.setText(permission.getDesc());
            permissionBinding.subTitleText.setVisibility(View.VISIBLE);
            permissionBinding.switchWidget.setChecked(permission.isEnable());
            binding.permissionsLayout.addView(permissionView);
            // The listener is attached after setChecked, so filling in the initial state does not
            // call onPermissionToggled.
            permissionBinding.switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> onPermissionToggled(permission, buttonView, isChecked));
        }
    }

    private void onPermissionToggled(RolePermissionEntity.ItemRolePermission permission, CompoundButton buttonView, boolean isChecked) {
        // Re-checking fires this listener again with isChecked true. A permission that cannot be
        // cancelled can only be switched on here.
        if (!permission.isCanCancel() && !isChecked) {
            buttonView.setChecked(true);
            ToastUtils.showToast("不可关闭该权限");
            return;
        }
        // The change is only stored on the bean. It leaves this page when saveRole hands role to
        // the presenter.
        permission.setEnable(isChecked);
        role.updatePermission(permission);
    }

    public final void refreshPermissions() {
        // Clearing first keeps rows from doubling, since this runs in initView and again after a
        // role is created.
        binding.permissionsLayout.removeAllViews();
        presenter.getRoleInfo(role.getRoleId(), this::renderPermissions);
    }


}

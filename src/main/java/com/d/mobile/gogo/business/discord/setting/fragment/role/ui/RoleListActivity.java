/*
 * Hosts the role list and the role editor in one container, switching between them with fragment
 * transactions and showing or hiding the title bar and the add-role button. The DiscordInfoEntity
 * comes through a static field that start() sets before launching. onCreate builds both fragments
 * from that entity and passes them this activity's binding. Opening the editor pushes a back-stack
 * entry and hides the chrome after a 200 ms delay. Going back finishes the activity when the back
 * stack is empty; otherwise it swaps the list back in and cancels any pending hide.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.databinding.ActivityRoleListBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class RoleListActivity extends BaseMVPActivity<EmptyPresenter, ActivityRoleListBinding> {

    /**
     * Static handoff from start(). It holds only the last value passed, so a later start
     * overwrites it for every instance of this activity.
     */
    public static DiscordInfoEntity discordInfo;

    // Fragment
    public RoleListFragment roleListFragment;
    /**
     * A fresh editor replaces this each time ROLE_EDIT is shown; the one built in onCreate only
     * serves as the first target of remove().
     */
    public RoleEditFragment roleEditFragment;

    /**
     * Kept in a field so that removeCallbacks can cancel the same Runnable that postDelayed
     * queued.
     */
    private final Runnable hideContentRunnable = this::hideContent;


    public enum FragmentType {
        /**
         * The index values are not read anywhere in this class.
         */
        ROLE_LIST(1), ROLE_EDIT(2);

        public int index;

        FragmentType(int index) {
            this.index = index;
        }
    }

    private void onAddRoleClick(View view) {
        showFragment(FragmentType.ROLE_EDIT);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Runs 200 ms after the editor is shown and removes the title bar and add button from the
     * layout while the editor is visible.
     */
    private void hideContent() {
        View titleBar = binding.titleBar.getRoot();
        titleBar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleBar, View.GONE);
        View addRoleBtn = binding.createRoleButton;
        addRoleBtn.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(addRoleBtn, View.GONE);
    }

    /**
     * The entity is stored statically, not in the Intent, so launching by any other path leaves
     * discordInfo null or left over from an earlier start.
     */
    public static void start(DiscordInfoEntity discordInfo){
        RoleListActivity.discordInfo = discordInfo;
        NavigationUtils.startNoAnim(RoleListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.titleLeft.setText(R.string.text_admin_manage);
        roleListFragment = RoleListFragment.newInstance(discordInfo, binding);
        roleEditFragment = new RoleEditFragment();
        // After recreation the fragment manager restores its own fragments, so the first list is
        // added only on a fresh start.
        if (savedInstanceState == null){
            showFragment(FragmentType.ROLE_LIST);
        }
        ClickUtils.setOnClick(binding.createRoleButton, this::onAddRoleClick);
        ClickUtils.setOnClick(binding.titleBar.imageLeft, this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_list;
    }

    public void showFragment(FragmentType fragType) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first pair of animations applies to this transaction's enter and exit, the second
        // pair to back-stack pops.
        ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                R.anim.push_right_in, R.anim.push_right_out);
        switch (fragType) {
            case ROLE_LIST:
                // Cancels a pending hide first, so that a quick back press does not hide the
                // chrome after the list reappears.
                ft.remove(roleEditFragment);
                binding.getRoot().removeCallbacks(hideContentRunnable);
                View titleBar = binding.titleBar.getRoot();
                titleBar.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(titleBar, View.VISIBLE);
                View addRoleBtn = binding.createRoleButton;
                addRoleBtn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(addRoleBtn, View.VISIBLE);
                // getBackStackEntryCount() is never negative, so this pops on every call;
                // popBackStack runs asynchronously and does nothing on an empty stack.
                int count = fm.getBackStackEntryCount();
                if (count >= 0) {
                    fm.popBackStack();
                }
                VdsAgent.onFragmentTransactionReplace(ft, R.id.role_list_fragment_container, roleListFragment,
                        ft.replace(R.id.role_list_fragment_container, roleListFragment));
                break;
            case ROLE_EDIT:
                // Built with a null role bean here, while RoleListFragment.showRole passes the
                // tapped bean.
                roleEditFragment = RoleEditFragment.newInstance(discordInfo, null, binding);
                ft.remove(roleListFragment);
                // This back-stack entry is what lets onBackPressed tell that the editor is open.
                ft.addToBackStack(null);
                VdsAgent.onFragmentTransactionReplace(ft, R.id.role_list_fragment_container, roleEditFragment,
                        ft.replace(R.id.role_list_fragment_container, roleEditFragment));
                binding.getRoot().postDelayed(hideContentRunnable, 200L);
                break;
            default:
                break;
        }
        // Lets the switch happen even after state has been saved, at the cost of losing it if the
        // activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Example: with the editor open the count is 1, so back swaps the list in; on the list the
        // count is 0 and the activity finishes.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count <= 0) {
            finish();
        } else {
            showFragment(FragmentType.ROLE_LIST);
        }
    }
}

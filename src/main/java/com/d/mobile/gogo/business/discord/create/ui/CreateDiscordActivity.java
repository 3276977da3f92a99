/*
 * Hosts channel creation. On a fresh start it places CreateChannelTemplatesFragment in the
 * fragment container with slide animations. The title bar's back button is routed to the normal
 * back handling. BaseMVPCheckActivity supplies the CreateDiscordPresenter and the binding for this
 * layout.
 */
package com.d.mobile.gogo.business.discord.create.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.fragment.CreateChannelTemplatesFragment;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.CreateDiscordPresenter;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityCreateChannelBinding;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class CreateDiscordActivity extends BaseMVPCheckActivity<CreateDiscordPresenter, ActivityCreateChannelBinding> {


    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Starts from the application context, so callers need no Context of their own.
     */
    public static void open() {
        NavigationUtils.launchFromAppContext(CreateDiscordActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out)
                    .replace(R.id.fragment_container, new CreateChannelTemplatesFragment()).commitAllowingStateLoss();
        }
        binding.titleBar.setBackClickListener(this::onBackClicked);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_channel;
    }

    @Override
    public boolean usesSystemBarImmersion() {
        return true;
    }
}

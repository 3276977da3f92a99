/*
 * Shows the channel templates from the presenter's adapter in a vertical list and, when one is
 * picked, opens CreateChannelInfoFragment for it. initView attaches the presenter's adapter,
 * initData asks the presenter to load the templates, and the choice comes back through
 * onTemplateSelected.
 */
package com.d.mobile.gogo.business.discord.create.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.CreateDiscordPresenter;
import com.d.mobile.gogo.business.discord.create.mvp.view.CreateDiscordPageView;
import com.d.mobile.gogo.business.discord.entity.ChannelTemplatesEntity;
import com.d.mobile.gogo.databinding.FragmentCreateChannelTemplatesBinding;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.utils.FragmentUtils;

public class CreateChannelTemplatesFragment extends BaseMVPFragment<CreateDiscordPresenter, FragmentCreateChannelTemplatesBinding> implements CreateDiscordPageView {

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(presenter.getTemplatesAdapter());
    }

    @Override
    public void initData() {
        presenter.loadChannelTemplatesData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_channel_templates;
    }

    @Override
    public void onTemplateSelected(String guildId, ChannelTemplatesEntity.ItemTemplate itemTemplate) {
        // Each selection builds a new info fragment bound to that guild and template, so its
        // channel param starts fresh each time.
        FragmentUtils.addFragment(this, new CreateChannelInfoFragment(guildId, itemTemplate), true, R.anim.push_left_in, R.anim.anim_stay, 0, R.anim.push_right_out);
    }
}

/*
 * Shows a discord's avatar or cover and lets the user replace it. The image type travels in the
 * launch bundle, while the discord comes through the static field, which setDiscordInfo must fill
 * before start. Tapping the text opens SelectAndCropAvatarActivity. Its first callback shows the
 * picked image with loading on. Its second hides loading, writes the returned url onto the entity
 * and saves it through DiscordHelper.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityDiscordImagePreviewBinding;
import com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class DiscordImagePreviewActivity extends BaseMVPCheckActivity<EmptyPresenter, ActivityDiscordImagePreviewBinding> {

    /**
     * Set through setDiscordInfo before start. Unset, as after the process was killed, onCreate
     * closes the screen.
     */
    public static DiscordInfoEntity discordInfo;

    public static void setDiscordInfo(DiscordInfoEntity entity) {
        discordInfo = entity;
    }

    public static void start(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("image_type", type);
        NavigationUtils.launchWithBundleFromAppContext(DiscordImagePreviewActivity.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (discordInfo == null) {
            finish();
            return;
        }
        // A missing extra reads as 0, the avatar; every other value is treated as the cover for
        // the title and the image loaded.
        int type = getIntent().getIntExtra("image_type", 0);
        binding.titleBar.setLeftTitle(type == 0 ? "头像" : "封面");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
        // Only type 1 is shrunk, to about half its height: a height of 390 px becomes 200 px.
        if (type == 1 && layoutParams.height != 0) {
            layoutParams.height = (int) (layoutParams.height / 1.95f);
        }
        binding.imageView.setLayoutParams(layoutParams);

        binding.titleBar.setLeftClickListener(this::onBackClick);
        if (type == 0) {
            GlideUtils.loadCached(discordInfo.getAvatar(), binding.imageView);
        } else {
            GlideUtils.loadCached(discordInfo.getCover(), binding.imageView);
        }

        ClickUtils.setOnClickListener(binding.textView, view -> selectImage(type, view));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discord_image_preview;
    }


    /**
     * Nothing is kept from before the pick: the picked image and the upload come back through the
     * callbacks.
     */
    private void beforeStartActivity() {
    }

    private void selectImage(int type, View view) {
        beforeStartActivity();
        SelectAndCropAvatarActivity.selectAvatarWithBackground(this, type, this::loadImage, url -> {
            updateImage(type, url);
        });
    }

    private void loadImage(String path) {
        showLoading();
        GlideUtils.loadCached(path, binding.imageView);
    }

    private void updateImage(int type, String url) {
        hideLoading();
        // An empty or null url only ends loading and leaves the entity as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (type == 0) {
            // The shared static entity is changed before the request, so it already holds the new
            // url when the request goes out; no failure handler is passed.
            discordInfo.setAvatar(url);
        } else {
            discordInfo.setCover(url);
        }
        DiscordHelper.getInstance().updateDiscordInfo(this, discordInfo, discordInfoEntity -> {
            // The success toast names the part that changed, using the same type test as above.
            ToastUtils.show(type == 0 ? "头像更改成功" : "封面更改成功");
        }, null);
    }
}

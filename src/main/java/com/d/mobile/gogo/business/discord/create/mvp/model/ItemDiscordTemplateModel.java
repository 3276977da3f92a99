/*
 * A list cell that shows one channel template row with an optional group header. Tapping the row
 * hands its template to the callback, and tapping the group title fetches the full template list
 * over a POST request and opens a bottom-sheet preview. The preview pages through the templates,
 * moves a 12dp-per-page dot indicator, and records the selected page so the confirm button can
 * pass that template to the same callback. While the preview is open, the host window shows a
 * blurred screenshot and hides the create_channel view, and dismissing the dialog restores both.
 */
package com.d.mobile.gogo.business.discord.create.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.api.TemplatesApi;
import com.d.mobile.gogo.business.discord.create.blur.BlurTransformation;
import com.d.mobile.gogo.business.discord.create.mvp.presenter.CreateDiscordPresenter;
import com.d.mobile.gogo.business.discord.entity.ChannelTemplatesEntity;
import com.d.mobile.gogo.databinding.DialogTemplatePreviewBinding;
import com.d.mobile.gogo.databinding.ItemChannelTemplateBinding;
import com.d.mobile.gogo.databinding.ItemTemplatePreviewBinding;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.BaseRequest;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.ui.widget.CommonActionSheetDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.List;
import java.util.Objects;

import lombok.Builder;

public class ItemDiscordTemplateModel extends BaseCellModel<CreateDiscordPresenter, ItemDiscordTemplateModel.ViewHolder> {

    private final String groupName;
    private final Callback<ChannelTemplatesEntity.ItemTemplate> clickItemCallback;
    private final ChannelTemplatesEntity.ItemTemplate itemTemplate;
    /**
     * Index of the page shown in the preview pager. It is reset to 0 on each successful fetch,
     * updated on every page selection, and read by onConfirmSelected to choose the template.
     */
    private int currentViewPagerIndex;
    /**
     * Replaced by each non-empty fetch result, and read by the pager adapter, the indicator and
     * the confirm handler. It must hold at least one entry before showPreviewDialog runs, because
     * page 0 is bound at once.
     */
    private List<ChannelTemplatesEntity.ItemTemplate> templates;

    @Builder(setterPrefix = "set")
    public ItemDiscordTemplateModel(String groupName, Callback<ChannelTemplatesEntity.ItemTemplate> clickItemCallback, ChannelTemplatesEntity.ItemTemplate itemTemplate,
                                    int currentViewPagerIndex, List<ChannelTemplatesEntity.ItemTemplate> templates) {
        this.groupName = groupName;
        this.clickItemCallback = clickItemCallback;
        this.itemTemplate = itemTemplate;
        this.currentViewPagerIndex = currentViewPagerIndex;
        this.templates = templates;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemChannelTemplateBinding binding = holder.binding;
        // The header area shows only when groupName is non-empty, so rows without a group name
        // render as a bare template entry.
        binding.layoutItemTemplate.setVisibility(TextUtils.isEmpty(groupName) ? View.GONE : View.VISIBLE);
        // Only when the group name equals the start-template string resource is the title text
        // overwritten with a fixed label; otherwise it keeps the layout's own text.
        if (TextUtils.equals(groupName, RR.getString(R.string.text_start_template))) {
            binding.groupTitleText.setText("模版预览");
        }
        binding.templatePreview.setText(RR.toStringOrEmpty(groupName));
        binding.templateName.setText(itemTemplate.getTitle());
        // A local drawable on the template takes priority; the remote list icon is loaded through
        // the cache only when no drawable is set.
        if (itemTemplate.getListDrawable() != null) {
            binding.templateIcon.setImageDrawable(itemTemplate.getListDrawable());
        } else {
            GlideUtils.loadCached(itemTemplate.getListIcon(), binding.templateIcon, ImageLevel.S);
        }
        // Listeners are set again on every bind because recycled cells may have held a different
        // model.
        ClickUtils.setClickListener(binding.templateGroupTitle, this::onTemplateClicked);
        ClickUtils.setClickListener(binding.groupTitleText, this::requestTemplates);
    }

    /**
     * Does nothing when no callback was supplied, so read-only cells can still be tapped.
     */
    private void onTemplateClicked(View v) {
        if (clickItemCallback == null) {
            return;
        }
        clickItemCallback.onResult(itemTemplate);
    }

    private void requestTemplates(View v) {
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();
        // Needs a current activity that is a LifecycleOwner; requireNonNull throws
        // NullPointerException when there is none. The cast to PostRequest assumes createRequest
        // returns that type.
        BaseRequest request = Https.createRequest((LifecycleOwner) Objects.requireNonNull(currentActivity));
        request.setApi(new TemplatesApi());
        ((PostRequest) request).request(new HttpCallback<ResponseData<ChannelTemplatesEntity>>() {
            @Override
            public void onSucceed(ResponseData<ChannelTemplatesEntity> response) {
                List<ChannelTemplatesEntity.ItemTemplate> newTemplates = response.getData().getTemplates();
                // A null or empty result leaves the old list and index untouched and opens no
                // dialog.
                if (Cu.isNullOrEmpty(newTemplates)) {
                    return;
                }
                ItemDiscordTemplateModel.this.templates = newTemplates;
                // Reset to 0 because the new list may be shorter than the old one and the new
                // pager starts on its first page.
                currentViewPagerIndex = 0;
                showPreviewDialog();
            }
        });
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Takes a screenshot of the current activity's window.
     */
    public Bitmap captureScreen() {
        // Renders the decor view into its drawing cache and copies a region starting at (0,0)
        // sized to the display's width and height. The cache is destroyed right after, and the
        // returned bitmap is a separate copy.
        FragmentActivity currentActivity = GlobalConfig.getCurrentActivity();
        Activity activity = Objects.requireNonNull(currentActivity);
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(cv.getDrawingCache(), 0, 0, activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels);
        cv.destroyDrawingCache();
        return bmp;
    }

    private void initPreviewLayout(DialogTemplatePreviewBinding binding) {
        // The dot track is hidden for a single template. Otherwise it is 12dp per template wide:
        // for example, 4 templates give a 48dp track with tag offsets of 0, 12, 24 and 36dp.
        binding.bannerPositionBg.setVisibility(templates.size() == 1 ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = binding.bannerPositionBg.getLayoutParams();
        layoutParams.width = Metrics.DP_12 * templates.size();
        binding.bannerPositionBg.setLayoutParams(layoutParams);
        // Page 0 is bound by hand because onPageSelected does not fire for the pager's initial
        // page.
        bindPreviewPage(binding, 0);
    }

    public void showPreviewDialog() {
        View view = ViewUtils.inflate(R.layout.dialog_template_preview);
        DialogTemplatePreviewBinding binding = DataBindingUtil.bind(view);
        // The dialog is shown straight away with the inflated view; the steps below fill it in and
        // wire it up.
        CommonActionSheetDialog dialog = CommonActionSheetDialog.showBottomSheetWithStyle(
                (Context) Objects.requireNonNull(GlobalConfig.getCurrentActivity()),
                view, R.style.FullBottomDialog);

        if (binding == null) return;
        initPreviewLayout(binding);
        binding.bannerViewPager.setAdapter(new ViewPagerAdapter(templates));
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Stored so the confirm button sends the template that is currently visible.
                currentViewPagerIndex = position;
                bindPreviewPage(binding, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Blur a screenshot of the page and use it as the window background while the preview is shown
        Glide.with(Objects.requireNonNull(GlobalConfig.getCurrentActivity()))
                .load(captureScreen()).apply(RequestOptions.bitmapTransform(new BlurTransformation((Context) Objects.requireNonNull(GlobalConfig.getCurrentActivity()), 20)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The blur finishes asynchronously. If the dialog was dismissed first, the
                        // dismiss listener has already restored the window, so applying the blur
                        // now would leave it stuck behind a closed dialog.
                        if (!dialog.isShowing()) {
                            return;
                        }
                        Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getWindow().setBackgroundDrawable(resource);
                        Objects.requireNonNull(GlobalConfig.getCurrentActivity()).findViewById(R.id.create_channel).setVisibility(View.GONE);
                    }
                });

        // Runs on every way of closing the dialog, whether the close icon, confirm, back or an
        // outside tap, so the window is always put back after the preview.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                restoreWindowBackground();
            }
        });

        ClickUtils.setClickListener(binding.templateCloseImage, v -> dialog.dismiss());
        ClickUtils.setClickListener(binding.useTemplateText, v -> onConfirmSelected(dialog, v));
    }

    private void restoreWindowBackground() {
        // Resets the window to a plain white background and shows create_channel again, undoing
        // what onResourceReady changed.
        Objects.requireNonNull(GlobalConfig.getCurrentActivity()).getWindow().setBackgroundDrawable(RR.getDrawable(R.color.white));
        Objects.requireNonNull(GlobalConfig.getCurrentActivity()).findViewById(R.id.create_channel).setVisibility(View.VISIBLE);
    }

    private void onConfirmSelected(CommonActionSheetDialog dialog, View v) {
        // Dismissing first runs restoreWindowBackground before the callback acts on the chosen
        // template.
        dialog.dismiss();
        if (clickItemCallback == null) {
            return;
        }
        // The index comes from the last onPageSelected call, or is 0 when the user never swiped.
        clickItemCallback.onResult(templates.get(currentViewPagerIndex));
    }

    private void bindPreviewPage(DialogTemplatePreviewBinding binding, int position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.bannerPositionTag.getLayoutParams();
        // Slides the position tag along the track by 12dp per page, matching the track width set
        // in initPreviewLayout: for example, position 2 gives a 24dp left margin.
        layoutParams.leftMargin = Metrics.DP_12 * position;
        binding.bannerPositionTag.setLayoutParams(layoutParams);

        // Loads the small preview icon, title and description of the page at position into the
        // fixed header area above the pager.
        GlideUtils.loadCached(templates.get(position).getPreviewIcon(), binding.iconImage, ImageLevel.S);
        binding.titleText.setText(templates.get(position).getTitle());
        binding.descText.setText(templates.get(position).getDesc());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_channel_template;
    }

    public static class ViewHolder extends BaseViewHolder<ItemChannelTemplateBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each page is an inflated preview view that also serves as its own key object, so
     * isViewFromObject compares identity and destroyItem can remove the object directly as a view.
     */
    public static class ViewPagerAdapter extends PagerAdapter {

        public List<ChannelTemplatesEntity.ItemTemplate> templates;

        public ViewPagerAdapter(List<ChannelTemplatesEntity.ItemTemplate> templates) {
            this.templates = templates;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages instead of throwing.
            return Cu.isNullOrEmpty(templates) ? 0 : templates.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ChannelTemplatesEntity.ItemTemplate itemTemplate = templates.get(position);
            View view = ViewUtils.inflate(R.layout.item_template_preview);
            ItemTemplatePreviewBinding binding = DataBindingUtil.bind(view);
            if (binding != null) {
                // Pages load the large preview image, while the header above uses the small
                // preview icon.
                GlideUtils.loadCached(itemTemplate.getPreview(), binding.previewImage, ImageLevel.L);
            }
            // The view is tagged with its page position so it can be matched to its index later.
            view.setTag(position);
            container.addView(view);

            return view;
        }
    }
}

/*
 * Renders one media item in a three-column chat album picker and turns taps into select, preview
 * or limit-warning actions. bindData works out the checked state and the max-reached mask from the
 * presenter's select list, reservedCount and max count. It stores the holder's binding, which the
 * click handlers use to flip the box and to get a Context for dialogs. Selection changes are
 * reported through OnItemClickListener, and this class never edits the select list itself. Tapping
 * the image previews, tapping the box toggles selection, and tapping the mask explains why nothing
 * more can be picked.
 */
package com.d.mobile.gogo.tools.preview.mvp.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.common.Limits;
import com.d.mobile.gogo.databinding.ItemImChatAlbumViewBinding;
import com.d.mobile.gogo.tools.preview.mvp.presenter.SelectImageAlbumPresenter;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.mobile.gogo.tools.utils.NumUtils;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.zhihu.matisse.MimeType;

public class ItemIMChatAlbumModel extends BaseCellModel<SelectImageAlbumPresenter, ItemIMChatAlbumModel.ViewHolder> {
    public ItemCommonFeedEntity.ItemMedia media;
    /**
     * Slots that count as used on top of the select list. It is added to the list's size when
     * checking the limit.
     */
    public int reservedCount;
    public OnItemClickListener listener;
    /**
     * Defaults to true. When false, the checkbox is gone, so only the image and the mask take
     * taps.
     */
    public boolean showCheckbox = true;
    /**
     * Binding of the holder this model was last bound to. The click handlers rely on it, so it is
     * null until bindData runs.
     */
    public ItemImChatAlbumViewBinding binding;

    public ItemIMChatAlbumModel(ItemCommonFeedEntity.ItemMedia media) {
        this.media = media;
    }

    private void onMediaClicked(View view) {
        // With no listener, image taps do nothing.
        if (listener == null) return;
        listener.onPreview(media);
    }

    /**
     * Missing media is ignored silently. A video over Limits.FIVE_MINUTES_MILLIS gets a dialog and
     * stays unselected. Otherwise the box flips first and the listener is told afterwards.
     */
    private void onSelectClicked(View view) {
        if (listener == null) return;
        if (AlbumPhotoUtils.isMissingMedia(media)) return;
        if (MimeType.isVideo(media.getMimeType()) && media.getDuration() > Limits.FIVE_MINUTES_MILLIS) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(binding.normalSelectBox.getContext());
            builder.setCancelable2(false);
            builder.setTitleRes(R.string.album_exceed_duration_video_title);
            builder.setContentRes(R.string.album_exceed_duration_video_content);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setPositiveCallback((dialog, action) -> dialog.dismiss());
            builder.create().show();
            return;
        } else {
            // The box's own selected state decides the direction. The box is changed before the
            // listener runs, so the listener sees the updated view.
            if (binding.normalSelectBox.isSelected()) {
                binding.normalSelectBox.setSelected(false);
                listener.onDeselected(media);
            } else {
                binding.normalSelectBox.setSelected(true);
                listener.onSelected(media);
            }
        }
    }

    private void onMaxSelectClicked(View view) {
        // A max of -1 is handled as the mixed-media case. The shared message is formatted with the
        // label of the other kind: the image label for a video item, the video label otherwise.
        if (presenter.getMAX_SELECT_COUNT() == -1) {
            String message = RR.getString(R.string.album_not_both_video_image_content);
            String mimeType;
            if (MimeType.isVideo(media.getMimeType())) {
                mimeType = "图片";
            } else {
                mimeType = "视频";
            }
            message = String.format(message, mimeType);
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(binding.maskView.getContext());
            builder.setCancelable2(false);
            builder.setTitleRes(R.string.album_not_both_video_image_title);
            builder.setContent(message);
            builder.setPositiveTextRes(R.string.text_confirm);
            builder.setPositiveCallback((dialog, action) -> dialog.dismiss());
            builder.create().show();
        } else {
            // With a real limit, a video gets a blocking dialog, while an image only gets a toast
            // showing the max count.
            if (MimeType.isVideo(media.getMimeType())) {
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(binding.maskView.getContext());
                builder.setCancelable2(false);
                builder.setTitleRes(R.string.album_exceed_max_video_title);
                builder.setContentRes(R.string.album_exceed_max_video_content);
                builder.setPositiveTextRes(R.string.text_confirm);
                builder.setPositiveCallback((dialog, action) -> dialog.dismiss());
                builder.create().show();
            } else {
                ToastUtils.showToast(RR.getFormattedString(R.string.text_max_select_photo_tip, presenter.getMAX_SELECT_COUNT()));
            }
        }
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        binding = holder.binding;
        binding.normalSelectBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // The duration label shows only for videos with a positive duration. Other items, and
        // videos of unknown length, hide it.
        if (MimeType.isVideo(media.getMimeType()) && media.getDuration() > 0) {
            binding.videoDuration.setText(NumUtils.formatMinutesSeconds(media.getDuration()));
            binding.videoDuration.setVisibility(View.VISIBLE);
        } else {
            binding.videoDuration.setVisibility(View.GONE);
        }
        int width = ViewUtils.getScreenWidth() / 3;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = width;
        lp.height = width;
        holder.itemView.setLayoutParams(lp);

        GlideUtils.loadImage(media.getMediaPath(), binding.pictureImage);

        // Position in the presenter's select list. A value of -1 means not selected, which
        // unchecks the box and lets the mask apply.
        int index = presenter.getSelectList().indexOf(media);
        // The mask covers unselected cells once selected plus reserved reaches the max. With max
        // 9, 7 selected and 2 reserved, 9 >= 9 masks every unselected cell, while selected cells
        // stay free to deselect. With a max of -1 and a non-negative reservedCount, every
        // unselected cell is masked.
        binding.maskView.setVisibility(index < 0 && (presenter.getSelectList().size() + reservedCount) >= presenter.getMAX_SELECT_COUNT() ? View.VISIBLE : View.GONE);

        ClickUtils.setOnClickListener(binding.pictureImage, this::onMediaClicked);
        binding.normalSelectBox.setSelected(index >= 0);
        ClickUtils.setOnClickListener(binding.normalSelectBox, this::onSelectClicked);
        // All three listeners are bound again on each bind, so recycled holders act on this
        // model's media.
        ClickUtils.setOnClickListener(binding.maskView, this::onMaxSelectClicked);
    }


    @Override
    public @NonNull
    CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setReservedCount(int reservedCount) {
        this.reservedCount = reservedCount;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public interface OnItemClickListener {

        void onSelected(ItemCommonFeedEntity.ItemMedia media);

        void onDeselected(ItemCommonFeedEntity.ItemMedia media);

        void onPreview(ItemCommonFeedEntity.ItemMedia media);
    }

    public static class ViewHolder extends BaseViewHolder<ItemImChatAlbumViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_chat_album_view;
    }
}

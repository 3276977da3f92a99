/*
 * Shows one attached media item in a list cell, with a thumbnail, a GIF or video badge, a delete
 * button and an upload spinner. bindData sets the badges, loads the thumbnail from the media guid
 * and wires the delete button. It then calls uploadMedia, which uploads a local file at most once
 * and stores the server's guid through setUploadedGuid. The progress bar's tag records which model
 * the recycled view currently shows, so a late upload result only changes views that still belong
 * to this model. The media field must be set before binding, because it is read without a null
 * check.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.ItemCommentPreviewMediaBinding;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.gif.GifUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.transform.GlideRoundCenterCropTransform;

public class CommentItemPreviewMediaModel extends
    BaseCellModel<EmptyPresenter<?>, CommentItemPreviewMediaModel.ViewHolder> {

  /**
   * Receives this model when delete is tapped; if null, tapping does nothing.
   */
  public Callback<CommentItemPreviewMediaModel> deleteCallback;

  /**
   * Picks the IM image bucket for uploads instead of the comment bucket.
   */
  public boolean isIm;

  /**
   * Server guid of the finished upload; once non-empty, uploadMedia stops uploading, and delete
   * clears it.
   */
  public String uploadedGuid;

  public ItemCommonFeedEntity.ItemMedia media;

  /**
   * True from the start of an upload until its main-thread result, so rebinding cannot start a
   * second upload.
   */
  private boolean uploading;


  private void onDeleteClicked(View view) {
    if (deleteCallback != null) {
      deleteCallback.onResult(this);
      // The caller is told first, and the model then drops its server guid.
      setUploadedGuid(null);
    }
  }

  @Override
  @NonNull
  public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
    return ViewHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_comment_preview_media;
  }

  @Override
  public void bindData(@NonNull ViewHolder holder) {
    final ItemCommentPreviewMediaBinding binding = holder.binding;
    // The GIF badge follows the file extension alone.
    binding.secondImage.setVisibility(GifUtils.isGif(media.getExt()) ? View.VISIBLE : View.GONE);
    // The tag marks this model as the view's owner, and the upload result checks it before
    // touching views.
    binding.progressBar.setTag(this);
    binding.progressBar.setVisibility(uploading ? View.VISIBLE : View.GONE);
    VdsAgent.onSetViewVisibility(binding.progressBar, uploading ? View.VISIBLE : View.GONE);
    // The video badge is hidden while the spinner shows.
    binding.fourthImage.setVisibility(!uploading && VideoUtils.isVideo(media) ?
        View.VISIBLE : View.GONE);
    GlideUtils.loadRoundedCornersDefault(6,
        binding.thirdImage, media.getGuid(),
        GlideRoundCenterCropTransform.CornerType.ALL);
    ClickUtils.onClick(binding.firstImage,this::onDeleteClicked);
    // Runs on every bind, and the guard in uploadMedia turns repeat binds into no-ops.
    uploadMedia(binding,this::setUploadedGuid);
  }

  private void setUploadedGuid(String uploadedGuid1) {
    this.uploadedGuid = uploadedGuid1;
  }

  // Uploads a local file once; the uploading flag marks an upload in flight
  public final void uploadMedia(ItemCommentPreviewMediaBinding binding, Callback<String> callback) {
    // Uploads only when the guid names an existing local file, nothing is uploaded yet and no
    // upload is running; a guid that is not a file path returns at once.
    if (TextUtils.isEmpty(media.getGuid()) || !FileUtils.fileExists(media.getGuid()) ||
        !TextUtils.isEmpty(uploadedGuid) || uploading) {
      return;
    }
    // Set before the asynchronous call so a rebind during the upload is skipped.
    uploading = true;

    binding.fourthImage.setVisibility(View.GONE);
    binding.progressBar.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(binding.progressBar, View.VISIBLE);
    Uploader.getInstance().upload2(media.getGuid(),
        isIm ? ImageBucket.IM : ImageBucket.COMMENT,
        new OnUpdateListener<ResponseData<UploadResourceEntity>>() {
          @Override
          public void onSucceed(ResponseData<UploadResourceEntity> resp) {
            // Results are posted to the main thread because they change views.
            MainThreadUtils.post(() -> updateView(binding, callback, resp));
          }

          @Override
          public void onFail(Exception e) {
            MainThreadUtils.post(() -> updateView(binding, callback, null));
          }

          private void updateView(ItemCommentPreviewMediaBinding binding, Callback<String> callback,
              ResponseData<UploadResourceEntity> resp) {
            // Cleared on failure too; since uploadedGuid stays empty after a failure, the next
            // bind retries.
            uploading = false;
            // If the view was recycled for another model, its views are left alone, but the flag
            // and callback still apply.
            if (binding.progressBar.getTag() == CommentItemPreviewMediaModel.this) {
              binding.fourthImage.setVisibility(VideoUtils.isVideo(media) ?
                  View.VISIBLE : View.GONE);
              binding.progressBar.setVisibility(View.GONE);
              VdsAgent.onSetViewVisibility(binding.progressBar, View.GONE);
            }
            // A failure passes a null response, so the callback only ever gets a real server guid.
            if (callback != null && resp != null) {
              callback.onResult(resp.getData().getGuid());
            }
          }
        });
  }

  public static class ViewHolder extends BaseViewHolder<ItemCommentPreviewMediaBinding> {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }


}

/*
 * Publishes a new feed post or edits an existing one from the media the view hands in. publish
 * shows loading and fills each item's extension and any missing width or height. uploadMedia then
 * uploads the items one at a time, walking the list with the shared currentUploadIndex and storing
 * each returned guid on its item. After the last upload, submitFeed appends one marker per item to
 * the text and sends a publish or modify request through FeedHelper. Every path ends in
 * hideLoading, with onSuccess only on success.
 */
package com.d.mobile.gogo.business.discord.publish.mvp.presenter;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.detail.feed.FeedHelper;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.discord.publish.mvp.view.PublishToolPreview;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishToolPreviewPresenter extends BasePresenter<PublishToolPreview> {


    public RecyclerViewAdapter adapter = new RecyclerViewAdapter();

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Position of the next item to upload. It is a field because each upload finishes in a
     * listener and the next one starts from there. It is set back to 0 after the last item and
     * after a failure.
     */
    private int currentUploadIndex;

    public int getCurrentUploadIndex() {
        return currentUploadIndex;
    }


    /**
     * Loading is hidden on either outcome, but onSuccess is called only when the request reports
     * true.
     */
    private void onPublishFinished(Boolean success) {
        if (success) {
            view.onSuccess();
        }
        view.hideLoading();
    }

    private void onModifyFinished(Boolean success) {
        if (success) {
            view.onSuccess();
        }
        view.hideLoading();
    }

    /**
     *
     * @param content 帖子展示
     * @param publishModel 上传媒体的展示
     * @param itemMedia 上传的model
     */
    private void submitFeed(String content, List<ItemCommonFeedEntity.ItemMedia> publishModel, String
            feedPublishType, String title, List<ItemCommonFeedEntity.ItemMedia> itemMedia, Boolean success) {
        if (success) {     //发布需要将发布的doc拼接

            final StringBuilder builder = new StringBuilder();
            if (!content.isEmpty()) {
                builder.append(content);
            }

            // Iterates the caller's list, whose items are the same objects uploadMedia filled with
            // guids. Example: content "hi" and guids g1, g2 give "hi[#&%|g1][#&%|g2]".
            for (ItemCommonFeedEntity.ItemMedia mediaModel : publishModel) {
                builder.append(IMAGE_RULE_START);
                builder.append(imageRuleEnd(mediaModel.getGuid()));
            }
            //生成帖子
            if (feedPublishType.equals("feed_publish_type_publish")) {    //发布
                // The images JSON comes from the upload list, so it carries each item's extension,
                // size and guid as set by publish and uploadMedia.
                FeedHelper.getInstance().publishFeed(this, title, builder.toString(),
                        view.getDiscordId(),
                        view.getChannelId(), GsonUtils.toJson(itemMedia), success1 -> onPublishFinished(success1));
            } else {    //编辑
                // Reached for every type other than "feed_publish_type_publish". The edit request
                // sends title, content and images as one JSON object, with images already a JSON
                // string inside it.
                ModifyParams params = new ModifyParams();
                params.title = title;
                params.content = builder.toString();
                params.images = GsonUtils.toJson(itemMedia);
                FeedHelper.getInstance().modifyFeed(this,
                        view.getDiscordId(),
                        view.getChannelId(), view.getFeedId(), GsonUtils.toJson(params), success12 -> onModifyFinished
                                (success12));
            }
        } else {  // 关闭进度条
            view.hideLoading();
        }
    }

    /**
     * Body of the edit request, turned into JSON by GsonUtils; the private constructor keeps this
     * presenter as the only place that builds it.
     */
    public static class ModifyParams implements Serializable {
        public String title;
        public String content;
        public String images;

        private ModifyParams() {}
    }

    /**
     * Each media reference in the post text is IMAGE_RULE_START, then the guid, then
     * IMAGE_RULE_END; imageRuleEnd supplies only the guid and the closing bracket.
     */
    public static final String IMAGE_RULE_START = "[#&%|";
    public static final String IMAGE_RULE_END = "]";

    // 返回规定格式的字符串
    public static String imageRuleEnd(String url) {
        return url + IMAGE_RULE_END;
    }

    public void publish(
            String title,
            String content,
            List<ItemCommonFeedEntity.ItemMedia> mediaList,
            String feedPublishType) {

        view.showLoading();
        //1、先上传文件
        List<ItemCommonFeedEntity.ItemMedia> modelForNet = new ArrayList<>();
        //在此处修改大小
        for (int i = 0; i < mediaList.size(); i++) {
            ItemCommonFeedEntity.ItemMedia model = mediaList.get(i);


            MediaSizeInfo sizeInfo = null;
            if (VideoUtils.isVideo(model)) {
                sizeInfo = AlbumPhotoUtils.getMediaSizeInfo(model.getMediaPath(),
                        MediaType.VIDEO);
                model.setExt(MediaType.VIDEO.getExt());
            } else {
                sizeInfo = AlbumPhotoUtils.getMediaSizeInfo(model.getMediaPath(),
                        MediaType.PICTURE);
                model.setExt(MediaType.PICTURE.getExt());
            }

            // Sizes already on the item are kept; the measured size replaces them only when width
            // or height is 0.
            if (model.getWidth() == 0 || model.getHeight() == 0) {
                model.setWidth(sizeInfo.getWidth());
                model.setHeight(sizeInfo.getHeight());
            }
            // The same object is added, not a copy, so guids set during upload also show up in
            // mediaList.
            modelForNet.add(model);
        }
        uploadMedia(modelForNet
                , success -> submitFeed(
                        //当上传成功的时候调用 ，生成完整路径
                        content, mediaList
                        , feedPublishType, title, modelForNet
                        , success));


    }

    private void uploadMedia(List<ItemCommonFeedEntity.ItemMedia> finalModelForNet, Callback<Boolean>
            callback) {
        // Reached at the end of the list, including an empty one. The index is reset and the
        // callback gets true, so a post with no media is submitted straight away.
        if (currentUploadIndex >= finalModelForNet.size()) {
            currentUploadIndex = 0;
            callback.onResult(true);
            return;
        }
        // 没有本地路径的媒体直接跳过
        if (TextUtils.isEmpty(finalModelForNet.get(currentUploadIndex).getRealMediaPath())) {
            // Items without a real media path are not uploaded and keep whatever guid they already
            // carry.
            currentUploadIndex++;
            uploadMedia(finalModelForNet, callback);
            return;
        }
        Uploader.getInstance()
                .upload2(finalModelForNet.get(currentUploadIndex).getMediaPath(),
                        ImageBucket.FEED,
                        new OnUpdateListener<ResponseData<UploadResourceEntity>>() {

                            @Override
                            public void onSucceed(ResponseData<UploadResourceEntity> uploadResourceEntityResponseData) {
                                String guid =
                                        uploadResourceEntityResponseData.getData()
                                                .getGuid();
                                finalModelForNet.get(currentUploadIndex).setGuid(guid);

                                // Advancing only after the guid is stored makes the uploads run
                                // one after another, in list order.
                                currentUploadIndex++;
                                uploadMedia(finalModelForNet, callback);
                            }

                            @Override
                            public void onFail(Exception e) {
                                // The first failure stops the chain; later items are not uploaded,
                                // and submitFeed only hides loading.
                                currentUploadIndex = 0;
                                callback.onResult(false);
                            }
                        });
    }

}

/*
 * Loads channel templates from the server, puts a local "custom channel" entry in front of them
 * and turns each into a cell model in an adapter owned by this presenter. A cell click reports the
 * chosen template to the view, along with its icon or the server's default avatar. Submitting a
 * channel sends the parameters to DiscordHelper. When the avatar is a local file, it is uploaded
 * first and the returned guid replaces the path. Every callback can arrive after the view is gone,
 * so each view use is null-checked.
 */
package com.d.mobile.gogo.business.discord.create.mvp.presenter;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.api.ChannelTemplatesApi;
import com.d.mobile.gogo.business.discord.create.mvp.model.ItemDiscordTemplateModel;
import com.d.mobile.gogo.business.discord.create.mvp.view.CreateDiscordPageView;
import com.d.mobile.gogo.business.discord.entity.ChannelTemplatesEntity;
import com.d.mobile.gogo.business.discord.entity.CreateChannelParam;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.List;

public class CreateDiscordPresenter extends BasePresenter<CreateDiscordPageView> {

    /**
     * Single adapter instance for the page, handed out by getTemplatesAdapter and refilled in
     * place on every template load.
     */
    private RecyclerViewAdapter templatesAdapter = new RecyclerViewAdapter();

    public CreateDiscordPresenter(){
    }


    private void onTemplateSelected(String defaultAvatar, ChannelTemplatesEntity.ItemTemplate template) {
        if(view != null) {
            // A template without an icon falls back to the default avatar captured when the list
            // was bound.
            view.onTemplateSelected(template.getIcon() != null ? template.getIcon() : defaultAvatar, template);
        }
    }

    private void bindChannelTemplatesModels(List<ChannelTemplatesEntity.ItemTemplate> prepareList, String defaultAvatar) {
        // Cleared first so a repeated load replaces the cells instead of appending duplicates.
        templatesAdapter.clearModels();
        for (int i = 0; i < prepareList.size(); i++) {

            ChannelTemplatesEntity.ItemTemplate itemTemplate = prepareList.get(i);
            ItemDiscordTemplateModel.ItemDiscordTemplateModelBuilder builder = ItemDiscordTemplateModel.builder();
            // Index 0 is always the custom entry prepended in loadChannelTemplatesData, and index
            // 1 is the first server template. Only those two get a group heading. For a list of
            // three the headings are custom, start-template and "".
            builder.setGroupName(i == 0 ? RR.getString(R.string.text_custom_channel) : (i == 1 ? RR.getString(R.string.text_start_template) : ""));
            builder.setItemTemplate(itemTemplate);
            builder.setClickItemCallback(template -> {
                onTemplateSelected(defaultAvatar, template);
            });
            BaseCellModel cellModel = builder.build();
            cellModel.setPresenter(this);
            templatesAdapter.addModel(cellModel);
        }
    }

    private void onChannelCreated(DiscordInfoEntity discordInfoEntity) {
        // Posted before the view check, so listeners still receive the event if the view has
        // already detached.
        LiveEventBus.get("finish_create_goto_main").post("finish_create_goto_main");
        if(view != null) {
            view.setLoadingState(true);
            NavigationUtils.finishActivity(view.getViewContext());
        }

    }

    private void onChannelCreateFailed(Object t) {
        if(view != null) {
            view.setLoadingState(true);
        }
    }

    private void handleSubmitCreateChannel(CreateChannelParam param) {
        DiscordHelper.getInstance().createDiscord(this, param, this::onChannelCreated, this::onChannelCreateFailed);
    }


    public RecyclerViewAdapter getTemplatesAdapter() {
        return templatesAdapter;
    }

    public void loadChannelTemplatesData() {
        PostRequest request = Https.post(this);
        request.api(new ChannelTemplatesApi());
        request
                .request(new HttpCallback<ResponseData<ChannelTemplatesEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<ChannelTemplatesEntity> data) {
                        ChannelTemplatesEntity entity = data.getData();
                        // A response without data leaves the adapter as it was.
                        if(entity == null){
                            return;
                        }
                        List<ChannelTemplatesEntity.ItemTemplate> list = Cu.nullToEmptyList(entity.getTemplates());
                        ChannelTemplatesEntity.ItemTemplate customTemplate = new ChannelTemplatesEntity.ItemTemplate();
                        customTemplate.setListDrawable(RR.getDrawable(R.drawable.icon_create_discord));
                        customTemplate.setTitle(RR.getString(R.string.text_create_custom_channel));
                        // Inserted at the front so the custom option comes first even when the
                        // server sends no templates.
                        list.add(0, customTemplate);
                        bindChannelTemplatesModels(list,entity.getDefaultAvatar());
                    }
                });

    }

    public void submitCreateChannel(CreateChannelParam param) {

        // An avatar value that is not an existing local file goes straight to submission,
        // unchanged and without an upload.
        if(!FileUtils.fileExists(param.getAvatar())){
            handleSubmitCreateChannel(param);
            return;
        }

        if(view != null) {
            view.showLoading();
        }

        Uploader.getInstance().upload2(param.getAvatar(), ImageBucket.AVATAR, new OnUpdateListener<ResponseData<UploadResourceEntity>>() {
            @Override
            public void onSucceed(ResponseData<UploadResourceEntity> result) {
                String avatarGuId = result.getData().getGuid();
                // Mutates the caller's param, so after upload it carries the guid rather than the
                // local path.
                param.setAvatar(avatarGuId);
                // Submission and view updates are posted to the main thread instead of running in
                // the upload callback.
                MainThreadUtils.post(() -> {
                    handleSubmitCreateChannel(param);

                    if(view != null) {
                        view.hideLoading();
                        view.setLoadingState(true);
                    }
                });
            }
            @Override
            public void onFail(Exception e) {
                // On upload failure no channel is created; only the loading indicator is
                // dismissed.
                MainThreadUtils.post(() -> {
                    if(view != null) {
                        view.hideLoading();
                        view.setLoadingState(true);
                    }
                });
            }
        });
    }

}

/*
 * Drives the home discord sidebar and its detail pane, putting a search entry at the top of the
 * sidebar and offering a recommendation page of nearby discords. initView must run first: it
 * builds officialModel, whose visible flag also marks that the recommendation page is showing.
 * onRecommendSelect clears the detail pane and requests a banner and the device location. The
 * location callback resets the cursor and calls loadRecommendData, and bindRecommendList appends
 * each page only while that page is still shown. Joining or opening a recommended discord goes
 * through DiscordHelper and the inherited selection methods.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.DiscordBannerApi;
import com.d.mobile.gogo.business.discord.detail.discord.DetailHelper;
import com.d.mobile.gogo.business.discord.entity.DiscordBannerEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordAvatarModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordBannerModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.OfficialCellModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.common.model.CommonImageViewModel;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub1Binding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.utils.LocationBean;
import com.d.mobile.gogo.tools.utils.LocationUtils;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.EmptyViewModel;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.stat.EventType;
import com.pelrotia.zhiqiu.common.stat.StatUtil;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscordDetailPresenter extends BaseDiscordDetailPresenter<DiscordSubPageView> {
    /**
     * Sidebar search entry, created in initView and added first on each refresh. Its visible flag
     * is true while the recommendation page is shown, and it gates onRecommendSelect,
     * loadRecommendData and bindRecommendList.
     */
    public CommonImageViewModel officialModel;

    /**
     * Paging cursor for the nearby-discord list. It is reset to "" when a location arrives and
     * replaced by the next string of each bound page.
     */
    private String nextString = "";
    /** The device location the recommendations are for. */
    private LocationBean location;
    /**
     * Becomes true once the last sidebar page is bound. From then on a refresh no longer reselects
     * the stored last discord.
     */
    private boolean hasChangeLastDiscord;

    @Override
    public void saveLastDiscord(String discordId) {
        super.saveLastDiscord(discordId);
        AppTool.getPreferenceProvider().getAppConfigProvider().setLastDiscordId(discordId);
    }

    /**
     * Static, so every instance shares it. It is created on the first setDelChannelEntity call, so
     * getDelChannelEntities returns null before that.
     */
    private static List<DiscordChannelEntity> delChannelEntities;

    public static void clearDelChannelEntities() {
        delChannelEntities.clear();
    }

    public static List<DiscordChannelEntity> getDelChannelEntities() {
        return delChannelEntities;
    }

    public static void setDelChannelEntity(DiscordChannelEntity entity) {
        if (delChannelEntities == null) {
            delChannelEntities = new ArrayList<>();
        }
        delChannelEntities.add(entity);
    }

    public boolean isHasChangeLastDiscord() {
        return hasChangeLastDiscord;
    }

    private String getLastSelectDiscordId() {
        return AppTool.getPreferenceProvider().getAppConfigProvider().getLastDiscordId();
    }

    @Override
    public void bindDiscordList(List<DiscordInfoEntity> list) {
        // On a refresh, the stored last discord becomes the one to toggle to, unless the last page
        // was already bound, the list is empty, or another toggle id is pending.
        if (isRefresh(joinsNextStart)) {
            String lastDiscord = getLastSelectDiscordId();
            if (!hasChangeLastDiscord && !Cu.isNullOrEmpty(list) && TextUtils.isEmpty(getNeedToggleDiscordId())) {
                setNeedToggleDiscordId(lastDiscord);
            }

            // 添加官方公会
            adapterDiscordList.addModel(officialModel);
        }
        // The search entry is already in the adapter here, so the inherited binding appends the
        // discord rows after it.
        super.bindDiscordList(list);

        // With no more pages the list is complete, so the add-discord entry goes at its end. It is
        // styled like the search entry, but its click calls view.onRefresh.
        if (!hasRemain) {
            CommonImageViewModel addItem = CommonImageViewModel.create();
            addItem.setContentWidth(0);
            addItem.setImageResId(R.drawable.icon_add_discord);
            addItem.setBottomMargin(14);
            addItem.setCornerRadii(10, 10, 10, 10);
            addItem.setIconSize(46);
            addItem.setBadgeWidth(12.5F);
            addItem.setClickCallback(this::onAddDiscordClicked);
            adapterDiscordList.addModel(addItem);
            hasChangeLastDiscord = true;

            // With no selection past index 0, the recommendation page is shown and the view is
            // moved to page 0.
            if (selectIndex <= 0) {
                onRecommendSelect();
                view.onPageChanged(0, true);
            }
        }
    }

    private void onAddDiscordClicked(Void v) {
        onCreateItemClicked();
    }

    @Override
    public void onRecommendSelect() {
        // When the page is already showing, returning here stops a second tap from clearing the
        // pane and reloading.
        if (officialModel.isVisible()) {
            return;
        }

        super.onRecommendSelect();

        // 更新选中状态
        currentDiscordChannel = null;
        currentDiscordInfoData = null;

        view.onLoadStateChanged(true);
        clearSelect();
        officialModel.setVisible(true);
        adapterDiscordDetail.clearModels();
        adapterDiscordDetail.setCurrentKey("fake_discover_discord_id");

        PostRequest request = Https.post(this);
        request.api(new DiscordBannerApi());
        request.request(new HttpCallback<ResponseData<DiscordBannerEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordBannerEntity> data) {
                // A missing payload leaves the pane without a banner. The recommendation rows
                // still load.
                if (data == null || data.getData() == null) {
                    return;
                }

                // Inserting at 0 and 1 keeps the banner and its 17-high spacer above any
                // recommendation rows appended before this response arrives.
                adapterDiscordDetail.insertModel(0, ItemDiscordBannerModel.builder()
                        .bannerEntity(data.getData())
                        .build());
                EmptyViewModel spaceModel = EmptyViewModel.create();
                spaceModel.setHeight(17);
                spaceModel.setTopMargin(0);
                adapterDiscordDetail.insertModel(1, spaceModel);
            }
        });

        // The recommendation list is requested only from the location callback, so the first page
        // waits for a location result.
        LocationUtils.getInstance().requestLocation(GlobalConfig.getAppContext(), this::onLocationReceived);
    }

    private void onLocationReceived(LocationBean bean) {
        location = bean;
        // A new location restarts paging from the first page.
        nextString = "";
        loadRecommendData();
    }

    @Override
    public void loadRecommendData() {
        if (!officialModel.isVisible()) {
            return;
        }

        // With no location yet, a latitude and longitude of 0 are sent.
        DiscordHelper.getInstance().getNearbyDiscords(this, location == null ? 0 : location.getLatitude(),
                location == null ? 0 : location.getLongitude(), nextString, this::bindRecommendList);
    }

    private void bindRecommendList(DiscordListEntity entity) {
        // Drops responses that arrive after the user has left the recommendation page.
        if (!officialModel.isVisible()) {
            return;
        }

        List<DiscordInfoEntity> list = entity.getList();
        // An empty page leaves both the cursor and the view's visibility flag unchanged.
        if (Cu.isNullOrEmpty(list)) {
            return;
        }

        for (DiscordInfoEntity it : list) {
            OfficialCellModel model = OfficialCellModel.create();
            model.setDiscordInfo(it);
            model.setTitle(it.getTitle());
            model.setSubtitle(it.getDesc());
            model.setImage(it.getAvatar(), 40, 10);
            model.setMarginLeft(Metrics.DP_20);
            model.setMarginRight(Metrics.DP_20);
            model.setTagText(it.getSchoolIcon());
            // A joined discord shows the check icon and an unjoined one shows the add icon. Either
            // icon leads to join, which either selects the discord or joins it.
            model.setIcon(it.hasJoinDiscord() ? R.drawable.check_box_normal : R.drawable.icon_add_blue,
                    view1 -> onJoinClicked(it, view1));
            model.setItemClickListener(view1 -> {
                StatUtil.reportWithParams("discover", "discord", EventType.MC,
                        Cu.newHashMapOf("discordId", it.getDiscordId()));
                DetailHelper.showDiscordDetail(it);
            });
            adapterDiscordDetail.addModel(model);
        }

        // The cursor moves only after the rows are added. isRemain tells the view whether more
        // pages exist.
        nextString = entity.getNextString();
        view.onVisibilityChanged(entity.isRemain());
    }

    public void initView(FragmentHomeDiscordSub1Binding binding) {
        // Must run before any binding, because officialModel is created here and bindDiscordList
        // and onRecommendSelect dereference it.
        super.initView(binding.recyclerDiscordList, binding.recyclerDiscordDetail, binding.inviteMemberButton);

        CommonImageViewModel model = CommonImageViewModel.create();
        model.setContentWidth(0);
        model.setImageResId(R.drawable.icon_discord_search);
        model.setBottomMargin(14);
        model.setCornerRadii(10, 10, 10, 10);
        model.setIconSize(46);
        model.setBadgeWidth(12.5F);
        model.setClickCallback(this::onSearchClicked);
        officialModel = model;
    }

    private void onSearchClicked(Void v) {
        StatUtil.report("discover", "", EventType.MC);
        onRecommendSelect();
    }

    private void onJoinDiscordSucceeded(DiscordInfoEntity entity, DiscordInfoEntity result) {
        // Marks the local entity as entered, then adds it to the sidebar through the inherited
        // addItemOnly.
        entity.enterDiscord();
        addItemOnly(entity);
    }

    private void join(ImageView iv, DiscordInfoEntity entity) {
        // Already joined: find the sidebar row with the same discord id and select it instead of
        // joining again. If several rows match, the last one wins; if none match, the position is
        // -1.
        if (entity.hasJoinDiscord()) {
            int position = -1;
            for (int i = 0; i < adapterDiscordList.getModels().size(); i++) {
                CementModel it = adapterDiscordList.getModel(i);
                if (it instanceof ItemDiscordAvatarModel
                    && ((ItemDiscordAvatarModel) it).getInfo().getDiscordId().equals(entity.getDiscordId())) {
                    position = i;
                }
            }

            onDiscordItemSelected(position, entity, true);
        } else {
            // Not joined: DiscordHelper joins, and only its success callback updates the entity
            // and the sidebar.
            DiscordHelper.getInstance().joinDiscord(iv, entity,
                    result -> onJoinDiscordSucceeded(entity, result));
        }
    }

    private void onJoinClicked(DiscordInfoEntity it, ImageView view) {
        join(view, it);
    }

    private void onCreateItemClicked() {
        view.onRefresh();
    }
}

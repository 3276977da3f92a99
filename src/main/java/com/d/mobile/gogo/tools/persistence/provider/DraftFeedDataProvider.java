/*
 * Stores unpublished feed drafts, one per channel id, plus an emo draft map, in the preference
 * file sp_prepare_publish_data. Drafts move through publish states. Removal marks them cancel,
 * markNonDraftsAsFailed turns every non-draft entry into fail, and getEditableDraft hands out only
 * draft or fail entries. Most mutators are synchronized on the provider and end in saveDrafts,
 * which writes both maps back, so the emo map is saved whenever feed drafts change.
 */
package com.d.mobile.gogo.tools.persistence.provider;

import android.content.Context;
import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.user.ItemEmoEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.ItemPublishState;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.utils.WorkPool;
import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.sp.AbstractDataProvider;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DraftFeedDataProvider extends AbstractDataProvider {

    //全部的Feed草稿，Map<channelId,草稿数据>
    public Map<String, ItemPreparePublishData> preparePublishData;

    // emo 草稿箱
    public Map<String, ItemEmoEntity> emoDraftData;

    public DraftFeedDataProvider(Context context) {
        super(context, "sp_prepare_publish_data");
    }

    @Override
    public void loadData() {
        // The default text is an empty JSON object, standing for no drafts.
        preparePublishData = GsonUtils.fromJsonType(preferences.getString("key_prepare_publish_data", "{}"),
                new TypeToken<Map<String, ItemPreparePublishData>>() {
                }.getType());

        emoDraftData = getJson("key_emo_draft_data", new TypeToken<Map<String, ItemEmoEntity>>() {
        }.getType());
    }

    /**
     * 增加一条草稿
     */
    public synchronized void putDraft(ItemPreparePublishData data) {
        String channelId = data.getChannelId();
        // Drafts without a channel id are dropped silently because the channel id is the map key;
        // a second draft for the same channel replaces the first.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        preparePublishData.put(channelId, data);
        saveDrafts();
    }

    /**
     * 找出草稿
     */
    public synchronized ItemPreparePublishData getDraft(String channelId) {
        return preparePublishData.get(channelId);
    }

    /**
     * 找出草稿
     */
    public synchronized ItemPreparePublishData findDraft(String channelId) {
        return preparePublishData.get(channelId);
    }

    /**
     * 获取最新的草稿
     */
    public ItemPreparePublishData getLatestDraft() {
        // Copies the values and scans the copy. For ids 3, 7 and 5 the loop keeps 7. On equal ids
        // the earlier entry wins, because only a strictly larger id replaces the target.
        List<ItemPreparePublishData> dataList = new ArrayList<>(preparePublishData.values());
        if (dataList.size() <= 0) {
            return null;
        }

        ItemPreparePublishData target = dataList.get(0);
        for (ItemPreparePublishData item : dataList) {
            if (item.getId() > target.getId()) {
                target = item;
            }
        }
        return target;
    }

    /**
     * 获取最新草稿的媒体 map
     */
    public LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> getLatestDraftMediaMap() {
        ItemPreparePublishData draftData = getLatestDraft();
        if (draftData == null) {
            // With no drafts a fresh empty map is returned instead of null, so callers can iterate
            // without a check.
            return new LinkedHashMap<>();
        }
        return draftData.getMediaMap();
    }

    /**
     * 获取当前（可供用户编辑的）草稿
     */
    public synchronized ItemPreparePublishData getEditableDraft(String channelId) {
        ItemPreparePublishData result = preparePublishData.get(channelId);
        // For example, a draft in state fail is returned for editing, while any other non-draft
        // state gives null, the same as a missing entry.
        return result == null || (result.getCurState() != ItemPublishState.draft && result.getCurState() != ItemPublishState.fail)
                ? null : result;
    }

    /**
     * 移除多处草稿
     */
    public synchronized void removeDrafts(List<String> channelIds) {
        for (String channelId : channelIds) {
            ItemPreparePublishData removed = preparePublishData.remove(channelId);
            if (removed != null) {
                // The removed object is marked cancel so code still holding a reference to it sees
                // it as cancelled.
                removed.setCurState(ItemPublishState.cancel);
            }
        }
        saveDrafts();
    }

    /**
     * 移除草稿
     */
    public synchronized void removeDraft(String channelId) {
        ItemPreparePublishData removed = preparePublishData.remove(channelId);
        if (removed != null) {
            removed.setCurState(ItemPublishState.cancel);
        }
        saveDrafts();
    }

    /**
     * 移除一个discord下全部频道的草稿
     */
    public synchronized void removeDraftsOfDiscord(DiscordInfoEntity discordInfoEntity) {
        // Gathers every channel id of the discord and reuses removeDrafts; the nested synchronized
        // call works because Java monitors are reentrant.
        List<DiscordChannelEntity> channels = discordInfoEntity.getAllChannelsInDiscord();
        List<String> channelIds = new ArrayList<>(channels.size());
        for (DiscordChannelEntity channel : channels) {
            channelIds.add(channel.getChannelId());
        }
        removeDrafts(channelIds);
    }

    public void markFailedDraftsInBackground() {
        // The lock is taken inside markNonDraftsAsFailed on the WorkPool task, not by the caller
        // of this method.
        WorkPool.getInstance().executeCached(this::markFailedDraftsNow);
    }

    /**
     * 标记 非草稿 的全部草稿为失败
     */
    private void markFailedDraftsNow() {
        markNonDraftsAsFailed();
    }

    /**
     * 标记 非草稿 的全部草稿箱为失败
     */
    public synchronized void markNonDraftsAsFailed() {
        for (ItemPreparePublishData data : preparePublishData.values()) {
            // Entries still in draft are left alone; every other state in the map becomes fail,
            // which makes those entries editable again through getEditableDraft.
            if (data.getCurState() != ItemPublishState.draft) {
                data.setCurState(ItemPublishState.fail);
            }
        }
        saveDrafts();
    }

    /**
     * 保存草稿箱
     */
    public void saveDrafts() {
        putJson("key_prepare_publish_data", preparePublishData);
        putJson("key_emo_draft_data", emoDraftData);
    }


    public void setDraftInPosition(String channelId, ItemPreparePublishData.DraftInPosition position) {
        ItemPreparePublishData data = findDraft(channelId);
        // A valid draft always gets NONE whatever position was passed; otherwise the given
        // position is stored. The channel must already have a draft, since findDraft's result is
        // used without a null check.
        if (data.isValidDraft()) {
            //有效的草稿，直接清除
            position = ItemPreparePublishData.DraftInPosition.NONE;
        }
        data.setDraftInPosition(position);
        saveDrafts();
    }

    // 切换草稿中的媒体文件：不存在则添加，存在则移除
    public synchronized boolean toggleDraftMedia(ItemCommonFeedEntity.ItemMedia media, String channelId) {
        ItemPreparePublishData data = findDraft(channelId);
        LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = data.getMediaMap();
        boolean isAdd = false;
        // The lookup is by media path, so toggling the same path twice adds it and then removes
        // it; the returned flag tells which happened.
        MediaKey mediaKey = AppTool.findMediaKey(mediaMap, media.getMediaPath());
        if (mediaKey == null) {
            for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> entry : mediaMap.entrySet()) {
                if (entry.getValue().getMediaType() == MediaType.VIDEO) {
                    mediaMap.remove(entry.getKey());
                    // Breaking right after the removal stops the iterator from advancing over a
                    // map it just changed, which would throw ConcurrentModificationException.
                    break;
                }
            }
            mediaMap.put(new MediaKey(media.getMediaPath(), media.isCover()), media);
            isAdd = true;
        } else {
            mediaMap.remove(mediaKey);
        }
        saveDrafts();

        return isAdd;
    }
}

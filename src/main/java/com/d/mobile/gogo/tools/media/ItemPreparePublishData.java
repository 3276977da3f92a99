/*
 * Holds one post being prepared for publishing: its text, flags, mentioned users, ordered media
 * and extra data, plus the upload state and progress. The constructor and reset stamp a fresh id
 * from the current time together with the current user id. Those two fields alone make up the
 * identity used by equals and hashCode, so a reset item counts as a new one. Media sit in an
 * insertion-ordered map keyed by MediaKey. Entries whose media is a cover are left out of the
 * count that caps a post at nine items.
 */
package com.d.mobile.gogo.tools.media;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ItemPreparePublishData implements Serializable {
    private String communityName;
    private String communityId;
    private String channelId;

    /**
     * volatile, so a state set on one thread is visible to readers on another thread without
     * locking.
     */
    private volatile ItemPublishState curState;
    private float uploadProcess;

    private String uid;
    /**
     * Creation time in milliseconds; together with uid it is the whole identity checked by equals.
     */
    private long id;

    private PublishType publishType;
    /**
     * Starts at NONE, the only constant DraftInPosition defines, and reset puts it back there.
     */
    private DraftInPosition draftInPosition = DraftInPosition.NONE;


    private  boolean validDraft;
    private  boolean failInSending;
    private  boolean fromQuickPublish;
    private  boolean fromUseGuide;


    private String title;
    private String desc;
    private String roomStudyText;
    private boolean fromTomato;
    /**
     * isPrivate, anonymous and isMoodFeed are int flags that reset clears to 0.
     */
    private int isPrivate;
    private int anonymous;
    private String addressInfo;
    private boolean saveAlbum;
    private  int isMoodFeed;


    private List<SimpleUserInfo> atUserList;
    /**
     * Insertion order is kept, so the first entry is the earliest media added; getItemMedia and
     * getFirstItemMedia depend on that order.
     */
    private LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap;
    private LinkedHashMap<String, String> dataMap;
    /**
     * The constructor does not create this list, so it stays null until setAudios or reset assigns
     * one.
     */
    private List<ItemCommonFeedEntity.ItemMedia> audios;


    public ItemPreparePublishData(PublishType publishType, String channelId) {
        this.id = System.currentTimeMillis();
        this.uid = AppTool.getUserId();
        this.channelId = channelId;
        this.curState = ItemPublishState.init;
        this.mediaMap = new LinkedHashMap<>();
        this.dataMap = new LinkedHashMap<>();
        this.atUserList = new ArrayList<>();
        this.publishType = publishType;
    }

    /**
     * Each constant carries its own launch action for a cached draft key; NONE ignores the key.
     */
    public enum DraftInPosition {
        NONE {
            @Override
            public void launch(String cacheKey) {
            }
        };


        public abstract void launch(String cacheKey);
    }

    /**
     * True at nine or more non-cover media; a video and its cover entry together add one to the
     * count, not two.
     */
    public boolean isFull() {
        return getMediaRealSize() >= 9;
    }

    /**
     * Only community posts can be empty: the description must be null, empty or only whitespace,
     * and Cu.isMapNotEmpty must reject mediaMap. Every other publish type returns false.
     */
    public boolean isEmptyContent() {
        if (publishType == PublishType.COMMUNITY
                && (TextUtils.isEmpty(desc)
                || TextUtils.isEmpty(desc.trim()))
                && !Cu.isMapNotEmpty(mediaMap))
            return true;
        return false;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setValidDraft(boolean validDraft) {
        this.validDraft = validDraft;
    }

    /**
     * 设置草稿状态，有效时记录草稿位置为 NONE。
     */
    public void setValidDraft(boolean validDraft, String cacheKey) {
        this.validDraft = validDraft;

        // An invalid draft leaves the stored position for cacheKey untouched; only a valid one
        // resets it in the draft provider.
        if (validDraft) {
            AppTool.getPreferenceProvider().getDraftFeedProvider().setDraftInPosition(cacheKey, DraftInPosition.NONE);
        }
    }

    public void setFailInSending(boolean failInSending) {
        this.failInSending = failInSending;
    }

    public void setFromQuickPublish(boolean fromQuickPublish) {
        this.fromQuickPublish = fromQuickPublish;
    }

    public void setFromUseGuide(boolean fromUseGuide) {
        this.fromUseGuide = fromUseGuide;
    }

    public void setMediaMap(LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap) {
        this.mediaMap = mediaMap;
    }


    public void setDataMap(LinkedHashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setRoomStudyText(String roomStudyText) {
        this.roomStudyText = roomStudyText;
    }

    public void setFromTomato(boolean fromTomato) {
        this.fromTomato = fromTomato;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setSaveAlbum(boolean saveAlbum) {
        this.saveAlbum = saveAlbum;
    }

    public void setAtUserList(List<SimpleUserInfo> atUserList) {
        this.atUserList = atUserList;
    }

    /**
     * Sums the on-disk bytes of every media path, covers included, and skips missing files.
     * Example: files of 1000 and 500 bytes plus one deleted file give 1500.
     */
    public long size() {
        long size = 0;
        if (mediaMap.size() == 0) return 0;

        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> itemMedia : mediaMap.entrySet()) {
            ItemCommonFeedEntity.ItemMedia cover = itemMedia.getValue();

            File file = new File(cover.getMediaPath());
            if (!file.exists()) continue;
            size += file.length();
        }
        return size;
    }

    /**
     * Checks only the first non-null media; with none the result is false.
     */
    public boolean checkPhotoPathValid() {
        ItemCommonFeedEntity.ItemMedia itemMedia = getItemMedia();
        if (itemMedia != null) {
            return FileUtils.fileExists(itemMedia.getMediaPath());
        }
        return false;
    }

    /**
     * delPath may match either the key string or the media path. When several entries match, the
     * last one in iteration order is the only one removed.
     */
    public void deleteItemMedia(String delPath) {
        LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = getMediaMap();
        MediaKey delKey = null;
        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> itemEntry : mediaMap.entrySet()) {
            if (TextUtils.equals(delPath, itemEntry.getKey().getKey())) {
                delKey = itemEntry.getKey();
            }

            if (TextUtils.equals(delPath, itemEntry.getValue().getMediaPath())) {
                delKey = itemEntry.getKey();
            }
        }
        if (delKey != null) {
            mediaMap.remove(delKey);
        }

        setMediaMap(mediaMap);
    }

    /**
     * Clears content for a fresh post but keeps channelId, curState, uploadProcess, validDraft,
     * fromUseGuide, fromTomato and roomStudyText as they were.
     */
    public void reset(PublishType publishType) {
        // A new id makes equals treat the reset item as different from its earlier self.
        setId(System.currentTimeMillis());
        setUid(AppTool.getUserId());

        setMediaMap(new LinkedHashMap<>());
        setDataMap(new LinkedHashMap<>());
        setAudios(new ArrayList<>());

        setTitle(null);
        setDesc(null);
        setCommunityId(null);
        setCommunityName(null);
        setAnonymous(0);
        setFailInSending(false);

        setAddressInfo(null);
        setIsPrivate(0);
        setSaveAlbum(false);
        setFromQuickPublish(false);

        setPublishType(publishType);

        setDraftInPosition(DraftInPosition.NONE);
        setAtUserList(new ArrayList<>());
        setIsMoodFeed(0);
    }

    /**
     * Counts entries whose media is not a cover. Example: two photos plus a video and its cover
     * entry give 3.
     */
    public int getMediaRealSize() {
        if (mediaMap.size() == 0) return 0;
        int cnt = 0;
        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> itemEntry : mediaMap.entrySet()) {
            if (itemEntry.getValue().isCover()) {
                continue;
            }
            cnt++;
        }
        return cnt;
    }

    /**
     * Skips null values and returns the first non-null media. It returns null when there is none,
     * whereas getFirstItemMedia returns a blank placeholder.
     */
    public ItemCommonFeedEntity.ItemMedia getItemMedia() {
        LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = getMediaMap();
        for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> itemEntry : mediaMap.entrySet()) {
            if (itemEntry.getValue() == null) continue;
            return itemEntry.getValue();
        }
        return null;
    }

    /**
     * Returns the value of the first key even if that value is null. When Cu.isMapNotEmpty rejects
     * the map, a new blank ItemMedia is returned instead.
     */
    public ItemCommonFeedEntity.ItemMedia getFirstItemMedia() {
        if (!Cu.isMapNotEmpty(mediaMap)) {
            return new ItemCommonFeedEntity.ItemMedia();
        } else {
            Set<MediaKey> keySet = mediaMap.keySet();
            for (MediaKey mediaKey : keySet) {
                return mediaMap.get(mediaKey);
            }
            // The loop returns on its first pass, so this line is reached only with an empty key
            // set.
            return new ItemCommonFeedEntity.ItemMedia();
        }
    }

    public String getCommunityId() {
        return communityId;
    }

    public PublishType getPublishType() {
        return publishType;
    }

    public ItemPublishState getCurState() {
        return curState;
    }

    public String getChannelId() {
        return channelId;
    }

    public float getUploadProcess() {
        return uploadProcess;
    }

    public LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> getMediaMap() {
        return mediaMap;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isFromUseGuide() {
        return fromUseGuide;
    }

    public LinkedHashMap<String, String> getDataMap() {
        return dataMap;
    }

    public boolean isValidDraft() {
        return validDraft;
    }


    public boolean isFailInSending() {
        return failInSending;
    }

    public String getTitle() {
        return title;
    }

    public void setCurState(ItemPublishState curState) {
        this.curState = curState;
    }

    public void setUploadProcess(float uploadProcess) {
        this.uploadProcess = uploadProcess;
    }

    /**
     * True only when a study text is present and fromTomato is false.
     */
    public boolean isAfterStudyFinish() {
        return !fromTomato && !TextUtils.isEmpty(roomStudyText);
    }

    public String getRoomStudyText() {
        return roomStudyText;
    }

    public String getCommunityName() {
        return communityName;
    }

    public boolean isFromTomato() {
        return fromTomato;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getAddressInfo() {
        return addressInfo;
    }

    public boolean isSaveAlbum() {
        return saveAlbum;
    }

    public boolean isFromQuickPublish() {
        return fromQuickPublish;
    }

    public List<SimpleUserInfo> getAtUserList() {
        return atUserList;
    }

    public String getUid() {
        return uid;
    }

    public long getId() {
        return id;
    }

    public DraftInPosition getDraftInPosition() {
        return draftInPosition;
    }

    public void setDraftInPosition(DraftInPosition draftInPosition) {
        this.draftInPosition = draftInPosition;
    }

    public void setPublishType(PublishType publishType) {
        this.publishType = publishType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemPreparePublishData that = (ItemPreparePublishData) o;
        // Only id and uid are compared; content, media and state are ignored, so two snapshots of
        // the same draft compare equal.
        return id == that.id && TextUtils.equals(uid, that.uid);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items land in the same bucket.
        return Objects.hash(id, uid);
    }

    public int getIsMoodFeed() {
        return isMoodFeed;
    }

    public void setIsMoodFeed(int isMoodFeed) {
        this.isMoodFeed = isMoodFeed;
    }

    public void setAudios(List<ItemCommonFeedEntity.ItemMedia> audios) {
        this.audios = audios;
    }

    public List<ItemCommonFeedEntity.ItemMedia> getAudios() {
        return audios;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "ItemPreparePublishData(id=" + this.getId() + ", uid=" + this.getUid() + ", validDraft=" + this.isValidDraft() + ", failInSending=" + this.isFailInSending() + ", fromQuickPublish=" + this.isFromQuickPublish() + ", fromUseGuide=" + this.isFromUseGuide() + ", mediaMap=" + this.getMediaMap() + ", dataMap=" + this.getDataMap() + ", title=" + this.getTitle() + ", desc=" + this.getDesc() + ", communityId=" + this.getCommunityId() + ", communityName=" + this.getCommunityName() + ", roomStudyText=" + this.getRoomStudyText() + ", fromTomato=" + this.isFromTomato() + ", isPrivate=" + this.getIsPrivate() + ", anonymous=" + this.getAnonymous() + ", addressInfo=" + this.getAddressInfo() + ", saveAlbum=" + this.isSaveAlbum() + ", atUserList=" + this.getAtUserList() + ", draftInPosition=" + this.getDraftInPosition() + ", publishType=" + this.getPublishType() + ", audios=" + this.getAudios() + ", isMoodFeed=" + this.getIsMoodFeed() + ", channelId=" + this.getChannelId() + ", curState=" + this.getCurState() + ", uploadProcess=" + this.getUploadProcess() + ")";
    }
}

/*
 * Holds one feed post as the server sends it: text with embedded image markers, media and voice
 * lists, the author, counters, flags and the comments shown outside the post. The nested ItemMedia
 * type describes one picture, video or voice item and is filled from a server payload, from a
 * MediaStore cursor or by one of several constructors. Its getters fill gaps, so a missing path
 * falls back to the guid, a zero ratio is worked out from the size, and a missing type is found
 * from the extension. Lombok's @Data supplies the accessors that are not written out here.
 */
package com.d.mobile.gogo.business.discord.entity;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.business.discord.publish.mvp.presenter.PublishToolPreviewPresenter;
import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.utils.Cu;
import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.zhihu.matisse.MimeType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
public class ItemCommonFeedEntity implements Serializable {

    @SerializedName("feedid")
    private String feedId;
    private long time;
    private String title;
    private String desc;

    /**
     * The image markers in this text are keyed by the guids of the entries in images;
     * getContentRemoveImageTag relies on that link.
     */
    private String content; // 正文，带图片标志
    private List<ItemMedia> images;
    private List<ItemMedia> voiceDesc; // 语音信息
    private DiscordMemberListEntity.DiscordUserInfo userInfo; // 作者

    private boolean isLike;
    private boolean isMark;

    private int likeNum;
    private int commentNum;
    private int markNum;

    private AddressInfoEntity addressInfo;

    private List<FeedOutsideComment> comments;

    private int isPrivate;
    private boolean underReview;
    //flag字段
    private String contentType;

    private boolean canEdit;
    private boolean canDelete;
    private boolean allowOtherDownloadPicture;
    private boolean downloadPictureAddWatermark;

    private int isMoodFeed;
    /**
     * isNormalNoteFeed treats both 0 and 1 as the ordinary note case.
     */
    private int type; //图文:0 1

    private String src;

    private String discordId; //群组id
    private String channelId; //频道id

    @SerializedName("goto")
    private GotoBean gotoX;

    @HttpIgnore
    private String moodFeedSharePath; // 心情界面分享图路径

    /**
     * 用户上传资源对象
     */
    @Data
    @ToString
    public static class ItemMedia implements Parcelable, Serializable {
        private int mediaId;
        private long createTime;
        private String mediaPath;
        private String guid;
        private String cover;

        @SerializedName("wt")
        private int width;

        @SerializedName("ht")
        private int height;
        private double whRatio; // 图片的宽高比
        private int duration; // 如果是视频，视频的时长 单位：毫秒

        private String ext;
        private MediaType mediaType;
        private boolean isCover;

        public boolean isCover() {
            return isCover;
        }

        private String mimeType;
        private String belongId;

        //======================  UI编辑态使用  ====================//
        private int posInGroup = -1; // UI编辑态使用
        private boolean afterVideoCut; // UI编辑态使用

        /**
         * Copies every field, but several go through getters that fill gaps: a copy of an item
         * with an empty mediaPath gets the guid as its path, a zero whRatio becomes width/height
         * when both sizes are positive, and a null mediaType becomes the type found from ext.
         */
        public ItemMedia(ItemMedia itemMedia) {
            this.mediaId = itemMedia.getMediaId();
            this.createTime = itemMedia.getCreateTime();
            this.mediaPath = itemMedia.getMediaPath();
            this.guid = itemMedia.getGuid();
            this.cover = itemMedia.getCover();
            this.width = itemMedia.getWidth();
            this.height = itemMedia.getHeight();
            this.whRatio = itemMedia.getWhRatio();
            this.duration = itemMedia.getDuration();
            this.ext = itemMedia.getExt();
            this.isCover = itemMedia.isCover();
            this.afterVideoCut = itemMedia.isAfterVideoCut();
            this.mediaType = itemMedia.getMediaType();
            this.mimeType = itemMedia.getMimeType();
            this.belongId = itemMedia.belongId;
            this.posInGroup = itemMedia.posInGroup;
        }

        /**
         * Two items match when they share a non-empty guid or a non-empty path. The other item's
         * path is read through its getter, so an item with path "a" equals one whose path is empty
         * but whose guid is "a".
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ItemMedia)) {
                return false;
            }

            ItemMedia item = (ItemMedia) obj;
            return (!TextUtils.isEmpty(guid) && TextUtils.equals(guid, item.getGuid()))
                    || (!TextUtils.isEmpty(mediaPath) && TextUtils.equals(mediaPath, item.getMediaPath()));
        }

        /**
         * Falls back to guid when no local path is set, so callers always get some identifier if
         * either field exists.
         */
        public String getMediaPath() {
            return TextUtils.isEmpty(mediaPath) ? guid : mediaPath;
        }

        /**
         * 获取这个媒体real的路径
         *
         * @return uri路径
         */
        public String getRealMediaPath() {
            return mediaPath;
        }

        /**
         * A stored ratio wins. Only when it is 0 and both sides are positive is it worked out, for
         * example 1080 by 1920 gives 0.5625; otherwise 0 comes back.
         */
        public double getWhRatio() {
            double ratio = whRatio;
            if (ratio == 0 && width > 0 && height > 0) {
                ratio = width * 1.0 / height;
            }
            return ratio;
        }

        public void updateSizeInfo(int width, int height) {
            this.width = width;
            this.height = height;
            // A zero height is replaced by 1 to avoid dividing by zero, so 100 by 0 stores a ratio
            // of 100.0.
            this.whRatio = width * 1f / (height == 0 ? 1 : height);
        }

        /**
         * Both an extension and positive dimensions are needed; items built by fromCursor have no
         * size and so are never complete until updateSizeInfo runs.
         */
        public boolean isMetaComplete() {
            return !TextUtils.isEmpty(ext) && (width > 0 && height > 0);
        }

        public MediaType getMediaType() {
            return mediaType != null ? mediaType : MediaType.getTypeByExt(ext);
        }

        /**
         * Reads columns partly by name and partly by position: column 0 is taken as the id and
         * column 5 as the file path, so the query's projection must keep that order. Duration
         * stays -1 unless the MIME type is video and a duration column exists, and createTime
         * stays -1 when the file at the path is empty.
         */
        public static ItemMedia fromCursor(Cursor cursor) {
            String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            int duration = -1;
            if (MimeType.isVideo(mimeType) && columnIndex > -1) {
                duration = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION));
            }
            String subPath = cursor.getString(5);
            MediaType type = MediaType.getTypeByMimeType(mimeType);
            long createTime = -1L;
            if (!FileUtils.isEmptyFile(subPath)) {
                createTime = AlbumPhotoUtils.getFileLastModified(subPath);
            }

            return new ItemMedia(cursor.getInt(0), createTime,
                    subPath, duration, mimeType, type, type.getExt()
            );
        }

        public ItemMedia(int mediaId, int width, int height, long createTime, String mediaPath, MediaType mediaType) {
            this.mediaId = mediaId;
            this.width = width;
            this.height = height;
            // Divides by 1 when the height is 0, the same guard as updateSizeInfo.
            this.whRatio = (width * 1f) / (height == 0 ? 1 : height);
            this.mediaPath = mediaPath;
            this.mediaType = mediaType;
            this.createTime = createTime;
        }

        /**
         * Sets no width or height, so getWhRatio returns 0 for these items until a size is given.
         */
        public ItemMedia(int mediaId, long createTime, String mediaPath, int duration, String mimeType, MediaType mediaType, String ext) {
            this.mediaId = mediaId;
            this.mediaPath = mediaPath;
            this.duration = duration;
            this.mimeType = mimeType;
            this.mediaType = mediaType;
            this.ext = ext;
            this.createTime = createTime;
        }

        public ItemMedia(int mediaId, int width, int height, long createTime, String mediaPath, int duration, String guid, MediaType mediaType) {
            this.mediaId = mediaId;
            this.width = width;
            this.height = height;
            this.whRatio = (width * 1f) / (height == 0 ? 1 : height);
            this.mediaPath = mediaPath;
            this.mediaType = mediaType;
            this.duration = duration;
            this.guid = guid;
            this.createTime = createTime;
        }

        /**
         * An item made only from a guid still gives a path, because getMediaPath falls back to the
         * guid.
         */
        public ItemMedia(String guid) {
            this.guid = guid;
        }

        public ItemMedia() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Raw fields are written rather than getter results, so a zero ratio or empty path
            // makes the round trip unchanged.
            dest.writeInt(this.mediaId);
            dest.writeLong(this.createTime);
            dest.writeString(this.mediaPath);
            dest.writeString(this.guid);
            dest.writeString(this.cover);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeDouble(this.whRatio);
            dest.writeInt(this.duration);
            dest.writeString(this.ext);
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeByte(this.afterVideoCut ? (byte) 1 : (byte) 0);
            // The write order must match the Parcel constructor field for field. mediaType is
            // written by enum name, or as null when no type is set.
            dest.writeString(this.mediaType == null ? null : this.mediaType.name());
            dest.writeString(this.mimeType);
            dest.writeString(this.belongId);
            dest.writeInt(this.posInGroup);
        }

        /**
         * Reads in exactly the order writeToParcel writes. A type name that is not a MediaType
         * constant makes Enum.valueOf throw IllegalArgumentException.
         */
        public ItemMedia(Parcel in) {
            this.mediaId = in.readInt();
            this.createTime = in.readLong();
            this.mediaPath = in.readString();
            this.guid = in.readString();
            this.cover = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.whRatio = in.readDouble();
            this.duration = in.readInt();
            this.ext = in.readString();
            this.isCover = in.readByte() != 0;
            this.afterVideoCut = in.readByte() != 0;
            String typeName = in.readString();
            this.mediaType = typeName == null ? null : MediaType.valueOf(typeName);
            this.mimeType = in.readString();
            this.belongId = in.readString();
            this.posInGroup = in.readInt();
        }

        /**
         * Android's Parcelable contract needs this static field to rebuild items, for example when
         * they are passed in a Bundle.
         */
        public static final Creator<ItemMedia> CREATOR = new Creator<ItemMedia>() {
            @Override
            public ItemMedia createFromParcel(Parcel source) {
                return new ItemMedia(source);
            }

            @Override
            public ItemMedia[] newArray(int size) {
                return new ItemMedia[size];
            }
        };
    }

    /**
     * A shortened comment attached to a feed, with the author reduced to the simple user form.
     */
    @Data
    public static class FeedOutsideComment implements Serializable {

        private String cid;

        @SerializedName("feedid")
        private String feedId;

        private String content; // 正文

        private SimpleUserInfo author;
    }

    /**
     * True when there is at least one voice entry.
     */
    public boolean withAudioFeed() {
        return !Cu.isNullOrEmpty(voiceDesc);
    }

    /**
     * 获取移除图片标志的内容数据
     *
     * @return 移除后数据
     */
    public String getContentRemoveImageTag() {
        // With no images or no text there is nothing to strip, so content comes back as it is,
        // null included.
        if (Cu.isNullOrEmpty(images) || content == null) {
            return content;
        }

        String result = content;
        for (ItemMedia media : images) {

            // Each image's marker is the fixed prefix joined to the ending built from its guid,
            // and every occurrence of that marker is removed. Markers whose guid is not in images
            // stay in the text.
            result = result.replace("[#&%|" + PublishToolPreviewPresenter.imageRuleEnd(media.getGuid()),
                    "");
        }

        return result;
    }

    public DiscordMemberListEntity.DiscordUserInfo getUserInfo() {
        // Never returns null: a missing author gives a fresh empty object on each call, so changes
        // made to it are not kept in the entity.
        return userInfo == null ? new DiscordMemberListEntity.DiscordUserInfo() : userInfo;
    }

    public boolean isNormalNoteFeed() {
        return type == 0 || type == 1;
    }
}

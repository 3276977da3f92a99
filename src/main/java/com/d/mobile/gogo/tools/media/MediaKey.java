/*
 * Key for one entry of a post's media map. key is the caller's string, cover marks a video cover,
 * and id is a random UUID made for each instance. equals and hashCode cover all four fields.
 * Because of the random id, a separately built key with the same key string and cover flag does
 * not match, so map lookups need the original instance or one with its id.
 */
package com.d.mobile.gogo.tools.media;

import java.util.UUID;

public class MediaKey {
    //不同于key， id随机生成，唯一
    public String id;
    public String key;
    /**
     * The constructor does not set this, so it stays null unless assigned directly; equals treats
     * two nulls as equal.
     */
    public MediaType mediaType;

    //标识对应的是否是视频封面
    public boolean cover;

    public MediaKey(String key, boolean cover) {
        this.id = UUID.randomUUID().toString();
        this.key = key;
        this.cover = cover;
    }


    /**
     * equals also asks the other object to accept this one, so a subclass that overrides this can
     * keep itself from being equal to a plain MediaKey.
     */
    public boolean canEqual(final Object other) {
        return other instanceof MediaKey;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean isCover() {
        return cover;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MediaKey)) return false;
        final MediaKey other = (MediaKey) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        final Object this$mediaType = this.getMediaType();
        final Object other$mediaType = other.getMediaType();
        if (this$mediaType == null ? other$mediaType != null : !this$mediaType.equals(other$mediaType))
            return false;
        if (this.isCover() != other.isCover()) return false;
        return true;
    }

    @Override
    public int hashCode() {

        // Each field is folded in as result times 59 plus its hash, with 43 standing for a null
        // field and 79 or 97 for a true or false cover flag.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $mediaType = this.getMediaType();
        result = result * PRIME + ($mediaType == null ? 43 : $mediaType.hashCode());
        result = result * PRIME + (this.isCover() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "MediaKey(id=" + this.getId() + ", key=" + this.getKey() + ", mediaType=" + this.getMediaType() + ", isCover=" + this.isCover() + ")";
    }
}

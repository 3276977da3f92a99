/*
 * Represents a topic item built on the base detail entity, adding a uid and an isSub flag. Static
 * factories give two preset topics with ids "hot" and "new" and an empty one. Equality and hashing
 * combine the base entity's result with uid and isSub, and canEqual lets a subclass decline
 * equality with a plain instance.
 */
package com.d.mobile.gogo.business.im.entity;

import com.pelrotia.zhiqiu.common.detail.base.BaseDetailEntity;

public class ItemTopicEntity extends BaseDetailEntity {

    /**
     * Preset topic with the id "hot"; its name and id are set through the inherited setters.
     */
    public static ItemTopicEntity hot() {
        ItemTopicEntity itemTopicEntity = new ItemTopicEntity();
        itemTopicEntity.setName("最热");
        itemTopicEntity.setId("hot");
        return itemTopicEntity;
    }

    public static ItemTopicEntity newest() {
        ItemTopicEntity itemTopicEntity = new ItemTopicEntity();
        itemTopicEntity.setName("最新");
        itemTopicEntity.setId("new");
        return itemTopicEntity;
    }

    /**
     * Returns an instance with no name or id set, so uid stays null and isSub stays false.
     */
    public static ItemTopicEntity none() {
        ItemTopicEntity itemTopicEntity = new ItemTopicEntity();
        return itemTopicEntity;
    }

    private String uid;
    private boolean isSub;

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof ItemTopicEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemTopicEntity)) return false;
        final ItemTopicEntity other = (ItemTopicEntity) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$uid = this.getUid();
        final Object other$uid = other.getUid();
        if (this$uid == null ? other$uid != null : !this$uid.equals(other$uid)) return false;
        if (this.isSub() != other.isSub()) return false;
        return true;
    }

    public String getUid() {
        return this.uid;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash, then multiplies by 59 before each step, adding 43 for a null
        // uid or else the uid's hash, and then 79 for isSub true or 97 for false.
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $uid = this.getUid();
        result = result * PRIME + ($uid == null ? 43 : $uid.hashCode());
        result = result * PRIME + (this.isSub() ? 79 : 97);
        return result;
    }

    public boolean isSub() {
        return this.isSub;
    }

    public void setSub(boolean sub) {
        this.isSub = sub;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Prints only uid and isSub, not the inherited fields.
     */
    public String toString() {
        return "ItemTopicEntity(uid=" + this.getUid() + ", isSub=" + this.isSub() + ")";
    }
}

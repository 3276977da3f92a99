/*
 * Extends a base detail entity with a community's join, privacy and display settings. It redefines
 * equality over a chosen subset of those fields plus the base's own. equals and hashCode read the
 * same fields, so objects that compare equal also hash equally.
 */
package com.d.mobile.gogo.business.discord.feed.entity;

import com.d.mobile.gogo.business.im.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailEntity;

import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ItemCommunityDataEntity extends BaseDetailEntity {

  private boolean isPrivate;
  private String notice;
  private String background; // 背景图
  private String joinQuestion;
  private int joinStatus;
  private List<ItemTopicEntity> navigationBar;
  private String joinApplicationCountText;
  private String showText;
  private boolean showThumbnail;
  private String roomStudyText;
  private boolean fromTomato; //从番茄到此

  public ItemCommunityDataEntity() {
  }

  /**
   * id and name are assigned here without being declared in this class, so they come from the base
   * class.
   */
  public ItemCommunityDataEntity(String id, String name) {
    this.id = id;
    this.name = name;
  }

  /**
   * Returns an entity with every field at its default, the same as the no-argument constructor.
   */
  public static ItemCommunityDataEntity generateStudyRoomEntity() {

    ItemCommunityDataEntity data = new ItemCommunityDataEntity();
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemCommunityDataEntity)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemCommunityDataEntity entity = (ItemCommunityDataEntity) o;
    // showText, showThumbnail, roomStudyText and fromTomato are left out, so two entities that
    // differ only in those still compare equal.
    return isPrivate() == entity.isPrivate() &&
        getJoinStatus() == entity.getJoinStatus() &&
        Objects.equals(getNotice(), entity.getNotice()) &&
        Objects.equals(getBackground(), entity.getBackground()) &&
        Objects.equals(getJoinQuestion(), entity.getJoinQuestion()) &&
        Objects.equals(getDesc(), entity.getDesc()) &&
        Objects.equals(getAdministrators(), entity.getAdministrators()) &&
        Objects.equals(getNavigationBar(), entity.getNavigationBar()) &&
        Objects.equals(getJoinApplicationCountText(), entity.getJoinApplicationCountText());
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), isPrivate(), getNotice(), getBackground(), getJoinQuestion(), getJoinStatus(), getDesc(), getAdministrators(), getNavigationBar(), getJoinApplicationCountText());
  }
}

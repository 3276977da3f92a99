/*
 * Named group of feed media whose list starts empty rather than null; Lombok compares and prints
 * both fields.
 */
package com.d.mobile.gogo.tools.utils;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MediaBucket {
    public String bucketName;
    public List<ItemCommonFeedEntity.ItemMedia> mediaList = new ArrayList<>();
}

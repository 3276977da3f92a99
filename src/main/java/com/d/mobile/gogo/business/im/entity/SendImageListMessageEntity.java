/*
 * Carries a batch of media picked for sending, plus a flag for whether originals are sent. The
 * constructor pulls the path of each media item into a separate list once.
 */
package com.d.mobile.gogo.business.im.entity;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;

import java.util.ArrayList;
import java.util.List;

public class SendImageListMessageEntity {

    public List<ItemCommonFeedEntity.ItemMedia> mediaList;
    private List<String> selectList;
    private boolean originSelect; //true为发送原图

    public SendImageListMessageEntity(List<ItemCommonFeedEntity.ItemMedia> mediaList, boolean originSelect){
        this.mediaList = mediaList;
        // The paths are computed once here, so later changes to mediaList do not reach selectList;
        // a null mediaList throws NullPointerException in the loop.
        this.selectList = getImageListPaths(mediaList);
        this.originSelect = originSelect;
    }

    /**
     * Keeps list order and duplicates, with one path per media item, including null paths.
     */
    private List<String> getImageListPaths(List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        List<String> paths = new ArrayList<>();
        for (ItemCommonFeedEntity.ItemMedia media : mediaList) {
            paths.add(media.getMediaPath());
        }
        return paths;
    }

    public List<ItemCommonFeedEntity.ItemMedia> getMediaList(){
        return this.mediaList;
    }

    public List<String> getSelectList() {
        return selectList;
    }


    public boolean isOriginSelect() {
        return originSelect;
    }

}

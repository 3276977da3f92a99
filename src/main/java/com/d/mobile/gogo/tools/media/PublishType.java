/*
 * Kinds of publish target, with a lookup from an integer index that falls back to NOTES.
 */
package com.d.mobile.gogo.tools.media;

public enum  PublishType {
    /**
     * 游戏笔记
     */
    NOTES,

    /**
     * 心情
     */
    MOOD,

    COMMUNITY,

    COMMENT ;

    /**
     * Matches by ordinal: 0 is NOTES, 1 MOOD, 2 COMMUNITY, 3 COMMENT. Any other value, such as 4
     * or -1, gives NOTES. Reordering the constants changes this mapping.
     */
    public static PublishType of(int index) {
        PublishType[] publishTypes = PublishType.values();
        for (PublishType publishType : publishTypes) {
            if (publishType.ordinal() == index) {
                return publishType;
            }
        }
        //默认 游戏笔记
        return NOTES;
    }
}

package com.pelrotia.zhiqiu.common.detail.base;

/**
 * One tab of a detail page's feed: its title and the order of the feed it shows.
 */
public class ItemTabEntity {
    public static final String SORT_NEWEST = "newest";
    public static final String SORT_HOT = "hot";

    public final String title;
    public final String sort;

    public ItemTabEntity(String title, String sort) {
        this.title = title;
        this.sort = sort;
    }

    public static ItemTabEntity newest() {
        return new ItemTabEntity("最新", SORT_NEWEST);
    }

    public static ItemTabEntity hot() {
        return new ItemTabEntity("最热", SORT_HOT);
    }
}

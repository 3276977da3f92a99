/*
 * Sort orders, each with the lowercase string kept in value.
 */
package com.d.mobile.gogo.tools.search.adapter;

public enum Sort {
    /**
     * 热门排序
     */
    HOT("hot"),

    /**
     * 最新排序
     */
    NEW("new");

    public String value;

    Sort(String value) {
        this.value = value;
    }
}

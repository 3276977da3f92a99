package com.d.mobile.gogo.business.im.entity;

public class CustomFeedData {

    /**
     * 新增的动态数量
     */
    public String addNum;

    /**
     * 对应的key 动态内容时用于从服务器上拉取内容需要
     */
    public String feedId;

    /**
     * 来源
     */
    public String fr;

    /**
     * 动态创建时间 号码表示
     */
    public String feedCreateTime;
}

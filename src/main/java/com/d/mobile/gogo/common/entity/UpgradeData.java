package com.d.mobile.gogo.common.entity;

/**
 * 升级信息数据封装
 */
public class UpgradeData {

    /**
     * 版本更新内容
     */
    public String content;

    /**
     * 更新文件地址
     */
    public String url;

    /**
     * 版本号
     */
    public int version;

    /**
     * 版本更新标题
     */
    public String title;

    /**
     * 是否强制升级
     */
    public boolean forceUpdate;

}

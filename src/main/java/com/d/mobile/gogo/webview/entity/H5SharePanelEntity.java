/*
 * Share request sent from H5 to onSharePanel: a share type flag with the text, image address and
 * H5 address to share.
 */
package com.d.mobile.gogo.webview.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5SharePanelEntity implements Serializable {

    /***
     * 分享类型，图文或H5
     */
    private int shareH5orFeed;

    /***
     * 分享的文字
     */
    private String messageText;

    /***
     * 分享的图片地址
     */
    private String messageImageURL;

    /***
     * 分享的H5地址
     */
    private String messageH5URL;


}

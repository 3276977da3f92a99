package com.d.mobile.gogo.webview.entity;

import java.io.Serializable;

import lombok.Data;

/***
 * 客户端邀请
 */
@Data
public class H5InviteLearnTeamEntity implements Serializable {

    /***
     * 站外分享类型，图文或H5
     */
    private int shareH5orFeedOutside;

    /***
     * 站外消息文字
     */
    private String messageTextOutside;
    /***
     * 站外消息图片
     */
    private String messageImageURLOutside;
    /***
     * 站外消息H5地址
     */
    private String messageH5URLOutside;

    /***
     * 站内消息文字
     */
    private String messageTextInside;

    /***
     * 站内消息图片
     */
    private String messageImageURLInside;
    /***
     * 站内消息弹窗的确认按钮文字
     */
    private String messageH5URLConfirmBtText;
    /***
     * 站内消息确认按钮跳转链接
     */
    private String messageH5URLConfirmBtGoto;
    /***
     * 站内消息取消按钮文字
     */
    private String messageH5URLCancelBtText;
    /***
     * 站内消息取消按钮跳转链接
     */
    private String messageH5URLCancelBtGoto;

}

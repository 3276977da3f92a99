/*
 * Describes one text row of a custom message card as a serializable Lombok bean, holding labels, a
 * key, button parameter, status and toast.
 */
package com.d.mobile.gogo.business.im.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomMsgDataLine implements Serializable {

    /*标题*/
    private String labe1;
    /*副标题*/
    private String label2;
    private String key;
    private String btnParam;
    private String count;
    /*按钮状态*/
    private String status;
    /*文本内容*/
    private String text;
    private String toast;
}

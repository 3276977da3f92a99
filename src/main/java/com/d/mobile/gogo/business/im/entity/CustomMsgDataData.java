/*
 * Holds the payload of a custom IM message card as a Lombok data bean, with Gson mapping the JSON
 * key "goto" onto gotoX; lines carries text rows, btns image buttons, and btn a single card
 * button.
 */
package com.d.mobile.gogo.business.im.entity;

import com.d.mobile.gogo.gotox.GotoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CustomMsgDataData implements Serializable {

    private String title;
    private String text;
    private String content;
    private String tips;
    // 是否多选
    private String multSelected;
    // 文本内容
    private List<CustomMsgDataLine> lines;
    // 图片按钮
    private List<CustomMsgDataBtn> btns;
    /**
     * 卡片按钮，按钮文字、按钮点击后发生的文字
     */
    private CustomMsgDataBtn btn;
    /*不带按钮的通知卡*/
    private CustomMsgDataBtn noBtnDesc;
    private String notice;
    private String imageUrl;
    // 跳转goto
    @SerializedName("goto")
    private GotoBean gotoX;
}

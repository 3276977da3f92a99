package com.d.mobile.gogo.business.im.entity;

import com.d.mobile.gogo.gotox.GotoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CustomMsgDataBtn implements Serializable {
    private  String btnParam;//按钮的模版 用来 请求回调的

    private String text;//按钮文字

    private String bgColor;

    private String fgColor;

    @SerializedName("goto")
    private GotoBean gotoX;
}

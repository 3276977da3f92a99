/*
 * Serializable Lombok data holding a url, an openInApp flag and a failToast message.
 */
package com.d.mobile.gogo.business.discord.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckUrlEntity implements Serializable {

    private String url;
    private boolean openInApp;
    private String failToast;

}

/*
 * Serializable emo entry record; Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.d.mobile.gogo.business.user;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemEmoEntity implements Serializable {
    private String emoId;
    private String uid;
    private long time;
    private String content;
    private boolean otherCanSee;
    private boolean validDraft;
}

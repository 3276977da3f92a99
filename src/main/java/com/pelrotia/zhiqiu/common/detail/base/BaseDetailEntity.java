/*
 * Holds the subject shown by BaseDetailFragment: its id, texts, flags and administrator list.
 * Lombok supplies accessors, equality and toString.
 */
package com.pelrotia.zhiqiu.common.detail.base;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Data
public class BaseDetailEntity implements Serializable {
    public String name;
    public String id;
    public String icon;
    public String introduction;
    public String desc;
    public boolean anonymous;
    public boolean circleMaster;
    public List<AdministratorsBean> administrators;
    public String title;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class AdministratorsBean{
        public String uid;
        public String avatar;
    }

    /**
     * Falls back to title when name is null or empty. For name "" and title "Cats" it returns
     * "Cats".
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? title : name;
    }
}

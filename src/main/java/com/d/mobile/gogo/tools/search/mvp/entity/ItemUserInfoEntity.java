/*
 * Serializable page of user search results, holding the listed users with paging state: whether
 * more remain, next offset and string cursor, and a count.
 */
package com.d.mobile.gogo.tools.search.mvp.entity;

import com.d.mobile.gogo.business.user.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ItemUserInfoEntity implements Serializable {

    private boolean isRemain;
    private int nextStart;
    private List<SimpleUserInfo> list;
    private String nextString;
    private int count;

}

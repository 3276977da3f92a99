/*
 * Serializable list of find entries, each holding a title, an icon and a goto target read from
 * JSON by Gson.
 */
package com.d.mobile.gogo.tools.search.mvp.entity;

import com.d.mobile.gogo.gotox.GotoBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchFindEntityList implements Serializable {

    private List<SearchFindEntity> list;

    @Data
    public static class SearchFindEntity implements Serializable{

        public String title;
        public String icon;
        /**
         * The JSON key is "goto", a Java keyword, so the field is named gotoX and mapped to the
         * key by the annotation.
         */
        @SerializedName("goto")
        private GotoBean gotoX;

    }
}

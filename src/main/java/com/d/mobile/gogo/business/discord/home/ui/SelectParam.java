/*
 * Options for the member page, made Serializable so the fragment can save them in its instance
 * state; any field left unset on the Lombok builder stays false.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import java.io.Serializable;

import lombok.Builder;

public class SelectParam implements Serializable {

    public boolean fromHome;
    public boolean showSearchBar;
    public boolean select;

    @Builder
    public SelectParam(boolean fromHome, boolean showSearchBar, boolean select) {
        this.fromHome = fromHome;
        this.showSearchBar = showSearchBar;
        this.select = select;
    }

    public static SelectParamBuilder builder() {
        return new SelectParamBuilder();
    }

}

/*
 * Holds seven views of a fragment layout as final fields and has no data variables; the subclass
 * finds the views and passes them in. Some field names differ from the ids the views are found by,
 * so the comments below give what each field actually holds.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentHomeDiscordSub3Binding extends androidx.databinding.ViewDataBinding {


    /**
     * The root view from slot 0, found by its tag rather than by id.
     */
    @NonNull
    public final android.widget.FrameLayout layoutBg;
    /**
     * Holds the view with id layout_bg, from slot 2.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer headerContainer;
    /**
     * Holds the view with id layout_header_container, from slot 3.
     */
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.view.View placeholderView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView;
    @NonNull
    public final com.d.mobile.gogo.tools.search.widget.SearchBar searchBar;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar titleBar;

    /**
     * Arguments are matched by position to the subclass's super call; two same-typed views swapped
     * here would still compile but bind the wrong views.
     */
    public FragmentHomeDiscordSub3Binding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         android.widget.FrameLayout layoutBg,
         com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer headerContainer,
         android.widget.LinearLayout contentLayout,
         android.view.View placeholderView,
         com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView recyclerView,
         com.d.mobile.gogo.tools.search.widget.SearchBar searchBar,
         com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar titleBar
     ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.layoutBg = layoutBg;
         this.headerContainer = headerContainer;
         this.contentLayout = contentLayout;
         this.placeholderView = placeholderView;
         this.recyclerView = recyclerView;
         this.searchBar = searchBar;
         this.titleBar = titleBar;
    }




}

/*
 * Exposes the single recycler view of a layout as a final field, set once by the constructor from
 * the view a subclass passes in.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class FragmentMeMainBinding extends androidx.databinding.ViewDataBinding {


    @NonNull
    public final CommonRecyclerView recyclerView;

    public FragmentMeMainBinding(
       Object _bindingComponent,
       View _root,
       int _localFieldCount,
         CommonRecyclerView recyclerView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
         this.recyclerView = recyclerView;
    }




}

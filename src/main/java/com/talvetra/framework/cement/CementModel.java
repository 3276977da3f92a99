package com.talvetra.framework.cement;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * One row of a CementAdapter: its layout, how its holder is made and how data is bound to it.
 */
public abstract class CementModel<VH extends CementViewHolder> {

    @LayoutRes
    public abstract int getLayoutRes();

    @NonNull
    public abstract CementAdapter.IViewHolderCreator<VH> getViewHolderCreator();

    public void bindData(@NonNull VH holder) {
    }

    /**
     * Called with the payloads of a partial change; without payloads it binds the whole row.
     */
    public void bindData(@NonNull VH holder, @Nullable List<Object> payloads) {
        bindData(holder);
    }

    public void unbind(@NonNull VH holder) {
    }
}

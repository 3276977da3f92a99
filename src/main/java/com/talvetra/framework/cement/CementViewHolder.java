package com.talvetra.framework.cement;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a CementAdapter; a model's creator builds it from the inflated view.
 */
public class CementViewHolder extends RecyclerView.ViewHolder {
    /** the model last bound to this holder, unbound when the row is recycled */
    CementModel<?> model;

    public CementViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

package com.talvetra.framework.cement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter over a list of CementModels: each model names its layout and holder and
 * binds itself. Header models are shown before the models.
 */
public abstract class CementAdapter extends RecyclerView.Adapter<CementViewHolder> {

    public interface IViewHolderCreator<VH extends CementViewHolder> {
        @NonNull
        VH create(@NonNull View view);
    }

    private final List<CementModel> headers = new ArrayList<>();
    private final List<CementModel> models = new ArrayList<>();
    /** one view type per model class, so a type always gets the holder its model expects */
    private final List<Class<?>> viewTypes = new ArrayList<>();

    /** The header models, shown before the models; a change needs notifyDataSetChanged. */
    @NonNull
    public List<CementModel> getHeaders() {
        return headers;
    }

    /** The models, without the headers; the list is live. */
    @NonNull
    public List<CementModel> getModels() {
        return models;
    }

    /** Model at an index of getModels(), or null out of range. */
    public CementModel<?> getModel(int index) {
        return index >= 0 && index < models.size() ? models.get(index) : null;
    }

    /** Model at an adapter position (headers first), or null out of range. */
    public CementModel<?> getModelAt(int position) {
        if (position >= 0 && position < headers.size()) {
            return headers.get(position);
        }
        return getModel(position - headers.size());
    }

    public void addModel(@NonNull CementModel<?> model) {
        insertModel(models.size(), model);
    }

    public void insertModel(int index, @NonNull CementModel<?> model) {
        index = Math.max(0, Math.min(index, models.size()));
        models.add(index, model);
        notifyItemInserted(headers.size() + index);
    }

    public void addModels(@NonNull Collection<? extends CementModel> list) {
        if (list.isEmpty()) {
            return;
        }
        int start = headers.size() + models.size();
        models.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void addModels(@NonNull CementModel<?>... list) {
        addModels(Arrays.asList(list));
    }

    /** Replaces all models with the given list. */
    public void setData(@NonNull Collection<? extends CementModel> list) {
        models.clear();
        models.addAll(list);
        notifyDataSetChanged();
    }

    public void removeModel(@NonNull CementModel<?> model) {
        int index = models.indexOf(model);
        if (index >= 0) {
            models.remove(index);
            notifyItemRemoved(headers.size() + index);
        }
    }

    /** Removes the models, headers stay. */
    public void clearModels() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws one model's row; its bindData(holder, payloads) gets the payload (several given
     * together arrive as one array, as the chat rows read them).
     */
    public void notifyModelChanged(@NonNull CementModel<?> model, Object... payload) {
        int index = models.indexOf(model);
        if (index >= 0) {
            notifyItemChanged(headers.size() + index,
                    payload.length == 0 ? null : payload.length == 1 ? payload[0] : payload);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + models.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = getModelAt(position).getClass();
        int viewType = viewTypes.indexOf(type);
        if (viewType < 0) {
            viewTypes.add(type);
            viewType = viewTypes.size() - 1;
        }
        return viewType;
    }

    @NonNull
    @Override
    public CementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> type = viewTypes.get(viewType);
        for (int i = 0; i < getItemCount(); i++) {
            CementModel<?> model = getModelAt(i);
            if (model.getClass() == type) {
                View view = LayoutInflater.from(parent.getContext()).inflate(model.getLayoutRes(), parent, false);
                return model.getViewHolderCreator().create(view);
            }
        }
        throw new IllegalStateException("no model for view type " + type);
    }

    @Override
    public void onBindViewHolder(@NonNull CementViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull CementViewHolder holder, int position, @NonNull List<Object> payloads) {
        CementModel model = getModelAt(position);
        holder.model = model;
        model.bindData(holder, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull CementViewHolder holder) {
        if (holder.model != null) {
            ((CementModel) holder.model).unbind(holder);
            holder.model = null;
        }
    }
}

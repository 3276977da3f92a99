/*
 * A Cement adapter whose model-adding overrides only delegate to SimpleCementAdapter. Its own
 * behaviour is making header rows span all columns when a StaggeredGridLayoutManager lays them
 * out.
 */
package com.pelrotia.zhiqiu.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvetra.framework.cement.CementModel;
import com.talvetra.framework.cement.CementViewHolder;
import com.talvetra.framework.cement.SimpleCementAdapter;

import java.util.Collection;

public class RecyclerViewAdapter extends SimpleCementAdapter {

  @Override
  public void insertModel(int index, @NonNull CementModel<?> model) {
    super.insertModel(index, model);
  }

  @Override
  public void addModel(@NonNull CementModel<?> model) {
    super.addModel(model);
  }

  @Override
  public void addModels(@NonNull Collection<? extends CementModel> cementModel) {
    super.addModels(cementModel);
  }

  @Override
  public void addModels(@NonNull CementModel<?>... models) {
    super.addModels(models);
  }

  @Override
  public void onViewAttachedToWindow(CementViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    // Only items laid out by a StaggeredGridLayoutManager have these params, so in any other
    // layout nothing changes.
    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
    if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams sp = (StaggeredGridLayoutManager.LayoutParams) lp;
      // Header rows (positions below the header count) span every column.
      if (holder.getLayoutPosition() < getHeaders()
          .size()) {
        // For example, with two headers, positions 0 and 1 span the full width.
        sp.setFullSpan(true);
      } else {
        // Other rows keep their current full-span setting, so a span set elsewhere is not cleared.
        sp.setFullSpan(sp.isFullSpan());
      }
    }
  }
}

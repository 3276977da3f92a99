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
  public void g(int index, @NonNull CementModel<?> model) {
    super.g(index, model);
  }

  @Override
  public void h(@NonNull CementModel<?> model) {
    super.h(model);
  }

  @Override
  public void i(@NonNull Collection<? extends CementModel<?>> cementModel) {
    super.i(cementModel);
  }

  @Override
  public void j(@NonNull CementModel<?>... models) {
    super.j(models);
  }

  @Override
  public void onViewAttachedToWindow(CementViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
    // Only staggered grid items need a span decision.
    if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams sp = (StaggeredGridLayoutManager.LayoutParams) lp;
      // Items at positions below the size of z() span every column.
      if (holder.getLayoutPosition() < z()
          .size()) {
        sp.setFullSpan(true);
      } else {
        sp.setFullSpan(sp.isFullSpan());
      }
    }
  }
}

/*
 * Shows the "unfold more replies" tip under a top-level comment and loads further replies one page
 * at a time. A tap swaps the tip for a loading view and, after a 200ms delay, asks the presenter
 * for the next page. The result updates UnfoldModelData and redraws the tip, which also hides the
 * loading view. Because the paging cursor, remaining count and more-flag live in UnfoldModelData,
 * they persist across rebinds.
 */
package com.d.mobile.gogo.business.discord.detail.feed.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.feed.entity.ItemLevel2Comment;
import com.d.mobile.gogo.business.discord.detail.feed.presenter.FeedDetailPresenter;
import com.d.mobile.gogo.databinding.ItemUnfoldCommentTipBinding;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class ItemUnfoldCommentTipModel extends BaseCellModel<FeedDetailPresenter<?>, ItemUnfoldCommentTipModel.ViewHolder> {

    public UnfoldModelData unfoldData;

    public ItemUnfoldCommentTipModel(UnfoldModelData unfoldData) {
        this.unfoldData = unfoldData;
    }

    private void applyUnfoldResult(ItemUnfoldCommentTipBinding binding, ItemLevel2Comment result){
        // A null list counts as zero loaded; e.g. a remainCount of 10 with 3 loaded leaves 7 for
        // the tip text.
        int loadCount = Cu.nullToEmptyList(result.getList()).size();
        unfoldData.nextStart = result.getNextStart();
        unfoldData.remainCount -= loadCount;
        // hasMore comes from isRemain rather than from remainCount reaching zero, and it alone
        // decides whether the tip shows.
        unfoldData.hasMore = result.isRemain();

        bindTip(binding);
    }

    private void loadUnfoldComments(ItemUnfoldCommentTipBinding binding){
        if (presenter == null){
            return;
        }

        presenter.loadUnfoldCommentData(unfoldData.feedId,
                unfoldData.level1Cid,
                unfoldData.nextStart,
                (Callback<ItemLevel2Comment>) result -> applyUnfoldResult(binding, result));
    }

    private void onTipClick(ItemUnfoldCommentTipBinding binding, View view){
        // A hidden tip means a load is running or nothing remains, so repeat taps during a load
        // are ignored.
        if (binding.textUnfoldTip.getVisibility() != View.VISIBLE){
            return;
        }
        binding.layoutLoadingTip.setVisibility(View.VISIBLE);
        binding.textUnfoldTip.setVisibility(View.GONE);
        binding.layoutLoadingTip.postDelayed(() -> loadUnfoldComments(binding), 200);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ItemUnfoldCommentTipModel.ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_unfold_comment_tip;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemUnfoldCommentTipBinding binding = holder.binding;

        bindTip(binding);
        ClickUtils.setClickListener(holder.itemView, view -> onTipClick(binding, view));
    }

    /**
     * Always hides the loading view, so calling it after a page arrives ends the loading state.
     */
    public final void bindTip(ItemUnfoldCommentTipBinding binding){
        binding.textUnfoldTip.setText(RR.getFormattedString(R.string.text_unfold_tip, unfoldData.remainCount));
        binding.textUnfoldTip.setVisibility(unfoldData.hasMore ? View.VISIBLE : View.GONE);
        binding.layoutLoadingTip.setVisibility(View.GONE);
    }

    public UnfoldModelData getUnfoldData() {
        return unfoldData;
    }

    public static class ViewHolder extends BaseViewHolder<ItemUnfoldCommentTipBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Paging state for one parent comment: nextStart is the cursor sent with the next load, and
     * remainCount is the number shown in the tip.
     */
    public static class UnfoldModelData {
        public String feedId;
        public String level1Cid;
        public String level2Cid;
        public int nextStart;
        public int remainCount;
        public boolean hasMore;
    }
}

/*
 * Describes one text row for a CementAdapter list. Callers build it with create() and the chained
 * setters, and bindData copies every field onto the views of the ItemCommonTextBinding held by
 * ViewHolder. A row can show a title (left-aligned, or in a separate centered view), a left icon
 * with its own click callback and a widened touch area, a second icon from a resource or a URL, an
 * image, a check box, and an oval background built from bgText. bindData keeps the bound root in
 * itemView so setVisible can act at once, and unbind clears it. onCheckedChanged writes the box
 * state back into checked, so a later rebind restores it.
 */
package com.d.mobile.gogo.common.model;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ItemCommonTextBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.StaggeredGridUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.HashMap;

public class CommonTextViewModel extends CementModel<CommonTextViewModel.ViewHolder> {

    public String title;

    public String iconUrl;

    public String imageUrl;

    /**
     * Row height in dp; zero or less gives WRAP_CONTENT.
     */
    public int height;

    /**
     * Color resource id passed to RR.getColor; zero leaves the TextView's current color.
     */
    public int textColorRes;

    /**
     * Passed straight to TextView.setTextSize; zero keeps the current size.
     */
    public int textSize;

    public Callback<View> clickListener;

    /**
     * Click callback for the left icon; it is wired only when iconRes is nonzero.
     */
    public Callback<View> leftClickListener;

    /**
     * Root view from the latest bindData, or null after unbind; setVisible reads it.
     */
    public View itemView;

    /**
     * Drawable resource for the left icon; zero hides the icon.
     */
    public int iconRes;

    public String tag;

    public boolean visible = true;

    /**
     * bindData passes each container margin through dp2px, so setters take dp values.
     */
    public int marginTop = ViewUtils.dp2px(0.0F);

    public int marginBottom = ViewUtils.dp2px(0.0F);

    public int marginLeft = ViewUtils.dp2px(0.0F);

    public int marginRight = ViewUtils.dp2px(0.0F);

    public boolean staggered;

    /**
     * Swaps which view shows the title (textCenterTitle instead of textTitle).
     */
    public boolean titleCentered;

    /**
     * Adds CENTER_IN_PARENT to textTitle itself, unlike titleCentered, which swaps views.
     */
    public boolean textCentered;

    /**
     * Per-row values for callers through putExtra and getExtra; bindData never reads them.
     */
    public HashMap<String, Object> extras = new HashMap<>();

    /**
     * dp margins above and below contentLayout.
     */
    public int contentTopMargin;

    public int contentBottomMargin;

    /**
     * Applied only when iconRes is also nonzero; otherwise secondIcon loads iconUrl instead.
     */
    public int secondIconRes;

    /**
     * A non-null listener both shows the check box and receives each toggle.
     */
    public Callback<Boolean> checkChangeListener;

    /**
     * Start margin of contentLayout, applied as raw pixels with no dp2px in bindData; the default
     * is 15dp converted once.
     */
    public int marginStart=ViewUtils.dp2px(15.0F);

    /**
     * Check box state; bindData applies it and onCheckedChanged updates it.
     */
    public boolean checked;

    /**
     * Passed to DrawableBgUtils.createOvalDrawableFromHex for bgView; an empty value hides bgView.
     */
    public String bgText;


    public static class ViewHolder extends BaseViewHolder<ItemCommonTextBinding> {

        /**
         * Layout listener last added to the icon, kept so the next bind can remove it before
         * adding another; it stays null until an icon with a left click callback is first bound.
         */
        View.OnLayoutChangeListener iconLayoutListener;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Takes pixels, unlike the other margin setters, which take dp.
     */
    public CommonTextViewModel setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }


    /**
     * One-way switch; no setter turns it back off.
     */
    public CommonTextViewModel setTitleCentered() {
        titleCentered = true;
        return this;
    }

    public CommonTextViewModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonTextViewModel setBgText(String text) {
        this.bgText = text;
        return this;
    }

    public static CommonTextViewModel create() {
        return new CommonTextViewModel();
    }

    /**
     * Each property is set in both its on and its off state, because the holder may still carry
     * values from another model's earlier bind.
     */
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // Kept so setVisible can update the live row.
        View itemView = holder.itemView;
        this.itemView = itemView;
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The same visibility is repeated to VdsAgent after the real call; every setVisibility
        // below is paired this way.
        VdsAgent.onSetViewVisibility(itemView, visible ? View.VISIBLE : View.GONE);
        // Example: height 48 gives dp2px(48) pixels, while 0 gives WRAP_CONTENT.
        if (height > 0) {
            holder.binding.container.getLayoutParams().height = ViewUtils.dp2px(height);
        } else {
            holder.binding.container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // New RelativeLayout params are copied from the current ones, so the height just set
        // carries over before the margins are added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.binding.container.getLayoutParams());
        params.setMargins(ViewUtils.dp2px(marginLeft), ViewUtils.dp2px(marginTop), ViewUtils.dp2px(marginRight), ViewUtils.dp2px(marginBottom));

        holder.binding.container.setLayoutParams(params);
        // Both title views get the same text and style; only the visibility below decides which
        // one shows.
        bindText(holder.binding.textTitle);
        bindText(holder.binding.textCenterTitle);
        holder.binding.textTitle.setVisibility(this.titleCentered ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.textTitle, this.titleCentered ? View.GONE : View.VISIBLE);
        holder.binding.textCenterTitle.setVisibility(!this.titleCentered ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.textCenterTitle, !this.titleCentered ? View.GONE : View.VISIBLE);

        // Drops the listener from an earlier bind first, so listeners do not pile up on a reused
        // icon.
        holder.binding.icon.removeOnLayoutChangeListener(holder.iconLayoutListener);
        if (iconRes != 0) {
            holder.binding.icon.setImageResource(iconRes);
            holder.binding.icon.setTag(iconRes);
            // Without a left click callback, no listener or delegate is added and the icon is not
            // clickable.
            if (leftClickListener != null) {
                // enlarge the icon's touch area by 10dp vertically and 20dp horizontally
                holder.binding.icon.addOnLayoutChangeListener(holder.iconLayoutListener = new View.OnLayoutChangeListener() {
                    // Recomputed after every layout because the hit rect depends on the icon's
                    // final position; e.g. with dp2px(10) = 30 px, a hit rect of (0,0)-(24,24)
                    // becomes (-60,-30)-(84,54).
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Rect iconLeftRect = new Rect();
                        holder.binding.icon.getHitRect(iconLeftRect);
                        int t = ViewUtils.dp2px(10.0F);
                        iconLeftRect.top -= t;
                        iconLeftRect.bottom += t;
                        iconLeftRect.left -= (t * 2);
                        iconLeftRect.right += (t * 2);
                        // The delegate goes on the parent, which forwards touches inside the
                        // widened rect to the icon; a parent holds only one delegate, so a newer
                        // one replaces it.
                        TouchDelegate touchDelegate = new TouchDelegate(iconLeftRect, holder.binding.icon);
                        ((View) holder.binding.icon.getParent()).setTouchDelegate(touchDelegate);
                    }
                });

                holder.binding.icon.setOnClickListener(v -> onLeftClick(v));
            }
        }
        // Clears the click handler and the parent's delegate whenever the icon should not be
        // clickable, so a reused row drops the earlier ones.
        if (iconRes == 0 || leftClickListener == null) {
            holder.binding.icon.setOnClickListener(null);
            ((View) holder.binding.icon.getParent()).setTouchDelegate(null);
        }
        holder.binding.icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        // secondIcon shows when either iconUrl or secondIconRes is set.
        holder.binding.secondIcon.setVisibility(TextUtils.isEmpty(iconUrl) && secondIconRes == 0 ? View.GONE : View.VISIBLE);
        // The source is chosen by iconRes, not by secondIconRes: with a left icon it takes
        // secondIconRes, otherwise it loads iconUrl through GlideUtils.
        if (iconRes != 0) {
            holder.binding.secondIcon.setImageResource(secondIconRes);
        } else {
            GlideUtils.loadImage(iconUrl, holder.binding.secondIcon);
        }
        // Clearing the drawable when there is no URL keeps a reused row from showing the previous
        // image.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadImage(imageUrl, holder.binding.image);
        } else {
            holder.binding.image.setImageDrawable(null);
        }

        // The removeRule branch undoes a rule added on an earlier bind of this holder.
        if (textCentered) {
            ((RelativeLayout.LayoutParams) holder.binding.textTitle.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.binding.textTitle.requestLayout();
        } else {
            ((RelativeLayout.LayoutParams) holder.binding.textTitle.getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        ((RelativeLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams()).topMargin = ViewUtils.dp2px(contentTopMargin);
        ((RelativeLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams()).bottomMargin = ViewUtils.dp2px(contentBottomMargin);
        // Reapplied on each bind so a reused holder gets this model's callback.
        ClickUtils.setOnClick(holder.itemView, clickListener);
        StaggeredGridUtils.setFullSpan(holder.itemView, staggered);
        ((RelativeLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams()).setMarginStart(marginStart);
        holder.binding.checkBox.setVisibility(checkChangeListener == null ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.checkBox, checkChangeListener == null ? View.GONE : View.VISIBLE);
        // The listener is removed before setChecked, so restoring the saved state does not run
        // onCheckedChanged or call the callback.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        holder.binding.checkBox.setChecked(checked);
        holder.binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(compoundButton, b));
        holder.binding.bgView.setVisibility(TextUtils.isEmpty(bgText) ? View.GONE : View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.binding.bgView, TextUtils.isEmpty(bgText) ? View.GONE : View.VISIBLE);
        // The background is rebuilt from bgText on every bind, even while bgView is hidden.
        holder.binding.bgView.setBackground(DrawableBgUtils.createOvalDrawableFromHex(bgText, "", 0));
    }

    @Override
    public void unbind(@NonNull ViewHolder holder) {
        // A recycled holder may next show another model's row; setVisible must not reach it.
        itemView = null;
    }

    /**
     * Attached only when leftClickListener is non-null, so it needs no null check.
     */
    private void onLeftClick(View view) {
        VdsAgent.lambdaOnClick(view);
        leftClickListener.onResult(view);
    }

    /**
     * Stores the new state first so a rebind keeps it, then informs the listener if one is set.
     */
    private void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
        checked = isChecked;
        if (checkChangeListener != null) {
            checkChangeListener.onResult(isChecked);
        }
    }

    /**
     * CementAdapter builds each holder from the view inflated from getLayoutRes.
     */
    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_text;
    }

    public CommonTextViewModel setClickListener(Callback<View> viewCallback) {
        this.clickListener = viewCallback;
        return this;
    }

    /**
     * The icon and its click callback are set together; a null callback leaves the icon visible
     * but not clickable.
     */
    public CommonTextViewModel setIcon(int iconRes, Callback<View> viewCallback) {
        this.iconRes = iconRes;
        this.leftClickListener = viewCallback;
        return this;
    }

    /**
     * Used only for secondIcon, and only while iconRes is zero.
     */
    public CommonTextViewModel setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Color and size are applied only when nonzero, so a zero keeps whatever the TextView already
     * had, including values from an earlier bind of a reused holder.
     */
    public final void bindText(@NonNull TextView textView) {
        textView.setText(title);
        if (textColorRes != 0) {
            textView.setTextColor(RR.getColor(textColorRes));
        }
        if (textSize != 0) {
            textView.setTextSize(textSize);
        }
        textView.requestLayout();
    }

    /**
     * dp value; zero or less means wrap content.
     */
    public CommonTextViewModel setHeight(int height) {
        this.height = height;
        return this;
    }

    public CommonTextViewModel setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public CommonTextViewModel setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public CommonTextViewModel setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Takes a color resource id, not a color value, because bindText resolves it through
     * RR.getColor.
     */
    public CommonTextViewModel setTextColor(int textColor) {
        this.textColorRes = textColor;
        return this;
    }

    public CommonTextViewModel setContentBottomMargin(int contentBottomMargin) {
        this.contentBottomMargin = contentBottomMargin;
        return this;
    }

    public CommonTextViewModel setContentTopMargin(int contentTopMargin) {
        this.contentTopMargin = contentTopMargin;
        return this;
    }

    /**
     * Unlike setIcon, this keeps the current leftClickListener and returns nothing; the view
     * changes only at the next bindData.
     */
    public void setIconResource(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * If no view is bound (none yet, or the row was recycled), only the field is stored, and it
     * takes effect at the next bindData.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (itemView != null) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(itemView, visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A repeated key replaces the old value.
     */
    public CommonTextViewModel putExtra(String key, Object val) {
        extras.put(key, val);
        return this;
    }

    /**
     * Returns null for a key that was never put.
     */
    public Object getExtra(String key) {
        return extras.get(key);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Connects a fragment layout's views and two included sub-layouts to the fields of its base
 * binding, with no bound data of its own. The first constructor has mapBindings walk the inflated
 * tree into a 15-slot array, using the include table and the id table below, and the second
 * constructor casts each slot to its field. One mDirtyFlags word records whether a rebind is owed:
 * the change handlers set one bit per include, invalidateAll sets the full-refresh bit, and
 * executeBindings clears the word and then runs both includes.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeDiscordSub2BindingImpl extends FragmentHomeDiscordSub2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 0, the root frame, holds the layout_keyboard include, whose binding
        // lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_keyboard"},
            new int[] {3},
            new int[] {com.d.mobile.gogo.R.layout.layout_keyboard});
        // The container view in slot 1 holds the activity_feed_send_state include, whose binding
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"activity_feed_send_state"},
            new int[] {2},
            new int[] {com.d.mobile.gogo.R.layout.activity_feed_send_state});
        // Views found by id go into slots 4 to 14; for example msg_bubble lands in slot 8 and is
        // passed on as a LargerSizeTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.placeholder, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_chat, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.recycler_view, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.msg_bubble, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.stub, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_manager, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_feed, 11);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.tab_layout, 12);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.viewpager, 13);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_send_notes, 14);
    }
    /**
     * The container from slot 1, kept here because the base constructor does not take it.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer mboundView1;

    /**
     * Bit 0x1 marks a keyboard include change, 0x2 a send-state include change and 0x4 a full
     * refresh; the all-ones start value is replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeDiscordSub2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two cases in onFieldChange; each cast must match the
     * view in its slot, or the constructor throws a ClassCastException.
     */
    public FragmentHomeDiscordSub2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.d.mobile.gogo.databinding.ActivityFeedSendStateBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.d.mobile.gogo.databinding.LayoutKeyboardBinding) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[7]
            , (android.view.View) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[14]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            );
        // Links each include to this binding as its parent; this must follow the super call, which
        // is what assigns layoutSendState, layoutFrame and layoutKeyboard.
        setContainedBinding(this.layoutSendState);
        this.layoutFrame.setTag(null);
        setContainedBinding(this.layoutKeyboard);
        this.mboundView1 = (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last because it uses both include fields; it marks everything dirty for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutSendState.invalidateAll();
        layoutKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, and the includes are asked only when those are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSendState.hasPendingBindings()) {
            return true;
        }
        if (layoutKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSendState.setLifecycleOwner(lifecycleOwner);
        layoutKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 goes to the keyboard handler and 1 to the send-state handler; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onLayoutKeyboardChanged((com.d.mobile.gogo.databinding.LayoutKeyboardBinding) object, fieldId);
            case 1 :
                return onActivityFeedSendStateChanged((com.d.mobile.gogo.databinding.ActivityFeedSendStateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutKeyboardChanged(com.d.mobile.gogo.databinding.LayoutKeyboardBinding LayoutKeyboard, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit and returns true; any other id leaves the flags
            // untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onActivityFeedSendStateChanged(com.d.mobile.gogo.databinding.ActivityFeedSendStateBinding ActivityFeedSendState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the includes run, so a change reported while they run sets
            // its bit again instead of being wiped out.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so its whole pass is running the pending work
        // of the send-state include and then the keyboard include.
        executeBindingsOn(layoutSendState);
        executeBindingsOn(layoutKeyboard);
    }
}

/*
 * Binds the role-edit fragment layout, a LinearLayout root that holds a title-bar include and a
 * second LinearLayout with five preference-row includes, plus a scroll layout, recycler,
 * permissions layout and delete text found by id. The constructor maps twelve slots, links all six
 * child bindings to this one, then invalidates everything. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all six children, and onFieldChange turns
 * a change in child number n into dirty bit 1 shifted left by n. With no variables or expressions
 * of its own, executeBindings only clears flags and flushes the children.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class FragmentRoleEditBindingImpl extends FragmentRoleEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all; setIncludes tells mapBindings which slots receive included layouts
        // and which layout each is inflated from.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Includes inside the view in slot 1 take slots 3 to 7 in this order: category, normal,
        // normal, category, category. The constructor reads them back as third category (3),
        // second normal (4), first normal (5), first category (6) and second category (7), so
        // reordering these arrays changes which field gets which row.
        sIncludes.setIncludes(1, 
            new String[] {"item_preference_category", "item_preference_normal", "item_preference_normal", "item_preference_category", "item_preference_category"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.item_preference_category, R.layout.item_preference_normal, R.layout.item_preference_normal,
                R.layout.item_preference_category, R.layout.item_preference_category});
        // The root, slot 0, holds one include: the title bar, in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"simple_title_bar"},
            new int[] {2},
            new int[] {R.layout.simple_title_bar});
        // Plain views found by id fill the remaining slots, 8 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.layout_permissions, 10);
        sViewsWithIds.put(R.id.text_delete_button, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentRoleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentRoleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the local-field table to match the six child cases, 0 to 5, handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) bindings[6]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) bindings[7]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) bindings[3]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) bindings[5]
            , (com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[9]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonNestedScrollView) bindings[8]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[11]
            , (com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding) bindings[2]
            );
        // Linking a child makes a rebind it requests go through this binding instead of being
        // scheduled on its own.
        setContainedBinding(this.firstCategoryBinding);
        setContainedBinding(this.secondCategoryBinding);
        setContainedBinding(this.thirdCategoryBinding);
        setContainedBinding(this.firstNormalBinding);
        setContainedBinding(this.secondNormalBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // All six children are linked and non-null before invalidateAll below, which calls into
        // each of them.
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is this binding's own bit; bits 0x1 through 0x20 belong to the children and
                // are set only by the onChange methods.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated as well, so the children also have pending work for the next
        // pass.
        titleBarBinding.invalidateAll();
        thirdCategoryBinding.invalidateAll();
        secondNormalBinding.invalidateAll();
        firstNormalBinding.invalidateAll();
        firstCategoryBinding.invalidateAll();
        secondCategoryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once its own flags are clear, the answer is true if any child still has pending work,
        // and the first pending child ends the check.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdCategoryBinding.hasPendingBindings()) {
            return true;
        }
        if (secondNormalBinding.hasPendingBindings()) {
            return true;
        }
        if (firstNormalBinding.hasPendingBindings()) {
            return true;
        }
        if (firstCategoryBinding.hasPendingBindings()) {
            return true;
        }
        if (secondCategoryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored or forwarded to the children, and the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so the included rows follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        thirdCategoryBinding.setLifecycleOwner(lifecycleOwner);
        secondNormalBinding.setLifecycleOwner(lifecycleOwner);
        firstNormalBinding.setLifecycleOwner(lifecycleOwner);
        firstCategoryBinding.setLifecycleOwner(lifecycleOwner);
        secondCategoryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child; any id outside 0 to 5 is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCategoryBinding((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) object, fieldId);
            case 1 :
                return onChangeSecondCategoryBinding((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) object, fieldId);
            case 2 :
                return onChangeFirstNormalBinding((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) object, fieldId);
            case 3 :
                return onChangeSecondNormalBinding((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding) object, fieldId);
            case 4 :
                return onChangeTitleBarBinding((com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding) object, fieldId);
            case 5 :
                return onChangeThirdCategoryBinding((com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstCategoryBinding(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding FirstCategoryBinding, int fieldId) {
        // Only fieldId 0 sets this child's bit 0x1; returning true tells ViewDataBinding to
        // request a rebind, and any other field id is left unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondCategoryBinding(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding SecondCategoryBinding, int fieldId) {
        // Same test as above, setting bit 0x2 for the second category row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstNormalBinding(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding FirstNormalBinding, int fieldId) {
        // Same test, setting bit 0x4 for the first normal row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondNormalBinding(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding SecondNormalBinding, int fieldId) {
        // Same test, setting bit 0x8 for the second normal row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleBarBinding(com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding TitleBarBinding, int fieldId) {
        // Same test, setting bit 0x10 for the title bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdCategoryBinding(com.pelrotia.zhiqiu.common.databinding.ItemPreferenceCategoryBinding ThirdCategoryBinding, int fieldId) {
        // Same test, setting bit 0x20 for the third category row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, since no expression depends on them. The
            // children then execute their pending bindings synchronously in a fixed order: title
            // bar, third category, second normal, first normal, first category, second category.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(thirdCategoryBinding);
        executeBindingsOn(secondNormalBinding);
        executeBindingsOn(firstNormalBinding);
        executeBindingsOn(firstCategoryBinding);
        executeBindingsOn(secondCategoryBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstCategoryBinding
        flag 1 (0x2L): secondCategoryBinding
        flag 2 (0x4L): firstNormalBinding
        flag 3 (0x8L): secondNormalBinding
        flag 4 (0x10L): titleBarBinding
        flag 5 (0x20L): thirdCategoryBinding
        flag 6 (0x40L): null
    flag mapping end*/
}

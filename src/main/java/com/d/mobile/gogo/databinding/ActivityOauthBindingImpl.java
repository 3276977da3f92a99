/*
 * Binds the oauth screen: a LinearLayout root with two ViewStubs, each wrapped in a ViewStubProxy.
 * The constructor links both proxies back to this binding, so a stub inflated later gets a binding
 * that this one can drive. executeBindings clears the dirty flag and then runs the bindings of
 * whichever stubs have already been inflated.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.d.mobile.gogo.R;

public class ActivityOauthBindingImpl extends ActivityOauthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_layout, 1);
        sViewsWithIds.put(R.id.oauth_layout, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityOauthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the guide stub at 1 and the oauth stub at 2, matching the id
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityOauthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stubs are wrapped rather than stored as views, because a ViewStub replaces itself in
        // the tree when it inflates.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[1])
                , new ViewStubProxy((ViewStub) bindings[2])
        );
        // Registers this binding as the proxy's container, so the binding created when the stub
        // inflates belongs to this one.
        this.guideStub.setContainingBinding(this);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oauthStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so an uninflated stub is skipped
        // rather than bound.
        if (guideStub.getBinding() != null) {
            executeBindingsOn(guideStub.getBinding());
        }
        // The oauth stub is checked on its own, so either stub, both or neither may be bound on a
        // given pass.
        if (oauthStub.getBinding() != null) {
            executeBindingsOn(oauthStub.getBinding());
        }
    }

}

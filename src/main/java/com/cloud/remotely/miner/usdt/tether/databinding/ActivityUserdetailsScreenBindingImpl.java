/*
 * Binds the user-details layout into 9 view slots for ActivityUserdetailsScreenBinding and tracks
 * a single dirty flag. mapBindings fills the array using the static id table. The private
 * constructor casts each slot in the superclass's parameter order, clears the root's tag, stores
 * itself on root and calls invalidateAll. From then on, mDirtyFlags is shared under the instance
 * monitor: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * The layout declares no variables or expressions, so this class only resolves views and keeps
 * the dirty flag that drives rebinding.
 */
public class ActivityUserdetailsScreenBindingImpl extends ActivityUserdetailsScreenBinding {

    /**
     * Null, so mapBindings fills no slot with an included layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are listed here and slot 0 is rootLay. That gives the 9 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.imageTags, 2);
        sViewsWithIds.put(R.id.txtUserFirstName, 3);
        sViewsWithIds.put(R.id.txtUserLastName, 4);
        sViewsWithIds.put(R.id.txtUserEmail, 5);
        sViewsWithIds.put(R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.nativeAds, 8);
    }
    /**
     * The constructor's invalidateAll replaces this all-bits value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserdetailsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8. For example, slot 6 is the
        // AppCompatButton with id btnSubmit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserdetailsScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; each cast matches the layout's view
        // class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            );
        // rootLay is slot 0, the root, and its plain tag is cleared once mapping has read it.
        this.rootLay.setTag(null);
        // Stores this binding on root, so bind on that view returns this instance.
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because a long write is not atomic in Java, and the other two methods use
                // the same monitor.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0x1 and 0 are written after construction, so nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: the value is discarded and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}

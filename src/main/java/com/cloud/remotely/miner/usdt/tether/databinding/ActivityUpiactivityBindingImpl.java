/*
 * Maps the activity_upiactivity layout into a 7-slot array and passes the six typed views to
 * ActivityUpiactivityBinding. Because the superclass has no root field, this class keeps the root
 * itself in mboundView0. The public constructor runs mapBindings with the static id table. The
 * private one casts the slots, clears the root's tag, stores itself on root and marks itself
 * dirty. invalidateAll, hasPendingBindings and executeBindings then share mDirtyFlags under the
 * instance monitor, which is declared at the end of the class.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Concrete binding for activity_upiactivity. It has no variables, so a rebind pass only
 * clears the dirty state.
 */
public class ActivityUpiactivityBindingImpl extends ActivityUpiactivityBinding {

    /**
     * Null, so mapBindings fills no slot with an included layout's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.txtAmountTop, 2);
        sViewsWithIds.put(R.id.layUpiOption, 3);
        sViewsWithIds.put(R.id.recyclerViewForUpi, 4);
        sViewsWithIds.put(R.id.txtAmountBottom, 5);
        sViewsWithIds.put(R.id.btnPayNow, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUpiactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUpiactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Each cast must match the view type at
        // its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view passed in, cast to RelativeLayout. The cast fails if the
        // layout's root is another class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag after mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
        // Makes hasPendingBindings true from the start, until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the monitor, because a long write is not atomic in Java and the
                // other two methods read or write it under the same lock.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings, or that no binding
            // pass has run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, and the argument is never stored.
        boolean variableSet = true;
        // Returns true for any id, so a caller cannot tell from the result that nothing was set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so nothing is observed and no
        // change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags ends the pending state.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so the constructor's invalidateAll
     * replaces this value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the history-screen binding. A static table assigns each layout view id a slot, the
 * library fills those slots by walking the view tree, and the constructor passes them up to the
 * parent's fields. The layout declares no variables or observables. The dirty flag therefore only
 * records that the pass requested in the constructor is still pending, and executeBindings just
 * clears it.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public class ActivityReceiveAmountHistoryScreenBindingImpl extends ActivityReceiveAmountHistoryScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no other binding layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, which the constructor passes up as
        // rootLay.
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTags, 5);
        sViewsWithIds.put(R.id.recyclerViewWithdrawHistory, 6);
        sViewsWithIds.put(R.id.txtMining1, 7);
        sViewsWithIds.put(R.id.btnBottomTop, 8);
    }
    /**
     * Starts with every bit set, so a binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityReceiveAmountHistoryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 9 slots: the root in slot 0 plus the 8 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveAmountHistoryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eighth argument is bindings[0], the root, cast to RelativeLayout. The parent stores
        // it as rootLay.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's layout tag before setRootTag stores this binding in that tag.
        this.rootLay.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the initial -1, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and any value are accepted and ignored, and the call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, since nothing in the layout is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
}

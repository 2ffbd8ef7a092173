/*
 * Concrete binding for fragment_upgrade_speed_screen_in_app. A static table assigns each view id a
 * slot, mapBindings fills a 12-slot array in one pass over the tree, and the private constructor
 * casts each slot into a superclass field. mDirtyFlags, read and written under the instance lock,
 * links invalidateAll, hasPendingBindings and executeBindings. Because there are no variables,
 * executeBindings only resets the flag.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public class FragmentUpgradeSpeedScreenInAppBindingImpl extends FragmentUpgradeSpeedScreenInAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 plus root slot 0 give the array size of 12.
        sViewsWithIds.put(R.id.txtDash, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.txtForPlan, 4);
        sViewsWithIds.put(R.id.recUpgradeSpeed, 5);
        sViewsWithIds.put(R.id.ll1, 6);
        // Example: R.id.iv_dot maps to 7, and bindings[7] is passed as the ivDot argument.
        sViewsWithIds.put(R.id.iv_dot, 7);
        sViewsWithIds.put(R.id.textview1, 8);
        sViewsWithIds.put(R.id.ll2, 9);
        sViewsWithIds.put(R.id.linearLayout9, 10);
        sViewsWithIds.put(R.id.tvTerm, 11);
    }

    public FragmentUpgradeSpeedScreenInAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradeSpeedScreenInAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the root's marker tag, then setRootTag records this binding on the root so it
        // can be found from the view.
        this.layApp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_mine_screen. It finds every identified view in one tree pass,
 * hands the views to the superclass fields, and keeps one dirty flag that drives the rebind cycle.
 * The static table maps each view id to a slot in a bindings array; the public constructor fills
 * that array with mapBindings, and the private constructor casts each slot into place. The layout
 * declares no variables or observed fields, so executeBindings only clears the flag.
 * invalidateAll, hasPendingBindings and executeBindings coordinate through mDirtyFlags under the
 * instance lock.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public class FragmentMineScreenBindingImpl extends FragmentMineScreenBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 28, and slot 0 is the root, which is why the array size below is 29.
        // Adding an identified view needs a new slot, a larger size and a matching constructor
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDash, 1);
        sViewsWithIds.put(R.id.imageTags, 2);
        sViewsWithIds.put(R.id.txtUserEmail, 3);
        sViewsWithIds.put(R.id.txtContinue, 4);
        sViewsWithIds.put(R.id.txtCurrentPoint, 5);
        sViewsWithIds.put(R.id.txtUid, 6);
        sViewsWithIds.put(R.id.btnUpgradePlan, 7);
        sViewsWithIds.put(R.id.btnWithdrawal, 8);
        sViewsWithIds.put(R.id.Real11, 9);
        sViewsWithIds.put(R.id.btnReferral, 10);
        sViewsWithIds.put(R.id.image44, 11);
        sViewsWithIds.put(R.id.view33, 12);
        sViewsWithIds.put(R.id.btnContactUs, 13);
        sViewsWithIds.put(R.id.image55, 14);
        sViewsWithIds.put(R.id.view44, 15);
        sViewsWithIds.put(R.id.btnProfile, 16);
        sViewsWithIds.put(R.id.image66, 17);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 18);
        sViewsWithIds.put(R.id.image4, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.btnShareApp, 21);
        sViewsWithIds.put(R.id.image5, 22);
        sViewsWithIds.put(R.id.view4, 23);
        sViewsWithIds.put(R.id.btnLogOut, 24);
        sViewsWithIds.put(R.id.image6, 25);
        sViewsWithIds.put(R.id.viewUserDelete, 26);
        sViewsWithIds.put(R.id.btnDeleteUser, 27);
        sViewsWithIds.put(R.id.image7, 28);
    }

    public FragmentMineScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.btnReferral maps to 10, so mapBindings stores that view in bindings[10],
        // which the private constructor passes as the btnReferral argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentMineScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class, or construction throws ClassCastException.
        // bindings[0] is the root and becomes rootLay.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[26]
            );
        // Clears the tag that marked the root for mapBindings. setRootTag then records this
        // binding on the root so it can be found from the view.
        this.rootLay.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the next frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that writes it. There are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing, and returns true in every case, because the
        // layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change requests a rebind; the local field
        // count passed up was 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because the layout has no expressions to push into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Holds all ones before the constructor body runs; the constructor's invalidateAll then
     * narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

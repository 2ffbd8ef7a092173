/*
 * Concrete binding for the plan introduction layout. A static table gives each of ten view ids a
 * slot, and the public constructor has mapBindings fill an 11-slot array from the inflated tree.
 * The private constructor then hands those slots to the parent in the parent's parameter order,
 * keeps the root and marks the binding dirty. Rebind passes call executeBindings, which only
 * clears the flag, and hasPendingBindings reports that flag.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Concrete binding for activity_plan_introduction_screen. It has no variables, so a rebind pass only
 * clears the dirty state.
 */
public class ActivityPlanIntroductionScreenBindingImpl extends ActivityPlanIntroductionScreenBinding {

    /**
     * null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 10.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers in this table are what the private constructor relies on; renumbering
        // one means changing its cast as well.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.PlanImage, 2);
        sViewsWithIds.put(R.id.txtPlanName, 3);
        sViewsWithIds.put(R.id.txtPlanSpeed, 4);
        sViewsWithIds.put(R.id.txtPlanVaildity, 5);
        sViewsWithIds.put(R.id.txtPlanWithdrawal, 6);
        sViewsWithIds.put(R.id.txtPlanPrice, 7);
        sViewsWithIds.put(R.id.btnPayUpi, 8);
        sViewsWithIds.put(R.id.btnPayPayu, 9);
        sViewsWithIds.put(R.id.txtNoPaymentOption, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlanIntroductionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ. Example: PlanImage is the first view parameter but
     * sits in slot 2, and btnBack is second but sits in slot 1. Swapping those two casts would
     * still compile and put each ImageView in the other's field.
     */
    private ActivityPlanIntroductionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Each cast must match the view type at
        // its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the only value ever set is 1, so any nonzero value means a rebind
            // is due.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run before the constructor body, so the constructor's invalidateAll
     * replaces this value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the plan detail screen's layout to typed view fields and tracks whether a rebind is
 * pending. The static id table assigns each view a slot, the public constructor has mapBindings
 * fill a slot array in one walk of the hierarchy, and the private constructor casts those slots
 * into the superclass fields. A single dirty bit, read and written under this instance's lock,
 * links the rest: invalidateAll sets it and schedules a pass, hasPendingBindings reports it, and
 * executeBindings clears it. Because the constructor ends with invalidateAll, every new instance
 * starts with one pending pass.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Concrete binding for plan_detail_in_app_screen. It has no variables, so a rebind pass only
 * clears the dirty state.
 */
public class PlanDetailInAppScreenBindingImpl extends PlanDetailInAppScreenBinding {

    /**
     * No included layout has a binding of its own, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the array that mapBindings fills; the private constructor
     * reads the same indices, so a slot changed here must change there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ivAbout, 3);
        sViewsWithIds.put(R.id.PlanImage, 4);
        sViewsWithIds.put(R.id.txtPlanName, 5);
        sViewsWithIds.put(R.id.txtPlanSpeed, 6);
        sViewsWithIds.put(R.id.txtPlanVaildity, 7);
        sViewsWithIds.put(R.id.txtPlanWithdrawal, 8);
        sViewsWithIds.put(R.id.txtPlanPrice, 9);
        sViewsWithIds.put(R.id.llPay, 10);
        sViewsWithIds.put(R.id.textPay, 11);
        sViewsWithIds.put(R.id.tvGooglePay, 12);
        sViewsWithIds.put(R.id.llCryptoPay, 13);
        sViewsWithIds.put(R.id.llCrypto, 14);
        sViewsWithIds.put(R.id.textCryptoPay, 15);
        sViewsWithIds.put(R.id.tvRestor, 16);
        sViewsWithIds.put(R.id.tvTerm, 17);
        sViewsWithIds.put(R.id.tvPrivacy, 18);
    }

    public PlanDetailInAppScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Cast order is not slot order: PlanImage at slot 4 goes first and btnBack at slot 1 second.
     */
    private PlanDetailInAppScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Each cast must match the view type at
        // its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears this view's plain tag after mapBindings has used the hierarchy.
        this.constraint.setTag(null);
        // Records this binding on the root so a later lookup on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used by this layout; requestRebind sits outside the lock, so the scheduling
     * call does not hold this instance's monitor.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id gets true and no dirty bit is set, so this call never starts a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, and the argument is never stored.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The superclass got a local field count of 0, so nothing is observed and this reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

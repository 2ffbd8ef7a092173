/*
 * Concrete binding for the home screen layout: it finds the views once and exposes them through
 * the inherited fields, without evaluating any expressions. The public constructor asks
 * mapBindings for 29 slots, with slot 0 holding the root and slots 1 to 28 placed by
 * sViewsWithIds. The private constructor then casts each slot to its field type and passes them to
 * the superclass. The dirty-flag methods run the usual invalidate, schedule and execute cycle, but
 * the execute step only clears the flag.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.remotely.miner.usdt.tether.R;

public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding {

    /**
     * No included layouts, so there are no include slots to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; for example, R.id.txtUid maps to 4, so the txtUid field receives
     * bindings[4].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtDash, 1);
        sViewsWithIds.put(R.id.imageTags, 2);
        sViewsWithIds.put(R.id.layFirst, 3);
        sViewsWithIds.put(R.id.txtUid, 4);
        sViewsWithIds.put(R.id.txtContinue, 5);
        sViewsWithIds.put(R.id.txtMiningPoint, 6);
        sViewsWithIds.put(R.id.txtspeed, 7);
        sViewsWithIds.put(R.id.txtBTCPerSce, 8);
        sViewsWithIds.put(R.id.txtStartNow, 9);
        sViewsWithIds.put(R.id.iconGroup, 10);
        sViewsWithIds.put(R.id.btnUpgradePlan, 11);
        sViewsWithIds.put(R.id.image123, 12);
        sViewsWithIds.put(R.id.txtCurrentPlanShow, 13);
        sViewsWithIds.put(R.id.btnWithdrawal, 14);
        sViewsWithIds.put(R.id.tvWithdrawal, 15);
        sViewsWithIds.put(R.id.btnHelpCenter, 16);
        sViewsWithIds.put(R.id.tvHelpCenter, 17);
        sViewsWithIds.put(R.id.txtActivtiy, 18);
        sViewsWithIds.put(R.id.latTotal, 19);
        sViewsWithIds.put(R.id.txtTotalEarning, 20);
        sViewsWithIds.put(R.id.txtTotalWithdrawal, 21);
        sViewsWithIds.put(R.id.txtAnalytics, 22);
        sViewsWithIds.put(R.id.layTotalMember, 23);
        sViewsWithIds.put(R.id.txtActiveMiner, 24);
        sViewsWithIds.put(R.id.txtTotalPoolHashRate, 25);
        sViewsWithIds.put(R.id.txtAboutus, 26);
        sViewsWithIds.put(R.id.layDetails, 27);
        sViewsWithIds.put(R.id.txtBestpartners, 28);
    }

    public FragmentHomeScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the 28 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor's parameters, not slot order. For
        // example, the first argument is btnHelpCenter, which sits in slot 16. The 0 local fields
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // rootLay holds slot 0, the root view; its tag is cleared once the view has been located.
        this.rootLay.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has already set all 64 flag bits; this call narrows them to one
        // bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the binding's monitor so it cannot interleave with the
                // clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing, since no code here reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change callback never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to apply; resetting the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the referral-team layout to its view fields and keeps rebind bookkeeping. The static table
 * maps each view ID to a slot, and mapBindings fills a 20-slot array from the inflated tree. The
 * constructor passes the cast slots to the superclass and keeps slot 1 for itself in mboundView1.
 * With no variables declared, the remaining methods only set and clear mDirtyFlags.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public class ActivityReferralTeamScreenBindingImpl extends ActivityReferralTeamScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2: slot 0 is the root and slot 1 is a view that has no ID entry,
        // which mapBindings finds through its layout tag instead.
        sViewsWithIds.put(R.id.nativeAds, 2);
        sViewsWithIds.put(R.id.layToolbar, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.imageTags, 6);
        sViewsWithIds.put(R.id.RealLayout1, 7);
        sViewsWithIds.put(R.id.txtReferYourTeam, 8);
        sViewsWithIds.put(R.id.txtInfo, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
        sViewsWithIds.put(R.id.btnCopy, 11);
        sViewsWithIds.put(R.id.txtYourReferralCode, 12);
        sViewsWithIds.put(R.id.is_refered, 13);
        sViewsWithIds.put(R.id.textliner2, 14);
        sViewsWithIds.put(R.id.btnAddReferralCode11, 15);
        sViewsWithIds.put(R.id.txtAddReferralCode, 16);
        sViewsWithIds.put(R.id.btnRewardPoint1, 17);
        sViewsWithIds.put(R.id.btnRewardPoint, 18);
        sViewsWithIds.put(R.id.loader, 19);
    }
    /**
     * This holds the slot-1 RelativeLayout, which has no public field because it has no entry in
     * sViewsWithIds.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    private long mDirtyFlags = -1L;

    public ActivityReferralTeamScreenBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityReferralTeamScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; bindings[0] becomes rootLay and
        // bindings[2] becomes nativeAds.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (TextView) bindings[18]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (View) bindings[2]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[5]
            , (EditText) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            );
        // Slot 1 is read after super returns because the superclass constructor only accepts views
        // that have IDs.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Its layout tag is cleared the same way as the root's, so the tag is gone once binding is
        // done.
        this.mboundView1.setTag(null);
        this.rootLay.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 after the initial -1 leaves one pending flag, which executeBindings
                // clears.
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
        // Nothing is stored; the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
}

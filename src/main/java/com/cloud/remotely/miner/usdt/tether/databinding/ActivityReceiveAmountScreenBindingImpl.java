/*
 * Holds the typed view references for the receive-amount screen and keeps the data binding
 * runtime's rebind bookkeeping. The static table gives each view ID a slot number. mapBindings
 * walks the inflated tree and fills a 32-slot array from it. The private constructor casts each
 * slot into the matching superclass field. The layout declares no variables or observable fields,
 * so the binding methods only raise and clear mDirtyFlags.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityReceiveAmountScreenBindingImpl extends ActivityReceiveAmountScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null and treats every slot as
        // a plain view.
        sIncludes = null;
        // Slots run from 1 to 31 because slot 0 is kept for the root view, which the constructor
        // reads as rootLay from bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTags, 5);
        sViewsWithIds.put(R.id.layCurrentPoint, 6);
        sViewsWithIds.put(R.id.currentPoint, 7);
        sViewsWithIds.put(R.id.txtCurrentPoint, 8);
        sViewsWithIds.put(R.id.txtFreezeBalance, 9);
        sViewsWithIds.put(R.id.txtHintCountry, 10);
        sViewsWithIds.put(R.id.txtNetworkPicker, 11);
        sViewsWithIds.put(R.id.txtCountryName1, 12);
        sViewsWithIds.put(R.id.sppinerForNetwork, 13);
        sViewsWithIds.put(R.id.txtWalletAmount1, 14);
        sViewsWithIds.put(R.id.txtWalletAmount, 15);
        sViewsWithIds.put(R.id.txtReceiveAddress1, 16);
        sViewsWithIds.put(R.id.txtReceiveAddress, 17);
        sViewsWithIds.put(R.id.txtNetworkPicker1, 18);
        sViewsWithIds.put(R.id.txtSecurityPassword1, 19);
        sViewsWithIds.put(R.id.txtSecurityPassword, 20);
        sViewsWithIds.put(R.id.btnVisiblePass, 21);
        sViewsWithIds.put(R.id.layUSD, 22);
        sViewsWithIds.put(R.id.txtMinimumWithdrawal1, 23);
        sViewsWithIds.put(R.id.txtMinimumWithdrawal, 24);
        sViewsWithIds.put(R.id.txtFreeAmount1, 25);
        sViewsWithIds.put(R.id.txtFreeAmount, 26);
        sViewsWithIds.put(R.id.txtReceiveAmount, 27);
        sViewsWithIds.put(R.id.btnWithdrawalCoin1, 28);
        sViewsWithIds.put(R.id.btnWithdrawalCoin, 29);
        sViewsWithIds.put(R.id.loader, 30);
        sViewsWithIds.put(R.id.btnWithdrawalRecords, 31);
    }

    /**
     * It starts at -1, meaning every bit is set, so the binding counts as pending before
     * invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReceiveAmountScreenBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 is the highest slot, 31, plus one for slot 0. Adding an ID entry above 31
        // without raising this size would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveAmountScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields matches onFieldChange, which never reports a change. The casts
        // must follow the superclass constructor's parameter order; a slot passed in the wrong
        // place either throws ClassCastException or binds the wrong view to a field.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (RelativeLayout) bindings[0]
            , (Spinner) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[18]
            , (TextInputEditText) bindings[17]
            , (TextInputLayout) bindings[16]
            , (TextView) bindings[27]
            , (android.widget.EditText) bindings[20]
            , (TextView) bindings[19]
            , (TextInputEditText) bindings[15]
            , (TextInputLayout) bindings[14]
            );
        // Clears the tag the runtime uses to find the layout. setRootTag then records this binding
        // on the root so it can be looked up from the view later.
        this.rootLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
        // write.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole rebind, and after it
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

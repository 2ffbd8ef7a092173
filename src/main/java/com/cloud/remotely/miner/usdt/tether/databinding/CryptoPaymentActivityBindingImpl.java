/*
 * Concrete binding for the crypto payment layout: it finds the views once and exposes them through
 * the inherited fields, with no bound expressions to evaluate. The public constructor calls
 * mapBindings, which walks the root view and fills a 25-slot array, using sViewsWithIds to place
 * each view that has an id. The private constructor then hands those slots to the superclass. The
 * dirty-flag methods follow the ViewDataBinding cycle of invalidateAll, requestRebind and
 * executeBindings, but the pass only clears the flag.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.remotely.miner.usdt.tether.R;

public class CryptoPaymentActivityBindingImpl extends CryptoPaymentActivityBinding {

    /**
     * No included layouts, so mapBindings has no include slots to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; ids fill slots 1 to 24 and slot 0 holds
     * the root, which is why mapBindings is asked for 25 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainView, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivHistory, 4);
        sViewsWithIds.put(R.id.ivBarCode, 5);
        sViewsWithIds.put(R.id.tvHPC, 6);
        sViewsWithIds.put(R.id.lay1, 7);
        sViewsWithIds.put(R.id.tvCoinName, 8);
        sViewsWithIds.put(R.id.lay2, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.ivCopy, 12);
        sViewsWithIds.put(R.id.lay3, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
        sViewsWithIds.put(R.id.transactionId, 15);
        sViewsWithIds.put(R.id.tv_attachment, 16);
        sViewsWithIds.put(R.id.constraintLayout1, 17);
        sViewsWithIds.put(R.id.btnUpload, 18);
        sViewsWithIds.put(R.id.imgUpload, 19);
        sViewsWithIds.put(R.id.imageLayout, 20);
        sViewsWithIds.put(R.id.selectedImage, 21);
        sViewsWithIds.put(R.id.close, 22);
        sViewsWithIds.put(R.id.btnSubmit, 23);
        sViewsWithIds.put(R.id.loader, 24);
    }

    public CryptoPaymentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved inside the this(...) call, so the private constructor can pass
        // them to super before any field of this class is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CryptoPaymentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds. For example, R.id.btnSubmit maps to 23, so
        // btnSubmit is bindings[23]. The argument order must match the superclass constructor's
        // parameters, and the 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // container is slot 0, the root view; its tag is cleared once the view has been located.
        this.container.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Field initializers have run by now and set all 64 flag bits; this call narrows the flags
        // to one bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because this binding has no variables or observables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set but stores nothing, since executeBindings reads no
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flag is the whole pass; afterward
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

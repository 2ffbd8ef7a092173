/*
 * Connects the sign-in layout's views to the typed fields of ActivitySignInScreenBinding and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the inflated
 * hierarchy once and fill a 17-slot array, using the static id table to pick each view's index.
 * The private constructor casts each slot and hands it to the superclass. After that,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance
 * monitor: invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * The layout declares no variables or expressions, so this class only resolves views and keeps
 * the dirty flag that drives rebinding.
 */
public class ActivitySignInScreenBindingImpl extends ActivitySignInScreenBinding {

    /**
     * mapBindings receives this as null, so no slot is filled with the binding of an included
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 are listed here and slot 0 is LayForRoot. That gives the 17 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usdtIcon, 1);
        sViewsWithIds.put(R.id.txtLogin, 2);
        sViewsWithIds.put(R.id.txtContinue, 3);
        sViewsWithIds.put(R.id.emailInput, 4);
        sViewsWithIds.put(R.id.layPassword, 5);
        sViewsWithIds.put(R.id.passwordInput, 6);
        sViewsWithIds.put(R.id.btnVisiblePass, 7);
        sViewsWithIds.put(R.id.txtForgetPassword, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
        sViewsWithIds.put(R.id.btnEmailLogin, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.btnGoogle, 13);
        sViewsWithIds.put(R.id.btnGoogleLogin, 14);
        sViewsWithIds.put(R.id.loader1, 15);
        sViewsWithIds.put(R.id.textCreateAccount, 16);
    }
    /**
     * Starts with every bit set, but the constructor's own invalidateAll overwrites it with 0x1
     * before the instance is returned to any caller.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignInScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array exists before this object does: mapBindings returns it and the private
        // constructor consumes it. For example, slot 9 holds the view with id btnLogin, which the
        // private constructor passes as a FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySignInScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; each cast matches the layout's view
        // class.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // mapBindings has already located the views, so the root's plain tag is cleared once
        // mapping is done.
        this.LayForRoot.setTag(null);
        // Stores this binding on root, so a later bind or lookup on the same view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Leaves the new binding dirty, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee that a long write is atomic, so every read and write of
        // mDirtyFlags takes this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the monitor is released. It schedules a pass that ends in executeBindings,
        // which takes the same monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // invalidateAll only ever writes 0x1 and executeBindings writes 0. After construction,
            // the answer is true between those two calls and false after the clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: the value is discarded and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing is observed. Returning false means a
        // field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}

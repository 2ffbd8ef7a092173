/*
 * Maps the sign-up layout into the 15 view slots that ActivitySignUpScreenBinding expects, and
 * keeps a single dirty flag for rebinding. Construction runs in two steps. First, mapBindings
 * fills the slot array from the static id table. Then the private constructor casts each slot in
 * the superclass's parameter order, detaches the root's tag and marks the binding dirty. Later,
 * invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags under this
 * object's monitor, so the flag rises once and is cleared by the next binding pass.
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
public class ActivitySignUpScreenBindingImpl extends ActivitySignUpScreenBinding {

    /**
     * Given to mapBindings as null, so no included layout's binding is created in any slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are listed here and slot 0 is rootView. That gives the 15 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstNameInput, 1);
        sViewsWithIds.put(R.id.lastNameInput, 2);
        sViewsWithIds.put(R.id.emailInput, 3);
        sViewsWithIds.put(R.id.passwordInput, 4);
        sViewsWithIds.put(R.id.btnVisiblePass, 5);
        sViewsWithIds.put(R.id.ConfirmPasswordInput, 6);
        sViewsWithIds.put(R.id.btnVisibleConfirmPass, 7);
        sViewsWithIds.put(R.id.inviteCodeInput, 8);
        sViewsWithIds.put(R.id.btnCheck, 9);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.txtTermOfCondition, 11);
        sViewsWithIds.put(R.id.btnSignUp, 12);
        sViewsWithIds.put(R.id.loader, 13);
        sViewsWithIds.put(R.id.txtBackLogin, 14);
    }
    /**
     * All bits are set here. The constructor's invalidateAll then replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignUpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is static, so it can run in the this(...) argument list before construction.
        // For example, slot 12 comes out as the TextView with id btnSignUp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; each cast matches the layout's view
        // class.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // rootView is the same object as slot 0. Its plain tag is cleared after mapping has used
        // it.
        this.rootView.setTag(null);
        // Records this binding on root so that bind on the same view returns this instance.
        setRootTag(root);
        // Makes the first state pending; hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor is shared with hasPendingBindings and executeBindings, because a long write
        // is not atomic in Java without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the monitor. It schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The only values written after construction are 0x1 and 0, so any nonzero value means
            // a pass is still due.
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
        // No local fields were registered with the superclass, so no change can trigger a rebind
        // from here.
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

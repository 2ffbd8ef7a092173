/*
 * Implements the reach-us binding. A static table maps each layout view id to a fixed slot in an
 * array that the library fills by walking the view tree, and the constructor hands those slots to
 * the parent's fields. The layout declares no variables or observables. The dirty-flag methods
 * therefore only mark a pending pass and then clear it. The constructor sets up the root tag and
 * then calls invalidateAll, which requests the first rebind.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public class ActivityReachUsScreenBindingImpl extends ActivityReachUsScreenBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is kept for the root, which is
     * why the numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.btnSubmit is stored at 23 below. The constructor then casts
        // bindings[23] to AppCompatButton for the btnSubmit field.
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTags, 5);
        sViewsWithIds.put(R.id.Image, 6);
        sViewsWithIds.put(R.id.txtNetworkPicker1, 7);
        sViewsWithIds.put(R.id.btnVisiblePass, 8);
        sViewsWithIds.put(R.id.txtUserName1, 9);
        sViewsWithIds.put(R.id.txtUserName, 10);
        sViewsWithIds.put(R.id.layemail, 11);
        sViewsWithIds.put(R.id.btnVisiblePass1, 12);
        sViewsWithIds.put(R.id.txtSecurityPassword11, 13);
        sViewsWithIds.put(R.id.txtUserEmail, 14);
        sViewsWithIds.put(R.id.laysubject, 15);
        sViewsWithIds.put(R.id.btnVisiblePass22, 16);
        sViewsWithIds.put(R.id.txtSecurityPassword122, 17);
        sViewsWithIds.put(R.id.txtUserSubject, 18);
        sViewsWithIds.put(R.id.laymessage, 19);
        sViewsWithIds.put(R.id.btnVisiblePass2222, 20);
        sViewsWithIds.put(R.id.txtSecurityPassword1, 21);
        sViewsWithIds.put(R.id.txtUserMessage, 22);
        sViewsWithIds.put(R.id.btnSubmit, 23);
    }
    /**
     * The root RelativeLayout from slot 0. It is held here because the parent class has no field
     * for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty before any call. The
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReachUsScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 24 slots: the root in slot 0 plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityReachUsScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[18]
            );
        // The cast requires the layout's top-level view to be a RelativeLayout, or construction
        // throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that the library uses to recognise the root. This must happen
        // before setRootTag, which stores this binding in the root's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so the single bit 0x1 is the only dirty state.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the lock is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id is never checked, and variable is never stored. Every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the layout has no observable fields that could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view has a bound expression to
            // update.
            mDirtyFlags = 0;
        }
    }
}

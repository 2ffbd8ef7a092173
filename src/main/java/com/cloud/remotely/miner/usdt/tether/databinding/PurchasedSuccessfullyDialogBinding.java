/*
 * Typed handle for the purchase success dialog layout. The static inflate and bind methods pass
 * R.layout.purchased_successfully_dialog to the data binding library, which builds the concrete
 * subclass; that subclass calls the constructor here with the mapped btnOk and container views.
 * Calls without a component use DataBindingUtil's default and fall through to the two deprecated
 * overloads.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Typed holder for the views of layout purchased_successfully_dialog. The constructor stores
 * its arguments in parameter order, so a subclass must pass them in exactly that order.
 */
public abstract class PurchasedSuccessfullyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout container;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; it sizes the observable slots the
   * binding can track.
   */
  protected PurchasedSuccessfullyDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOk, ConstraintLayout container) {
    // Runs before the fields below are assigned, so the superclass constructor sees neither btnOk
    // nor container.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.container = container;
  }

  @NonNull
  public static PurchasedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument inflate; the type argument lets inflateInternal return
   * this binding type without a cast.
   */
  @Deprecated
  @NonNull
  public static PurchasedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PurchasedSuccessfullyDialogBinding>inflateInternal(inflater, R.layout.purchased_successfully_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static PurchasedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with parent null and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static PurchasedSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchasedSuccessfullyDialogBinding>inflateInternal(inflater, R.layout.purchased_successfully_dialog, null, false, component);
  }

  /**
   * The view must be the root of a purchased_successfully_dialog hierarchy.
   */
  public static PurchasedSuccessfullyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasedSuccessfullyDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (PurchasedSuccessfullyDialogBinding)bind(component, view, R.layout.purchased_successfully_dialog);
  }
}

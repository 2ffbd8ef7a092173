/*
 * Typed handle for the withdrawal success dialog layout. Its static inflate and bind methods all
 * end in the data binding library with R.layout.withdraw_successful_dialog, which returns the
 * concrete subclass whose constructor fills btnOk and container. Calls without a component take
 * DataBindingUtil's default and delegate, so only the deprecated overloads name the layout.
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
 * Holds the two views with ids in the withdraw_successful_dialog layout (the withdrawal success
 * dialog). The fields are final and are assigned once by the subclass.
 */
public abstract class WithdrawSuccessfulDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout container;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, where it sizes the observables the binding
   * can watch.
   */
  protected WithdrawSuccessfulDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, ConstraintLayout container) {
    // The fields are assigned after this call returns, so the superclass constructor sees neither
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.container = container;
  }

  /**
   * attachToRoot true adds the inflated root to root straight away; false uses root only for
   * layout parameters.
   */
  @NonNull
  public static WithdrawSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawSuccessfulDialogBinding>inflateInternal(inflater, R.layout.withdraw_successful_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root is returned detached with its layout_* attributes unresolved.
   */
  @NonNull
  public static WithdrawSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawSuccessfulDialogBinding>inflateInternal(inflater, R.layout.withdraw_successful_dialog, null, false, component);
  }

  public static WithdrawSuccessfulDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawSuccessfulDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from withdraw_successful_dialog.
    return (WithdrawSuccessfulDialogBinding)bind(component, view, R.layout.withdraw_successful_dialog);
  }
}

/*
 * Typed entry point for the pending-payment dialog layout. Each static inflate or bind call
 * reaches the data binding library with R.layout.purchas_pending_fragment, which builds the
 * subclass that passes btnOk and container to the constructor here. Overloads without a component
 * fill in DataBindingUtil's default one and delegate, so the deprecated methods are the only ones
 * that name the layout.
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
 * Holds the two views with ids in the purchas_pending_fragment layout (the pending-payment dialog).
 * The fields are final and are assigned once by the subclass.
 */
public abstract class PurchasPendingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ConstraintLayout container;

  /**
   * _localFieldCount is handed to ViewDataBinding as is; it sizes the set of observables the
   * binding can track.
   */
  protected PurchasPendingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.container = container;
  }

  /**
   * When attachToRoot is true the inflated root joins root at once; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PurchasPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchasPendingFragmentBinding>inflateInternal(inflater, R.layout.purchas_pending_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and its layout_* attributes are not
   * resolved against a container.
   */
  @NonNull
  public static PurchasPendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasPendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchasPendingFragmentBinding>inflateInternal(inflater, R.layout.purchas_pending_fragment, null, false, component);
  }

  public static PurchasPendingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasPendingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from purchas_pending_fragment.
    return (PurchasPendingFragmentBinding)bind(component, view, R.layout.purchas_pending_fragment);
  }
}

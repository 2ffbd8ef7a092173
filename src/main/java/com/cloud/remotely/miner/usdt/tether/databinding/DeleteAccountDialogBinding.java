/*
 * Holds typed references to the two buttons and two inner layouts of the delete_account_dialog
 * layout, plus static factories to inflate or bind it. The inflate overloads build the tree
 * through ViewDataBinding.inflateInternal with the fixed layout id, and the bind overloads wrap an
 * existing view. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * subclass supplies the located views to the protected constructor, which stores them in public
 * final fields.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * The root view has no field here; reach it through getRoot().
 */
public abstract class DeleteAccountDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout layConnection;

  @NonNull
  public final RelativeLayout layContainer;

  /**
   * The subclass passes the views by position, so both AppCompatButton parameters must stay in
   * this order or the cancel and ok fields would swap.
   */
  protected DeleteAccountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnOk, LinearLayout layConnection,
      RelativeLayout layContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layConnection = layConnection;
    this.layContainer = layContainer;
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated view.
   */
  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountDialogBinding>inflateInternal(inflater, R.layout.delete_account_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; the caller places getRoot() itself.
   */
  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountDialogBinding>inflateInternal(inflater, R.layout.delete_account_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from delete_account_dialog instead of creating a new one.
   */
  public static DeleteAccountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the layout id resolves to this class's implementation.
   */
  @Deprecated
  public static DeleteAccountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeleteAccountDialogBinding)bind(component, view, R.layout.delete_account_dialog);
  }
}

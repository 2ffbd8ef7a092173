/*
 * Exposes the retry button and connection container of the no_connection_dialog layout as final
 * fields and creates bindings for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in the id-keyed
 * lookup. The shorter forms add DataBindingUtil's default component. The concrete subclass finds
 * the two views in the inflated tree and passes them to the protected constructor, so the fields
 * are fixed once construction ends.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.no_connection_dialog. Each field is assigned once in the
 * constructor.
 */
public abstract class NoConnectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout layConnection;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete subclass
   * passes 0.
   */
  protected NoConnectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRetry, LinearLayout layConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.layConnection = layConnection;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static NoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, the returned root takes layout params from
    // root but is not added to it.
    return ViewDataBinding.<NoConnectionDialogBinding>inflateInternal(inflater, R.layout.no_connection_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static NoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<NoConnectionDialogBinding>inflateInternal(inflater, R.layout.no_connection_dialog, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from no_connection_dialog.
   */
  public static NoConnectionDialogBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoConnectionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (NoConnectionDialogBinding)bind(component, view, R.layout.no_connection_dialog);
  }
}

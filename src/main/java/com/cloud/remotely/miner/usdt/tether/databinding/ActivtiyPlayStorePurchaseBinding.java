/*
 * Gives typed access to the activtiy_play_store_purchase layout, either by inflating it or by
 * attaching to an existing root view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in the lookup keyed
 * by the same id. The one-argument forms only add DataBindingUtil's default component. The
 * constructor is protected and the type is abstract, so instances come from these factories, and a
 * subclass supplies the binding behavior.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Binding for layout activtiy_play_store_purchase. No screen reads its views, so it holds
 * none; the root is kept only in the subclass.
 */
public abstract class ActivtiyPlayStorePurchaseBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0.
   */
  protected ActivtiyPlayStorePurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivtiyPlayStorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtiyPlayStorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the inflated root. With a parent and attachToParent false,
    // the root takes layout params from parent but is not added to it, so the caller must add
    // getRoot() itself.
    return ViewDataBinding.<ActivtiyPlayStorePurchaseBinding>inflateInternal(inflater, R.layout.activtiy_play_store_purchase, parent, attachToParent, component);
  }

  @NonNull
  public static ActivtiyPlayStorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtiyPlayStorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attach false.
    return ViewDataBinding.<ActivtiyPlayStorePurchaseBinding>inflateInternal(inflater, R.layout.activtiy_play_store_purchase, null, false, component);
  }

  /**
   * The view must be the root of an activtiy_play_store_purchase hierarchy.
   */
  public static ActivtiyPlayStorePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtiyPlayStorePurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (ActivtiyPlayStorePurchaseBinding)bind(component, view, R.layout.activtiy_play_store_purchase);
  }
}

/*
 * Declares typed references to six views of the activity_upiactivity layout: a back image, a pay
 * button, an option container, a RecyclerView and two amount texts. It keeps no field for the
 * root, so the root is reached through getRoot. The static inflate and bind factories build
 * instances through ViewDataBinding keyed by this layout id. The non-deprecated overloads only add
 * DataBindingUtil's default component.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Typed holder for the views of layout activity_upiactivity. The constructor stores its
 * arguments in parameter order, so a subclass must pass them in exactly that order.
 */
public abstract class ActivityUpiactivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * An AppCompatButton, so the subclass's cast for this slot must be to that class, not to
   * android.widget.Button.
   */
  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final LinearLayout layUpiOption;

  /**
   * The list view for this screen. The binding only holds the reference, and any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewForUpi;

  @NonNull
  public final TextView txtAmountBottom;

  @NonNull
  public final TextView txtAmountTop;

  /**
   * Parameters are in field-name order. ActivityUpiactivityBindingImpl passes slots 1, 6, 3, 4, 5
   * and 2 to match it.
   */
  protected ActivityUpiactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, AppCompatButton btnPayNow, LinearLayout layUpiOption,
      RecyclerView recyclerViewForUpi, TextView txtAmountBottom, TextView txtAmountTop) {
    // The superclass gets the component, the root and the count of observed fields before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnPayNow = btnPayNow;
    this.layUpiOption = layUpiOption;
    this.recyclerViewForUpi = recyclerViewForUpi;
    this.txtAmountBottom = txtAmountBottom;
    this.txtAmountTop = txtAmountTop;
  }

  @NonNull
  public static ActivityUpiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned binding is the one created for R.layout.activity_upiactivity.
    return ViewDataBinding.<ActivityUpiactivityBinding>inflateInternal(inflater, R.layout.activity_upiactivity, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUpiactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpiactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a hierarchy.
    return ViewDataBinding.<ActivityUpiactivityBinding>inflateInternal(inflater, R.layout.activity_upiactivity, null, false, component);
  }

  /**
   * The view must be the root of an activity_upiactivity hierarchy.
   */
  public static ActivityUpiactivityBinding bind(@NonNull View view) {
    // Nothing is inflated. The existing views under view are mapped, or a binding already stored
    // there is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpiactivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (ActivityUpiactivityBinding)bind(component, view, R.layout.activity_upiactivity);
  }
}

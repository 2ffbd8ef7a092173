/*
 * Gives typed, read-only handles to the views of fragment_upgrade_speed_screen, including a
 * RecyclerView and the root layout. The inflate overloads create the layout and bind wraps an
 * existing view; both route through ViewDataBinding to FragmentUpgradeSpeedScreenBindingImpl,
 * which supplies the views to the protected constructor. Each field is set once there.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.R;

public abstract class FragmentUpgradeSpeedScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout lay3;

  /**
   * The list view; callers still need to attach their own adapter and layout manager to it.
   */
  @NonNull
  public final RecyclerView newrecUpgradeSpeed;

  /**
   * The same object as getRoot(), because the Impl fills it from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout textliner;

  /**
   * A RelativeLayout despite its txt prefix.
   */
  @NonNull
  public final RelativeLayout txtDash;

  @NonNull
  public final TextView txtForPlan;

  /**
   * Arguments are positional. lay3 and textliner are both LinearLayouts, so swapping them still
   * compiles but exchanges the views.
   */
  protected FragmentUpgradeSpeedScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout lay3, RecyclerView newrecUpgradeSpeed,
      RelativeLayout rootView, LinearLayout textliner, RelativeLayout txtDash, TextView txtForPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.lay3 = lay3;
    this.newrecUpgradeSpeed = newrecUpgradeSpeed;
    this.rootView = rootView;
    this.textliner = textliner;
    this.txtDash = txtDash;
    this.txtForPlan = txtForPlan;
  }

  @NonNull
  public static FragmentUpgradeSpeedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeSpeedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params even when attachToParent is false.
    return ViewDataBinding.<FragmentUpgradeSpeedScreenBinding>inflateInternal(inflater, R.layout.fragment_upgrade_speed_screen, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUpgradeSpeedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeSpeedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent-derived layout params.
    return ViewDataBinding.<FragmentUpgradeSpeedScreenBinding>inflateInternal(inflater, R.layout.fragment_upgrade_speed_screen, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_upgrade_speed_screen for the lookup and cast to
   * succeed.
   */
  public static FragmentUpgradeSpeedScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradeSpeedScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUpgradeSpeedScreenBinding)bind(component, view, R.layout.fragment_upgrade_speed_screen);
  }
}

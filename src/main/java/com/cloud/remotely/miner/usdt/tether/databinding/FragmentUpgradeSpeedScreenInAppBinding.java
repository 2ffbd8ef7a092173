/*
 * Gives typed, read-only handles to the views of fragment_upgrade_speed_screen_in_app: three
 * ImageViews, a RecyclerView, several LinearLayouts and TextViews, and the root layApp. Instances
 * come from the inflate overloads or from bind on an existing view. Either path reaches
 * FragmentUpgradeSpeedScreenInAppBindingImpl through ViewDataBinding, and that class passes the
 * located views into the protected constructor. Fields are assigned once and are public final.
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

public abstract class FragmentUpgradeSpeedScreenInAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView img1;

  /**
   * The Impl finds this view under R.id.iv_dot; the field name is that id in camel case.
   */
  @NonNull
  public final ImageView ivDot;

  /**
   * The layout root, filled from binding slot 0, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout layApp;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RecyclerView recUpgradeSpeed;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvTerm;

  /**
   * A RelativeLayout despite its txt prefix.
   */
  @NonNull
  public final RelativeLayout txtDash;

  @NonNull
  public final TextView txtForPlan;

  /**
   * Arguments are positional, and several share a type. For example, linearLayout9, ll1 and ll2
   * are all LinearLayouts, so a misordered call compiles but binds the wrong views.
   */
  protected FragmentUpgradeSpeedScreenInAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView img1, ImageView ivDot,
      RelativeLayout layApp, LinearLayout linearLayout9, LinearLayout ll1, LinearLayout ll2,
      RecyclerView recUpgradeSpeed, TextView textview1, TextView tvTerm, RelativeLayout txtDash,
      TextView txtForPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.img1 = img1;
    this.ivDot = ivDot;
    this.layApp = layApp;
    this.linearLayout9 = linearLayout9;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.recUpgradeSpeed = recUpgradeSpeed;
    this.textview1 = textview1;
    this.tvTerm = tvTerm;
    this.txtDash = txtDash;
    this.txtForPlan = txtForPlan;
  }

  @NonNull
  public static FragmentUpgradeSpeedScreenInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeSpeedScreenInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_upgrade_speed_screen_in_app; parent supplies layout params even
    // when attachToParent is false.
    return ViewDataBinding.<FragmentUpgradeSpeedScreenInAppBinding>inflateInternal(inflater, R.layout.fragment_upgrade_speed_screen_in_app, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentUpgradeSpeedScreenInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpgradeSpeedScreenInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no parent-derived layout params.
    return ViewDataBinding.<FragmentUpgradeSpeedScreenInAppBinding>inflateInternal(inflater, R.layout.fragment_upgrade_speed_screen_in_app, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_upgrade_speed_screen_in_app for the lookup and
   * cast to succeed.
   */
  public static FragmentUpgradeSpeedScreenInAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradeSpeedScreenInAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUpgradeSpeedScreenInAppBinding)bind(component, view, R.layout.fragment_upgrade_speed_screen_in_app);
  }
}

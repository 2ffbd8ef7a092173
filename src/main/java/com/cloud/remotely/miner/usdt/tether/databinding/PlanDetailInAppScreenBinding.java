/*
 * Exposes nineteen views of the plan_detail_in_app_screen layout as final fields and creates
 * bindings for it. All inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in the id-keyed lookup. The shorter forms add DataBindingUtil's
 * default component. The subclass finds the views in the inflated tree and passes them to the
 * protected constructor, which assigns each field once. The fields therefore stay fixed for the
 * binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Typed holder for the views of layout plan_detail_in_app_screen. The constructor stores its
 * arguments in parameter order, so a subclass must pass them in exactly that order.
 */
public abstract class PlanDetailInAppScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView PlanImage;

  @NonNull
  public final ImageView btnBack;

  /**
   * constraint is the root of the layout, the same view passed as _root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final LinearLayout llCrypto;

  @NonNull
  public final LinearLayout llCryptoPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView textCryptoPay;

  @NonNull
  public final TextView textPay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGooglePay;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRestor;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView txtPlanName;

  @NonNull
  public final TextView txtPlanPrice;

  @NonNull
  public final TextView txtPlanSpeed;

  @NonNull
  public final TextView txtPlanVaildity;

  @NonNull
  public final TextView txtPlanWithdrawal;

  /**
   * Fields are assigned by position, and many arguments share a type. Swapping two of them, for
   * example textPay and textCryptoPay, still compiles but wires the wrong view to each field.
   */
  protected PlanDetailInAppScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PlanImage, ImageView btnBack, ConstraintLayout constraint, ImageView ivAbout,
      LinearLayout llCrypto, LinearLayout llCryptoPay, LinearLayout llPay, TextView textCryptoPay,
      TextView textPay, TextView title, TextView tvGooglePay, TextView tvPrivacy, TextView tvRestor,
      TextView tvTerm, TextView txtPlanName, TextView txtPlanPrice, TextView txtPlanSpeed,
      TextView txtPlanVaildity, TextView txtPlanWithdrawal) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.PlanImage = PlanImage;
    this.btnBack = btnBack;
    this.constraint = constraint;
    this.ivAbout = ivAbout;
    this.llCrypto = llCrypto;
    this.llCryptoPay = llCryptoPay;
    this.llPay = llPay;
    this.textCryptoPay = textCryptoPay;
    this.textPay = textPay;
    this.title = title;
    this.tvGooglePay = tvGooglePay;
    this.tvPrivacy = tvPrivacy;
    this.tvRestor = tvRestor;
    this.tvTerm = tvTerm;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
    this.txtPlanSpeed = txtPlanSpeed;
    this.txtPlanVaildity = txtPlanVaildity;
    this.txtPlanWithdrawal = txtPlanWithdrawal;
  }

  @NonNull
  public static PlanDetailInAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanDetailInAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the root takes layout params from parent but is not
    // added to it, so the caller must add getRoot() itself.
    return ViewDataBinding.<PlanDetailInAppScreenBinding>inflateInternal(inflater, R.layout.plan_detail_in_app_screen, parent, attachToParent, component);
  }

  @NonNull
  public static PlanDetailInAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanDetailInAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attach false.
    return ViewDataBinding.<PlanDetailInAppScreenBinding>inflateInternal(inflater, R.layout.plan_detail_in_app_screen, null, false, component);
  }

  /**
   * The view must be the root of a plan_detail_in_app_screen hierarchy.
   */
  public static PlanDetailInAppScreenBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanDetailInAppScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (PlanDetailInAppScreenBinding)bind(component, view, R.layout.plan_detail_in_app_screen);
  }
}

/*
 * Holds ten views of the plan introduction layout, two ImageViews and eight TextViews, as public
 * final fields that screens read directly. The static inflate overloads create the hierarchy and
 * the binding through inflateInternal, and bind wraps a hierarchy that already exists. The
 * subclass in this package resolves the views by slot and passes them to the protected
 * constructor.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Typed holder for the views of layout activity_plan_introduction_screen. The constructor
 * stores its arguments in parameter order, so a subclass must pass them in exactly that order.
 */
public abstract class ActivityPlanIntroductionScreenBinding extends ViewDataBinding {
  /**
   * Fields are set once and never reassigned, so one binding always points at the views of one
   * inflated hierarchy.
   */
  @NonNull
  public final ImageView PlanImage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPayPayu;

  @NonNull
  public final TextView btnPayUpi;

  @NonNull
  public final TextView txtNoPaymentOption;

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
   * Parameters come in sorted name order, not in the layout's slot order. _localFieldCount is 0
   * from the subclass because nothing is observed.
   */
  protected ActivityPlanIntroductionScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView PlanImage, ImageView btnBack, TextView btnPayPayu,
      TextView btnPayUpi, TextView txtNoPaymentOption, TextView txtPlanName, TextView txtPlanPrice,
      TextView txtPlanSpeed, TextView txtPlanVaildity, TextView txtPlanWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PlanImage = PlanImage;
    this.btnBack = btnBack;
    this.btnPayPayu = btnPayPayu;
    this.btnPayUpi = btnPayUpi;
    this.txtNoPaymentOption = txtNoPaymentOption;
    this.txtPlanName = txtPlanName;
    this.txtPlanPrice = txtPlanPrice;
    this.txtPlanSpeed = txtPlanSpeed;
    this.txtPlanVaildity = txtPlanVaildity;
    this.txtPlanWithdrawal = txtPlanWithdrawal;
  }

  @NonNull
  public static ActivityPlanIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit component; the component may be null and is passed on unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityPlanIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects which binding class is created.
    return ViewDataBinding.<ActivityPlanIntroductionScreenBinding>inflateInternal(inflater, R.layout.activity_plan_introduction_screen, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPlanIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form with an explicit component for the inflate without a parent; it never attaches.
   */
  @Deprecated
  @NonNull
  public static ActivityPlanIntroductionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attach is false, so the root gets no layout params from a container, and
    // the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityPlanIntroductionScreenBinding>inflateInternal(inflater, R.layout.activity_plan_introduction_screen, null, false, component);
  }

  /**
   * The view must be the root of an activity_plan_introduction_screen hierarchy.
   */
  public static ActivityPlanIntroductionScreenBinding bind(@NonNull View view) {
    // Shortcut with the default component, mirroring the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanIntroductionScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (ActivityPlanIntroductionScreenBinding)bind(component, view, R.layout.activity_plan_introduction_screen);
  }
}

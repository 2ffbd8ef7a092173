/*
 * Declares typed references to the user-details screen's views: back and submit controls, an
 * image, a Lottie loader, a FrameLayout named nativeAds, the LinearLayout root, an email TextView
 * and two editable name fields. Instances come only through the static inflate and bind factories,
 * which go through ViewDataBinding keyed by the activity_userdetails_screen layout id. The short
 * overloads fill in DataBindingUtil's default component, and the constructor stores each view
 * after the superclass is set up.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.activity_userdetails_screen. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivityUserdetailsScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as AppCompatButton, so the subclass's cast for its slot must name that class.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView imageTags;

  /**
   * A Lottie animation view from the Lottie library. The subclass fills it from slot 7.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Receives slot 0, the inflated root, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLay;

  /**
   * The email is a TextView, while the first and last names are EditText fields, so only the names
   * are typed as editable here.
   */
  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final EditText txtUserFirstName;

  @NonNull
  public final EditText txtUserLastName;

  /**
   * View parameters are sorted by field name. ActivityUserdetailsScreenBindingImpl passes slots 1,
   * 6, 2, 7, 8, 0, 5, 3 and 4 in this order.
   */
  protected ActivityUserdetailsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, AppCompatButton btnSubmit, ImageView imageTags,
      LottieAnimationView loader, FrameLayout nativeAds, LinearLayout rootLay,
      TextView txtUserEmail, EditText txtUserFirstName, EditText txtUserLastName) {
    // _localFieldCount is 0 from the subclass, so the superclass tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.imageTags = imageTags;
    this.loader = loader;
    this.nativeAds = nativeAds;
    this.rootLay = rootLay;
    this.txtUserEmail = txtUserEmail;
    this.txtUserFirstName = txtUserFirstName;
    this.txtUserLastName = txtUserLastName;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityUserdetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserdetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding path, so the result is the binding created for this
    // layout. With attachToRoot true, the new root is added to root.
    return ViewDataBinding.<ActivityUserdetailsScreenBinding>inflateInternal(inflater, R.layout.activity_userdetails_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityUserdetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserdetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the caller must attach getRoot, and the root's
    // layout_* attributes wait until it does.
    return ViewDataBinding.<ActivityUserdetailsScreenBinding>inflateInternal(inflater, R.layout.activity_userdetails_screen, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_userdetails_screen.
   */
  public static ActivityUserdetailsScreenBinding bind(@NonNull View view) {
    // Maps the views already under view, or returns a binding stored there, instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserdetailsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (ActivityUserdetailsScreenBinding)bind(component, view, R.layout.activity_userdetails_screen);
  }
}

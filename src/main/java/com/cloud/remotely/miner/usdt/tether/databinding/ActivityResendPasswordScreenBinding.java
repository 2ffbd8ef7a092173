/*
 * Declares the view fields for the password-reset layout and the factories that create its
 * binding. The inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.activity_resend_password_screen, and the runtime then builds a subclass that fills the
 * nine fields through the protected constructor. The short overloads pass DataBindingUtil's
 * default component to the deprecated ones. bind wraps a view tree that has already been inflated
 * from the same layout.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

public abstract class ActivityResendPasswordScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnSubmit;

  /**
   * This is a plain EditText, so reading the entered text goes through getText().
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView sendPasswordResetLinkBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtBackLogin;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtText;

  /**
   * The subclass passes its cast slots in this exact parameter order.
   */
  protected ActivityResendPasswordScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnSubmit, EditText emailInput, LottieAnimationView loader,
      RelativeLayout rootLay, TextView sendPasswordResetLinkBtn, TextView textView,
      TextView txtBackLogin, TextView txtLogin, TextView txtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.emailInput = emailInput;
    this.loader = loader;
    this.rootLay = rootLay;
    this.sendPasswordResetLinkBtn = sendPasswordResetLinkBtn;
    this.textView = textView;
    this.txtBackLogin = txtBackLogin;
    this.txtLogin = txtLogin;
    this.txtText = txtText;
  }

  @NonNull
  public static ActivityResendPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResendPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityResendPasswordScreenBinding>inflateInternal(inflater, R.layout.activity_resend_password_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResendPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResendPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root, for
    // example through setContentView.
    return ViewDataBinding.<ActivityResendPasswordScreenBinding>inflateInternal(inflater, R.layout.activity_resend_password_screen, null, false, component);
  }

  public static ActivityResendPasswordScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResendPasswordScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_resend_password_screen.
    return (ActivityResendPasswordScreenBinding)bind(component, view, R.layout.activity_resend_password_screen);
  }
}

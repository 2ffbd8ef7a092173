/*
 * Declares the view fields for the sign-in layout and the factories that create its binding. The
 * inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.activity_sign_in_screen, and the data binding runtime builds the concrete subclass,
 * which fills all seventeen fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. bind wraps a view
 * tree that was inflated earlier.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

public abstract class ActivitySignInScreenBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter because it keeps the view ID exactly as written in
   * the layout.
   */
  @NonNull
  public final RelativeLayout LayForRoot;

  @NonNull
  public final TextView btnEmailLogin;

  @NonNull
  public final FrameLayout btnGoogle;

  @NonNull
  public final TextView btnGoogleLogin;

  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final ImageView btnVisiblePass;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final RelativeLayout layPassword;

  /**
   * loader and loader1 are two separate animation views, and each is bound to its own ID.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LottieAnimationView loader1;

  /**
   * Both input fields are plain EditText, so their contents are read through getText().
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView textCreateAccount;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtForgetPassword;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final ImageView usdtIcon;

  /**
   * Whoever calls this constructor must pass the views in exactly this order; a view passed in the
   * wrong position ends up in the wrong field.
   */
  protected ActivitySignInScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout LayForRoot, TextView btnEmailLogin,
      FrameLayout btnGoogle, TextView btnGoogleLogin, FrameLayout btnLogin,
      ImageView btnVisiblePass, EditText emailInput, RelativeLayout layPassword,
      LottieAnimationView loader, LottieAnimationView loader1, EditText passwordInput,
      TextView textCreateAccount, TextView textView, TextView txtContinue,
      TextView txtForgetPassword, TextView txtLogin, ImageView usdtIcon) {
    // The superclass stores the component, root and local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.LayForRoot = LayForRoot;
    this.btnEmailLogin = btnEmailLogin;
    this.btnGoogle = btnGoogle;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.btnVisiblePass = btnVisiblePass;
    this.emailInput = emailInput;
    this.layPassword = layPassword;
    this.loader = loader;
    this.loader1 = loader1;
    this.passwordInput = passwordInput;
    this.textCreateAccount = textCreateAccount;
    this.textView = textView;
    this.txtContinue = txtContinue;
    this.txtForgetPassword = txtForgetPassword;
    this.txtLogin = txtLogin;
    this.usdtIcon = usdtIcon;
  }

  @NonNull
  public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySignInScreenBinding>inflateInternal(inflater, R.layout.activity_sign_in_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must attach.
    return ViewDataBinding.<ActivitySignInScreenBinding>inflateInternal(inflater, R.layout.activity_sign_in_screen, null, false, component);
  }

  public static ActivitySignInScreenBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_sign_in_screen; the cast narrows
    // the general binding returned for that layout ID.
    return (ActivitySignInScreenBinding)bind(component, view, R.layout.activity_sign_in_screen);
  }
}

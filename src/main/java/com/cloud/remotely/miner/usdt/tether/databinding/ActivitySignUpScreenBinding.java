/*
 * Declares final, typed references to the sign-up form's views: name, email, password,
 * confirm-password and invite-code inputs, the checkbox, the links, the Lottie loader and the root
 * layout. Callers read these views as fields. Instances come only through the static inflate and
 * bind factories, which go through ViewDataBinding keyed by the activity_sign_up_screen layout id
 * and return the concrete subclass. The short overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones that take an explicit component. The constructor
 * hands the component, the root and the local field count to ViewDataBinding, then stores each
 * view.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.activity_sign_up_screen. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivitySignUpScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText ConfirmPasswordInput;

  @NonNull
  public final CheckBox btnCheck;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final ImageView btnVisibleConfirmPass;

  @NonNull
  public final ImageView btnVisiblePass;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText inviteCodeInput;

  @NonNull
  public final EditText lastNameInput;

  /**
   * This is a Lottie animation view from the Lottie library, not an android.widget class.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final EditText passwordInput;

  /**
   * The subclass passes slot 0 of its mapped array here, which is the inflated root, typed as
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtBackLogin;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermOfCondition;

  /**
   * _localFieldCount sizes the superclass's table of observed fields, and the subclass passes 0.
   * The view parameters are sorted by field name with uppercase first, not by layout order, so the
   * subclass's casts must line up with this list one for one.
   */
  protected ActivitySignUpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ConfirmPasswordInput, CheckBox btnCheck, TextView btnSignUp,
      ImageView btnVisibleConfirmPass, ImageView btnVisiblePass, EditText emailInput,
      EditText firstNameInput, EditText inviteCodeInput, EditText lastNameInput,
      LottieAnimationView loader, EditText passwordInput, RelativeLayout rootView,
      TextView txtBackLogin, TextView txtPrivacyPolicy, TextView txtTermOfCondition) {
    // ViewDataBinding must be constructed before the fields are assigned. Java requires super
    // first, and the root and component are fixed there.
    super(_bindingComponent, _root, _localFieldCount);
    this.ConfirmPasswordInput = ConfirmPasswordInput;
    this.btnCheck = btnCheck;
    this.btnSignUp = btnSignUp;
    this.btnVisibleConfirmPass = btnVisibleConfirmPass;
    this.btnVisiblePass = btnVisiblePass;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.inviteCodeInput = inviteCodeInput;
    this.lastNameInput = lastNameInput;
    this.loader = loader;
    this.passwordInput = passwordInput;
    this.rootView = rootView;
    this.txtBackLogin = txtBackLogin;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermOfCondition = txtTermOfCondition;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivitySignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one. In that case the binding gets no
    // custom adapters component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding path and returns the binding
    // created for it. When attachToRoot is true, the new root is also added to root.
    return ViewDataBinding.<ActivitySignUpScreenBinding>inflateInternal(inflater, R.layout.activity_sign_up_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivitySignUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not measured against any container
    // until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the inflated root is detached when returned.
    return ViewDataBinding.<ActivitySignUpScreenBinding>inflateInternal(inflater, R.layout.activity_sign_up_screen, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_sign_up_screen.
   */
  public static ActivitySignUpScreenBinding bind(@NonNull View view) {
    // Unlike inflate, nothing is inflated. The existing hierarchy under view is mapped, or an
    // earlier binding stored on it is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (ActivitySignUpScreenBinding)bind(component, view, R.layout.activity_sign_up_screen);
  }
}

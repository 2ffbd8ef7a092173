/*
 * Declares typed references to the splash layout's two named views: a Lottie loader and the
 * RelativeLayout root. The static inflate and bind factories produce instances through
 * ViewDataBinding keyed by the activity_splash_screen layout id. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.activity_splash_screen. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  /**
   * A Lottie animation view from the Lottie library. The subclass fills it from slot 1.
   */
  @NonNull
  public final LottieAnimationView loader;

  /**
   * Receives slot 0, the inflated root itself, typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLay;

  /**
   * View parameters come after the local field count in field-name order, loader then rootLay. The
   * subclass's casts must follow this order.
   */
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loader, RelativeLayout rootLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.rootLay = rootLay;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding path, so the returned object is the binding created for
    // this layout. With attachToRoot true, the view also joins root.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached, and its layout_* attributes are not
    // resolved against a container.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_splash_screen.
   */
  public static ActivitySplashScreenBinding bind(@NonNull View view) {
    // Maps an existing hierarchy, or returns the binding already stored on view, instead of
    // inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (ActivitySplashScreenBinding)bind(component, view, R.layout.activity_splash_screen);
  }
}

/*
 * Declares the typed view holder for the help center layout together with its static factories.
 * The inflate overloads build the views and the binding in one step through inflateInternal, while
 * bind wraps a hierarchy that already exists. Every overload ends at ViewDataBinding with this
 * layout id, and ActivityHelpCenterScreenBindingImpl supplies the two views to the protected
 * constructor.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.activity_help_center_screen. Each field is assigned once in the
 * constructor.
 */
public abstract class ActivityHelpCenterScreenBinding extends ViewDataBinding {
  /**
   * Public final, so callers use the views directly instead of calling findViewById.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageTags;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the subclass in
   * this package passes 0 because the layout has no variables.
   */
  protected ActivityHelpCenterScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView imageTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageTags = imageTags;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a component chosen by the caller, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityHelpCenterScreenBinding>inflateInternal(inflater, R.layout.activity_help_center_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant without a parent that takes an explicit component; it always inflates detached.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpCenterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpCenterScreenBinding>inflateInternal(inflater, R.layout.activity_help_center_screen, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_help_center_screen.
   */
  public static ActivityHelpCenterScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (ActivityHelpCenterScreenBinding)bind(component, view, R.layout.activity_help_center_screen);
  }
}

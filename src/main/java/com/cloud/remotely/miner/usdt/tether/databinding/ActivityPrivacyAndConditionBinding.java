/*
 * Declares the typed view holder for the privacy and condition layout: a ProgressBar, two
 * ImageViews, a TextView and a WebView, held as public final fields. The inflate overloads create
 * the hierarchy and the binding together through inflateInternal, while bind wraps an existing
 * hierarchy, and every path passes this layout id to ViewDataBinding.
 * ActivityPrivacyAndConditionBindingImpl resolves the five views and calls the protected
 * constructor.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * View references for R.layout.activity_privacy_and_condition. Each field is assigned once in
 * the constructor.
 */
public abstract class ActivityPrivacyAndConditionBinding extends ViewDataBinding {
  /**
   * Public final, so callers reach the views directly without calling findViewById.
   */
  @NonNull
  public final ProgressBar WebViewProgressBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because nothing in
   * the layout is observed. Parameters are in sorted name order, which is not the slot order.
   */
  protected ActivityPrivacyAndConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar WebViewProgressBar, ImageView btnBack, ImageView imageTags,
      TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WebViewProgressBar = WebViewProgressBar;
    this.btnBack = btnBack;
    this.imageTags = imageTags;
    this.title = title;
    this.webView = webView;
  }

  /**
   * Passes on the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityPrivacyAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a component chosen by the caller, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityPrivacyAndConditionBinding>inflateInternal(inflater, R.layout.activity_privacy_and_condition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityPrivacyAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant without a parent that takes an explicit component; it always inflates detached.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyAndConditionBinding>inflateInternal(inflater, R.layout.activity_privacy_and_condition, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from activity_privacy_and_condition.
   */
  public static ActivityPrivacyAndConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyAndConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the layout id, so only that layout yields this binding type.
    return (ActivityPrivacyAndConditionBinding)bind(component, view, R.layout.activity_privacy_and_condition);
  }
}

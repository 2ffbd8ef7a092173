/*
 * Holds the typed view references for the activity_receive_amount_history_screen layout, including
 * its RecyclerView and the root RelativeLayout. Static factories either inflate that layout or
 * bind a view already inflated from it. Every overload without a component fills in
 * DataBindingUtil.getDefaultComponent(). The inflate overloads then go through
 * ViewDataBinding.inflateInternal, and the bind overloads through ViewDataBinding.bind. A subclass
 * fills each final field once through the protected constructor.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.R;

public abstract class ActivityReceiveAmountHistoryScreenBinding extends ViewDataBinding {
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBottomTop;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final RecyclerView recyclerViewWithdrawHistory;

  /**
   * The layout's root view, exposed as a field, so a subclass needs no separate root reference.
   */
  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMining1;

  /**
   * The views must arrive in this parameter order, and each is stored once as a final field.
   */
  protected ActivityReceiveAmountHistoryScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bannerAdView, ImageView btnBack, ImageView btnBottomTop,
      ImageView imageTags, RelativeLayout layToolbar, RecyclerView recyclerViewWithdrawHistory,
      RelativeLayout rootLay, TextView title, TextView txtMining1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.btnBack = btnBack;
    this.btnBottomTop = btnBottomTop;
    this.imageTags = imageTags;
    this.layToolbar = layToolbar;
    this.recyclerViewWithdrawHistory = recyclerViewWithdrawHistory;
    this.rootLay = rootLay;
    this.title = title;
    this.txtMining1 = txtMining1;
  }

  /**
   * The parent is only used for layout params unless attachToRoot is true.
   */
  @NonNull
  public static ActivityReceiveAmountHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveAmountHistoryScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument types the library's result as this binding.
    return ViewDataBinding.<ActivityReceiveAmountHistoryScreenBinding>inflateInternal(inflater, R.layout.activity_receive_amount_history_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveAmountHistoryScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Ends up inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveAmountHistoryScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller must attach the returned root itself, because the parent is null and attach is
    // false.
    return ViewDataBinding.<ActivityReceiveAmountHistoryScreenBinding>inflateInternal(inflater, R.layout.activity_receive_amount_history_screen, null, false, component);
  }

  /**
   * Wraps an existing view from this layout without inflating anything new.
   */
  public static ActivityReceiveAmountHistoryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveAmountHistoryScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ActivityReceiveAmountHistoryScreenBinding)bind(component, view, R.layout.activity_receive_amount_history_screen);
  }
}

/*
 * Exposes the container, ivBack, llNoData and rvPaymentHistory views of the
 * payment_history_btc_activity layout as final fields and creates bindings for it. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end
 * in the id-keyed lookup. The shorter forms add DataBindingUtil's default component. The concrete
 * subclass resolves the four views from the inflated tree and passes them to the protected
 * constructor, which stores them by position, so the fields never change after construction.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Holds the views of the payment_history_btc_activity layout that the payment history screen
 * uses. The root itself is the container field.
 */
public abstract class PaymentHistoryBtcActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvPaymentHistory;

  /**
   * Arguments are stored by position, so a subclass must pass container, ivBack, llNoData and
   * rvPaymentHistory in that order. The concrete subclass passes 0 for _localFieldCount.
   */
  protected PaymentHistoryBtcActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivBack, LinearLayout llNoData,
      RecyclerView rvPaymentHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.llNoData = llNoData;
    this.rvPaymentHistory = rvPaymentHistory;
  }

  @NonNull
  public static PaymentHistoryBtcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryBtcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the returned root takes layout params from root but is
    // not added to it.
    return ViewDataBinding.<PaymentHistoryBtcActivityBinding>inflateInternal(inflater, R.layout.payment_history_btc_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The activity passes the returned root to
   * setContentView.
   */
  @NonNull
  public static PaymentHistoryBtcActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentHistoryBtcActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attaching.
    return ViewDataBinding.<PaymentHistoryBtcActivityBinding>inflateInternal(inflater, R.layout.payment_history_btc_activity, null, false, component);
  }

  /**
   * view must be the root of a payment_history_btc_activity hierarchy; DataBindingUtil's default
   * component is used.
   */
  public static PaymentHistoryBtcActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentHistoryBtcActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from payment_history_btc_activity.
    return (PaymentHistoryBtcActivityBinding)bind(component, view, R.layout.payment_history_btc_activity);
  }
}

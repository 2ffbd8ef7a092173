/*
 * Holds the typed view references for the activity_receive_amount_screen layout. These cover plain
 * widgets, a Spinner, a LottieAnimationView, and pairs of TextInputEditText and TextInputLayout.
 * Static factories inflate the layout or bind a view already inflated from it. Every overload
 * without a component fills in DataBindingUtil.getDefaultComponent(), then goes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass sets each final field
 * exactly once through the protected constructor.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that only a subclass can supply the views, matched to layout ids in constructor
 * order.
 */
public abstract class ActivityReceiveAmountScreenBinding extends ViewDataBinding {
  @NonNull
  public final View bannerAdView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnVisiblePass;

  @NonNull
  public final TextView btnWithdrawalCoin;

  @NonNull
  public final FrameLayout btnWithdrawalCoin1;

  @NonNull
  public final AppCompatButton btnWithdrawalRecords;

  @NonNull
  public final TextView currentPoint;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final RelativeLayout layCurrentPoint;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final RelativeLayout layUSD;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly through that
   * library's API.
   */
  @NonNull
  public final LottieAnimationView loader;

  /**
   * The layout's root view, exposed as a field.
   */
  @NonNull
  public final RelativeLayout rootLay;

  /**
   * A Spinner, so callers populate it through an adapter rather than by setting text.
   */
  @NonNull
  public final Spinner sppinerForNetwork;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCountryName1;

  @NonNull
  public final TextView txtCurrentPoint;

  @NonNull
  public final TextView txtFreeAmount;

  @NonNull
  public final TextView txtFreeAmount1;

  @NonNull
  public final TextView txtFreezeBalance;

  @NonNull
  public final RelativeLayout txtHintCountry;

  @NonNull
  public final TextView txtMinimumWithdrawal;

  @NonNull
  public final TextView txtMinimumWithdrawal1;

  @NonNull
  public final RelativeLayout txtNetworkPicker;

  @NonNull
  public final RelativeLayout txtNetworkPicker1;

  /**
   * The editable field that sits inside the TextInputLayout stored in txtReceiveAddress1. Read the
   * text from this field, not from the layout.
   */
  @NonNull
  public final TextInputEditText txtReceiveAddress;

  @NonNull
  public final TextInputLayout txtReceiveAddress1;

  @NonNull
  public final TextView txtReceiveAmount;

  @NonNull
  public final EditText txtSecurityPassword;

  @NonNull
  public final TextView txtSecurityPassword1;

  /**
   * Paired with txtWalletAmount1 in the same way: input is read here, and the surrounding layout
   * is a separate field.
   */
  @NonNull
  public final TextInputEditText txtWalletAmount;

  @NonNull
  public final TextInputLayout txtWalletAmount1;

  /**
   * The thirty-two views must be passed in this exact order. Several neighbouring parameters share
   * a type, so a wrong order still compiles but wires the wrong widgets.
   */
  protected ActivityReceiveAmountScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bannerAdView, ImageView btnBack, ImageView btnVisiblePass,
      TextView btnWithdrawalCoin, FrameLayout btnWithdrawalCoin1,
      AppCompatButton btnWithdrawalRecords, TextView currentPoint, ImageView imageTags,
      RelativeLayout layCurrentPoint, RelativeLayout layToolbar, RelativeLayout layUSD,
      LottieAnimationView loader, RelativeLayout rootLay, Spinner sppinerForNetwork, TextView title,
      TextView txtCountryName1, TextView txtCurrentPoint, TextView txtFreeAmount,
      TextView txtFreeAmount1, TextView txtFreezeBalance, RelativeLayout txtHintCountry,
      TextView txtMinimumWithdrawal, TextView txtMinimumWithdrawal1, RelativeLayout txtNetworkPicker,
      RelativeLayout txtNetworkPicker1, TextInputEditText txtReceiveAddress,
      TextInputLayout txtReceiveAddress1, TextView txtReceiveAmount, EditText txtSecurityPassword,
      TextView txtSecurityPassword1, TextInputEditText txtWalletAmount,
      TextInputLayout txtWalletAmount1) {
    // The base class is set up with the root and observable-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.btnBack = btnBack;
    this.btnVisiblePass = btnVisiblePass;
    this.btnWithdrawalCoin = btnWithdrawalCoin;
    this.btnWithdrawalCoin1 = btnWithdrawalCoin1;
    this.btnWithdrawalRecords = btnWithdrawalRecords;
    this.currentPoint = currentPoint;
    this.imageTags = imageTags;
    this.layCurrentPoint = layCurrentPoint;
    this.layToolbar = layToolbar;
    this.layUSD = layUSD;
    this.loader = loader;
    this.rootLay = rootLay;
    this.sppinerForNetwork = sppinerForNetwork;
    this.title = title;
    this.txtCountryName1 = txtCountryName1;
    this.txtCurrentPoint = txtCurrentPoint;
    this.txtFreeAmount = txtFreeAmount;
    this.txtFreeAmount1 = txtFreeAmount1;
    this.txtFreezeBalance = txtFreezeBalance;
    this.txtHintCountry = txtHintCountry;
    this.txtMinimumWithdrawal = txtMinimumWithdrawal;
    this.txtMinimumWithdrawal1 = txtMinimumWithdrawal1;
    this.txtNetworkPicker = txtNetworkPicker;
    this.txtNetworkPicker1 = txtNetworkPicker1;
    this.txtReceiveAddress = txtReceiveAddress;
    this.txtReceiveAddress1 = txtReceiveAddress1;
    this.txtReceiveAmount = txtReceiveAmount;
    this.txtSecurityPassword = txtSecurityPassword;
    this.txtSecurityPassword1 = txtSecurityPassword1;
    this.txtWalletAmount = txtWalletAmount;
    this.txtWalletAmount1 = txtWalletAmount1;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout params.
   */
  @NonNull
  public static ActivityReceiveAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the inflated binding already typed as this class.
    return ViewDataBinding.<ActivityReceiveAmountScreenBinding>inflateInternal(inflater, R.layout.activity_receive_amount_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveAmountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must add it to a view tree.
    return ViewDataBinding.<ActivityReceiveAmountScreenBinding>inflateInternal(inflater, R.layout.activity_receive_amount_screen, null, false, component);
  }

  /**
   * Wraps an existing view from this layout and creates no new views.
   */
  public static ActivityReceiveAmountScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveAmountScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_receive_amount_screen.
    return (ActivityReceiveAmountScreenBinding)bind(component, view, R.layout.activity_receive_amount_screen);
  }
}

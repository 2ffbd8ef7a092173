/*
 * Holds typed references to the views of the crypto_payment_activity layout, along with static
 * factories that create or attach them. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal with the fixed layout id. The bind overloads wrap a view that
 * already exists. The concrete subclass finds the views and passes them up through the protected
 * constructor, which stores each one in a public final field. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants
 * that take one.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Abstract, so a subclass must find every view before an instance exists; callers keep this type
 * and read the fields directly.
 */
public abstract class CryptoPaymentActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout btnUpload;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imgUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView textView5;

  /**
   * The only editable input in this binding, typed as AppCompatEditText rather than a plain
   * TextView.
   */
  @NonNull
  public final AppCompatEditText transactionId;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvHPC;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its array of observed-field listeners
   * from it. The views arrive by position, so two parameters of the same type swapped here or in
   * the subclass would compile and silently swap the fields.
   */
  protected CryptoPaymentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, RelativeLayout btnUpload, ImageView close, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout1, ConstraintLayout container, RelativeLayout imageLayout,
      ImageView imgUpload, ImageView ivBack, ImageView ivBarCode, ImageView ivCopy,
      ImageView ivHistory, LinearLayout lay1, ConstraintLayout lay2, LinearLayout lay3,
      LottieAnimationView loader, LinearLayout mainView, ImageView selectedImage, TextView textView5,
      AppCompatEditText transactionId, TextView tvAddress, TextView tvAmount, TextView tvAttachment,
      TextView tvCoinName, TextView tvHPC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.container = container;
    this.imageLayout = imageLayout;
    this.imgUpload = imgUpload;
    this.ivBack = ivBack;
    this.ivBarCode = ivBarCode;
    this.ivCopy = ivCopy;
    this.ivHistory = ivHistory;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.loader = loader;
    this.mainView = mainView;
    this.selectedImage = selectedImage;
    this.textView5 = textView5;
    this.transactionId = transactionId;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvAttachment = tvAttachment;
    this.tvCoinName = tvCoinName;
    this.tvHPC = tvHPC;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
   * supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static CryptoPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parented inflate call ends here, always using R.layout.crypto_payment_activity as the
   * layout id.
   */
  @NonNull
  @Deprecated
  public static CryptoPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CryptoPaymentActivityBinding>inflateInternal(inflater, R.layout.crypto_payment_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static CryptoPaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parented overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static CryptoPaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CryptoPaymentActivityBinding>inflateInternal(inflater, R.layout.crypto_payment_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static CryptoPaymentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id resolving to this class's implementation, so the view passed
   * in must be the root of crypto_payment_activity.
   */
  @Deprecated
  public static CryptoPaymentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CryptoPaymentActivityBinding)bind(component, view, R.layout.crypto_payment_activity);
  }
}

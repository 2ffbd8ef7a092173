/*
 * Declares the public, typed view fields for the referral-team layout and the static factories
 * that create a binding for it. Each inflate overload resolves
 * R.layout.activity_referral_team_screen through ViewDataBinding.inflateInternal, and the runtime
 * then builds the concrete subclass, which fills these fields through the protected constructor.
 * Overloads without a component pass DataBindingUtil's default component; the deprecated overloads
 * take one explicitly. bind attaches a binding to a view tree that has already been inflated.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cloud.remotely.miner.usdt.tether.R;

public abstract class ActivityReferralTeamScreenBinding extends ViewDataBinding {
  /**
   * Every field is final and marked non-null because the subclass assigns each one once, from a
   * view it found in the layout.
   */
  @NonNull
  public final RelativeLayout RealLayout1;

  @NonNull
  public final RelativeLayout btnAddReferralCode11;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView btnRewardPoint;

  @NonNull
  public final FrameLayout btnRewardPoint1;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final RelativeLayout isRefered;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * It is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nativeAds;

  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final LinearLayout textliner2;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText txtAddReferralCode;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtReferYourTeam;

  @NonNull
  public final TextView txtYourReferralCode;

  /**
   * The parameter order is the contract with the subclass, which passes its cast array slots in
   * exactly this sequence.
   */
  protected ActivityReferralTeamScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout RealLayout1, RelativeLayout btnAddReferralCode11,
      ImageView btnBack, ImageView btnCopy, TextView btnRewardPoint,
      FrameLayout btnRewardPoint1, ImageView btnShare, ImageView imageTags,
      RelativeLayout isRefered, RelativeLayout layToolbar, LottieAnimationView loader,
      View nativeAds, RelativeLayout rootLay, LinearLayout textliner2, TextView title,
      EditText txtAddReferralCode, TextView txtInfo, TextView txtReferYourTeam,
      TextView txtYourReferralCode) {
    // The superclass records the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.RealLayout1 = RealLayout1;
    this.btnAddReferralCode11 = btnAddReferralCode11;
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnRewardPoint = btnRewardPoint;
    this.btnRewardPoint1 = btnRewardPoint1;
    this.btnShare = btnShare;
    this.imageTags = imageTags;
    this.isRefered = isRefered;
    this.layToolbar = layToolbar;
    this.loader = loader;
    this.nativeAds = nativeAds;
    this.rootLay = rootLay;
    this.textliner2 = textliner2;
    this.title = title;
    this.txtAddReferralCode = txtAddReferralCode;
    this.txtInfo = txtInfo;
    this.txtReferYourTeam = txtReferYourTeam;
    this.txtYourReferralCode = txtYourReferralCode;
  }

  @NonNull
  public static ActivityReferralTeamScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralTeamScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments work as in LayoutInflater: when attachToRoot is true the
    // inflated tree is added to root, and when false root only supplies layout parameters.
    return ViewDataBinding.<ActivityReferralTeamScreenBinding>inflateInternal(inflater, R.layout.activity_referral_team_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferralTeamScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferralTeamScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false returns a detached tree, which the caller must
    // place itself, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityReferralTeamScreenBinding>inflateInternal(inflater, R.layout.activity_referral_team_screen, null, false, component);
  }

  public static ActivityReferralTeamScreenBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferralTeamScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout ID.
    return (ActivityReferralTeamScreenBinding)bind(component, view, R.layout.activity_referral_team_screen);
  }
}

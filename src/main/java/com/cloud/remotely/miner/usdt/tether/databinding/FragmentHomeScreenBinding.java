/*
 * Holds typed references to the 28 views of the fragment_home_screen layout, plus static factories
 * that inflate or bind it. The inflate overloads create the tree with
 * ViewDataBinding.inflateInternal using the fixed layout id, and the bind overloads wrap an
 * existing view. Overloads without a component supply DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and passes them by position to the protected constructor, which assigns
 * each one to a public final field.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnHelpCenter;

  @NonNull
  public final RelativeLayout btnUpgradePlan;

  @NonNull
  public final LinearLayout btnWithdrawal;

  @NonNull
  public final LinearLayout iconGroup;

  @NonNull
  public final ImageView image123;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final LinearLayout latTotal;

  @NonNull
  public final LinearLayout layDetails;

  @NonNull
  public final RelativeLayout layFirst;

  @NonNull
  public final LinearLayout layTotalMember;

  /**
   * rootLay is filled from the root slot, so it is the same view as getRoot().
   */
  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView txtAboutus;

  @NonNull
  public final TextView txtActiveMiner;

  @NonNull
  public final TextView txtActivtiy;

  @NonNull
  public final TextView txtAnalytics;

  @NonNull
  public final TextView txtBTCPerSce;

  @NonNull
  public final TextView txtBestpartners;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtCurrentPlanShow;

  /**
   * Declared as a RelativeLayout rather than a TextView, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final RelativeLayout txtDash;

  @NonNull
  public final TextView txtMiningPoint;

  @NonNull
  public final TextView txtStartNow;

  @NonNull
  public final TextView txtTotalEarning;

  @NonNull
  public final TextView txtTotalPoolHashRate;

  @NonNull
  public final TextView txtTotalWithdrawal;

  @NonNull
  public final TextView txtUid;

  @NonNull
  public final TextView txtspeed;

  /**
   * The subclass passes the views by position. Most parameters are TextViews, so swapping two of
   * them would still compile and silently swap the fields; the order here and in the subclass must
   * stay in step.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnHelpCenter, RelativeLayout btnUpgradePlan, LinearLayout btnWithdrawal,
      LinearLayout iconGroup, ImageView image123, ImageView imageTags, LinearLayout latTotal,
      LinearLayout layDetails, RelativeLayout layFirst, LinearLayout layTotalMember,
      RelativeLayout rootLay, TextView tvHelpCenter, TextView tvWithdrawal, TextView txtAboutus,
      TextView txtActiveMiner, TextView txtActivtiy, TextView txtAnalytics, TextView txtBTCPerSce,
      TextView txtBestpartners, TextView txtContinue, TextView txtCurrentPlanShow,
      RelativeLayout txtDash, TextView txtMiningPoint, TextView txtStartNow, TextView txtTotalEarning,
      TextView txtTotalPoolHashRate, TextView txtTotalWithdrawal, TextView txtUid, TextView txtspeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelpCenter = btnHelpCenter;
    this.btnUpgradePlan = btnUpgradePlan;
    this.btnWithdrawal = btnWithdrawal;
    this.iconGroup = iconGroup;
    this.image123 = image123;
    this.imageTags = imageTags;
    this.latTotal = latTotal;
    this.layDetails = layDetails;
    this.layFirst = layFirst;
    this.layTotalMember = layTotalMember;
    this.rootLay = rootLay;
    this.tvHelpCenter = tvHelpCenter;
    this.tvWithdrawal = tvWithdrawal;
    this.txtAboutus = txtAboutus;
    this.txtActiveMiner = txtActiveMiner;
    this.txtActivtiy = txtActivtiy;
    this.txtAnalytics = txtAnalytics;
    this.txtBTCPerSce = txtBTCPerSce;
    this.txtBestpartners = txtBestpartners;
    this.txtContinue = txtContinue;
    this.txtCurrentPlanShow = txtCurrentPlanShow;
    this.txtDash = txtDash;
    this.txtMiningPoint = txtMiningPoint;
    this.txtStartNow = txtStartNow;
    this.txtTotalEarning = txtTotalEarning;
    this.txtTotalPoolHashRate = txtTotalPoolHashRate;
    this.txtTotalWithdrawal = txtTotalWithdrawal;
    this.txtUid = txtUid;
    this.txtspeed = txtspeed;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parented inflate call ends here, always with R.layout.fragment_home_screen.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() in its container.
   */
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the parented overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_home_screen instead of inflating a new one.
   */
  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the layout id resolves to this class's implementation, so the view
   * must be that layout's root.
   */
  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}

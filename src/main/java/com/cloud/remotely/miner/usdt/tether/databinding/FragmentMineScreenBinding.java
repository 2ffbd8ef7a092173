/*
 * Gives typed, read-only handles to the views of the fragment_mine_screen layout, along with
 * static entry points that create them. A caller gets an instance in one of two ways: by inflating
 * the layout through an inflate overload, or by wrapping a view that is already inflated through
 * bind. Both routes end in ViewDataBinding, which builds FragmentMineScreenBindingImpl. That
 * subclass locates each view and passes it into the protected constructor. Each field is assigned
 * once there and cannot change afterwards.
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

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Abstract, so an instance exists only through a subclass that has already found the views. The
 * public final fields let callers use views directly, without findViewById lookups.
 */
public abstract class FragmentMineScreenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout Real11;

  @NonNull
  public final RelativeLayout btnContactUs;

  @NonNull
  public final RelativeLayout btnDeleteUser;

  @NonNull
  public final RelativeLayout btnLogOut;

  @NonNull
  public final RelativeLayout btnPrivacyPolicy;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final RelativeLayout btnReferral;

  @NonNull
  public final RelativeLayout btnShareApp;

  /**
   * Typed as TextView, unlike the RelativeLayout btn fields above, so code that styles or casts it
   * must treat it as text.
   */
  @NonNull
  public final TextView btnUpgradePlan;

  @NonNull
  public final TextView btnWithdrawal;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image44;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image55;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image66;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView imageTags;

  /**
   * The layout root: the Impl constructor fills it from binding slot 0 and clears its tag.
   */
  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtCurrentPoint;

  /**
   * A RelativeLayout despite its txt prefix, so setText-style calls are not available on it.
   */
  @NonNull
  public final RelativeLayout txtDash;

  @NonNull
  public final TextView txtUid;

  @NonNull
  public final TextView txtUserEmail;

  /**
   * The view fields below expose only plain View methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  @NonNull
  public final View viewUserDelete;

  /**
   * Stores each view in its matching field. Arguments are positional, so a caller that swaps two
   * arguments of the same type, such as two ImageViews, still compiles but wires the wrong views.
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the Impl passes 0.
   */
  protected FragmentMineScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout Real11, RelativeLayout btnContactUs, RelativeLayout btnDeleteUser,
      RelativeLayout btnLogOut, RelativeLayout btnPrivacyPolicy, RelativeLayout btnProfile,
      RelativeLayout btnReferral, RelativeLayout btnShareApp, TextView btnUpgradePlan,
      TextView btnWithdrawal, ImageView image4, ImageView image44, ImageView image5,
      ImageView image55, ImageView image6, ImageView image66, ImageView image7, ImageView imageTags,
      RelativeLayout rootLay, TextView txtContinue, TextView txtCurrentPoint, RelativeLayout txtDash,
      TextView txtUid, TextView txtUserEmail, View view3, View view33, View view4, View view44,
      View viewUserDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Real11 = Real11;
    this.btnContactUs = btnContactUs;
    this.btnDeleteUser = btnDeleteUser;
    this.btnLogOut = btnLogOut;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnProfile = btnProfile;
    this.btnReferral = btnReferral;
    this.btnShareApp = btnShareApp;
    this.btnUpgradePlan = btnUpgradePlan;
    this.btnWithdrawal = btnWithdrawal;
    this.image4 = image4;
    this.image44 = image44;
    this.image5 = image5;
    this.image55 = image55;
    this.image6 = image6;
    this.image66 = image66;
    this.image7 = image7;
    this.imageTags = imageTags;
    this.rootLay = rootLay;
    this.txtContinue = txtContinue;
    this.txtCurrentPoint = txtCurrentPoint;
    this.txtDash = txtDash;
    this.txtUid = txtUid;
    this.txtUserEmail = txtUserEmail;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
    this.viewUserDelete = viewUserDelete;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app has set one. The view is
   * attached to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentMineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_mine_screen through inflateInternal with an explicit component.
   * parent still supplies layout params even when attachToParent is false.
   */
  @Deprecated
  @NonNull
  public static FragmentMineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineScreenBinding>inflateInternal(inflater, R.layout.fragment_mine_screen, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentMineScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineScreenBinding>inflateInternal(inflater, R.layout.fragment_mine_screen, null, false, component);
  }

  /**
   * For a view already inflated from fragment_mine_screen, such as a fragment's existing root.
   */
  public static FragmentMineScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (FragmentMineScreenBinding)bind(component, view, R.layout.fragment_mine_screen);
  }
}

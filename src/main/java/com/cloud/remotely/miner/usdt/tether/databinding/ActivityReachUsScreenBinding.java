/*
 * Holds the typed view references for the activity_reach_us_screen layout and offers static ways
 * to get them: inflate the layout fresh, or bind a view that was already inflated from it. Every
 * factory leads to one of two library calls. The inflate overloads end in
 * ViewDataBinding.inflateInternal, and the bind overloads end in ViewDataBinding.bind. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the final view fields through the protected constructor, so every field is set
 * once and never changes.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Abstract so that only a subclass can build it. That subclass maps the layout's views to the
 * constructor arguments in a fixed order.
 */
public abstract class ActivityReachUsScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Image;

  @NonNull
  public final View bannerAdView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView btnVisiblePass;

  @NonNull
  public final ImageView btnVisiblePass1;

  @NonNull
  public final ImageView btnVisiblePass22;

  @NonNull
  public final ImageView btnVisiblePass2222;

  @NonNull
  public final ImageView imageTags;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final RelativeLayout layemail;

  @NonNull
  public final RelativeLayout laymessage;

  @NonNull
  public final RelativeLayout laysubject;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout txtNetworkPicker1;

  @NonNull
  public final TextView txtSecurityPassword1;

  @NonNull
  public final TextView txtSecurityPassword11;

  @NonNull
  public final TextView txtSecurityPassword122;

  @NonNull
  public final EditText txtUserEmail;

  @NonNull
  public final EditText txtUserMessage;

  @NonNull
  public final EditText txtUserName;

  @NonNull
  public final TextView txtUserName1;

  @NonNull
  public final EditText txtUserSubject;

  /**
   * The caller must pass the views in exactly this parameter order. Swapping two of the same type
   * would compile but would wire the wrong widgets.
   */
  protected ActivityReachUsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Image, View bannerAdView, ImageView btnBack, AppCompatButton btnSubmit,
      ImageView btnVisiblePass, ImageView btnVisiblePass1, ImageView btnVisiblePass22,
      ImageView btnVisiblePass2222, ImageView imageTags, RelativeLayout layToolbar,
      RelativeLayout layemail, RelativeLayout laymessage, RelativeLayout laysubject, TextView title,
      RelativeLayout txtNetworkPicker1, TextView txtSecurityPassword1, TextView txtSecurityPassword11,
      TextView txtSecurityPassword122, EditText txtUserEmail, EditText txtUserMessage,
      EditText txtUserName, TextView txtUserName1, EditText txtUserSubject) {
    // The base class receives the root and the count of observable local fields first. The view
    // fields are assigned after that and stay final.
    super(_bindingComponent, _root, _localFieldCount);
    this.Image = Image;
    this.bannerAdView = bannerAdView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnVisiblePass = btnVisiblePass;
    this.btnVisiblePass1 = btnVisiblePass1;
    this.btnVisiblePass22 = btnVisiblePass22;
    this.btnVisiblePass2222 = btnVisiblePass2222;
    this.imageTags = imageTags;
    this.layToolbar = layToolbar;
    this.layemail = layemail;
    this.laymessage = laymessage;
    this.laysubject = laysubject;
    this.title = title;
    this.txtNetworkPicker1 = txtNetworkPicker1;
    this.txtSecurityPassword1 = txtSecurityPassword1;
    this.txtSecurityPassword11 = txtSecurityPassword11;
    this.txtSecurityPassword122 = txtSecurityPassword122;
    this.txtUserEmail = txtUserEmail;
    this.txtUserMessage = txtUserMessage;
    this.txtUserName = txtUserName;
    this.txtUserName1 = txtUserName1;
    this.txtUserSubject = txtUserSubject;
  }

  /**
   * Inflates the layout under the default binding component. When attachToRoot is false, root is
   * only used to build layout params for the inflated view.
   */
  @NonNull
  public static ActivityReachUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so that both paths share one inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReachUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. The explicit type argument lets the library's
    // generic result come back as this class with no cast.
    return ViewDataBinding.<ActivityReachUsScreenBinding>inflateInternal(inflater, R.layout.activity_reach_us_screen, root, attachToRoot, component);
  }

  /**
   * Use this overload when no parent is known yet. The inflated root then has no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityReachUsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false for attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReachUsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and the false attach flag mean the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityReachUsScreenBinding>inflateInternal(inflater, R.layout.activity_reach_us_screen, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, for example one set as the content view. No new
   * views are created.
   */
  public static ActivityReachUsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReachUsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build. The cast assumes the view
    // really came from activity_reach_us_screen.
    return (ActivityReachUsScreenBinding)bind(component, view, R.layout.activity_reach_us_screen);
  }
}

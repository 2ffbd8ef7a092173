/*
 * Exposes the watch-video button and close icon of the bottom_sheetdialog_for_video layout as
 * final fields and creates bindings for it. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the id-keyed
 * lookup. The shorter overloads add DataBindingUtil's default component. The concrete subclass
 * resolves the two views from the inflated hierarchy and hands them to the protected constructor,
 * so the fields are set once and never change.
 */
package com.cloud.remotely.miner.usdt.tether.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Typed holder for the views of layout bottom_sheetdialog_for_video. The constructor stores
 * its arguments in parameter order, so a subclass must pass them in exactly that order.
 */
public abstract class BottomSheetdialogForVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWatchVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0, so no field changes are observed.
   */
  protected BottomSheetdialogForVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnWatchVideo, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchVideo = btnWatchVideo;
    this.ivClose = ivClose;
  }

  @NonNull
  public static BottomSheetdialogForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component. When attachToParent is true, the root is added to
    // parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetdialogForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the root takes layout params from parent but is not
    // added to it, so the caller must add getRoot() itself.
    return ViewDataBinding.<BottomSheetdialogForVideoBinding>inflateInternal(inflater, R.layout.bottom_sheetdialog_for_video, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetdialogForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetdialogForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attach false, so the caller attaches
    // getRoot() where it is needed.
    return ViewDataBinding.<BottomSheetdialogForVideoBinding>inflateInternal(inflater, R.layout.bottom_sheetdialog_for_video, null, false, component);
  }

  /**
   * The view must be the root of a bottom_sheetdialog_for_video hierarchy.
   */
  public static BottomSheetdialogForVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetdialogForVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (BottomSheetdialogForVideoBinding)bind(component, view, R.layout.bottom_sheetdialog_for_video);
  }
}

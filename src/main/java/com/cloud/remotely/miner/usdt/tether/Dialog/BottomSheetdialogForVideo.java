/*
 * Runs a bottom sheet whose state is the binding and a reference to the host activity. The binding
 * is cleared in onDestroyView and the activity in onDetach. The video URL is read fresh from
 * SharedPreferencesManager each time: once to decide whether the button shows and again on tap, so
 * a changed setting is seen at click time. Both close paths use dismissAllowingStateLoss, so a tap
 * after the host has saved its state does not throw.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleJson;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.databinding.BottomSheetdialogForVideoBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet about the plan video. btnWatchVideo opens the video URL from the stored
 * app_setting (json.video_url) in the app that handles it and closes the sheet; it is hidden when
 * no URL is set. ivClose closes the sheet.
 */
public class BottomSheetdialogForVideo extends BottomSheetDialogFragment implements View.OnClickListener {
    private String TAG = "BottomSheetdialogForVideo";
    /**
     * Set by the second constructor, or taken from getActivity in onViewCreated when the
     * no-argument constructor was used.
     */
    private Activity activity;
    private BottomSheetdialogForVideoBinding binding;

    /**
     * Used by the fragment manager when it recreates the sheet.
     */
    public BottomSheetdialogForVideo() {
    }

    public BottomSheetdialogForVideo(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheetdialog_for_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the no-argument constructor leaves activity null, so the host is taken
        // from the fragment instead.
        if (activity == null) {
            activity = getActivity();
        }
        binding.btnWatchVideo.setVisibility(TextUtils.isEmpty(getVideoUrl()) ? View.GONE : View.VISIBLE);
        binding.btnWatchVideo.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnWatchVideo) {
            String url = getVideoUrl();
            Log.i(TAG, "onClick: btnWatchVideo " + url);
            // The host is checked with AppUtils.isValidContext before anything opens, and the
            // sheet closes whether or not a URL was opened.
            if (!TextUtils.isEmpty(url) && AppUtils.isValidContext(activity)) {
                AppUtils.openBrowser(activity, url);
            }
            dismissAllowingStateLoss();
        } else if (id == R.id.ivClose) {
            dismissAllowingStateLoss();
        }
    }

    private String getVideoUrl() {
        // getAppSettingApi is used without a null check, so stored settings must exist; only a
        // missing json object yields null here.
        AppHandleJson json = SharedPreferencesManager.getInstance().getAppSettingApi().getJson();
        return json != null ? json.getVideoUrl() : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.btnWatchVideo.setOnClickListener(null);
            binding.ivClose.setOnClickListener(null);
            // The listeners are cleared and the binding dropped, so the fragment does not keep the
            // destroyed view tree alive.
            binding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached sheet no longer holds the activity.
        activity = null;
    }
}

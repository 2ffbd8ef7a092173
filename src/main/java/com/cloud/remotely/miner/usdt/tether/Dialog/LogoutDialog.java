/*
 * Confirms and performs logout, as a DialogFragment on the data-bound layout logout_dialog.
 * onClick sends btnOk through the static logout and then dismisses. logout has package visibility,
 * so DeleteAccountDialog calls it once an account has been deleted. The binding exists from
 * onCreateView until onDestroyView and is set to null there, which the layout listener checks.
 * show and onActivityCreated handle the window the same way as DeleteAccountDialog.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cloud.remotely.miner.usdt.tether.Activity.SignInActivity;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.databinding.LogoutDialogBinding;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Asks before logging out. btnOk signs out of Firebase, clears the stored login, sign-up and user
 * info (as HomeFragment's logout does) and restarts at SignInActivity in a fresh task; btnCancel
 * only closes the dialog.
 */
public class LogoutDialog extends DialogFragment implements View.OnClickListener {
    private String TAG = "LogoutDialog";
    /**
     * Becomes null in onDestroyView; the layout listener checks it before animating.
     */
    private LogoutDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.logout_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnOk.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        // The zoom-in starts once the dialog box has been laid out.
        if (binding.layConnection.getViewTreeObserver() != null) binding.layConnection.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener can fire after onDestroyView has set binding to null, and returning
                // here avoids a NullPointerException.
                if (binding == null) {
                    return;
                }
                // Removing the listener before animating makes the zoom-in play on the first
                // layout pass only.
                binding.layConnection.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                YoYo.with(Techniques.ZoomIn).duration(500).delay(0).repeat(0).playOn(binding.layConnection);
            }
        });
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state.
     * Failures are printed and swallowed.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Log.i(TAG, "show: ");
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The transparent window background lets the layout's own shape show, and clearing
     * FLAG_FULLSCREEN keeps the status bar visible.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after super.onActivityCreated, when the dialog and its window exist; a missing
        // dialog, a missing window or a gone activity skips the styling.
        super.onActivityCreated(savedInstanceState);
        try {
            if (getDialog() != null && getDialog().getWindow() != null && AppUtils.isValidContext(getActivity())) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent_color)));
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnOk) {
            // The dismiss comes after logout has cleared the data and started SignInActivity;
            // allowing state loss keeps it from failing if the host has already saved its state.
            logout(getActivity());
            dismissAllowingStateLoss();
        } else if (id == R.id.btnCancel) {
            // Cancel changes nothing stored and only closes the dialog.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Signs out and clears the stored user; with a live activity, SignInActivity then becomes the
     * only screen of the task.
     */
    static void logout(Activity activity) {
        // Firebase sign-out and the three cleared stores happen before the activity check, so the
        // user is signed out even when there is no live activity to navigate from.
        FirebaseAuth.getInstance().signOut();
        SharedPreferencesManager.getInstance().SetLoginApi(null);
        SharedPreferencesManager.getInstance().SetSignUP(null);
        SharedPreferencesManager.getInstance().SetUserInfoApi(null);
        if (AppUtils.isValidContext(activity)) {
            Intent intent = new Intent(activity, SignInActivity.class);
            // Together these flags make Back from SignInActivity leave the app instead of
            // returning to screens that need a signed-in user.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // finishAffinity also finishes the activities below this one that share its affinity
            // in the current task.
            activity.finishAffinity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // Releasing the binding here, not in onDestroy, frees the view objects as soon as the
        // dialog's view is torn down.
        releaseViewMemory();
    }

    /**
     * Release memory
     */
    private void releaseViewMemory() {
        if (binding != null) {
            // Removing both listeners drops the buttons' references back to this fragment before
            // the binding is released.
            binding.btnOk.setOnClickListener(null);
            binding.btnCancel.setOnClickListener(null);
            binding = null;
        }
    }
}

/*
 * Confirms and then deletes the account, as a DialogFragment on the data-bound layout
 * delete_account_dialog. onClick sends btnOk to deleteUser, which reads the user id, disables both
 * buttons and enqueues the Retrofit call. On success the callback logs out through
 * LogoutDialog.logout and dismisses. On failure it records the error with Crashlytics, enables the
 * buttons again and shows a toast. The binding exists from onCreateView until onDestroyView, so
 * everything reached from the asynchronous callback has to check it for null.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.RemoveUser.RemoveUserResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.DeleteAccountDialogBinding;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks before deleting the account. btnOk sends DELETE delete/{id} with the signed-in user's
 * numeric id (from the stored login) to Constants.BASE_URL_USER_DELETE; a successful HTTP answer
 * logs out as LogoutDialog does. A failed call keeps the dialog and shows a toast. btnCancel only
 * closes the dialog.
 */
public class DeleteAccountDialog extends DialogFragment implements View.OnClickListener {
    private String TAG = "DeleteAccountDialog";
    /**
     * Becomes null in onDestroyView; the network callback can arrive later, so setButtonsEnabled
     * checks it before use.
     */
    private DeleteAccountDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.delete_account_dialog, container, false);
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
            deleteUser();
        } else if (id == R.id.btnCancel) {
            // Allowing state loss lets Cancel close the dialog even after the host has saved its
            // state, the same way show adds it.
            dismissAllowingStateLoss();
        }
    }

    private void deleteUser() {
        // Requires a stored login, because getId() is called on it directly; userId is read once,
        // before the request.
        int userId = SharedPreferencesManager.getInstance().getLoginApi().getId();
        // Both buttons stay disabled while the request runs, so it is sent once.
        setButtonsEnabled(false);
        // The callback captures userId only for the success log line; the request itself carries
        // it as the path id.
        RetrofitBaseClass.callDeleteUserApi().DeleteRetrofitUser(userId).enqueue(new Callback<RemoveUserResponse>() {
            @Override
            public void onResponse(@NonNull Call<RemoveUserResponse> call, @NonNull Response<RemoveUserResponse> response) {
                // isSuccessful accepts any status from 200 to 299, and the response body is not
                // read.
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: user " + userId + " deleted");
                    // logout clears the stored user even when getActivity() is null; in that case
                    // it only skips starting SignInActivity.
                    LogoutDialog.logout(getActivity());
                    // The fragment can be detached while the request runs, and dismissing only
                    // while it is added avoids acting on a fragment that has no manager.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    // Non-2xx status: the code goes to Crashlytics as a non-fatal exception, the
                    // buttons come back so the user can retry, and the dialog stays open.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("DeleteRetrofitUser HTTP " + response.code()));
                    setButtonsEnabled(true);
                    showError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemoveUserResponse> call, @NonNull Throwable t) {
                // Network or conversion failure: the Throwable is wrapped and recorded as a
                // non-fatal exception, and then the retry path is the same as for an HTTP error.
                FirebaseCrashlytics.getInstance().recordException(new Exception(t));
                setButtonsEnabled(true);
                showError();
            }
        });
    }

    /**
     * Does nothing when the view is already gone, for example if the response arrives after the
     * dialog was closed.
     */
    private void setButtonsEnabled(boolean enabled) {
        if (binding != null) {
            binding.btnOk.setEnabled(enabled);
            binding.btnCancel.setEnabled(enabled);
        }
    }

    private void showError() {
        // The toast is skipped when the activity is no longer valid, which can happen if the reply
        // arrives after the host has finished.
        if (AppUtils.isValidContext(getActivity())) {
            Toast.makeText(getActivity(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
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

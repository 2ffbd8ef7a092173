/*
 * Builds the no-connection screen as a DialogFragment from the data-bound layout
 * no_connection_dialog. The binding exists from onCreateView until onDestroyView, so the layout
 * listener and the retry handler can only work while the view is alive. show adds the fragment
 * through its own transaction, and onStart stretches the window to the full screen. onClick asks
 * the ConnectivityManager whether a network is active, using the context given to setContext or,
 * without one, the host activity. Teardown follows the fragment lifecycle: onDestroyView drops the
 * binding first, then onDestroy drops the context.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.databinding.NoConnectionDialogBinding;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * Full-screen "no internet" dialog. The screens that show it make it non-cancelable; MainActivity
 * and HomeFragment also dismiss it when their connectivity listener reports a connection again.
 * btnRetry checks the active network: connected closes the dialog, still offline shakes the
 * message.
 */
public class ConnectionErrorDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Stays null unless setContext is called; isConnected uses it before getActivity(), and
     * onDestroy sets it back to null.
     */
    Context context;
    private String TAG = "ConnectionErrorDialogFragment";
    private NoConnectionDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onViewCreated, onClick and the layout listener all reach
        // btnRetry and layConnection through it; attachToParent is false because the dialog
        // attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.no_connection_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRetry.setOnClickListener(this);
        // The zoom-in starts once the message has been laid out.
        if (binding.layConnection.getViewTreeObserver() != null) binding.layConnection.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener can fire after onDestroyView has set binding to null, and returning
                // here avoids a NullPointerException.
                if (binding == null) {
                    return;
                }
                // Removing the listener before animating makes the zoom-in play on the first
                // layout pass only, not on every later relayout.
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
     * The dialog window fills the screen, whatever size the layout asks for.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() is null when the fragment is not shown as a dialog, and isValidContext
            // skips the resize when the host activity is gone.
            if (getDialog() != null && getDialog().getWindow() != null && AppUtils.isValidContext(getActivity())) {
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Optional; if it is never called, isConnected falls back to the host activity.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRetry) {
            // Once connected, the dialog is dismissed only while it is still showing, so a second
            // quick tap after dismissal does nothing.
            if (isConnected()) {
                try {
                    if (getDialog() != null && getDialog().isShowing()) {
                        dismiss();
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            } else {
                // Still offline: the message shakes for 500 ms and the dialog stays open, so the
                // user can tap again.
                YoYo.with(Techniques.Shake).duration(500).playOn(binding.layConnection);
            }
        }
    }

    /**
     * Returns false when there is no context, no ConnectivityManager or no active network;
     * otherwise it returns NetworkInfo.isConnected() of the active network.
     */
    private boolean isConnected() {
        Context ctx = context != null ? context : getActivity();
        if (ctx == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // onDestroyView always runs before onDestroy, so the view references are released here and
        // the context afterwards.
        releaseViewMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        clearAllMemory();
    }

    /**
     * Release memory
     */
    private void releaseViewMemory() {
        if (binding != null) {
            // Removing the click listener drops the button's reference back to this fragment
            // before the binding itself is released.
            binding.btnRetry.setOnClickListener(null);
            binding = null;
        }
    }

    private void clearAllMemory() {
        context = null;
    }
}

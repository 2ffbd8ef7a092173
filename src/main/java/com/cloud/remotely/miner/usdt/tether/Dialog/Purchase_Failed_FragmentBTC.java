/*
 * Shows a "purchase failed" notice as a dialog that back press and outside taps cannot close; its
 * OK button dismisses it. onCreateView inflates the layout and keeps the button and container.
 * onViewCreated wires the click and schedules a one-time zoom-in for after the container is laid
 * out. onActivityCreated makes the window background transparent and turns off cancelling. show is
 * overridden to add the fragment with a commit that tolerates state loss, and the teardown
 * callbacks drop the button's listener and reference.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Purchase_Failed_FragmentBTC extends DialogFragment implements View.OnClickListener {
    /**
     * Set through setContext; the methods here take their context from getActivity() instead.
     */
    Context context;
    private String TAG = "Purchase_Failed_FragmentBTC";
    TextView tvPayAgain;
    ConstraintLayout constraintLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into its dialog
        // itself.
        View view = inflater.inflate(R.layout.purchas_failed, container, false);
        // The button is looked up by btnOk, the same id that onClick compares against.
        tvPayAgain = view.findViewById(R.id.btnOk);
        constraintLayout = view.findViewById(R.id.container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPayAgain.setOnClickListener(this);
        // Waiting for the first global layout means the container has been measured before the
        // animation starts.
        if (constraintLayout != null && constraintLayout.getViewTreeObserver() != null) constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the zoom play once; if it stayed registered,
                // every later layout pass would restart it.
                constraintLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // A 500 ms zoom-in that starts at once and plays a single time.
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500).delay(0).repeat(0).playOn(constraintLayout);
            }
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Log.i(TAG, "show: ");
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw; any other error is printed and not passed to
        // the caller.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // By this point the dialog and its window exist; the getActivity() check keeps
            // getColor from running without a usable context.
            if (getDialog() != null && getDialog().getWindow() != null && AppUtils.isValidContext(getActivity())) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent_color)));
                // With cancelling disabled, the OK button's dismiss is how this class closes the
                // dialog.
                getDialog().setCancelable(false);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnOk) {
            try {
                // The isShowing check skips dismiss when the dialog is already gone.
                if (getDialog() != null && getDialog().isShowing()) {
                    getDialog().dismiss();
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        releaseViewMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        clearAllMemory();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");
        clearAllMemory();
    }

    /**
     * Release memory
     */
    private void releaseViewMemory() {
        // onCreateView looks the button up again whenever the view is recreated, so nothing later
        // relies on this reference surviving.
        if (tvPayAgain != null) {
            tvPayAgain.setOnClickListener(null);
            tvPayAgain = null;
        }
    }

    private void clearAllMemory() {
        // onDestroy and onDetach both call this, and the null check makes the second call do
        // nothing.
        if (TAG != null) {
            TAG = null;
        }
    }


}

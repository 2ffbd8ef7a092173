/*
 * Builds a Play-billing notice as a DialogFragment that keeps its text in the arguments Bundle, so
 * the text survives recreation while the listener field does not. newInstance packs the strings
 * and turns off cancelling, and show commits the dialog to the activity's fragment manager.
 * onCreateDialog then reads the arguments back into an AlertDialog. Callers set the listener after
 * newInstance and before the user can tap a button.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;

/**
 * Title, message and one or two buttons for the billing client's notices (pending payment, price
 * change). Each button tap goes to the USDTOnDialogClickListener with BUTTON_POSITIVE or
 * BUTTON_NEGATIVE and closes the dialog. It cannot be cancelled by back or an outside touch, so
 * the listener always hears which button ended it. The listener is not kept across a recreation.
 */
public class USDTConfirmDialog extends DialogFragment {
    private static final String TAG = "USDTConfirmDialog";
    /**
     * Argument keys shared by newInstance and onCreateDialog, which must use the same names.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    /**
     * Set by setOnClickListener. It is null after recreation, and then a button tap only closes
     * the dialog.
     */
    private USDTOnDialogClickListener onClickListener;

    public static USDTConfirmDialog newInstance(String title, String message, String positiveText) {
        // Positive-only variant: passing null as negativeText leaves out the second button.
        return newInstance(title, message, positiveText, null);
    }

    /**
     * A null negativeText shows the positive button only.
     */
    public static USDTConfirmDialog newInstance(String title, String message, String positiveText, String negativeText) {
        USDTConfirmDialog dialog = new USDTConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positiveText);
        args.putString(ARG_NEGATIVE, negativeText);
        dialog.setArguments(args);
        // On a DialogFragment this blocks both the back key and outside touches, and the setting
        // is kept with the fragment's saved state.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setOnClickListener(USDTOnDialogClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Shows the dialog on an activity that hosts fragments (every screen of the app does), also
     * after the activity has saved its state. Other activities are only logged.
     */
    public static void show(USDTConfirmDialog dialog, Activity activity) {
        if (dialog == null || !AppUtils.isValidContext(activity)) {
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            Log.e(TAG, "show: " + activity + " is not a FragmentActivity");
            return;
        }
        try {
            // TAG also serves as the fragment tag.
            FragmentTransaction ft = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.add(dialog, TAG);
            // commitAllowingStateLoss allows the add after onSaveInstanceState, where commit would
            // throw. The add can then be lost if the activity is later restored.
            ft.commitAllowingStateLoss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Falls back to an empty Bundle so each getString returns null instead of failing; the
        // dialog then has no title or message.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(args.getString(ARG_TITLE));
        builder.setMessage(args.getString(ARG_MESSAGE));
        // One listener serves both buttons, and which tells them apart. The AlertDialog closes
        // itself after the call.
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onClickListener != null) {
                    onClickListener.onDialogClick(dialog, which, null);
                }
            }
        };
        builder.setPositiveButton(args.getString(ARG_POSITIVE), buttonListener);
        if (args.getString(ARG_NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(ARG_NEGATIVE), buttonListener);
        }
        return builder.create();
    }
}

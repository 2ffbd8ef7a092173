/*
 * Swaps in only a different view for Purchase_Failed_FragmentBTC, inflating
 * withdraw_successful_dialog and assigning the inherited fields tvPayAgain and constraintLayout.
 */
package com.cloud.remotely.miner.usdt.tether.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cloud.remotely.miner.usdt.tether.R;

/**
 * Blocking dialog shown after a withdrawal request was accepted: the same box as
 * Purchase_Failed_FragmentBTC, whose btnOk just closes it, on layout withdraw_successful_dialog.
 */
public class DebitSuccessFullDialogFragment extends Purchase_Failed_FragmentBTC {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.withdraw_successful_dialog, container, false);
        // btnOk and container must exist in this layout; if they don't, findViewById leaves the
        // inherited fields null.
        tvPayAgain = view.findViewById(R.id.btnOk);
        constraintLayout = view.findViewById(R.id.container);
        return view;
    }
}

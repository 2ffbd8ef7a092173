/*
 * Swaps in only a different view for Purchase_Pending_FragmentBTC, inflating
 * purchased_successfully_dialog and putting its btnOk and container views into the inherited
 * fields tvHome and constraintLayout.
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
 * Blocking dialog shown after a plan purchase succeeded: the same box as
 * Purchase_Pending_FragmentBTC, whose btnOk restarts MainActivity as a fresh task so Home loads
 * the new plan, on layout purchased_successfully_dialog.
 */
public class PlanAddSuccessFullDialogFragment extends Purchase_Pending_FragmentBTC {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchased_successfully_dialog, container, false);
        // Both ids must exist in purchased_successfully_dialog; if either is missing, findViewById
        // leaves its field null.
        tvHome = view.findViewById(R.id.btnOk);
        constraintLayout = view.findViewById(R.id.container);
        return view;
    }
}

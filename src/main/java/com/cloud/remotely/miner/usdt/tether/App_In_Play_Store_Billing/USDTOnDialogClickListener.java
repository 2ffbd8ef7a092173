/*
 * The callback contract that a USDTConfirmDialog button tap reaches; implementers branch on which
 * to tell confirm from decline.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing;

import android.content.DialogInterface;

/**
 * Click callback of USDTConfirmDialog. which is DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE; extra is null, as USDTConfirmDialog carries no extra object.
 */
public interface USDTOnDialogClickListener {
    void onDialogClick(DialogInterface dialog, int which, Object extra);
}

/*
 * Hosts an activity whose creation only runs the base setup; it sets no content view and reads no
 * extras.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_API;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class UpiApiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}

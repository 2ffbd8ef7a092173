/*
 * Turns one plan, passed in as JSON, into a details screen and hands the purchase to a payment
 * screen. onCreate decodes the plan, fills the binding and sets which buttons show from the stored
 * app settings. onClick routes the taps, and openPayment builds the payment intent from the plan,
 * the stored login and the Firebase phone number. planItem and planJson are set once in onCreate
 * and only read afterwards, so the click handlers rely on onCreate having got past its null check.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.App_Payment_OldPayu_Activity.OldPayuPaymentActivity;
import com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity.UPIActivity;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityPlanIntroductionScreenBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows one rupee plan (the "planItem" extra: PlanOptionData as Gson JSON, sent by UpgradeSpeed)
 * and offers the payment ways that app_setting enables: btnPayUpi (upi) opens UPIActivity,
 * btnPayPayu (payu_old) opens OldPayuPaymentActivity. With neither enabled, txtNoPaymentOption
 * says so. Without a readable plan (OldPayuPaymentActivity comes back here with CLEAR_TOP and no
 * extras) there is nothing to show, so the screen closes.
 */
public class PlanIntroductionActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "PlanIntroductionActivity";

    private ActivityPlanIntroductionScreenBinding binding;
    private Gson gson;
    private PlanOptionData planItem;
    /**
     * The raw extra string, forwarded unchanged to the payment screen as the "response" extra.
     */
    private String planJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        planJson = getIntent().getStringExtra("planItem");
        Log.i(TAG, "onCreate: planItem " + planJson);
        // A missing extra skips Gson entirely and leaves planItem null.
        planItem = planJson != null ? gson.fromJson(planJson, PlanOptionData.class) : null;
        if (planItem == null) {
            // The screen finishes before setContentView, so no layout is inflated, and the return
            // keeps the binding code from reading a null plan.
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(PlanIntroductionActivity.this, R.layout.activity_plan_introduction_screen);
        SplashActivity.setStatusBarGradiant(PlanIntroductionActivity.this);

        Glide.with(this).load(planItem.getImagePath()).into(binding.PlanImage);
        binding.txtPlanName.setText(planItem.getPlanName());
        // Example: a speed of 50 shows "Speed : 50 GH/S".
        binding.txtPlanSpeed.setText("Speed : " + planItem.getSpeed() + " GH/S");
        binding.txtPlanVaildity.setText("Validity : " + planItem.getContract() + " Days");
        binding.txtPlanWithdrawal.setText("Withdrawal : " + planItem.getMinimumWithdraw());
        // The escape is the rupee sign, so a price of "499" shows as ₹499.
        binding.txtPlanPrice.setText("\u20B9" + planItem.getPrice());

        // isUpi is called on the result without a null check, so stored app settings must exist
        // before this screen opens.
        AppHandleData appSetting = SharedPreferencesManager.getInstance().getAppSettingApi();
        boolean isUpi = appSetting.isUpi();
        boolean isPayu = appSetting.isPayuOld();
        binding.btnPayUpi.setVisibility(isUpi ? View.VISIBLE : View.GONE);
        binding.btnPayPayu.setVisibility(isPayu ? View.VISIBLE : View.GONE);
        // The notice shows only when neither payment button does; if both flags are true, both
        // buttons show.
        binding.txtNoPaymentOption.setVisibility(!isUpi && !isPayu ? View.VISIBLE : View.GONE);

        binding.btnBack.setOnClickListener(this);
        binding.btnPayUpi.setOnClickListener(this);
        binding.btnPayPayu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.btnPayUpi) {
            openPayment(UPIActivity.class);
        } else if (id == R.id.btnPayPayu) {
            openPayment(OldPayuPaymentActivity.class);
        }
    }

    /**
     * Both payment screens read the same extras; UPIActivity also reads the plan JSON
     * ("response") and OldPayuPaymentActivity the plan id ("planId"). The amount is the plan's
     * rupee price, rounded up to whole rupees.
     */
    private void openPayment(Class<?> paymentActivity) {
        // Example: " 499.01 " trims to 499.01 and rounds up to 500, while "499.00" stays 499.
        // Price text that is not a plain decimal makes BigDecimal throw NumberFormatException.
        int amount = new BigDecimal(planItem.getPrice().trim()).setScale(0, RoundingMode.UP).intValue();
        Intent intent = new Intent(PlanIntroductionActivity.this, paymentActivity);
        intent.putExtra("amount", amount);
        intent.putExtra("email", SharedPreferencesManager.getInstance().getLoginApi().getEmail());
        // Always a string, empty when no one is signed in or the account has no phone number.
        intent.putExtra("phone", getPhoneNumber());
        intent.putExtra("main_title", planItem.getPlanName());
        intent.putExtra("response", planJson);
        intent.putExtra("planId", planItem.getId());
        startActivity(intent);
    }

    /**
     * Reads the phone number of the current Firebase user and falls back to "", so the "phone"
     * extra is never null.
     */
    private String getPhoneNumber() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null && firebaseUser.getPhoneNumber() != null) {
            return firebaseUser.getPhoneNumber();
        }
        return "";
    }
}

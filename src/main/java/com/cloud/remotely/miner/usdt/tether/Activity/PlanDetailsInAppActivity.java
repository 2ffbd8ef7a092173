/*
 * Shows one mining plan passed in as JSON and lets the user buy it as a Play Billing subscription,
 * open a crypto payment screen, or restore earlier purchases. onCreate loads product IDs and
 * purchase-type settings from string resources, registers this activity as the listener of the
 * shared USDTPurchaseBillingClient, gives it the SKU lists and starts an inventory query. The
 * client then calls back into onSkuDetailsResponse, onQueryPurchasesResponse and the failure
 * hooks. Purchases and prices are kept in SharedPreferencesManager as Gson JSON of Purchase and
 * SkuDetails. The isCelebrationDialogShow flag and the client's restore flag decide what a
 * purchase result triggers: success dialog, plan API call, Firebase record or snackbar.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan.SetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing.USDTPurchaseBillingClient;
import com.cloud.remotely.miner.usdt.tether.Dialog.BottomSheetdialogForVideo;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Realtime_Database_Response.RealtimeDatabaseModel;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.PlanDetailInAppScreenBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Several callbacks below can arrive after an asynchronous billing call, so the ones that touch
 * views either check AppUtils.isValidContext or move to the UI thread before working.
 */
public class PlanDetailsInAppActivity extends AppCompatActivity implements USDTPurchaseBillingClient.BillingUpdatesListener {

    /*   Purchases Code Start   */

    private static final String TAG = "CryptoPayActivityBTC";
    public Handler handler;
    public Runnable runnable;
    /**
     * Passed as the app label into every crash-report message built by the non-fatal helpers and
     * onQueryPurchasesFailed.
     */
    private final String appNAME = "BTC Mining";

    /**
     * The three PURCHASE_TYPE strings and APPLICATION_PURCHASE_TYPE come from string resources in
     * onCreate. Comparing APPLICATION_PURCHASE_TYPE against them decides which SKU lists
     * prepareSkuList builds and what CURRANT_PURCHASE_TYPE defaults to.
     */
    private String PURCHASE_TYPE_INAPP = "";
    private String APPLICATION_PURCHASE_TYPE = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";
    private String PURCHASE_ID_AD_FREE = "";
    /**
     * These user-facing messages stay empty until onCreate loads them, and showSnackBar ignores
     * empty text, so a billing callback that runs earlier shows nothing.
     */
    private String errNoUnableToConnect = "";
    private String purchase_restore_try_again = "";
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    /**
     * Plan codes used as SUBSCRIPTION_TYPE values. getSubsUnit_ID maps 1 to BASIC, 2 to STANDARD,
     * 3 to SILVER, 4 to GOLD and 5 to DIAMOND. Code 6 only matters in setCurrentPurchaseType,
     * where it selects the one-time in-app product.
     */
    private static final int WEEKLY_PLAN = 1;
    private static final int MONTHLY_PLAN = 2;
    private static final int SIX_MONTHLY_PLAN = 3;
    private static final int YEARLY_PLAN = 4;
    private static final int TWO_YEARLY_PLAN = 5;
    private static final int ONE_TIME = 6;
    /*   Purchases Code end   */

    private PlanOptionData planItem;
    /**
     * Created lazily by getGsonInstance; always read it through that method, not this field.
     */
    private Gson gson;
    private PlanDetailInAppScreenBinding binding;
    /**
     * A single ProgressDialog that ShowDialog creates once and then reuses; HideDialog dismisses
     * it.
     */
    private ProgressDialog mainProgress;
    /**
     * Filled in onCreate from the plan item and the cached app settings. After a successful
     * purchase, successfullyPurchase adds the response and addPaymentData writes it to Firebase.
     */
    private RealtimeDatabaseModel paymentData;
    /**
     * Together with isPurchaseFlowLaunch this debounces the Pay button: a click clears the flag,
     * and this runnable sets it back 800 ms later, so repeated taps in that window start no second
     * purchase flow.
     */
    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    /**
     * Public and true at start, so the first Pay tap always launches a flow.
     */
    public boolean isPurchaseFlowLaunch = true;
    /**
     * updateUserSubsPriceByCurrency writes store prices into indices 0 to 4, which line up with
     * plan codes 1 to 5.
     */
    private ArrayList<PlanOptionData> SelectplanDetailsList;
    /**
     * Set by setCurrentPurchaseType and by the Pay click. launchSubsPurchaseFlow only starts a
     * purchase while it equals PURCHASE_TYPE_SUB.
     */
    private String CURRANT_PURCHASE_TYPE = "";
    /**
     * Currently selected plan code. Values 1 to 5 pick the product ID and the cached SkuDetails;
     * any other value gives an empty ID and null details.
     */
    private int SUBSCRIPTION_TYPE = 0;
    /**
     * Set true just before a purchase flow starts and cleared on every failure path and after the
     * success dialog. successfullyPurchase shows the dialog and records payment only while it is
     * true, so purchases found by a plain query or a restore do not trigger them again.
     */
    private boolean isCelebrationDialogShow = false;
    private String BASIC_PURCHASE_ID = "";
    private String SILVER_PURCHASE_ID = "";
    private String STANDARD_PURCHASE_ID = "";
    private String GOLD_PURCHASE_ID = "";
    private String DIAMOND_PURCHASE_ID = "";

    /**
     * Static, so it is shared by every instance of this screen. onCreate sets it first from a
     * resource and then from the plan item. setCurrentPurchaseType(true) copies it back into
     * SUBSCRIPTION_TYPE.
     */
    private static int DEFAULT_PURCHASE_SELECTION;
    /**
     * Stays 1 unless a plan item is parsed; SetCurrentPlan sends it as the planId.
     */
    private int PlanId = 1;
    private String amount = "";

    /**
     * Points at the paymentsData_success_INAPP node, which onCreate listens to for counting and
     * addPaymentData writes under.
     */
    private DatabaseReference databaseReference;
    /**
     * Kept equal to the node's child count by the listener in onCreate, and used as the
     * parenthesised prefix of each new record key. It is 0 until the first snapshot arrives.
     */
    private long count_success = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view binding must be inflated and set before any listener below uses binding.
        super.onCreate(savedInstanceState);
        binding = PlanDetailInAppScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The video opens by itself only while the stored flag is set. The flag is cleared before
        // the sheet is shown, so later visits do not open it again; the about icon can still open
        // it on demand.
        if (SharedPreferencesManager.getInstance().getShowVideo()) {
            SharedPreferencesManager.getInstance().setShowVideo(false);
            showVideo();
        }
        binding.ivAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideo();
            }
        });
        // Strings and product IDs have to be loaded here, before prepareSkuList and the billing
        // callbacks read them; otherwise every ID is empty and no SKU would match.
        errNoUnableToConnect = getString(R.string.err_no_unable_to_connect);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);

        /*  Purchase ID Start */
        BASIC_PURCHASE_ID = getString(R.string.BASIC_PURCHASE_ID);
        STANDARD_PURCHASE_ID = getString(R.string.STANDARD_PURCHASE_ID);
        SILVER_PURCHASE_ID = getString(R.string.SILVER_PURCHASE_ID);
        GOLD_PURCHASE_ID = getString(R.string.GOLD_PURCHASE_ID);
        DIAMOND_PURCHASE_ID = getString(R.string.DIAMOND_PURCHASE_ID);
        PURCHASE_ID_AD_FREE = getString(R.string.PURCHASE_ID_AD_FREE);
        /*  Purchase ID End */

        /*  Purchase Type */
        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);
        // After this, the default plan code is parsed from a resource with Integer.parseInt, so
        // that resource must hold a plain integer or onCreate throws.
        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);
        /*  Purchase Type */

        SUBSCRIPTION_TYPE = DEFAULT_PURCHASE_SELECTION = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        // The same handler and runnable are created again further down. The click listener reads
        // the fields at click time, so the later instances are the ones in use.
        handler = new Handler();
        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new Runnable() {
            @Override
            public void run() {
                isPurchaseFlowLaunch = true;
            }
        };

        // Builds the restore text with one clickable span that calls launchBtnRestorePurchaseFlow
        // and is drawn in the app colour.
        String restoreText = getString(R.string.Restore);
        SpannableString spannableString = new SpannableString(restoreText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchBtnRestorePurchaseFlow();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_color));
            }
        };
        // The Restore resource must contain the word wrapped in curly quotes. The span covers 9
        // characters: the 7 letters plus both quote marks.
        int startIndexOfLink = restoreText.indexOf("\u2018Restore\u2019");
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRestor.setText(spannableString);
        binding.tvRestor.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener stays attached while the activity lives and refreshes count_success on
        // every change to the node.
        databaseReference = FirebaseDatabase.getInstance().getReference("paymentsData_success_INAPP");
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.i(TAG, "onDataChange: " + snapshot.getChildrenCount());
                // For example, 12 existing success records make the next key start with "(12)".
                count_success = snapshot.getChildrenCount();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.i(TAG, "onCancelled: " + error);
            }
        });
        // Window styling is best effort: any failure is only printed, and the screen still loads.
        try {
            Window window = getWindow();
            Drawable background = ContextCompat.getDrawable(this, R.color.black);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.transparent_color));
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.transparent_color));
            window.setBackgroundDrawable(background);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tap forces the type to subscription before launching. The delayed re-enable is
        // posted on every tap, so the flag comes back 800 ms after the most recent tap.
        binding.llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the flag is false only posts the re-enable; it starts nothing.
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    launchSubsPurchaseFlow();
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, 800);
                }

            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Forwards the same plan item, serialized back to JSON, to the crypto payment screen.
        binding.llCrypto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlanDetailsInAppActivity.this, CryptoPaymentActivity.class);
                intent.putExtra("planItem", getGsonInstance().toJson(planItem, PlanOptionData.class));
                startActivity(intent);
            }
        });
        // The "Flag" extra tells PrivacyAndConditionActivity which document to show: "Condition"
        // here, "Privacy" below.
        binding.tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: tvTerm");
                Intent in = new Intent(PlanDetailsInAppActivity.this, PrivacyAndConditionActivity.class);
                in.putExtra("Flag", "Condition");
                startActivity(in);
            }
        });

        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: tvPrivacy");
                Intent in = new Intent(PlanDetailsInAppActivity.this, PrivacyAndConditionActivity.class);
                in.putExtra("Flag", "Privacy");
                startActivity(in);
            }
        });
        // The crypto option is shown only when the cached app settings allow crypto payment.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getIsCryptoPayment()) {
            binding.llCryptoPay.setVisibility(View.VISIBLE);
        } else {
            binding.llCryptoPay.setVisibility(View.GONE);
        }

        /*  purchases code start*/
        getGsonInstance();
        // This block repeats the handler setup from above and then starts billing.
        handler = new Handler();
        handlerLaunchPurchaseFlow = new Handler();
        runnableLaunchPurchaseFlow = new Runnable() {
            @Override
            public void run() {
                isPurchaseFlowLaunch = true;
            }
        };
        // Runs before the plan item is read, so CURRANT_PURCHASE_TYPE is based on the resource
        // default plan code; the plan item's code replaces SUBSCRIPTION_TYPE later.
        setCurrentPurchaseType(true);
        // This activity must be registered as the listener before any query, so that the SKU and
        // purchase callbacks reach it.
        USDTPurchaseBillingClient.getInstance().setBillingUpdatesListener(this, this);
        // SKU lists must reach the client before queryInventory, which answers through
        // onSkuDetailsResponse or onSkuDetailsFailed.
        prepareSkuList();
        USDTPurchaseBillingClient.getInstance().queryInventory(true);
        /*  purchases code end   */

        paymentData = new RealtimeDatabaseModel();
        Intent intent = getIntent();
        if (intent != null) {
            String str = intent.getStringExtra("planItem");
            // A missing extra gives a null string, which Gson turns into a null planItem, so the
            // whole block below is skipped and PlanId stays 1.
            planItem = getGsonInstance().fromJson(str, PlanOptionData.class);
            Log.i(TAG, "onCreate: " + str);
            // Fills the labels from the plan; speed is shown in GH/S and the contract value is
            // shown as a number of days.
            if (planItem != null) {
                String speed = planItem.getSpeed() + "";
                String validity = " " + planItem.getContract() + " Days";
                PlanId = planItem.getId();
                Log.i(TAG, "planItem onCreate : " + planItem.toString());
                Glide.with(this).load(planItem.getImagePath()).into(binding.PlanImage);
                binding.txtPlanName.setText(" " + planItem.getPlanName());
                binding.title.setText(" " + planItem.getPlanName());
                binding.txtPlanSpeed.setText("Speed : " + speed + " GH/S");
                binding.txtPlanVaildity.setText("Validity : " + validity);
                binding.txtPlanWithdrawal.setText("Withdrawal : " + planItem.getMinimumWithdraw());
                amount = planItem.getPriceInApp();
                binding.txtPlanPrice.setText(amount);
                binding.tvGooglePay.setText(amount);
                binding.textCryptoPay.setText("$" + planItem.getCryptoPrice());
                // The plan's purchase ID replaces both the default and the current plan code. This
                // decides which product ID the Pay button buys and which cached SkuDetails is
                // used.
                SUBSCRIPTION_TYPE = DEFAULT_PURCHASE_SELECTION = planItem.getPurchaseId();
                // Copies the user email, amount, plan name and every payment-gateway setting into
                // the record that addPaymentData may later write to Firebase.
                paymentData.setEmail(SharedPreferencesManager.getInstance().getLoginApi().getEmail());
                paymentData.setPaymentAmount(amount);
                paymentData.setPaymentType(binding.txtPlanName.getText().toString() + "");
                paymentData.setPayuOld(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuOld());
                paymentData.setPayuNew(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuNew());
                paymentData.setPayuOldSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey());
                paymentData.setPayuNewSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuNewSoltKey());
                paymentData.setRazorMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getRazorMerchantKey());
                paymentData.setRazorpayEnable(SharedPreferencesManager.getInstance().getAppSettingApi().isRazorPay());
                paymentData.setUpi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpi());
                paymentData.setUpiMerchant(SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant());
                paymentData.setPaytm(SharedPreferencesManager.getInstance().getAppSettingApi().isPaytm());
                paymentData.setCashFree(SharedPreferencesManager.getInstance().getAppSettingApi().isCashFree());
                paymentData.setCashMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getCashMerchantKey());
                paymentData.setInAppPurchase(SharedPreferencesManager.getInstance().getAppSettingApi().isInAppPurchase());
                paymentData.setShowAllWorld(SharedPreferencesManager.getInstance().getAppSettingApi().isShowAllWorld());
                paymentData.setOutsideIndia(SharedPreferencesManager.getInstance().getAppSettingApi().isOutsideIndia());
                paymentData.setUpiApi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpiApi());
                // Marks the record as an in-app purchase; addPaymentData puts this gateway name
                // into the record key.
                paymentData.setPaymentGatWay("In App");
            }
        }
    }

    /*  purchases code start*/
    private void showVideo() {
        // The video sheet can be dismissed by the user; the tag identifies it in the fragment
        // manager.
        BottomSheetdialogForVideo bottomSheetdialog = new BottomSheetdialogForVideo(PlanDetailsInAppActivity.this);
        bottomSheetdialog.setCancelable(true);
        bottomSheetdialog.show(getSupportFragmentManager(), "StickyBottomSheet");
    }

    /**
     * Builds the in-app and subscription ID lists from APPLICATION_PURCHASE_TYPE. INAPP gives only
     * the ad-free ID, SUBS gives the five plan IDs, BOTH gives both, and any other value leaves
     * both lists empty. Empty plan IDs are skipped, so if one resource is blank the subscription
     * list holds four IDs.
     */
    private void prepareSkuList() {
        /*
            SUBSCRIPTION_TYPE = 1  BASIC_PLAN
            SUBSCRIPTION_TYPE = 2  STANDARD_PLAN
            SUBSCRIPTION_TYPE = 3  SILVER_PLAN
            SUBSCRIPTION_TYPE = 4  GOLD_PLAN
            SUBSCRIPTION_TYPE = 5  DIAMOND_PLAN
         */
        ArrayList<String> inAppSkuList = new ArrayList<>();
        ArrayList<String> subscriptionSkuList = new ArrayList<>();

        // The ad-free ID is added without the empty check the plan IDs get.
        if (isApplicationPurchaseTypeInApp()) {
            inAppSkuList.add(PURCHASE_ID_AD_FREE);
        } else if (isApplicationPurchaseTypeSubs()) {
            // Plan codes 1 to 5 are added in order; the local names do not describe the plans.
            String skuMonthId = getSubsUnit_ID(WEEKLY_PLAN);
            if (skuMonthId != null && !skuMonthId.isEmpty()) {
                subscriptionSkuList.add(skuMonthId);
            }
            String skuSixMonthlyId = getSubsUnit_ID(MONTHLY_PLAN);
            if (skuSixMonthlyId != null && !skuSixMonthlyId.isEmpty()) {
                subscriptionSkuList.add(skuSixMonthlyId);
            }
            String skuTwelveMonthlyId = getSubsUnit_ID(SIX_MONTHLY_PLAN);
            if (skuTwelveMonthlyId != null && !skuTwelveMonthlyId.isEmpty()) {
                subscriptionSkuList.add(skuTwelveMonthlyId);
            }
            String skuYearlyId = getSubsUnit_ID(YEARLY_PLAN);
            if (skuYearlyId != null && !skuYearlyId.isEmpty()) {
                subscriptionSkuList.add(skuYearlyId);
            }
            String skuTwoYearsId = getSubsUnit_ID(TWO_YEARLY_PLAN);
            if (skuTwoYearsId != null && !skuTwoYearsId.isEmpty()) {
                subscriptionSkuList.add(skuTwoYearsId);
            }
        } else if (isApplicationPurchaseTypeBoth()) {
            // BOTH repeats the in-app and subscription steps above, so one query covers both kinds
            // of product.
            inAppSkuList.add(PURCHASE_ID_AD_FREE);

            String skuMonthId = getSubsUnit_ID(WEEKLY_PLAN);
            if (skuMonthId != null && !skuMonthId.isEmpty()) {
                subscriptionSkuList.add(skuMonthId);
            }
            String skuSixMonthlyId = getSubsUnit_ID(MONTHLY_PLAN);
            if (skuSixMonthlyId != null && !skuSixMonthlyId.isEmpty()) {
                subscriptionSkuList.add(skuSixMonthlyId);
            }
            String skuTwelveMonthlyId = getSubsUnit_ID(SIX_MONTHLY_PLAN);
            if (skuTwelveMonthlyId != null && !skuTwelveMonthlyId.isEmpty()) {
                subscriptionSkuList.add(skuTwelveMonthlyId);
            }
            String skuYearlyId = getSubsUnit_ID(YEARLY_PLAN);
            if (skuYearlyId != null && !skuYearlyId.isEmpty()) {
                subscriptionSkuList.add(skuYearlyId);
            }
            String skuTwoYearsId = getSubsUnit_ID(TWO_YEARLY_PLAN);
            if (skuTwoYearsId != null && !skuTwoYearsId.isEmpty()) {
                subscriptionSkuList.add(skuTwoYearsId);
            }

        }
        // Replaces whatever lists the shared client held before; queryInventory in onCreate relies
        // on this call coming first.
        USDTPurchaseBillingClient.getInstance().setSkuList(inAppSkuList, subscriptionSkuList);
    }

    /**
     * Maps plan codes 1 to 5 to the loaded product IDs. It never returns null, so callers can call
     * equals on the result directly.
     */
    private String getSubsUnit_ID(int selection) {
        Log.i(TAG, "getSubsUnit_ID: ");
        String id;
        switch (selection) {
            case 1:
                return BASIC_PURCHASE_ID;
            case 2:
                return STANDARD_PURCHASE_ID;
            case 3:
                return SILVER_PURCHASE_ID;
            case 4:
                return GOLD_PURCHASE_ID;
            case 5:
                return DIAMOND_PURCHASE_ID;
            // Any other code, including 6 for one-time, gives an empty string, which never matches
            // a real SKU.
            default:
                id = "";
                break;
        }
        return id;
    }

    /**
     * Lazy single Gson used for every Purchase and SkuDetails conversion in this screen.
     */
    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Sets the client's restore flag and then queries purchases. The first of
     * successfullyPurchase, userHasNotPurchase, onQueryPurchasesFailed or retryComeFrom to see the
     * flag clears it and shows the matching snackbar.
     */
    private void launchBtnRestorePurchaseFlow() {
        Log.i(TAG, "launchBtnRestorePurchaseFlow: ");
        // The flag must be set before the query, because the query's callbacks read it.
        USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(true);
        USDTPurchaseBillingClient.getInstance().queryPurchases(true);
    }

    /**
     * Decides whether a Pay tap manages the existing subscription or buys one. It reads the stored
     * purchase JSON and takes its first non-empty SKU. If that equals the selected plan's ID, the
     * store's subscription page opens; otherwise a purchase starts when the current type is
     * subscription. Example: stored SKU is the STANDARD ID; with code 2 the page opens, with code
     * 4 purchaseSubs runs.
     */
    private void launchSubsPurchaseFlow() {
        Log.e(TAG, "lunchSubsPurchaseFlow:");
        if (AppUtils.isValidContext(this)) {
            Log.i(TAG, "launchSubsPurchaseFlow: ============");

            Purchase purchase = null;
            try {
                // An empty or null stored value makes Gson return null, which leads to the plain
                // purchase branch below; malformed JSON is caught and ends the same way.
                String keyPurchasedDetail = SharedPreferencesManager.getInstance().getKeyPurchasedDetail();
                purchase = getGsonInstance().fromJson(keyPurchasedDetail, Purchase.class);
                Log.i(TAG, "launchSubsPurchaseFlow: " + purchase);
            } catch (JsonSyntaxException e) {
                Log.i(TAG, "launchSubsPurchaseFlow : catch ");
                e.printStackTrace();
            }

            String purchaseSkuId = "";
            // Only the first non-empty SKU of the stored purchase is compared; an exception while
            // reading the SKUs leaves purchaseSkuId empty.
            if (purchase != null) {

                try {
                    if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                        for (String skuId : purchase.getSkus()) {
                            if (skuId != null && skuId.length() > 0) {
                                purchaseSkuId = skuId;
                                break;
                            }
                        }
                    } else {
                        Log.i(TAG, "launchSubsPurchaseFlow: Exception : else");
                    }
                } catch (Exception e) {
                    Log.i(TAG, "launchSubsPurchaseFlow: Exception ");
                    e.printStackTrace();
                }
                // An empty purchaseSkuId never matches, so a stored purchase without SKUs falls
                // through to a new purchase.
                if (!purchaseSkuId.isEmpty() && getSelectedSubsID().equals(purchaseSkuId)) {
                    // The selected plan is already owned, so open its subscription page instead.
                    if (AppUtils.isValidContext(PlanDetailsInAppActivity.this)) {
                        isCelebrationDialogShow = false;
                        Log.i(TAG, "lunchSubsPurchaseFlow: *********************** Manage Subscription");
                        // Builds the store's subscription-management link from the selected
                        // product ID and this package name; the client opens it in a browser.
                        String subsUrl = "https://play.google.com/store/account/subscriptions?sku=" + getSelectedSubsID() + "&package=" + getPackageName();
                        Uri webpage = Uri.parse(subsUrl);
                        USDTPurchaseBillingClient.getInstance().openBrowser(webpage);
                    }
                } else {
                    // With a stored purchase for a different plan, the purchase still goes through
                    // purchaseSubs, which may turn it into a replacement of the old subscription.
                    if (isCurrentPurchaseTypeSubs()) {
                        purchaseSubs(getSelectedSubsID(), getSelectedSkuDetails());
                    }
                }
            } else {
                // No stored purchase: a purchase starts only when the current type is
                // subscription, which the Pay click has just set.
                if (isCurrentPurchaseTypeSubs()) {
                    purchaseSubs(getSelectedSubsID(), getSelectedSkuDetails());
                }
            }
        }
    }

    /**
     * Compares the current type with the loaded subscription type string; both are empty before
     * onCreate, which would also count as equal.
     */
    private boolean isCurrentPurchaseTypeSubs() {
        Log.i(TAG, "isCurrentPurchaseTypeSubs: ");
        return CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB);
    }

    /**
     * Starts a purchase for the selected product. Without a stored purchase ID it is a plain
     * purchase; with one, the client replaces the old subscription with time proration using that
     * ID and token. Both paths arm isCelebrationDialogShow so the result shows the success dialog.
     */
    private void purchaseSubs(String selectedSubsID, SkuDetails skuDetails) {
        Log.i(TAG, "purchaseSubs:  ");
        // Both lookups return empty unless the stored ad-free flag is set and the stored purchase
        // JSON parses.
        String purchase_Id = getAlreadyPurchasedId();
        String purchaseToken = getAlreadyPurchasedToken();

        Log.i(TAG, " >>> purchaseSubs <<< : purchase_Id -> " + purchase_Id);
        Log.i(TAG, " >>> purchaseSubs <<< : purchaseToken -> " + (purchaseToken.isEmpty() ? "" : "***"));
        Log.i(TAG, " >>> purchaseSubs <<< : skuDetails -> " + skuDetails);

        // Initiating purchase flow.
        if (purchase_Id.isEmpty()) {
            isCelebrationDialogShow = true;
            // The token passed here is usually empty, because an empty purchase ID comes from the
            // same flag and JSON checks as the token.
            USDTPurchaseBillingClient.getInstance().initiatePurchaseFlow(this, "subs", selectedSubsID, skuDetails, purchaseToken);
        } else {
            isCelebrationDialogShow = true;
            // Replacement path: old product ID and token go to the client together with
            // WITH_TIME_PRORATION.
            USDTPurchaseBillingClient.getInstance().initiatePurchaseFlow(this, "subs", selectedSubsID, skuDetails, purchase_Id, BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION, purchaseToken);
        }
    }

    /**
     * Returns the cached SkuDetails for SUBSCRIPTION_TYPE, read from the JSON that
     * onSkuDetailsResponse stored. A parse failure is printed and ends at null, and so does any
     * code outside 1 to 5; the billing client receives that null.
     */
    private SkuDetails getSelectedSkuDetails() {
        Log.i(TAG, "getSelectedSkuDetails: ");

        // The five cases read the BASIC, STANDARD, SILVER, GOLD and DIAMOND price slots in that
        // order.
        switch (SUBSCRIPTION_TYPE) {

            case WEEKLY_PLAN:
                Log.i(TAG, "getSelectedSkuDetails:SUBSCRIPTION_TYPE = BASIC_PLAN ");
                try {
                    return getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case MONTHLY_PLAN:
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = STANDARD_PLAN ");
                try {
                    return getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case SIX_MONTHLY_PLAN:
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = SILVER_PLAN");
                try {
                    return getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case YEARLY_PLAN:
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = GOLD_PLAN");
                try {
                    return getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case TWO_YEARLY_PLAN:
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = DIAMOND_PLAN");
                try {
                    return getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }

        // Reached by unknown codes and by any case whose parse threw.
        return null;
    }

    /**
     * Returns the first non-empty SKU of the stored purchase, or an empty string. It needs both
     * the stored ad-free flag and non-empty, parseable purchase JSON; any failure along the way
     * gives an empty string.
     */
    private String getAlreadyPurchasedId() {
        Purchase purchase = null;
        boolean isPurchasedFlag = SharedPreferencesManager.getInstance().isPurchasedAdFree();
        String purchase_sku_id = "";
        // While the flag is false, the stored purchase JSON is ignored even if present.
        if (isPurchasedFlag) {
            String keyPurchasedDetail = SharedPreferencesManager.getInstance().getKeyPurchasedDetail();
            if (keyPurchasedDetail != null && !keyPurchasedDetail.isEmpty()) {
                try {
                    purchase = getGsonInstance().fromJson(keyPurchasedDetail, Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (purchase != null) {
                    if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                        Log.i(TAG, " >>> getAlreadyPurchasedId <<< : purchase.getSkus() -> " + purchase);
                        for (String skuId : purchase.getSkus()) {
                            if (skuId != null && skuId.length() > 0) {
                                Log.i(TAG, " >>> getAlreadyPurchasedId <<< : purchase_sku_id -> " + skuId);
                                purchase_sku_id = skuId;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return purchase_sku_id;
    }

    /**
     * Same checks as getAlreadyPurchasedId, returning the stored purchase token or an empty
     * string; never null.
     */
    private String getAlreadyPurchasedToken() {
        Log.i(TAG, "getAlreadyPurchasedToken: ");
        Purchase purchase = null;
        boolean isPurchasedFlag = SharedPreferencesManager.getInstance().isPurchasedAdFree();
        if (isPurchasedFlag) {
            String keyPurchasedDetail = SharedPreferencesManager.getInstance().getKeyPurchasedDetail();
            if (keyPurchasedDetail != null && !keyPurchasedDetail.isEmpty()) {
                try {
                    purchase = getGsonInstance().fromJson(keyPurchasedDetail, Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (purchase != null) {
                    // An empty token is treated the same as a missing one.
                    if (purchase.getPurchaseToken() != null && !purchase.getPurchaseToken().isEmpty()) {
                        return purchase.getPurchaseToken();
                    }
                }
            }

        }
        return "";
    }

    /**
     * Gives the same result as getSubsUnit_ID for codes 1 to 5 and an empty string for anything
     * else.
     */
    private String getSelectedSubsID() {
        String selectedSubs_ID;
        switch (SUBSCRIPTION_TYPE) {
            case WEEKLY_PLAN:
                selectedSubs_ID = getSubsUnit_ID(WEEKLY_PLAN);
                break;
            case MONTHLY_PLAN:
                selectedSubs_ID = getSubsUnit_ID(MONTHLY_PLAN);
                break;
            case SIX_MONTHLY_PLAN:
                selectedSubs_ID = getSubsUnit_ID(SIX_MONTHLY_PLAN);
                break;
            case YEARLY_PLAN:
                selectedSubs_ID = getSubsUnit_ID(YEARLY_PLAN);
                break;
            case TWO_YEARLY_PLAN:
                selectedSubs_ID = getSubsUnit_ID(TWO_YEARLY_PLAN);
                break;
            default:
                selectedSubs_ID = "";
                break;
        }
        return selectedSubs_ID;
    }

    /**
     * Nothing screen-specific happens here; only the interface's default runs.
     */
    @Override
    public void onBillingClientSetupFinished() {
        USDTPurchaseBillingClient.BillingUpdatesListener.super.onBillingClientSetupFinished();
    }

    /**
     * The client gave up reconnecting: any pending celebration is cancelled, the user sees the
     * connection error, and restore-specific handling follows in retryComeFrom.
     */
    @Override
    public void onBillingClientRetryFailed(USDTPurchaseBillingClient.RetryComeFrom from) {
        isCelebrationDialogShow = false;
        if (AppUtils.isValidContext(this)) {
            Log.i(TAG, " >>> onReBuildBillingClient <<< : showSnackBar -> ");
            showSnackBar(errNoUnableToConnect);
        }
        // Runs even when the context is no longer valid, so the restore flag is still cleared.
        retryComeFrom(from);

    }

    /**
     * Reports a failed purchase query or connection. The restore flag is consumed first so the
     * user gets a retry message. The where code only labels the report, and the response code
     * chooses what happens next.
     */
    @Override
    public void onQueryPurchasesFailed(int responseCode, String message, int where) {
        isCelebrationDialogShow = false;
        // Clearing the flag here keeps a later successful query from also showing "restored
        // successfully".
        if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
            Log.i(TAG, " >>> onQueryPurchasesFailed <<< : isFromBtnRestore : -> TRUE");
            USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
            showSnackBar(purchase_restore_try_again);
        }

        String exception_method = "";
        String exception_api = "";
        String exception_error_reason = "";
        // 0 -> establishConnection / onPurchasesUpdated()
        // 1 -> queryPurchasesAsync / onQueryPurchasesResponse()
        switch (where) {
            case 0:
                exception_api = "establishConnection ";
                exception_method = "onPurchasesUpdated()";
                exception_error_reason = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                exception_api = "queryPurchasesAsync ";
                exception_method = "onQueryPurchasesResponse()";
                exception_error_reason = "Error occurred while QueryPurchase failed.";
                break;
        }
        // The returned text is only logged or sent to Crashlytics below; an unknown where leaves
        // the API, method and reason parts empty.
        String exception_msg = AppUtils.throwFatalWithParams("InAppBilling", exception_api, exception_method, exception_error_reason, responseCode, appNAME, message);

        // USER_CANCELED and ITEM_ALREADY_OWNED are only logged; nothing is recorded and nothing is
        // shown.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                break;
            // With billing unavailable the store cannot confirm ownership, so the stored purchase
            // is checked locally by setPurchaseStateAfterBillingError.
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
                }
                setPurchaseStateAfterBillingError();
                break;
            // These codes show the billing message to the user without recording a crash report.
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                showSnackBar(message);
                break;
            // Any other code is recorded as a non-fatal exception but not shown to the user.
            default:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
                }
                break;
        }
    }

    /**
     * Purchase results can arrive off the main thread, and updatePurchaseStatus changes views, so
     * the work is posted to the UI thread and skipped once the activity is no longer valid.
     */
    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchase) {
        if (AppUtils.isValidContext(this)) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePurchaseStatus(purchase);
                }
            });
        }
    }

    /**
     * The flow never opened, so the celebration flag is cleared; otherwise a later query would
     * show the success dialog for an older purchase.
     */
    @Override
    public void onPurchaseFlowLaunchingFailed(String message) {
        Log.i(TAG, " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> " + message);
        isCelebrationDialogShow = false;
        showSnackBar(message);
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    /**
     * Consumption results are not acted on beyond showing a failure message.
     */
    @Override
    public void onConsumeFailed(String message) {
        Log.i(TAG, " >>> onConsumeFailed <<< : message : -> " + message);
        showSnackBar(message);
    }

    /**
     * Caches store prices and spots price rises. Each returned SkuDetails is saved as JSON in its
     * plan's slot. If the stored purchase is for that plan, is not auto-renewing and the new price
     * is higher than the cached one, the details are kept aside instead, and the price-change
     * dialog is shown after the loop. Otherwise purchases are queried again. The display prices
     * are then refreshed on the UI thread.
     */
    @Override
    public void onSkuDetailsResponse(List<SkuDetails> skuDetailsList) {
        Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> skuDetailsList : " + skuDetailsList.size());
        SkuDetails selectedSkuDetails = null;
        SkuDetails skuDetails;
        Purchase purchase = null;

        // A missing or unparseable stored purchase leaves purchase null, so every returned price
        // is simply cached.
        try {
            String keyPurchasedDetail = SharedPreferencesManager.getInstance().getKeyPurchasedDetail();
            purchase = getGsonInstance().fromJson(keyPurchasedDetail, Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String purchaseSkuId = "";
        if (purchase != null) {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : purchase != null -> ");
            if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                // An auto-renewing stored purchase leaves purchaseSkuId empty, which skips the
                // price-rise comparison for all plans.
                if (!purchase.isAutoRenewing()) {
                    for (String skuId : purchase.getSkus()) {
                        if (skuId != null && skuId.length() > 0) {
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : SKU id matched -> ");
                            purchaseSkuId = skuId;
                            break;
                        }
                    }
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> ");
        }

        String SkuId;
        String skuDetailsToJson;
        String price;
        long price_amount_micros;
        String price_currency_code;
        String original_price;

        // Because purchaseSkuId is a single ID, at most one plan can set selectedSkuDetails in
        // this loop.
        if (skuDetailsList != null && skuDetailsList.size() > 0) {

            for (int i = 0; i < skuDetailsList.size(); i++) {
                skuDetails = skuDetailsList.get(i);
                if (skuDetails != null) {
                    SkuId = skuDetails.getSku();
                    price = skuDetails.getPrice();
                    price_currency_code = skuDetails.getPriceCurrencyCode();
                    price_amount_micros = skuDetails.getPriceAmountMicros();
                    original_price = skuDetails.getOriginalPrice();

                    // The ad-free price is cached every time, with no comparison.
                    if (PURCHASE_ID_AD_FREE.equals(SkuId)) {
                        Log.e(TAG, "Currant Price : " + price);
                        Log.e(TAG, "Currant Currency : " + price_currency_code);
                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setRemoveAdsPurchaseDetails(skuDetailsToJson);
                    } else if (getSubsUnit_ID(WEEKLY_PLAN).equals(SkuId)) {
                        float price_per_month = price_amount_micros / 1000000;
                        Log.e(TAG, "BASIC_PLAN Currant Price : " + price);
                        Log.e(TAG, "BASIC_PLAN Currant price_amount_micros : " + price_amount_micros);
                        Log.e(TAG, "BASIC_PLAN Currant price_per_month : " + price_per_month);
                        Log.e(TAG, "BASIC_PLAN Currant Currency : " + price_currency_code);
                        Log.e(TAG, "BASIC_PLAN Currant original_price : " + original_price);
                        // Price-rise check for plan code 1. Example: cached 4,990,000 micros and
                        // store 5,990,000 micros, so the new details are held back for the dialog
                        // and the cache keeps the old price. With an equal or lower store price
                        // the cache is overwritten.
                        try {
                            if (purchaseSkuId != null && !purchaseSkuId.isEmpty() && getSubsUnit_ID(WEEKLY_PLAN).equals(purchaseSkuId)) {
                                SkuDetails basicSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
                                if (basicSkuDetails != null) {
                                    // The store value is compared against the value cached from an
                                    // earlier response or from an accepted price change.
                                    long onGooglePlayConsole = price_amount_micros;
                                    long oldPreviouslySavedSub = basicSkuDetails.getPriceAmountMicros();
                                    if (oldPreviouslySavedSub < onGooglePlayConsole) {
                                        // user has purchased this subscription and its price was raised in the Google Console.
                                        Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed");
                                        selectedSkuDetails = skuDetails;
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                        SharedPreferencesManager.getInstance().setBasicPriceDetails(skuDetailsToJson);

                                    }


                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                    skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                    SharedPreferencesManager.getInstance().setBasicPriceDetails(skuDetailsToJson);

                                }
                            } else {
                                // user has not purchased this subscription, so the current price is stored.
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                SharedPreferencesManager.getInstance().setBasicPriceDetails(skuDetailsToJson);
                            }
                        } catch (Throwable e) {
                            // Parse failures of the cached JSON are reported with the cached text
                            // attached, and the loop moves on to the next SKU.
                            throwQuerySkuDetailsNonFatal(WEEKLY_PLAN, e);
                        }

                    }  else if (getSubsUnit_ID(MONTHLY_PLAN).equals(SkuId)) {
                        // Plan code 2 follows the same compare-or-cache steps against the STANDARD
                        // slot.
                        Log.e(TAG, "STANDARD_PLAN Currant Price : " + price);
                        Log.e(TAG, "STANDARD_PLAN Currant price_amount_micros : " + price_amount_micros);
                        Log.e(TAG, "STANDARD_PLAN Currant Currency : " + price_currency_code);

                        try {
                            if (purchaseSkuId != null && !purchaseSkuId.isEmpty() && getSubsUnit_ID(MONTHLY_PLAN).equals(purchaseSkuId)) {
                                SkuDetails standardSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
                                if (standardSkuDetails != null) {
                                    long onGooglePlayConsole = price_amount_micros;
                                    long oldPreviouslySavedSub = standardSkuDetails.getPriceAmountMicros();
                                    if (oldPreviouslySavedSub < onGooglePlayConsole) {
                                        // user has purchased this subscription and its price was raised in the Google Console.
                                        Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed");
                                        selectedSkuDetails = skuDetails;
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                        SharedPreferencesManager.getInstance().setStandardPriceDetails(skuDetailsToJson);

                                    }


                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                    skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                    SharedPreferencesManager.getInstance().setStandardPriceDetails(skuDetailsToJson);

                                }
                            } else {
                                // user has not purchased this subscription, so the current price is stored.
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                SharedPreferencesManager.getInstance().setStandardPriceDetails(skuDetailsToJson);
                            }
                        } catch (Throwable e) {
                            throwQuerySkuDetailsNonFatal(MONTHLY_PLAN, e);
                        }

                    } else if (getSubsUnit_ID(SIX_MONTHLY_PLAN).equals(SkuId)) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : " + price);
                        Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + price_amount_micros);
                        Log.e(TAG, "SILVER_PLAN Currant Currency : " + price_currency_code);

                        // Plan code 3 uses the SILVER slot with the same rules.
                        try {
                            if (purchaseSkuId != null && !purchaseSkuId.isEmpty() && getSubsUnit_ID(SIX_MONTHLY_PLAN).equals(purchaseSkuId)) {
                                SkuDetails silverSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
                                if (silverSkuDetails != null) {
                                    long onGooglePlayConsole = price_amount_micros;
                                    long oldPreviouslySavedSub = silverSkuDetails.getPriceAmountMicros();
                                    if (oldPreviouslySavedSub < onGooglePlayConsole) {
                                        // user has purchased this subscription and its price was raised in the Google Console.
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                        selectedSkuDetails = skuDetails;

                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                        SharedPreferencesManager.getInstance().setSilverPriceDetails(skuDetailsToJson);

                                    }


                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                    skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                    SharedPreferencesManager.getInstance().setSilverPriceDetails(skuDetailsToJson);

                                }
                            } else {
                                // user has not purchased this subscription, so the current price is stored.
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                SharedPreferencesManager.getInstance().setSilverPriceDetails(skuDetailsToJson);
                            }
                        } catch (Throwable e) {
                            throwQuerySkuDetailsNonFatal(SIX_MONTHLY_PLAN, e);
                        }

                    } else if (getSubsUnit_ID(YEARLY_PLAN).equals(SkuId)) {
                        Log.e(TAG, "GOLD_PLAN Currant Price : " + price);
                        Log.e(TAG, "GOLD_PLAN Currant price_amount_micros : " + price_amount_micros);
                        Log.e(TAG, "GOLD_PLAN Currant Currency : " + price_currency_code);
                        // Plan code 4 uses the GOLD slot with the same rules.
                        try {
                            if (purchaseSkuId != null && !purchaseSkuId.isEmpty() && getSubsUnit_ID(YEARLY_PLAN).equals(purchaseSkuId)) {
                                SkuDetails yearlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
                                if (yearlySkuDetails != null) {
                                    long onGooglePlayConsole = price_amount_micros;
                                    long oldPreviouslySavedSub = yearlySkuDetails.getPriceAmountMicros();
                                    if (oldPreviouslySavedSub < onGooglePlayConsole) {
                                        // user has purchased this subscription and its price was raised in the Google Console.
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                        selectedSkuDetails = skuDetails;

                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                        SharedPreferencesManager.getInstance().setGoldPriceDetails(skuDetailsToJson);

                                    }

                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                    skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                    SharedPreferencesManager.getInstance().setGoldPriceDetails(skuDetailsToJson);
                                }
                            } else {
                                // user has not purchased this subscription, so the current price is stored.
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                SharedPreferencesManager.getInstance().setGoldPriceDetails(skuDetailsToJson);
                            }
                        } catch (Throwable e) {
                            throwQuerySkuDetailsNonFatal(YEARLY_PLAN, e);
                        }

                    } else if (getSubsUnit_ID(TWO_YEARLY_PLAN).equals(SkuId)) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : " + price);
                        Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + price_amount_micros);
                        Log.e(TAG, "SILVER_PLAN Currant Currency : " + price_currency_code);
                        // Plan code 5 uses the DIAMOND slot with the same rules.
                        try {
                            if (purchaseSkuId != null && !purchaseSkuId.isEmpty() && getSubsUnit_ID(TWO_YEARLY_PLAN).equals(purchaseSkuId)) {
                                SkuDetails twoYearlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
                                if (twoYearlySkuDetails != null) {
                                    long onGooglePlayConsole = price_amount_micros;
                                    long oldPreviouslySavedSub = twoYearlySkuDetails.getPriceAmountMicros();
                                    if (oldPreviouslySavedSub < onGooglePlayConsole) {
                                        // user has purchased this subscription and its price was raised in the Google Console.
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                        selectedSkuDetails = skuDetails;

                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                        skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                        SharedPreferencesManager.getInstance().setDiamondPriceDetails(skuDetailsToJson);

                                    }

                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                    skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                    SharedPreferencesManager.getInstance().setDiamondPriceDetails(skuDetailsToJson);

                                }
                            } else {
                                // user has not purchased this subscription, so the current price is stored.
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                skuDetailsToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                                SharedPreferencesManager.getInstance().setDiamondPriceDetails(skuDetailsToJson);
                                SharedPreferencesManager.getInstance().setDiamondPriceDetails(skuDetailsToJson);
                            }
                        } catch (Throwable e) {
                            throwQuerySkuDetailsNonFatal(TWO_YEARLY_PLAN, e);
                        }

                    }
                }
            } // For end

            // A price rise is confirmed first through the client's dialog, whose result comes back
            // in onMiningPriceChangeConfirmationResult; without one, purchases are queried so
            // ownership state is refreshed.
            if (selectedSkuDetails != null) {
                USDTPurchaseBillingClient.getInstance().showPriceChangedDialog(selectedSkuDetails);
            } else {
                // no price change to confirm, so re-check the current purchases.
                USDTPurchaseBillingClient.getInstance().queryPurchases(true);
            }

            // Display prices are rebuilt from the slots just written, on the UI thread.
            if (AppUtils.isValidContext(this)) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, " >>> run <<< : runnableForUi -> ");
                        updateUserSubsPriceByCurrency();
                    }
                });
            }

        } else {
            // A null or empty list caches nothing, shows no dialog and starts no purchase query.
            Log.e(TAG, "skuDetailsList is null");
        }
    }

    /**
     * Rebuilds the shown price for each of the five plans from its cached SkuDetails. Micros are
     * divided by 1,000,000 and passed with the store's formatted price to getDisplayPrice, and the
     * result is written at list index 0 to 4. An empty slot or a failed parse skips that plan, and
     * a failure for one plan does not stop the others.
     */
    private void updateUserSubsPriceByCurrency() {
        String priceIn;
        Log.i(TAG, "updateSubsPriceByCurrency: ");

        SkuDetails basicSkuDetails = null;
        // An empty slot means no inventory response has cached this plan yet.
        if (!SharedPreferencesManager.getInstance().getBasicPriceDetails().isEmpty()) {
            try {
                basicSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(WEEKLY_PLAN, e, "updateSubsPriceByCurrency()");
            }
            if (basicSkuDetails != null) {

                long price_onemonth_micros = basicSkuDetails.getPriceAmountMicros();
                // Float division keeps cents: 4,990,000 micros becomes 4.99, and 5,000,000 becomes
                // 5.0.
                float price_onemonth_get = (float) price_onemonth_micros / 1000000;
                try {
                    // The store's own formatted string is kept, so currency symbols and separators
                    // come from the store.
                    priceIn = getDisplayPrice(price_onemonth_get, basicSkuDetails.getPrice());
                    // Any exception from this write is sent to Crashlytics, and the next plan is
                    // still processed.
                    SelectplanDetailsList.get(0).setPriceInApp(priceIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Log.i(TAG, "updateSubsPriceByCurrency: setDefaultOneMonthPrice() due to basicSkuDetails=NULL");
            }
        } else {
            Log.i(TAG, "updateSubsPriceByCurrency: setDefaultBasicPrice() due to getBasicPriceDetails=NULL from BTC_SessionManager");
        }


        SkuDetails standardSkuDetails = null;
        if (!SharedPreferencesManager.getInstance().getStandardPriceDetails().isEmpty()) {
            try {
                standardSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(MONTHLY_PLAN, e, "updateSubsPriceByCurrency()");
            }
            if (standardSkuDetails != null) {

                long price_6_monthlyId_micro = standardSkuDetails.getPriceAmountMicros();
                float price_6_monthlyId_get = (float) price_6_monthlyId_micro / 1000000;
                try {
                    priceIn = getDisplayPrice(price_6_monthlyId_get, standardSkuDetails.getPrice());
                    SelectplanDetailsList.get(1).setPriceInApp(priceIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Log.i(TAG, "updateSubsPriceByCurrency: setDefaultSixMonthPrice() due to StandardSkuDetails=NULL");
            }
        } else {
            Log.i(TAG, "updateSubsPriceByCurrency: setDefaultSixMonthPrice() due to getActiveStandardPriceSkuDetails=NULL from BTC_SessionManager");
        }


        SkuDetails monthlySkuDetails = null;
        if (!SharedPreferencesManager.getInstance().getSilverPriceDetails().isEmpty()) {
            try {
                monthlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(SIX_MONTHLY_PLAN, e, "updateSubsPriceByCurrency()");
            }
            if (monthlySkuDetails != null) {
                long priceMonthly = monthlySkuDetails.getPriceAmountMicros();
                float price_get = (float) priceMonthly / 1000000;
                try {
                    priceIn = getDisplayPrice(price_get, monthlySkuDetails.getPrice());
                    SelectplanDetailsList.get(2).setPriceInApp(priceIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Log.i(TAG, "updateSubsPriceByCurrency: setDefaultTwelveMonthPrice() due to monthlySkuDetails=NULL");
            }
        } else {
            Log.i(TAG, "updateSubsPriceByCurrency: setDefaultTwelveMonthPrice() due to getActiveSixMonthlyPriceSkuDetails=NULL from BTC_SessionManager");
        }


        SkuDetails yearlySkuDetails = null;
        if (!SharedPreferencesManager.getInstance().getGoldPriceDetails().isEmpty()) {

            try {
                yearlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(YEARLY_PLAN, e, "updateSubsPriceByCurrency()");
            }
            if (yearlySkuDetails != null) {

                long price_yearlyID_micro = yearlySkuDetails.getPriceAmountMicros();
                float price_yearlyID_get = (float) price_yearlyID_micro / 1000000;
                try {
                    priceIn = getDisplayPrice(price_yearlyID_get, yearlySkuDetails.getPrice());
                    SelectplanDetailsList.get(3).setPriceInApp(priceIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Log.i(TAG, "updateSubsPriceByCurrency: setDefaultGoldPrice() due to StandardSkuDetails=NULL");
            }
        } else {
            Log.i(TAG, "updateSubsPriceByCurrency: setDefaultGoldPrice() due to getActiveStandardPriceSkuDetails=NULL from BTC_SessionManager");
        }


        SkuDetails twoYearlySkuDetails = null;
        if (!SharedPreferencesManager.getInstance().getDiamondPriceDetails().isEmpty()) {
            try {
                twoYearlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(TWO_YEARLY_PLAN, e, "updateSubsPriceByCurrency()");
            }
            if (twoYearlySkuDetails != null) {

                long price_twoYearlyID_micro = twoYearlySkuDetails.getPriceAmountMicros();
                float price_twoYearlyID_get = (float) price_twoYearlyID_micro / 1000000;
                try {
                    priceIn = getDisplayPrice(price_twoYearlyID_get, twoYearlySkuDetails.getPrice());
                    SelectplanDetailsList.get(4).setPriceInApp(priceIn);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                Log.i(TAG, "updateSubsPriceByCurrency: setDefaultDiamondPrice() due to monthlySkuDetails=NULL");
            }
        } else {
            Log.i(TAG, "updateSubsPriceByCurrency: setDefaultDiamondPrice() due to getActiveSixMonthlyPriceSkuDetails=NULL from BTC_SessionManager");
        }
        Log.i(TAG, "updateUserSubsPriceByCurrency: SelectplanDetailsList : " + SelectplanDetailsList);
    }

    /**
     * Only SERVICE_UNAVAILABLE reaches the user, as the connection error; other codes and a null
     * result are only logged.
     */
    @Override
    public void onSkuDetailsFailed(BillingResult billingResult, String message) {
        Log.i(TAG, " >>> onSkuDetailsFailed <<< :  -> message : " + message);
        if (billingResult != null) {

            switch (billingResult.getResponseCode()) {

                // The snackbar is skipped once the activity is no longer valid.
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    if (AppUtils.isValidContext(this)) {
                        showSnackBar(errNoUnableToConnect);
                    }
                    break;
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsFailed <<< : billingResult Getting null  -> message : " + message);
        }

    }

    /**
     * Builds a crash report for a cached price JSON that failed to parse in
     * updateUserSubsPriceByCurrency. It includes the caller name and the cached text of the plan's
     * slot, and records it as a non-fatal exception. An unknown plan code leaves just the "Price
     * Details of" prefix.
     */
    private void throwSkuDetailsNonFatal(int subscriptionType, Throwable e, String fromWhere) {
        String exception_api = "InAppBilling";
        String exception_method = fromWhere;
        String exception_error_reason = "Crash while parsing Json from session.\n --Crash Report: " + e.getMessage();
        String exception_error_msg = "Price Details of";
        switch (subscriptionType) {
            case WEEKLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" BASIC_PLAN : ").concat(SharedPreferencesManager.getInstance().getBasicPriceDetails());
                break;
            case MONTHLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" STANDARD_PLAN : ").concat(SharedPreferencesManager.getInstance().getStandardPriceDetails());
                break;
            case SIX_MONTHLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" SILVER_PLAN : ").concat(SharedPreferencesManager.getInstance().getSilverPriceDetails());
                break;
            case YEARLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" GOLD_PLAN : ").concat(SharedPreferencesManager.getInstance().getGoldPriceDetails());
                break;
            case TWO_YEARLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" DIAMOND_PLAN : ").concat(SharedPreferencesManager.getInstance().getDiamondPriceDetails());
                break;
        }
        // Uses a six-argument form, unlike the seven-argument calls elsewhere; the returned text
        // becomes the exception message.
        String exception_msg = AppUtils.throwFatalWithParams(exception_api, exception_method, exception_error_reason, -1, appNAME, exception_error_msg);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
        }
    }

    /**
     * Drops a trailing ".00" when the amount is whole. Example: 4.99 leaves a remainder, so
     * "$4.99" is returned unchanged; 5.0 has no remainder, so "$5.00" becomes "$5". A whole amount
     * formatted without a literal ".00", such as "5,00 €", stays as it is.
     */
    private String getDisplayPrice(float price_in_usd, String originPrice) {
        String price_usd = originPrice;
        Log.i(TAG, "getDisplayPrice: originPrice /******: " + originPrice);

        // The float remainder is exactly 0 only for whole amounts, because micros were divided by
        // 1,000,000.
        float remain = price_in_usd % 1;

        if (remain != 0) {
            return price_usd;
        }
        Log.i(TAG, "getDisplayPrice: originPrice : " + originPrice);
        // replace removes every ".00" in the string, not just a trailing one.
        price_usd = originPrice.replace(".00", "");
        return price_usd;
    }

    /**
     * Result of the price-change dialog. On OK the accepted details are stored in the matching
     * plan slot, so the next inventory response sees the new price as the cached one and no longer
     * treats it as a rise. On cancel or any other code the old price stays cached, so a later
     * response asks again.
     */
    @Override
    public void onMiningPriceChangeConfirmationResult(BillingResult billingResult, SkuDetails skuDetails) {
        // The SKU must match one of the five plan IDs; anything else, including the ad-free ID, is
        // not stored.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.");
            if (skuDetails != null) {
                String confirmSkuId = skuDetails.getSku();
                if (confirmSkuId != null && !confirmSkuId.isEmpty()) {
                    String skuDetailsPrefToJson;
                    if (getSubsUnit_ID(WEEKLY_PLAN).equals(confirmSkuId)) {
                        skuDetailsPrefToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setBasicPriceDetails(skuDetailsPrefToJson);
                    }  else if (getSubsUnit_ID(MONTHLY_PLAN).equals(confirmSkuId)) {
                        skuDetailsPrefToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setStandardPriceDetails(skuDetailsPrefToJson);
                    } else if (getSubsUnit_ID(SIX_MONTHLY_PLAN).equals(confirmSkuId)) {
                        skuDetailsPrefToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setSilverPriceDetails(skuDetailsPrefToJson);
                    } else if (getSubsUnit_ID(YEARLY_PLAN).equals(confirmSkuId)) {
                        skuDetailsPrefToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setGoldPriceDetails(skuDetailsPrefToJson);
                    } else if (getSubsUnit_ID(TWO_YEARLY_PLAN).equals(confirmSkuId)) {
                        skuDetailsPrefToJson = getGsonInstance().toJson(skuDetails, SkuDetails.class);
                        SharedPreferencesManager.getInstance().setDiamondPriceDetails(skuDetailsPrefToJson);
                    }

                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.");
        } else {
            Log.i(TAG, "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + billingResult.getDebugMessage());
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.");
        }
    }

    @Override
    public void onMiningPriceChangeConfirmationFailed(String message) {
        Log.i(TAG, " >>> onPriceChangeConfirmationFailed <<< :  -> " + message);

    }


    /**
     * Used only after BILLING_UNAVAILABLE. If the stored ad-free flag is set, the stored purchase
     * is parsed and its first SKU and purchase time are checked with isValideSubscription; an
     * expired known plan clears the stored purchase. Missing JSON, SKU or time also clears it. A
     * valid or unrecognised SKU with a time leaves the stored state as it is.
     */
    private void setPurchaseStateAfterBillingError() {
        // Falls back to the stored purchase to decide whether it is still valid.
        if (SharedPreferencesManager.getInstance().isPurchasedAdFree()) {
            String json = SharedPreferencesManager.getInstance().getKeyPurchasedDetail();
            if (json != null && !json.isEmpty()) {
                Purchase purchase = null;
                try {
                    purchase = getGsonInstance().fromJson(json, Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                String purchase_sku_id = "";
                long purchaseTime = 0;
                // Purchase time is read only when the purchase has SKUs; otherwise it stays 0 and
                // the else branch clears the state.
                if (purchase != null && purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                    for (String skuId : purchase.getSkus()) {
                        if (skuId != null && skuId.length() > 0) {
                            purchase_sku_id = skuId;
                            break;
                        }
                    }
                    if (purchase != null && purchase.getPurchaseTime() != 0) {
                        purchaseTime = purchase.getPurchaseTime();
                    }
                }
                // Passing false to userHasNotPurchase keeps the current plan selection.
                if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && purchaseTime != 0) {
                    if (getSubsUnit_ID(WEEKLY_PLAN).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase BASIC_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), BASIC_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(MONTHLY_PLAN).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase STANDARD_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), STANDARD_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(SIX_MONTHLY_PLAN).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase SILVER_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), SILVER_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(YEARLY_PLAN).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase GOLD_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), GOLD_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(TWO_YEARLY_PLAN).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase DIAMOND_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), DIAMOND_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    }

                } else {
                    // Stored JSON without a usable SKU or purchase time is treated as not
                    // purchased.
                    userHasNotPurchase(false);
                    Log.i(TAG, "setPurchaseStateAfterBillingError :  purchase ==null || purchase_sku_id==NULL || purchaseTime=0");
                }

            } else {
                // Flag set but no stored JSON: the flag is cleared as well.
                userHasNotPurchase(false);
                Log.i(TAG, "setPurchaseStateAfterBillingError 2 : APP IS NOT PURCHASED !!");
            }
        } else {
            // With the flag off nothing is changed, not even the restore flag.
            Log.i(TAG, "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!");
        }
    }


    /**
     * Local expiry check used when the store cannot be reached. For any of the five plan IDs the
     * purchase time plus 7 days is the expiry, and the result is true unless the expiry is before
     * now. Example: bought at noon on day 0, checked at 11:00 on day 7 gives true; checked on day
     * 8 gives false. Null or 0 time, an empty ID or an unknown ID give false.
     */
    private Boolean isValideSubscription(Long purchaseTime, String mPurchaseId) {
        Boolean mValidSusbscription = false;
        // Unboxing is guarded by the null check that comes first in the condition.
        if (purchaseTime != null && purchaseTime != 0 && mPurchaseId != null && !mPurchaseId.equals("")) {
            Date purchaseDate = new Date(purchaseTime);   // takes long
            Date currentDate = new Date();          // takes nothing = now
            // The formatter is used only to log the expiry date.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            Date mExpiryDate;
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(purchaseDate);

            // Every branch adds the same 7 days; the branches differ only in their log labels.
            if (mPurchaseId.equals(getSubsUnit_ID(WEEKLY_PLAN))) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 7);
                mExpiryDate = mCalendar.getTime();
                Log.i(TAG, "BASIC_PLAN Expire Date :" + inputFormat.format(mExpiryDate));
                return !mExpiryDate.before(currentDate);

            } else if (mPurchaseId.equals(getSubsUnit_ID(MONTHLY_PLAN))) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 7);
                mExpiryDate = mCalendar.getTime();
                Log.i(TAG, "STANDARD_PLAN Expire Date :" + inputFormat.format(mExpiryDate));
                return !mExpiryDate.before(currentDate);

            } else if (mPurchaseId.equals(getSubsUnit_ID(SIX_MONTHLY_PLAN))) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 7);
                mExpiryDate = mCalendar.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + inputFormat.format(mExpiryDate));
                return !mExpiryDate.before(currentDate);

            } else if (mPurchaseId.equals(getSubsUnit_ID(YEARLY_PLAN))) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 7);
                mExpiryDate = mCalendar.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + inputFormat.format(mExpiryDate));
                return !mExpiryDate.before(currentDate);

            } else if (mPurchaseId.equals(getSubsUnit_ID(TWO_YEARLY_PLAN))) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 7);
                mExpiryDate = mCalendar.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + inputFormat.format(mExpiryDate));
                return !mExpiryDate.before(currentDate);

            }
        }

        // Reached only by unknown IDs or failed input checks, so the result is false.
        return mValidSusbscription;
    }

    /**
     * Clears the stored purchase JSON and the ad-free flag. The argument goes to
     * setCurrentPurchaseType: true resets the selection to the default plan, false leaves it
     * alone. A pending restore ends with "nothing to restore".
     */
    private void userHasNotPurchase(boolean mOfferSubOrInAppPurchase) {
        Log.i(TAG, "userHasNotPurchase: ");
        Log.e(TAG, "*************** User has not Purchase version *****************");

        // The purchase is cleared first, so later Pay taps take the new-purchase path with no
        // replacement.
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail("");
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(false);
        setCurrentPurchaseType(mOfferSubOrInAppPurchase);
        // The restore flag is consumed here so no other callback reports on the same restore.
        if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
            USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);

            showSnackBar(purchase_text_nothing_to_restore);
        }

    }


    /**
     * Only when the argument is true: resets SUBSCRIPTION_TYPE to the default plan code and picks
     * CURRANT_PURCHASE_TYPE from APPLICATION_PURCHASE_TYPE. When false it only logs.
     */
    private void setCurrentPurchaseType(boolean mDefaultPurchaseSelection) {
        Log.i(TAG, "setCurrentPurchaseType: ");
        if (mDefaultPurchaseSelection) {
            SUBSCRIPTION_TYPE = DEFAULT_PURCHASE_SELECTION;
            if (isApplicationPurchaseTypeInApp()) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;

            } else if (isApplicationPurchaseTypeSubs()) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;

            } else if (isApplicationPurchaseTypeBoth()) {

                // Under BOTH, code 6 means the one-time product and codes 1 to 5 mean
                // subscriptions; any other code leaves the previous type in place.
                switch (DEFAULT_PURCHASE_SELECTION) {
                    case ONE_TIME:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        break;

                    case WEEKLY_PLAN:
                    case MONTHLY_PLAN:
                    case SIX_MONTHLY_PLAN:
                    case YEARLY_PLAN:
                    case TWO_YEARLY_PLAN:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                        break;
                    default:
                        break;
                }
            }
        }

        Log.i(TAG, "setCurrentPurchaseType: Set To CURRANT_PURCHASE_TYPE = " + CURRANT_PURCHASE_TYPE);

    }

    /**
     * The three type checks compare against resource strings and only give meaningful answers
     * after onCreate has loaded them.
     */
    private boolean isApplicationPurchaseTypeInApp() {
        Log.i(TAG, "isApplicationPurchaseTypeInApp: ");
        return APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP);
    }

    private boolean isApplicationPurchaseTypeSubs() {
        Log.i(TAG, "isApplicationPurchaseTypeSubs: ");
        return APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB);
    }

    private boolean isApplicationPurchaseTypeBoth() {
        Log.i(TAG, "isApplicationPurchaseTypeBoth: ");
        return APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH);
    }

    /**
     * Applies a purchase query result. Every PURCHASED entry goes to successfullyPurchase for each
     * recognised SKU: the ad-free ID as consumable, the five plan IDs as subscriptions. The last
     * PENDING entry is shown in the client's pending dialog. A non-empty list without any
     * PURCHASED entry resets the plan selection through userHasNotPurchase(true); a null or empty
     * list clears the state but keeps the selection.
     */
    private void updatePurchaseStatus(List<Purchase> purchaseList) {
        Log.i(TAG, " >>> updatePurchaseStatus <<< :  -> ");
        Purchase mPendingPurchase = null;
        boolean hasPendingPurchase = false;
        boolean ifUserHasAtLeastOnePurchase = false;
        /*
         * | PurchaseState number | description
         * ---------------------| -----------
         * |       0              | UNSPECIFIED_STATE
         * |       1              | PURCHASED
         * |       2              | PENDING
         */
        if (purchaseList != null && (purchaseList.size() > 0)) {
            Log.i(TAG, "updatePurchaseStatus() => " + purchaseList.size());
            Purchase purchase;

            // Null entries are skipped without affecting the result.
            for (int i = 0; i < purchaseList.size(); i++) {
                purchase = purchaseList.get(i);
                if (purchase == null) {
                    continue;
                }
                // The PurchaseState numbers in the table above correspond to UNSPECIFIED_STATE,
                // PURCHASED and PENDING.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    Log.i(TAG, " >>> updatePurchaseStatus <<< : Purchase.PurchaseState.PURCHASED -> ");
                    // One purchase can list several SKUs, and successfullyPurchase runs once for
                    // each recognised one.
                    if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                        ArrayList<String> purchaseSkus = purchase.getSkus();
                        Log.i(TAG, " updatePurchaseStatus : purchaseSkus: " + purchaseSkus);
                        for (String purchasedSku : purchaseSkus) {
                            if (purchasedSku != null && !purchasedSku.isEmpty()) {
                                Log.i(TAG, " updatePurchaseStatus : purchaseSku: " + purchasedSku);
                                if (PURCHASE_ID_AD_FREE.equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased consumable product.");
                                    successfullyPurchase(purchase, true);
                                } else if (getSubsUnit_ID(WEEKLY_PLAN).equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased BASIC_PLAN subs product.");
                                    successfullyPurchase(purchase, false);
                                } else if (getSubsUnit_ID(MONTHLY_PLAN).equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased STANDARD_PLAN subs product.");
                                    successfullyPurchase(purchase, false);
                                } else if (getSubsUnit_ID(SIX_MONTHLY_PLAN).equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased SILVER_PLAN product.");
                                    successfullyPurchase(purchase, false);
                                } else if (getSubsUnit_ID(YEARLY_PLAN).equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased GOLD_PLAN product.");
                                    successfullyPurchase(purchase, false);
                                } else if (getSubsUnit_ID(TWO_YEARLY_PLAN).equals(purchasedSku)) {
                                    Log.i(TAG, "updatePurchaseStatus: User has purchased DIAMOND_PLAN product.");
                                    successfullyPurchase(purchase, false);
                                }
                            }
                        }

                    }
                    // Any PURCHASED entry counts here, even one whose SKUs match no known ID, so
                    // it still prevents the reset below.
                    ifUserHasAtLeastOnePurchase = true;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    Log.i(TAG, "onPurchasesUpdated: PENDING");
                    hasPendingPurchase = true;
                    mPendingPurchase = purchase;
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    Log.i(TAG, "onPurchasesUpdated: UNSPECIFIED_STATE");
                }
            }
            // When several purchases are pending, only the last one seen is shown.
            if (hasPendingPurchase) {
                if (mPendingPurchase != null) {
                    Log.i(TAG, " >>> updatePurchaseStatus <<< : showPendingPaymentDialog -> ");
                    USDTPurchaseBillingClient.getInstance().showPendingPaymentDialog(mPendingPurchase);
                }
            } else {
                Log.i(TAG, "onPurchasesUpdated: no pending payments");
            }
            // Only PENDING or unspecified entries: ownership is cleared and the plan selection
            // returns to the default.
            if (!ifUserHasAtLeastOnePurchase) {
                Log.i(TAG, "onPurchasesUpdated > ifUserHasAtLeastOnePurchase = FALSE > userHasNotPurchase");
                userHasNotPurchase(true);
            }
        } else {
            // Nothing owned at all: ownership is cleared, and the restore flag, if set, gives
            // "nothing to restore".
            Log.i(TAG, "onPurchasesUpdated > userHasNotPurchase");
            userHasNotPurchase(false);
        }
    }

    /**
     * Handles one owned purchase. It changes the Pay button when the owned product is the plan
     * shown here, saves the purchase JSON, and, if a purchase flow armed the celebration flag,
     * sets the current plan, calls the plan API, shows the success dialog and writes the payment
     * record. A pending restore ends with "restored successfully".
     */
    private void successfullyPurchase(Purchase purchase, boolean isComsumeble) {
        Log.e(TAG, "*************** User Purchase successful  *****************");
        if (purchase != null && purchase.getOriginalJson() != null && !purchase.getOriginalJson().isEmpty()) {
            Log.e(TAG, "successfullyPurchase : Original JSON:" + purchase.getOriginalJson());
        }
        if (purchase != null) {
            String purchaseSkuId = "";
            // Constants.CURRENT_PLAN values 29 to 33 select the five product-ID resources in
            // order; any other value leaves an empty ID, which never equals a real SKU.
            if (Constants.CURRENT_PLAN == 29) {
                purchaseSkuId = getResources().getString(R.string.BASIC_PURCHASE_ID);
            } else if (Constants.CURRENT_PLAN == 30) {
                purchaseSkuId = getResources().getString(R.string.STANDARD_PURCHASE_ID);
            } else if (Constants.CURRENT_PLAN == 31) {
                purchaseSkuId = getResources().getString(R.string.SILVER_PURCHASE_ID);
            } else if (Constants.CURRENT_PLAN == 32) {
                purchaseSkuId = getResources().getString(R.string.GOLD_PURCHASE_ID);
            } else if (Constants.CURRENT_PLAN == 33) {
                purchaseSkuId = getResources().getString(R.string.DIAMOND_PURCHASE_ID);
            }
            // Changes the button only when the purchase contains the product for CURRENT_PLAN. It
            // becomes "Manage" with the price hidden when CURRENT_PLAN is also this screen's plan,
            // and gets the other background otherwise.
            if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                ArrayList<String> purchaseSkus = purchase.getSkus();
                Log.i(TAG, " updatePurchaseStatus : purchaseSkus: $purchaseSkus");
                for (String purchasedSku : purchaseSkus) {
                    if (purchasedSku != null && !purchasedSku.isEmpty()) {
                        Log.i(TAG, "successfullyPurchase: " + purchaseSkuId + " " + purchasedSku);
                        if (purchaseSkuId.equals(purchasedSku)) {
                            // Dereferences planItem, so this path assumes the screen was opened
                            // with a plan extra.
                            if (Constants.CURRENT_PLAN == planItem.getId()) {
                                binding.llPay.setBackgroundResource(R.drawable.bg_upgrade_btn);
                                binding.textPay.setText("Manage");
                                binding.tvGooglePay.setVisibility(View.GONE);
                            } else {
                                binding.llPay.setBackgroundResource(R.drawable.a_plan_btn);
                            }
                        }
                    }
                }
            }
            Log.i(TAG, "successfullyPurchase: " + purchaseSkuId + " " + purchase);
        }

        // Saved whether or not the dialog shows. launchSubsPurchaseFlow, the stored-ID and token
        // lookups, onSkuDetailsResponse and setPurchaseStateAfterBillingError all read this value
        // back.
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail(getGsonInstance().toJson(purchase, Purchase.class));


        // A purchase found by a query without a preceding purchase flow skips everything below
        // except the restore message.
        if (isCelebrationDialogShow) {
            if (purchase != null) {
                // Auto-renewing purchases always celebrate; non-renewing ones celebrate only when
                // marked consumable, meaning the ad-free product.
                if (purchase.isAutoRenewing()) {
                    Log.i(TAG, "successfullyPurchase: Display Celebration Dialog");
                    Constants.CURRENT_PLAN_SHOW = planItem.getPlanName();
                    Constants.CURRENT_PLAN = planItem.getId();
                    SetCurrentPlan();
                    showPurchaseSuccessfullDialog();
                    try {
                        paymentData.setResponse(purchase.toString());
                    } catch (Exception e) {
                        paymentData.setResponse("Success");
                        e.printStackTrace();
                    }
                    paymentData.setPaymentResponse("Success");
                    addPaymentData(paymentData);
                } else {
                    // A non-renewing plan subscription gets no dialog, no plan update and no
                    // payment record.
                    if (isComsumeble) {
                        Constants.CURRENT_PLAN_SHOW = planItem.getPlanName();
                        Constants.CURRENT_PLAN = planItem.getId();
                        SetCurrentPlan();
                        showPurchaseSuccessfullDialog();
                        try {
                            paymentData.setResponse(purchase.toString());
                        } catch (Exception e) {
                            paymentData.setResponse("Success");
                            e.printStackTrace();
                        }
                        paymentData.setPaymentResponse("Success");
                        addPaymentData(paymentData);
                    }
                }
            }
        }

        // Runs after the celebration, so a restore that also celebrates shows both.
        if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
            Log.e(TAG, "successfullyPurchase:show Restore Successfully Dialog ");
            USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
            showSnackBar(purchase_text_restored_successfully);
        }
    }
    /**
     * Tells the server which plan this user now has: app ID, PlanId and the stored user key go to
     * setCurrentPlan. If the reply says the user was not found, the stored login data is cleared
     * and the sign-in screen replaces every activity in the task. Any non-null body sets the
     * current plan constants again. Failures are ignored.
     */
    private void SetCurrentPlan() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", String.valueOf(Constants.APP_ID));
        hashMap.put("planId", String.valueOf(PlanId));
        hashMap.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());

        // The call is asynchronous, so the response handlers may run after the screen is gone.
        RetrofitBaseClass.callPlanApi().setCurrentPlan(hashMap).enqueue(new Callback<SetPlanResponse>() {
            @Override
            public void onResponse(Call<SetPlanResponse> call, Response<SetPlanResponse> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            // The exact server text "User not found." is the only message acted
                            // on.
                            if (response.body().getMessage().equals("User not found.")) {
                                SharedPreferencesManager.getInstance().SetLoginApi(null);
                                SharedPreferencesManager.getInstance().SetSignUP(null);
                                SharedPreferencesManager.getInstance().SetReferUserApi(null);
                                Intent intent = new Intent(PlanDetailsInAppActivity.this, SignInActivity.class);
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after the sign-in redirect, since it depends only on a non-null body.
                if (response.body() != null) {
                    Constants.CURRENT_PLAN_SHOW = planItem.getPlanName();
                    Constants.CURRENT_PLAN = planItem.getId();
                }
            }

            // A network failure leaves the constants as successfullyPurchase set them.
            @Override
            public void onFailure(@NonNull Call<SetPlanResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sets a plan expiry and shows the full-screen success dialog. The current time is formatted
     * to whole seconds and parsed back, which drops milliseconds; 3 days are added when a plan
     * item exists and 7 otherwise. Example: 10:00:00.750 becomes 10:00:00.000, and the expiry is
     * that time 3 days later.
     */
    private void showPurchaseSuccessfullDialog() {
        // This pattern is its own round-trip format and is never shown; ParseException can only
        // come from that round trip.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String strDate = sdf.format(new Date());

        try {
            Date in = sdf.parse(strDate);
            Log.i(TAG, "onCreate: Time here old : " + in.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(in);
            // The 3-day and 7-day spans are fixed here and do not come from the plan's contract
            // value.
            if (planItem != null) {
                calendar.add(Calendar.DAY_OF_YEAR, 3);
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, 7);
            }
            // The expiry is stored in a static constant for other screens to read.
            Constants.PLAN_EXPIRE_TIME = calendar.getTimeInMillis();
            Log.i(TAG, "onCreate: Time here new : " + Constants.PLAN_EXPIRE_TIME);
            Log.i(TAG, "onCreate: Time here new : " + planItem.getContract());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cleared before the dialog shows, so a second purchase callback for the same purchase
        // does not open another dialog.
        isCelebrationDialogShow = false;
        if (AppUtils.isValidContext(PlanDetailsInAppActivity.this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            if (fragmentManager != null) {
                PlanAddSuccessFullDialogFragment dialogShowSuccessfullPurchase = new PlanAddSuccessFullDialogFragment();
                // Full-screen, untitled light style; the fragment's class name is the tag.
                dialogShowSuccessfullPurchase.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialogShowSuccessfullPurchase.show(fragmentManager, PlanAddSuccessFullDialogFragment.class.getName());
            }
        }
    }

    /**
     * Writes the payment record under a readable key, but only when the app setting allows it. The
     * key looks like "(12) Success Rs : <amount> : <plan> : In App : <date>", using count_success,
     * the record fields and the current time. If building or writing it throws, it is retried once
     * without the amount part. It always returns true.
     */
    private boolean addPaymentData(RealtimeDatabaseModel paymentData) {
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()) {
            try {
                String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                // Keys built from the same count, plan and second-precision time would collide and
                // overwrite each other.
                String id = "(" + count_success + ") " + paymentData.getPaymentResponse() + " Rs : " + paymentData.getPaymentAmount() + " : " + planItem.getPlanName() + " : " + paymentData.getPaymentGatWay() + " : " + date;
                paymentData.setId(id);
                paymentData.setDate(date);
                databaseReference.child(id).setValue(paymentData);
            } catch (Exception e) {
                // The fallback key leaves out the amount and the "Rs" label; a second failure is
                // only printed.
                e.printStackTrace();
                try {
                    String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                    String id = "(" + count_success + ") " + paymentData.getPaymentResponse() + " : " + planItem.getPlanName() + " : " + paymentData.getPaymentGatWay() + " : " + date;
                    paymentData.setId(id);
                    paymentData.setDate(date);
                    databaseReference.child(id).setValue(paymentData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // The return value says nothing about whether the write happened or succeeded.
        return true;
    }


    /**
     * Crash report for a cached price JSON that failed to parse inside onSkuDetailsResponse. It
     * names that method and attaches the cached text of the plan's slot, and an unknown plan code
     * leaves only the prefix.
     */
    private void throwQuerySkuDetailsNonFatal(int subscriptionType, Throwable e) {
        String exception_api = "Query Inventory";
        String exception_method = "onSkuDetailsResponse()";
        String exception_error_reason = "Query Inventory getting a crash while parsing Json from session.\n --Crash Report: " + e.getMessage();
        String exception_error_msg = "Price Details of";
        switch (subscriptionType) {
            case WEEKLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" BASIC_PLAN : ").concat(SharedPreferencesManager.getInstance().getBasicPriceDetails());
                break;
            case MONTHLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" STANDARD_PLAN : ").concat(SharedPreferencesManager.getInstance().getStandardPriceDetails());
                break;
            case SIX_MONTHLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" SILVER_PLAN : ").concat(SharedPreferencesManager.getInstance().getSilverPriceDetails());
                break;
            case YEARLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" GOLD_PLAN : ").concat(SharedPreferencesManager.getInstance().getGoldPriceDetails());
                break;
            case TWO_YEARLY_PLAN:
                exception_error_msg = exception_error_msg.concat(" DIAMOND_PLAN : ").concat(SharedPreferencesManager.getInstance().getDiamondPriceDetails());
                break;
        }
        String exception_msg = AppUtils.throwFatalWithParams("InAppBilling", exception_api, exception_method, exception_error_reason, -1, appNAME, exception_error_msg);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
        }
    }

    /**
     * Shows a non-cancelable spinner whose message is a string resource ID. The first call creates
     * the dialog; later calls reuse it, update the message and show it again if hidden. Any
     * failure is printed rather than thrown.
     */
    public void ShowDialog(int mString) {
        try {
            if (AppUtils.isValidContext(PlanDetailsInAppActivity.this)) {
                // Created once per activity and kept, so HideDialog can dismiss the same instance.
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(mString));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else {
                    // The else-if repeats the inverse check, so this covers both the showing and
                    // the hidden dialog.
                    if (mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(mString));
                    } else if (!mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(mString));
                        mainProgress.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal is posted to a new Handler, so it runs after the current message instead of during
     * the caller's own step, such as onDestroy.
     */
    private void HideDialog() {
        // A Handler created without a looper argument needs the calling thread to have one;
        // callers here run on the UI thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mainProgress != null && mainProgress.isShowing()) {
                        mainProgress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a long snackbar on the root layout. Null or empty text and an invalid context show
     * nothing, and any exception is printed.
     */
    private void showSnackBar(String showText) {
        try {
            if (binding.constraint != null) {
                // Empty messages, such as strings not yet loaded or an empty billing message, are
                // skipped silently.
                if (AppUtils.isValidContext(PlanDetailsInAppActivity.this) && showText != null && !showText.isEmpty()) {
                    Snackbar.make(binding.constraint, showText, Snackbar.LENGTH_LONG).show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a failed QUERY_PURCHASE retry needs follow-up: a pending restore is cleared and the
     * user is asked to try again. The other sources are only logged.
     */
    private void retryComeFrom(USDTPurchaseBillingClient.RetryComeFrom from) {
        switch (from) {
            // The restore flag is cleared here so no later purchase callback reports on the failed
            // restore.
            case QUERY_PURCHASE:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_PURCHASE -> ");
                if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
                    USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
                    showSnackBar(purchase_restore_try_again);
                }
                break;
            case QUERY_INVENTORY:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_INVENTORY -> ");
                break;
            default:
                Log.i(TAG, "<<< retryComeFrom >>>: NONE ");
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HideDialog();
        // Resets the shared client's view state when this screen goes away, because the singleton
        // outlives the activity.
        USDTPurchaseBillingClient.getInstance().resetViewTags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes ownership unless the client is already busy; results
        // arrive through onQueryPurchasesResponse or onQueryPurchasesFailed.
        if (!USDTPurchaseBillingClient.getInstance().isProcessRunning()) {
            Log.i(TAG, " >>> onResume <<< :  isProcessRunning -> FALSE");
            USDTPurchaseBillingClient.getInstance().queryPurchases();
        }

    }
    /*  purchases code end*/
}

/*
 * Shows the paid upgrade plans in a horizontal list and keeps the locally cached plan prices and
 * purchase state in step with Google Play Billing. onCreate reads product ids and purchase-type
 * settings from string resources, then builds the list from cached plans and registers with the
 * singleton USDTPurchaseBillingClient. It then hands the client the SKU lists and asks it to query
 * inventory. Billing results come back through the BillingUpdatesListener callbacks.
 * onSkuDetailsResponse caches each plan's SkuDetails as JSON in SharedPreferencesManager, then
 * either raises a price-change dialog or re-queries purchases, and finally refreshes the displayed
 * prices. onQueryPurchasesResponse feeds updatePurchaseStatus, which writes the owned Purchase and
 * the ad-free flag that the offline fallback later reads back.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.cloud.remotely.miner.usdt.tether.Activity.PlanDetailsInAppActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.PrivacyAndConditionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Adapters.PlanDetailsInAppAdapter;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing.USDTPurchaseBillingClient;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentUpgradeSpeedScreenInAppBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the billing client's listener, so the callbacks below may arrive while the activity is
 * closing. Each one that touches the UI checks AppUtils.isValidContext first, and purchase results
 * are moved onto the UI thread with runOnUiThread.
 */
public class UpgradeSpeedInApp extends AppCompatActivity implements USDTPurchaseBillingClient.BillingUpdatesListener {
    private final String TAG = "UpgradeSpeedInApp";
    private FragmentUpgradeSpeedScreenInAppBinding binding;
    public Handler handler;
    public Runnable runnable;
    /**
     * Plans of the selected category, in the order they are stored. updateUserSubsPriceByCurrency
     * writes store prices by fixed index, so index 0 gets the basic price, 1 standard, 2 silver, 3
     * gold and 4 diamond.
     */
    private ArrayList<PlanOptionData> SelectplanDetailsList;
    private Gson gson;
    private PlanDetailsInAppAdapter planDetailsAdapter;
    /**
     * Plan codes 1 to 5 serve three purposes: positions in getSubsUnit_ID, pack codes in the
     * non-fatal reports, and values of DEFAULT_PURCHASE_SELECTION.
     */
    private static final int BASIC_PLAN = 1;
    private static final int STANDARD_PLAN = 2;
    private static final int SILVER_PLAN = 3;
    private static final int GOLD_PLAN = 4;
    private static final int DIAMOND_PLAN = 5;
    /**
     * Static, so every instance of this activity shares it; onCreate overwrites it from a string
     * resource before setCurrentPurchaseType reads it.
     */
    private static int DEFAULT_PURCHASE_SELECTION;
    /**
     * A DEFAULT_PURCHASE_SELECTION of 6 selects the one-time in-app purchase type instead of a
     * subscription.
     */
    private static final int ONE_TIME = 6;
    /**
     * The plan last tapped in the list. It is sent on to PlanDetailsInAppActivity as JSON.
     */
    private PlanOptionData planItem;
    /**
     * Created on the first ShowDialog call and reused afterwards; HideDialog dismisses it.
     */
    private ProgressDialog mainProgress;


    /*....IN-APP RELATED VARIABLE....*/
    private String APPLICATION_PURCHASE_TYPE="";
    /**
     * Set only by setCurrentPurchaseType. It stays "" until a configured type matches.
     */
    private String CURRANT_PURCHASE_TYPE="";
    /**
     * These type tokens come from resources, and APPLICATION_PURCHASE_TYPE is compared against
     * them by exact string equality.
     */
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_BOTH = "";
    /**
     * Product ids stay "" until onCreate fills them. prepareSkuList leaves out any that are still
     * empty, and an empty id never equals a real product id in the comparisons below.
     */
    private String BASIC_PURCHASE_ID = "";
    private String SILVER_PURCHASE_ID = "";
    private String STANDARD_PURCHASE_ID = "";
    private String GOLD_PURCHASE_ID = "";
    private String DIAMOND_PURCHASE_ID = "";
    private String PURCHASE_ID_AD_FREE = "";
    /**
     * User-facing messages are loaded once in onCreate so the billing callbacks can show them
     * without a resource lookup.
     */
    private String errNoUnableToConnect="";
    private String purchase_restore_try_again="";
    private String purchase_text_nothing_to_restore="";
    /**
     * Passed into every crash report built through AppUtils.throwFatalWithParams.
     */
    private String appNAME="USDT Mining";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before GetPlan and showSnackBar run, because both reach views
        // through it.
        binding = FragmentUpgradeSpeedScreenInAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SplashActivity.setStatusBarGradiant(this);
        // These strings are read before the listener is registered, because a billing callback
        // could fire as soon as registration is done.
        errNoUnableToConnect=getString(R.string.err_no_unable_to_connect);
        purchase_restore_try_again=getString(R.string.purchase_restore_try_again);
        purchase_text_nothing_to_restore=getString(R.string.purchase_text_nothing_to_restore);


        /*..IN-APP RELATED DETAILS GETTING START HERE..*/
        BASIC_PURCHASE_ID=getString(R.string.BASIC_PURCHASE_ID);
        STANDARD_PURCHASE_ID=getString(R.string.STANDARD_PURCHASE_ID);
        SILVER_PURCHASE_ID=getString(R.string.SILVER_PURCHASE_ID);
        GOLD_PURCHASE_ID=getString(R.string.GOLD_PURCHASE_ID);
        DIAMOND_PURCHASE_ID=getString(R.string.DIAMOND_PURCHASE_ID);
        PURCHASE_ID_AD_FREE=getString(R.string.PURCHASE_ID_AD_FREE);
        PURCHASE_TYPE_INAPP=getString(R.string.INAPP);
        PURCHASE_TYPE_SUB=getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH=getString(R.string.BOTH);
        APPLICATION_PURCHASE_TYPE=getString(R.string.APPLICATION_PURCHASE_TYPE);

        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer,
        // and onCreate would then fail.
        DEFAULT_PURCHASE_SELECTION=Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        /*..IN-APP RELATED DETAILS GETTING END HERE..*/

        SelectplanDetailsList = new ArrayList<>();
        gson = new Gson();
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // gson was assigned just above, so this call only returns the existing instance.
        getGsonInstance();
        // The plan list and adapter are built before billing starts, because the later price
        // refresh writes into SelectplanDetailsList by index and notifies planDetailsAdapter.
        GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);


        /*.......IN APP PAYMENT.......*/
        setCurrentPurchaseType(true);
        // This activity is registered as the listener before the SKU lists are set and inventory
        // is queried, so the responses are delivered here.
        USDTPurchaseBillingClient.getInstance().setBillingUpdatesListener(this, this);
        // The SKU lists are handed to the client before queryInventory is called, so the query
        // runs with this activity's product ids.
        prepareSkuList();
        USDTPurchaseBillingClient.getInstance().queryInventory(true);
        /*.....IN-APP RELATED CODE END HERE.......*/

        String longText = getString(R.string.trem_condition_plan);
        SpannableString spannableString = new SpannableString(longText);


        // Find the indices of the clickable part "Terms"
        int termsStart = longText.indexOf("Terms");
        int termsEnd = termsStart + "Terms".length();


        // Set ClickableSpan for "Terms"
        if (termsStart != -1)
        {
            // Tapping the word opens PrivacyAndConditionActivity with the extra "Flag" set to
            // "Condition".
            ClickableSpan termsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Log.i("ClickableSpan", "Terms clicked");

                    // Start PrivacyAndConditionActivity with "Flag" = "Condition"
                    Intent intent = new Intent(UpgradeSpeedInApp.this, PrivacyAndConditionActivity.class);
                    intent.putExtra("Flag", "Condition");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The link is drawn underlined and in white instead of the default link color.
                    ds.setUnderlineText(true);
                    ds.setColor(Color.WHITE); // Customize the color if necessary
                }
            };
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted right before or after the word
            // does not become part of the clickable range.
            spannableString.setSpan(termsClickableSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }



        // Set the spannable string to your TextView and enable click
        binding.tvTerm.setText(spannableString);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod; without it
        // the text would show but do nothing.
        binding.tvTerm.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * Filters the cached plans to those whose category string equals planSelect. For example,
     * planSelect 3 matches category "3" but not "03". The result is stored back into preferences,
     * and intAdapter reads it from there. If getAllPlan() returns null, nothing is filtered,
     * intAdapter is not called, and this method does not hide the loading dialog it opened.
     */
    private void GetPlan(int planSelect) {
        Log.e(TAG, "GetPlan: ");
        // The dialog opened here is closed by HideDialog at the end of intAdapter.
        ShowDialog(R.string.loading);


            if (SharedPreferencesManager.getInstance().getAllPlan() != null) {
                // Clearing first means a repeated call does not append the same plans twice.
                SelectplanDetailsList.clear();
                for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
                    if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getCategory().equals(String.valueOf(planSelect))) {
                        SelectplanDetailsList.add(SharedPreferencesManager.getInstance().getAllPlan().get(i));
                    }
                }
                // The filtered list is saved so intAdapter, which reads it back from preferences,
                // sees exactly these plans.
                SharedPreferencesManager.getInstance().SetPlanDetails(SelectplanDetailsList);

                intAdapter();
            }
    }


    /**
     * Binds the stored plan details to the RecyclerView. Each plan's priceInApp is first set from
     * its server price, so every card shows a price before the store prices arrive.
     */
    private void intAdapter() {

        ArrayList<PlanOptionData> list=SharedPreferencesManager.getInstance().getPlanDetails();

        Log.i(TAG, "intAdapter: ");
        if (list != null && !list.toString().isEmpty()) {
            if (binding.recUpgradeSpeed != null) {
                SelectplanDetailsList.clear();
                SelectplanDetailsList = list;
                if(SelectplanDetailsList!=null && !SelectplanDetailsList.isEmpty())
                {
                    for(PlanOptionData planOptionData: SelectplanDetailsList)
                    {
                        // This server price is only a placeholder; updateUserSubsPriceByCurrency
                        // replaces it with the store-formatted price once SkuDetails are cached.
                        planOptionData.setPriceInApp(String.valueOf(planOptionData.getPrice()));
                    }
                }
                Log.i(TAG, "intAdapter: "+SelectplanDetailsList.toString());
                // The listener receives the tapped plan and its adapter position; the activity
                // then opens the detail screen for that plan.
                planDetailsAdapter = new PlanDetailsInAppAdapter(Constants.CURRENT_PLAN,this, SelectplanDetailsList, new PlanDetailsInAppAdapter.OnTextureForIndexChangeListener() {
                    @Override
                    public void OnUserPlanSelect(int position, PlanOptionData planOptionData) {
                        planItem=planOptionData;
                        // The purchase id is position plus one, so the first card gets 1
                        // (BASIC_PLAN) and the fifth gets 5 (DIAMOND_PLAN). These match the
                        // positions used by getSubsUnit_ID.
                        planItem.setPurchaseId(position+1);
                        if (planItem != null) {
                            Log.i(TAG, "planItem onCreate : " + planItem.toString());
                            Log.i(TAG, "goToNextActivity: "+ planItem);
                            Intent intent = new Intent(UpgradeSpeedInApp.this, PlanDetailsInAppActivity.class);
                            // The plan is serialized to JSON under the extra key "planItem"; the
                            // receiving activity has to parse it with the same PlanOptionData
                            // type.
                            intent.putExtra("planItem", gson.toJson(planItem, PlanOptionData.class));
                            startActivity(intent);
                        }


                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                // The plans scroll sideways.
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recUpgradeSpeed.setLayoutManager(linearLayoutManager);
                binding.recUpgradeSpeed.setLayoutManager(linearLayoutManager);
                // setHasFixedSize tells the RecyclerView that changes to the adapter's content do
                // not change its own size.
                binding.recUpgradeSpeed.setHasFixedSize(true);
                binding.recUpgradeSpeed.setDrawingCacheEnabled(true);
                binding.recUpgradeSpeed.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                binding.recUpgradeSpeed.setAdapter(planDetailsAdapter);
            }

        }
        // Reached on every path through this method, so the loading dialog is hidden even when
        // there is no list to show.
        HideDialog();
    }


    /*.....IN-APP RELATED CODE START HERE.......*/


    private void prepareSkuList() {
        ArrayList<String> inApp = new ArrayList<>();
        ArrayList<String> subs = new ArrayList<>();
        if (isApplicationPurchaseTypeInApp()) {
            inApp.add(PURCHASE_ID_AD_FREE);
        } else if (isApplicationPurchaseTypeSubs()) {
            // Inside this block BASIC_PLAN is a local String that hides the static int constant of
            // the same name; the same applies to the other plan names below.
            String BASIC_PLAN=getSubsUnit_ID(1);
            if (BASIC_PLAN != null && !BASIC_PLAN.isEmpty()) {
                subs.add(BASIC_PLAN);
            }
            String STANDARD_PLAN=getSubsUnit_ID(2);
            if (STANDARD_PLAN != null && !STANDARD_PLAN.isEmpty()) {
                subs.add(STANDARD_PLAN);
            }
            String SILVER_PLAN=getSubsUnit_ID(3);
            if (SILVER_PLAN != null && !SILVER_PLAN.isEmpty()) {
                subs.add(SILVER_PLAN);
            }
            String GOLD_PLAN=getSubsUnit_ID(4);
            if (GOLD_PLAN != null && !GOLD_PLAN.isEmpty()) {
                subs.add(GOLD_PLAN);
            }
            String DIAMOND_PLAN=getSubsUnit_ID(5);
            if (DIAMOND_PLAN != null && !DIAMOND_PLAN.isEmpty()) {
                subs.add(DIAMOND_PLAN);
            }
        } else if (isApplicationPurchaseTypeBoth()) {
            inApp.add(PURCHASE_ID_AD_FREE);
            String BASIC_PLAN=getSubsUnit_ID(1);
            if (BASIC_PLAN != null && !BASIC_PLAN.isEmpty()) {
                subs.add(BASIC_PLAN);
            }
            String STANDARD_PLAN=getSubsUnit_ID(2);
            if (STANDARD_PLAN != null && !STANDARD_PLAN.isEmpty()) {
                subs.add(STANDARD_PLAN);
            }
            String SILVER_PLAN=getSubsUnit_ID(3);
            if (SILVER_PLAN != null && !SILVER_PLAN.isEmpty()) {
                subs.add(SILVER_PLAN);
            }
            String GOLD_PLAN=getSubsUnit_ID(4);
            if (GOLD_PLAN != null && !GOLD_PLAN.isEmpty()) {
                subs.add(GOLD_PLAN);
            }
            String DIAMOND_PLAN=getSubsUnit_ID(5);
            if (DIAMOND_PLAN != null && !DIAMOND_PLAN.isEmpty()) {
                subs.add(DIAMOND_PLAN);
            }
        }
        // Both lists are passed even when one is empty.
        USDTPurchaseBillingClient.getInstance().setSkuList(inApp, subs);
    }

    private void showUserItemClickAd() {
        goToNextActivity();
    }

    /*........IN-APP RELATED.........*/

    private String getSubsUnit_ID(int position) {
        Log.i(TAG, "getSubsUnit_ID: ");
        switch (position) {
            case BASIC_PLAN:
                return BASIC_PURCHASE_ID;
            case STANDARD_PLAN:
                return STANDARD_PURCHASE_ID;
            case SILVER_PLAN:
                return SILVER_PURCHASE_ID;
            case GOLD_PLAN:
                return GOLD_PURCHASE_ID;
            case DIAMOND_PLAN:
                return DIAMOND_PURCHASE_ID;
            default:
                return "";
        }
    }

    /**
     * Creates the Gson instance only if it is missing. Callbacks use this getter, so they work
     * even if gson is somehow still unset.
     */
    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /*.....IN-APP RELATED CODE END HERE.......*/


    @Override
    public void onBillingClientSetupFinished() {
        // Defers entirely to the interface's default behaviour.
        USDTPurchaseBillingClient.BillingUpdatesListener.super.onBillingClientSetupFinished();
    }

    @Override
    public void onBillingClientRetryFailed(USDTPurchaseBillingClient.RetryComeFrom retryComeFrom) {
        // The connection-failure message is shown only while the activity can still display it;
        // the retry source is handled either way.
        if (AppUtils.isValidContext(UpgradeSpeedInApp.this)) {
            Log.i(TAG, " >>> onReBuildBillingClient <<< : showSnackBar -> ");
            showSnackBar(errNoUnableToConnect);
        }
        // For QUERY_PURCHASE started by the restore button, this can show a second message after
        // the one above.
        retryComeFrom(retryComeFrom);
    }

    @Override
    public void onConsumeFinished(String purchaseToken, int result) {
    }

    /**
     * Handles a failed purchase query or connection. The restore flag is cleared right after it is
     * read, so its message is shown only once. method_for picks the report labels: 1 means the
     * purchase query and 0 means connection or purchase-flow launch; any other value leaves them
     * empty. The response code then decides whether to show the store message, only log it, record
     * a Crashlytics exception, or also re-check the cached purchase offline.
     */
    @Override
    public void onQueryPurchasesFailed(int responseCode, String message, int method_for) {
        if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
            Log.i(TAG, " >>> onQueryPurchasesFailed <<< : isFromBtnRestore : -> TRUE");
            USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
            showSnackBar(purchase_restore_try_again);
        }
        String fatalMethodName = "";
        String fatalFilePath = "";
        String fatalCustomMessage = "";
        switch (method_for) {
            case 1:
                fatalMethodName = "queryPurchasesAsync ";
                fatalFilePath = "onQueryPurchasesResponse()";
                fatalCustomMessage = "Error occurred while QueryPurchase failed.";
                break;
            case 0:
                fatalMethodName = "establishConnection ";
                fatalFilePath = "onPurchasesUpdated()";
                fatalCustomMessage = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
        }

        // The report text is built for every response code, although only the Crashlytics branches
        // below send it.
        String exception_msg = AppUtils.throwFatalWithParams("InAppBilling", fatalMethodName, fatalFilePath, fatalCustomMessage, responseCode, appNAME, message);
        switch (responseCode) {
            // For these service and item problems, the store's own message is shown to the user.
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.ITEM_NOT_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                showSnackBar(message);
                break;
            // USER_CANCELED falls through to ITEM_ALREADY_OWNED, so both are only logged.
            case BillingResponseCode.USER_CANCELED:
                // Transaction was canceled by the user
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                break;
            // When billing cannot be used at all, the stored purchase is checked locally by
            // setPurchaseStateAfterBillingError, because Play cannot confirm it.
            case BillingResponseCode.BILLING_UNAVAILABLE:
                // Billing API version is not supported for the type requested
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + message);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
                }
                setPurchaseStateAfterBillingError();
                break;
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
     * Purchase handling is moved onto the UI thread because it may show dialogs and snackbars. If
     * the activity is no longer valid, the list is dropped and nothing is updated.
     */
    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchases) {
        if (AppUtils.isValidContext(UpgradeSpeedInApp.this)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updatePurchaseStatus(purchases);
                }
            });
        }
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String message) {
        Log.i(TAG, " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> " + message);
        // The store's message is shown as-is; nothing is retried here.
        showSnackBar(message);
    }

    @Override
    public void onConsumeFailed(String message) {
        Log.i(TAG, " >>> onConsumeFailed <<< : message : -> " + message);
        showSnackBar(message);
    }

    /**
     * Caches the store details for every known product. The currently owned plan gets a price-rise
     * check first. If its price went up, the new details are kept aside and a confirmation dialog
     * is shown. Otherwise purchases are re-queried. Finally the card prices are refreshed from the
     * cache on the UI thread.
     */
    @Override
    public void onSkuDetailsResponse(List<SkuDetails> skuDetailsList) {
        // Holds the new details of the owned plan if its price rose. If several matched, the last
        // one in the list would win.
        SkuDetails changedSkuDetails = null;
        Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> skuDetailsList : " + skuDetailsList.size());
        Purchase purchase = null;
        String purchase_sku_id = "";
        try {
            // Reads back the Purchase saved by successfullyPurchase. On a parse error purchase
            // stays null, so no price comparison is made and every plan's details are simply
            // overwritten.
            purchase = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getKeyPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (purchase != null) {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : purchase != null -> ");
            // Only a purchase that is not auto-renewing sets purchase_sku_id, and only its first
            // non-empty SKU is taken. An auto-renewing purchase leaves it "", so no plan is
            // compared against an old price.
            if (purchase.getSkus() != null && purchase.getSkus().size() > 0 && !purchase.isAutoRenewing()) {
                for (String prodId : purchase.getSkus()) {
                    if (prodId != null && prodId.length() > 0) {
                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : SKU id matched -> ");
                        purchase_sku_id = prodId;
                        break;
                    }
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> ");
        }
        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails != null) {
                    String productId = skuDetails.getSku();
                    String price = skuDetails.getPrice();
                    String currencyCode = skuDetails.getPriceCurrencyCode();
                    long price_amount_micros = skuDetails.getPriceAmountMicros();
                    String original_price = skuDetails.getOriginalPrice();
                    // Details for the ad-free product are stored separately and never go through
                    // the price-rise check.
                    if (PURCHASE_ID_AD_FREE.equals(productId)) {
                        Log.e(TAG, "Currant Price : " + price);
                        Log.e(TAG, "Currant Currency : " + currencyCode);
                        SharedPreferencesManager.getInstance().setRemoveAdsPurchaseDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    } else {
                        try {
                            if (getSubsUnit_ID(1).equals(productId)) {
                                float price_per_month = price_amount_micros / 1000000;
                                Log.e(TAG, "BASIC_PLAN Currant Price : " + price);
                                Log.e(TAG, "BASIC_PLAN Currant price_amount_micros : " + price_amount_micros);
                                Log.e(TAG, "BASIC_PLAN Currant price_per_month : " + price_per_month);
                                Log.e(TAG, "BASIC_PLAN Currant Currency : " + currencyCode);
                                Log.e(TAG, "BASIC_PLAN Currant original_price : " + original_price);
                                try {
                                    // A price rise is checked only for the plan the user owns. For
                                    // example, if the cached price is 4,990,000 micros and the new
                                    // one is 5,990,000, changedSkuDetails is set and the cache
                                    // keeps the old price. The cache is updated only after the
                                    // rise is confirmed in onMiningPriceChangeConfirmationResult.
                                    // An equal or lower price overwrites the cache at once.
                                    if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && getSubsUnit_ID(1).equals(purchase_sku_id)) {
                                        SkuDetails oldDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
                                        if (oldDetails != null) {
                                            if (oldDetails.getPriceAmountMicros() < price_amount_micros) {
                                                Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed");
                                                changedSkuDetails = skuDetails;
                                            } else {
                                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                                SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                            }
                                        } else {
                                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                            SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        }
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> ");
                                        SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                    }
                                } catch (Throwable e) {
                                    // Pack code 1 makes the report include the cached basic-plan
                                    // JSON.
                                    throwQuerySkuDetailsNonFatal(1, e);
                                }

                            } else if (getSubsUnit_ID(2).equals(productId)) {
                                Log.e(TAG, "STANDARD_PLAN Currant Price : " + price);
                                Log.e(TAG, "STANDARD_PLAN Currant price_amount_micros : " + price_amount_micros);
                                Log.e(TAG, "STANDARD_PLAN Currant Currency : " + currencyCode);
                                try {
                                    if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && getSubsUnit_ID(2).equals(purchase_sku_id)) {
                                        SkuDetails oldDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
                                        if (oldDetails != null) {
                                            if (oldDetails.getPriceAmountMicros() < price_amount_micros) {
                                                Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed");
                                                changedSkuDetails = skuDetails;
                                            } else {
                                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                                SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                            }
                                        } else {
                                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                            SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        }
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                        SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                    }
                                } catch (Throwable e) {
                                    throwQuerySkuDetailsNonFatal(2, e);
                                }


                            } else if (getSubsUnit_ID(3).equals(productId)) {
                                Log.e(TAG, "SILVER_PLAN Currant Price : " + price);
                                Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + price_amount_micros);
                                Log.e(TAG, "SILVER_PLAN Currant Currency : " + currencyCode);
                                try {
                                    if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && getSubsUnit_ID(3).equals(purchase_sku_id)) {
                                        SkuDetails oldDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
                                        if (oldDetails != null) {
                                            if (oldDetails.getPriceAmountMicros() < price_amount_micros) {
                                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                                changedSkuDetails = skuDetails;
                                            } else {
                                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                                SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                            }
                                        } else {
                                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                            SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        }
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                        SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                    }
                                } catch (Throwable e) {
                                    throwQuerySkuDetailsNonFatal(3, e);
                                }
                            } else if (getSubsUnit_ID(4).equals(productId)) {
                                Log.e(TAG, "GOLD_PLAN Currant Price : " + price);
                                Log.e(TAG, "GOLD_PLAN Currant price_amount_micros : " + price_amount_micros);
                                Log.e(TAG, "GOLD_PLAN Currant Currency : " + currencyCode);
                                try {
                                    if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && getSubsUnit_ID(4).equals(purchase_sku_id)) {
                                        SkuDetails oldDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
                                        if (oldDetails != null) {
                                            if (oldDetails.getPriceAmountMicros() < price_amount_micros) {
                                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                                changedSkuDetails = skuDetails;
                                            } else {
                                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                                SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                            }
                                        } else {
                                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                            SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        }
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                        SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                    }
                                } catch (Throwable e) {
                                    throwQuerySkuDetailsNonFatal(4, e);
                                }
                            } else if (getSubsUnit_ID(5).equals(productId)) {
                                Log.e(TAG, "SILVER_PLAN Currant Price : " + price);
                                Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + price_amount_micros);
                                Log.e(TAG, "SILVER_PLAN Currant Currency : " + currencyCode);
                                try {
                                    if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && getSubsUnit_ID(5).equals(purchase_sku_id)) {
                                        SkuDetails oldDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
                                        if (oldDetails != null) {
                                            if (oldDetails.getPriceAmountMicros() < price_amount_micros) {
                                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                                changedSkuDetails = skuDetails;
                                            } else {
                                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                                SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                            }
                                        } else {
                                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                            SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        }
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                        SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                        SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                    }
                                } catch (Throwable e) {
                                    throwQuerySkuDetailsNonFatal(5, e);
                                }
                            }
                        } catch (Throwable e) {
                            throwQuerySkuDetailsNonFatal(1, e);
                        }

                    }
                }
            }
            // When a rise was found, the price-change dialog is shown instead of re-querying
            // purchases, and its result comes back through onMiningPriceChangeConfirmationResult.
            // Otherwise queryPurchases(true) refreshes ownership.
            if (changedSkuDetails != null) {
                USDTPurchaseBillingClient.getInstance().showPriceChangedDialog(changedSkuDetails);
            } else {
                USDTPurchaseBillingClient.getInstance().queryPurchases(true);
            }

            // Posted after the loop, so the refresh reads prices the loop has already written to
            // preferences.
            if (AppUtils.isValidContext(UpgradeSpeedInApp.this)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.i(TAG, " >>> run <<< : runnableForUi -> ");
                        updateUserSubsPriceByCurrency();
                    }
                });
            }

        } else {
            // With a null or empty list, nothing is cached, purchases are not re-queried and the
            // displayed prices stay as they are.
            Log.e(TAG, "skuDetailsList is null");
        }

    }
    /**
     * For each plan with cached details, sets the matching list entry's priceInApp to the
     * store-formatted price, then redraws the list once at the end. Plans with no cache, or whose
     * JSON fails to parse, keep the server price set in intAdapter.
     */
    private void updateUserSubsPriceByCurrency() {
        Log.i(TAG, "updateSubsPriceByCurrency: ");
        SkuDetails basicSkuDetails = null;
        SkuDetails standardSkuDetails = null;
        SkuDetails silverSkuDetails = null;
        SkuDetails goldSkuDetails = null;
        SkuDetails diamondSkuDetails = null;

        if (!SharedPreferencesManager.getInstance().getBasicPriceDetails().isEmpty()) {
            try {
                basicSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(1, e, "updateSubsPriceByCurrency()");
            }
            if (basicSkuDetails != null) {
                // Float division turns micros into currency units, for example 4,990,000 /
                // 1000000f = 4.99. This value only affects the log line in getDisplayPrice.
                float price_amount_micros = basicSkuDetails.getPriceAmountMicros() / 1000000f;
                try {
                    // Index 0 is taken as the basic plan. If the category has no entries, get
                    // throws, the exception is recorded and the card keeps its placeholder price.
                    SelectplanDetailsList.get(0).setPriceInApp(getDisplayPrice(price_amount_micros, basicSkuDetails.getPrice()));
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

        if (!SharedPreferencesManager.getInstance().getStandardPriceDetails().isEmpty()) {
            try {
                standardSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(2, e, "updateSubsPriceByCurrency()");
            }
            if (standardSkuDetails != null) {
                try {
                    float price_amount_micros = standardSkuDetails.getPriceAmountMicros() / 1000000f;
                    // Index 1 is taken as the standard plan; a shorter list is handled the same
                    // way as above.
                    SelectplanDetailsList.get(1).setPriceInApp(getDisplayPrice(price_amount_micros, standardSkuDetails.getPrice()));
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

        if (!SharedPreferencesManager.getInstance().getSilverPriceDetails().isEmpty()) {
            try {
                silverSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(3, e, "updateSubsPriceByCurrency()");
            }
            if (silverSkuDetails != null) {
                try {
                    float price_amount_micros = silverSkuDetails.getPriceAmountMicros() / 1000000f;
                    // Index 2 is taken as the silver plan.
                    SelectplanDetailsList.get(2).setPriceInApp(getDisplayPrice(price_amount_micros, silverSkuDetails.getPrice()));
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
        if (!SharedPreferencesManager.getInstance().getGoldPriceDetails().isEmpty()) {
            try {
                goldSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(4, e, "updateSubsPriceByCurrency()");
            }
            if (goldSkuDetails != null) {
                try {
                    float price_amount_micros = goldSkuDetails.getPriceAmountMicros() / 1000000f;
                    // Index 3 is taken as the gold plan.
                    SelectplanDetailsList.get(3).setPriceInApp(getDisplayPrice(price_amount_micros, goldSkuDetails.getPrice()));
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


        if (!SharedPreferencesManager.getInstance().getDiamondPriceDetails().isEmpty()) {
            try {
                diamondSkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
            } catch (Throwable e) {
                e.printStackTrace();
                throwSkuDetailsNonFatal(5, e, "updateSubsPriceByCurrency()");
            }
            if (diamondSkuDetails != null) {
                try {
                    float price_amount_micros = diamondSkuDetails.getPriceAmountMicros() / 1000000f;
                    // Index 4 is taken as the diamond plan.
                    SelectplanDetailsList.get(4).setPriceInApp(getDisplayPrice(price_amount_micros, diamondSkuDetails.getPrice()));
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

        Log.i(TAG, "updateUserSubsPriceByCurrency: SelectplanDetailsList : "+SelectplanDetailsList);
        // The adapter is null if intAdapter never built it, for example when no plans were cached.
        if(planDetailsAdapter!=null)
        {
            planDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only SERVICE_UNAVAILABLE produces a visible message; every other failure, and a null
     * billingResult, is only logged.
     */
    @Override
    public void onSkuDetailsFailed(final BillingResult billingResult, final String message) {
        Log.i(TAG, " >>> onSkuDetailsFailed <<< :  -> message : " + message);
        if (billingResult != null) {
            if (billingResult.getResponseCode() == BillingResponseCode.SERVICE_UNAVAILABLE) {
                if (AppUtils.isValidContext(UpgradeSpeedInApp.this)) {
                    showSnackBar(errNoUnableToConnect);
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsFailed <<< : billingResult Getting null  -> message : " + message);
        }
    }

    /**
     * Records a Crashlytics exception for a cached SkuDetails JSON that failed to parse. The
     * offending cached string is attached according to pack. An unknown pack leaves only the
     * "Price Details of" prefix. Nothing is thrown to the caller.
     */
    private void throwSkuDetailsNonFatal(int pack, Throwable e, String filePath) {
        String methodName = "InAppBilling";
        String action = "Crash while parsing Json from session.\n --Crash Report: " + e.getMessage();
        String price = "Price Details of";
        switch (pack) {
            case BASIC_PLAN:
                price = price.concat(" BASIC_PLAN : ").concat(SharedPreferencesManager.getInstance().getBasicPriceDetails());
                break;
            case STANDARD_PLAN:
                price = price.concat(" STANDARD_PLAN : ").concat(SharedPreferencesManager.getInstance().getStandardPriceDetails());
                break;
            case SILVER_PLAN:
                price = price.concat(" SILVER_PLAN : ").concat(SharedPreferencesManager.getInstance().getSilverPriceDetails());
                break;
            case GOLD_PLAN:
                price = price.concat(" GOLD_PLAN : ").concat(SharedPreferencesManager.getInstance().getGoldPriceDetails());
                break;
            case DIAMOND_PLAN:
                price = price.concat(" DIAMOND_PLAN : ").concat(SharedPreferencesManager.getInstance().getDiamondPriceDetails());
                break;
        }
        // Uses the six-argument form of throwFatalWithParams with -1 as the response code, since
        // no billing result exists here.
        String error = AppUtils.throwFatalWithParams(methodName, filePath, action, -1, appNAME, price);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(error));
        }
    }


    /**
     * Returns originPrice with every ".00" removed, for example "$5.00" becomes "$5" while "$4.99"
     * stays unchanged. The result depends only on originPrice; price_amount_micros only decides
     * whether the log line is written.
     */
    private String getDisplayPrice(float price_amount_micros, String originPrice) {

        if ((price_amount_micros % 1) != 0) {
            return originPrice.replace(".00", "");
        } else {
            Log.i(TAG, "getDisplayPrice: originPrice : " + originPrice);
            return originPrice.replace(".00", "");
        }
    }

    /**
     * When the user accepts a price change, the new details are stored under the matching plan.
     * The next onSkuDetailsResponse then compares against the new price and does not ask again. On
     * cancel or any other result the cache keeps the old price, so the same rise will raise the
     * dialog again on the next inventory response.
     */
    @Override
    public void onMiningPriceChangeConfirmationResult(BillingResult billingResult, SkuDetails skuDetails) {
        if (BillingResponseCode.OK == billingResult.getResponseCode()) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.");
            if (skuDetails != null) {
                if (skuDetails.getSku() != null && !skuDetails.getSku().isEmpty()) {
                    String productId = skuDetails.getSku();
                    // The product id is matched against plan positions 1 to 5; an unknown id
                    // changes nothing.
                    if (getSubsUnit_ID(1).equals(productId)) {
                        SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    } else if (getSubsUnit_ID(2).equals(productId)) {
                        SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    } else if (getSubsUnit_ID(3).equals(productId)) {
                        SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    } else if (getSubsUnit_ID(4).equals(productId)) {
                        SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    } else if (getSubsUnit_ID(5).equals(productId)) {
                        SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                    }
                }
            }

        } else if (BillingResponseCode.USER_CANCELED == billingResult.getResponseCode()) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.");
        } else {
            Log.i(TAG, "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + billingResult.getDebugMessage());
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.");
        }
    }

    @Override
    public void onMiningPriceChangeConfirmationFailed(String msg) {
        // Only logged; the cache keeps the old price, so the rise is detected again later.
        Log.i(TAG, " >>> onPriceChangeConfirmationFailed <<< :  -> " + msg);

    }

    /**
     * Offline fallback used when billing is unavailable. It only acts if the ad-free flag is set.
     * A missing stored purchase, or one without a SKU or purchase time, clears the purchased
     * state. A subscription plan older than its validity window is also cleared. A stored SKU that
     * matches none of the five plans, such as the ad-free product, leaves the flag as it is.
     */
    private void setPurchaseStateAfterBillingError() {
        if (SharedPreferencesManager.getInstance().isPurchasedAdFree()) {
            if (SharedPreferencesManager.getInstance().getKeyPurchasedDetail() != null && !SharedPreferencesManager.getInstance().getKeyPurchasedDetail().isEmpty()) {
                Purchase purchase = null;
                try {
                    purchase = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getKeyPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String purchase_sku_id = "";
                // Takes the first non-empty SKU, the same way as onSkuDetailsResponse.
                if (purchase != null && purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                    for (String prodId : purchase.getSkus()) {
                        if (prodId != null && prodId.length() > 0) {
                            purchase_sku_id = prodId;
                            break;
                        }
                    }
                }

                long purchaseTime = 0;
                if (purchase != null && purchase.getPurchaseTime() != 0) {
                    purchaseTime = purchase.getPurchaseTime();
                }
                // Both a SKU and a non-zero purchase time are needed for the expiry check; if
                // either is missing, the purchase counts as gone.
                if (purchase_sku_id != null && !purchase_sku_id.isEmpty() && purchaseTime != 0) {
                    if (getSubsUnit_ID(1).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase BASIC_PLAN ");
                        // The product id is passed explicitly, so isValideSubscription picks the
                        // same plan that matched here.
                        if (!isValideSubscription(purchase.getPurchaseTime(), BASIC_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(2).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase STANDARD_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), STANDARD_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(3).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase SILVER_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), SILVER_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(4).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase GOLD_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), GOLD_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    } else if (getSubsUnit_ID(5).equals(purchase_sku_id)) {
                        Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase DIAMOND_PLAN ");
                        if (!isValideSubscription(purchase.getPurchaseTime(), DIAMOND_PURCHASE_ID)) {
                            userHasNotPurchase(false);
                        }
                    }

                } else {
                    userHasNotPurchase(false);
                    Log.i(TAG, "setPurchaseStateAfterBillingError :  purchase ==null || purchase_sku_id==NULL || purchaseTime=0");
                }


            } else {
                userHasNotPurchase(false);
                Log.i(TAG, "setPurchaseStateAfterBillingError 2 : APP IS NOT PURCHASED !!");
            }
        } else {
            Log.i(TAG, "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!");
        }
    }

    /**
     * Returns true while the current time is not after the purchase time plus the plan's validity
     * window. A time exactly at the expiry moment still counts as valid. A null or zero time, an
     * empty id, or an id matching no plan returns false.
     */
    private Boolean isValideSubscription(Long purchaseTime, String purchase_sku_id) {
        if (purchaseTime != null && purchaseTime != 0 && purchase_sku_id != null && !purchase_sku_id.equals("")) {
            Date userPurchasedDate = new Date(purchaseTime);
            Date currentDate = new Date();
            // The formatter is used only to log the expiry date, in the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

            Calendar c = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone, so adding days keeps the wall-clock
            // time across daylight-saving changes.
            c.setTime(userPurchasedDate);
            // Every plan is treated as valid for 7 days after purchase
            if (purchase_sku_id.equals(getSubsUnit_ID(1))) {
                // For example, a purchase at 10:00 on one day stays valid until 10:00 seven days
                // later.
                c.add(Calendar.DATE, 7);
                Date adde = c.getTime();
                Log.i(TAG, "BASIC_PLAN Expire Date :" + dateFormat.format(adde));
                return !adde.before(currentDate);
            } else if (purchase_sku_id.equals(getSubsUnit_ID(2))) {
                c.add(Calendar.DATE, 7);
                Date adde = c.getTime();
                Log.i(TAG, "STANDARD_PLAN Expire Date :" + dateFormat.format(adde));
                return !adde.before(currentDate);
            } else if (purchase_sku_id.equals(getSubsUnit_ID(3))) {
                c.add(Calendar.DATE, 7);
                Date adde = c.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + dateFormat.format(adde));
                return !adde.before(currentDate);
            } else if (purchase_sku_id.equals(getSubsUnit_ID(4))) {
                c.add(Calendar.DATE, 7);
                Date adde = c.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + dateFormat.format(adde));
                return !adde.before(currentDate);
            } else if (purchase_sku_id.equals(getSubsUnit_ID(5))) {
                c.add(Calendar.DATE, 7);
                Date adde = c.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + dateFormat.format(adde));
                return !adde.before(currentDate);
            }
        }
        return false;
    }

    /**
     * Clears the stored purchase and the ad-free flag, so the offline fallback and the price-rise
     * check both see no owned plan. If a restore was requested, the flag is cleared and the user
     * is told there is nothing to restore.
     */
    private void userHasNotPurchase(boolean isSubsOrInApp) {
        Log.i(TAG, "userHasNotPurchase: ");
        Log.e(TAG, "*************** User has not Purchase version *****************");
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail("");
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(false);
        // With false, setCurrentPurchaseType leaves CURRANT_PURCHASE_TYPE unchanged.
        setCurrentPurchaseType(isSubsOrInApp);
        if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
            USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
            showSnackBar(purchase_text_nothing_to_restore);
        }


    }

    /**
     * Does nothing to the type when isSubsOrInApp is false. In "both" mode, a
     * DEFAULT_PURCHASE_SELECTION of 1 to 5 selects subscriptions and 6 selects in-app; any other
     * value leaves the previous type, which starts as "".
     */
    private void setCurrentPurchaseType(boolean isSubsOrInApp) {
        Log.i(TAG, "setCurrentPurchaseType: ");
        if (isSubsOrInApp) {
            if (isApplicationPurchaseTypeInApp()) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            } else if (isApplicationPurchaseTypeSubs()) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            } else if (isApplicationPurchaseTypeBoth()) {
                switch (DEFAULT_PURCHASE_SELECTION) {
                    case BASIC_PLAN:
                    case STANDARD_PLAN:
                    case SILVER_PLAN:
                    case GOLD_PLAN:
                    case DIAMOND_PLAN:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                        break;
                    case ONE_TIME:
                        CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                        break;

                }
            }
        }
        Log.i(TAG, "setCurrentPurchaseType: Set To CURRANT_PURCHASE_TYPE = " + CURRANT_PURCHASE_TYPE);
    }

    /**
     * These three checks use exact string equality with the resource tokens. If two tokens were
     * equal, the first check in each if-chain would win.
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
     * Walks every purchase returned by Play. Each PURCHASED entry with a known SKU is saved
     * through successfullyPurchase, so if several are owned, the last saved one stays in
     * preferences. The last PENDING entry is remembered for the pending-payment dialog. If none is
     * PURCHASED the user is reset to not purchased, and a null or empty list resets as well.
     */
    private void updatePurchaseStatus(List<Purchase> purchases) {
        Purchase needToManagePaymentPurchase = null;
        Log.i(TAG, " >>> updatePurchaseStatus <<< :  -> ");
        boolean userHasPendingPayment = false;
        boolean ifUserHasAtLeastOnePurchase = false;
        if (purchases != null && purchases.size() > 0) {
            Log.i(TAG, "updatePurchaseStatus() => " + purchases.size());
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase != null) {
                    if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                        /*
                         * PURCHASED
                         * */
                        Log.i(TAG, " >>> updatePurchaseStatus <<< : Purchase.PurchaseState.PURCHASED -> ");
                        // This is set before the SKU is checked, so a purchased but unrecognised
                        // SKU still prevents the reset below.
                        ifUserHasAtLeastOnePurchase = true;
                        if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                            ArrayList<String> purchaseSkus = purchase.getSkus();
                            Log.i(TAG, " updatePurchaseStatus : purchaseSkus: " + purchaseSkus);
                            for (String purchaseSku : purchaseSkus) {
                                if (purchaseSku != null && !purchaseSku.isEmpty()) {
                                    Log.i(TAG, " updatePurchaseStatus : purchaseSku: " + purchaseSku);
                                    // The ad-free id is checked first, and an id equal to it is
                                    // never treated as a plan.
                                    if (PURCHASE_ID_AD_FREE.equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased consumable product.");
                                        successfullyPurchase(purchase, true);
                                    } else if (getSubsUnit_ID(1).equals(purchaseSku)) {
                                        /*.......BASIC_PLAN.......*/
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased BASIC_PLAN subs product.");
                                        successfullyPurchase(purchase, false);
                                    } else if (getSubsUnit_ID(2).equals(purchaseSku)) {
                                        /*.......STANDARD_PLAN.......*/
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased STANDARD_PLAN subs product.");
                                        successfullyPurchase(purchase, false);
                                    } else if (getSubsUnit_ID(3).equals(purchaseSku)) {
                                        /*.......SILVER_PLAN.......*/
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased SILVER_PLAN product.");
                                        successfullyPurchase(purchase, false);
                                    } else if (getSubsUnit_ID(4).equals(purchaseSku)) {
                                        /*.......GOLD_PLAN.......*/
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased GOLD_PLAN product.");
                                        successfullyPurchase(purchase, false);
                                    } else if (getSubsUnit_ID(5).equals(purchaseSku)) {
                                        /*.......DIAMOND_PLAN.......*/
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased DIAMOND_PLAN product.");
                                        successfullyPurchase(purchase, false);
                                    }
                                }
                            }
                        }
                    } else if (Purchase.PurchaseState.PENDING == purchase.getPurchaseState()) {
                        /*
                         * PENDING
                         * */
                        Log.i(TAG, "onPurchasesUpdated: PENDING");
                        userHasPendingPayment = true;
                        // If several purchases are pending, only the last one in the list is kept.
                        needToManagePaymentPurchase = purchase;

                    } else if (Purchase.PurchaseState.UNSPECIFIED_STATE == purchase.getPurchaseState()) {
                        /*
                         * UNSPECIFIED_STATE
                         * */
                        Log.i(TAG, "onPurchasesUpdated: UNSPECIFIED_STATE");
                    }
                }
            }
            if (userHasPendingPayment) {
                if (needToManagePaymentPurchase != null) {
                    Log.i(TAG, " >>> updatePurchaseStatus <<< : showPendingPaymentDialog -> ");
                    USDTPurchaseBillingClient.getInstance().showPendingPaymentDialog(needToManagePaymentPurchase);
                }
            } else {
                Log.i(TAG, "onPurchasesUpdated: no pending payments");
            }
            // A list holding only pending or unspecified purchases also resets the purchased
            // state, in addition to any pending dialog shown above.
            if (!ifUserHasAtLeastOnePurchase) {
                Log.i(TAG, "onPurchasesUpdated > ifUserHasAtLeastOnePurchase = FALSE > userHasNotPurchase");
                // Passing true here also re-derives CURRANT_PURCHASE_TYPE, unlike the empty-list
                // case below.
                userHasNotPurchase(true);
            }
        } else {
            Log.i(TAG, "onPurchasesUpdated > userHasNotPurchase");
            userHasNotPurchase(false);
        }
    }

    /**
     * Saves the whole Purchase as Gson JSON. onSkuDetailsResponse and
     * setPurchaseStateAfterBillingError later parse it back into a Purchase, so this format must
     * stay readable by Gson. The in-app and subscription paths both set the same ad-free flag.
     */
    private void successfullyPurchase(Purchase purchase, boolean isInAppOrSubs) {
        Log.e(TAG, "*************** User Purchase successful  *****************");
        if (purchase != null && purchase.getOriginalJson() != null && !purchase.getOriginalJson().isEmpty()) {
            Log.e(TAG, "successfullyPurchase : Original JSON:" + purchase.getOriginalJson());
        }

        // A later purchase in the same update overwrites this stored value.
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail(getGsonInstance().toJson(purchase, Purchase.class));
        if (isInAppOrSubs) {
            userHasPurchasedPremiumInApp();
        } else {
            userHasPurchasedPremiumSubs();
        }
    }

    private void userHasPurchasedPremiumInApp() {
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(true);
    }

    private void userHasPurchasedPremiumSubs() {
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(true);
    }


    /**
     * Records a Crashlytics exception for a failure inside onSkuDetailsResponse, with the cached
     * JSON for the given pack attached. An unknown pack leaves only the "Price Details of" prefix.
     */
    private void throwQuerySkuDetailsNonFatal(int pack, Throwable e) {
        String methodName = "InAppBilling";
        String action = "Query Inventory";
        String actionFor = "onSkuDetailsResponse()";
        String errorReport = "Query Inventory getting a crash while parsing Json from session.\n --Crash Report: " + e.getMessage();
        // The local copy holds the same value as the field.
        String appNAME = this.appNAME;
        String price = "Price Details of";
        switch (pack) {
            case BASIC_PLAN:
                price = price.concat(" BASIC_PLAN : ").concat(SharedPreferencesManager.getInstance().getBasicPriceDetails());
                break;
            case STANDARD_PLAN:
                price = price.concat(" STANDARD_PLAN : ").concat(SharedPreferencesManager.getInstance().getStandardPriceDetails());
                break;
            case SILVER_PLAN:
                price = price.concat(" SILVER_PLAN : ").concat(SharedPreferencesManager.getInstance().getSilverPriceDetails());
                break;
            case GOLD_PLAN:
                price = price.concat(" GOLD_PLAN : ").concat(SharedPreferencesManager.getInstance().getGoldPriceDetails());
                break;
            case DIAMOND_PLAN:
                price = price.concat(" DIAMOND_PLAN : ").concat(SharedPreferencesManager.getInstance().getDiamondPriceDetails());
                break;
        }
        // Uses the seven-argument form of throwFatalWithParams with -1 as the response code.
        String error = AppUtils.throwFatalWithParams(methodName, action, actionFor, errorReport, -1, appNAME, price);
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(error));
        }
    }



    /**
     * Shows a single reused spinner dialog. It is created on the first call, its message is
     * updated if it is already showing, and it is shown again if it was hidden. It cannot be
     * cancelled by the user, so only HideDialog closes it. Any error is caught and printed, and
     * the screen keeps going without a dialog.
     */
    public void ShowDialog(int messageId) {
        try {
            if (AppUtils.isValidContext(this)) {
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(this,
                            R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(messageId));
                    mainProgress
                            .setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else if (mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(messageId));
                } else if (!mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(messageId));
                    mainProgress.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dismissal instead of running it directly, so a dialog shown and hidden in the same
     * pass is still dismissed after it appears. The no-argument Handler binds to the calling
     * thread's Looper; every caller here runs on the main thread.
     */
    private void HideDialog() {
        android.os.Handler mMainHandler = new android.os.Handler();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // The null and showing checks make repeated calls, including the one from
                    // onDestroy, harmless.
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
     * Shows nothing for a null or empty message or once the activity is no longer valid; any
     * failure while showing is caught and printed.
     */
    private void showSnackBar(final String msg) {
        try {

            if (binding.layApp != null) {
                if (AppUtils.isValidContext(UpgradeSpeedInApp.this)) {
                    if (msg != null && !msg.isEmpty()) {
                        Snackbar snackBar = Snackbar.make(binding.layApp, msg, Snackbar.LENGTH_LONG);
                        snackBar.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a purchase-query retry started by the restore button gives the user feedback, and
     * clearing the flag keeps that message from appearing twice.
     */
    private void retryComeFrom(final USDTPurchaseBillingClient.RetryComeFrom retryComeFrom) {
        switch (retryComeFrom) {
            case QUERY_INVENTORY:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_INVENTORY -> ");
                break;
            case QUERY_PURCHASE:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_PURCHASE -> ");
                if (USDTPurchaseBillingClient.getInstance().isFromBtnRestore()) {
                    USDTPurchaseBillingClient.getInstance().setIsFromBtnRestore(false);
                    showSnackBar(purchase_restore_try_again);
                }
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
        // The billing client is a singleton that outlives this activity, so view-related state is
        // reset on it here.
        USDTPurchaseBillingClient.getInstance().resetViewTags();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, for example back from the plan details
        // screen, purchases are re-queried unless the client reports a process already running,
        // which keeps queries from overlapping.
        if (!USDTPurchaseBillingClient.getInstance().isProcessRunning()) {
            Log.i(TAG, " >>> onResume <<< :  isProcessRunning -> FALSE");
            USDTPurchaseBillingClient.getInstance().queryPurchases();
        }
    }

    private void goToNextActivity() {
    }
}

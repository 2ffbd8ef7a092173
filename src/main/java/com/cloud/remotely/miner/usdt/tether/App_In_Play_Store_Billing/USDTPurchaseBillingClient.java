/*
 * Wraps the Play Billing library in one shared object that keeps a single BillingClient and
 * reports every outcome to one BillingUpdatesListener. It loads product details, launches
 * purchases, queries owned purchases and consumes tokens. Callers set the listener and activity
 * first, then the SKU lists and resources, then connect; resetViewTags and destroyBillingClient
 * undo this setup. Owned purchases pass through an in-app query, a subscription query, a merge, a
 * signature filter and a one-at-a-time acknowledgement chain before the listener receives them,
 * and results from the purchase screen join the same chain. An operation that finds the client
 * disconnected schedules a reconnect with a doubling delay, which can resume the inventory or
 * purchase query that asked for it.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class USDTPurchaseBillingClient {

    private static final String TAG = "PurchaseBillingClient";
    /**
     * The reconnect delay starts at 1000 ms and doubles with each scheduled attempt. Attempts are
     * scheduled at 1000, 2000 and 4000 ms. The next value, 8000, exceeds the 4000 ms cap, so the
     * following failure reports onBillingClientRetryFailed instead of retrying.
     */
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 4000L;
    /**
     * Shared instance created by getInstance. All state below lives in it, so every screen that
     * uses it shares one client, one listener, one progress dialog and one set of lists.
     */
    private static USDTPurchaseBillingClient sInstance = null;
    private Context context;
    private Activity activity;
    /**
     * Created with the looper of the thread that builds the instance. It is used only to delay
     * reconnect attempts.
     */
    private final Handler handler = new Handler();
    private BillingClient mBillingClient = null;
    private BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Default texts, replaced by string resources in initBillingManager when that method gets a
     * valid context.
     */
    private String pleaseWaitMsg = "Please wait...";
    private String appNAME = "Video Effect Maker";
    private boolean isProgressRunning = false;
    private boolean isPurchaseLaunch = false;
    private ProgressDialog progress;
    /**
     * Product details from the last queryInventory. The listener always receives a copy of this
     * list, never the list itself.
     */
    private List<SkuDetails> mSkuDetailsList = null;
    private ArrayList<String> skuListInApp = null;
    private ArrayList<String> skuListSubs = null;
    /**
     * Purchase-type names read from resources. APPLICATION_PURCHASE_TYPE is compared with the
     * other three to decide which SKU lists queryInventory requests.
     */
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";
    private String APPLICATION_PURCHASE_TYPE = "";
    private String purchase_restore_try_again = "";

    /**
     * Used only when the application purchase type is both. It is false while the in-app details
     * request is pending and true once the follow-up subscription request has been sent. It
     * decides whether a response clears mSkuDetailsList or appends to it.
     */
    private Boolean isRequestedBothSkuDetails = false;

    private String pending_dialog_title = "";
    private String pending_dialog_msg = "";
    private String price_change_dialog_title = "";
    private String price_change_dialog_msg = "";
    /**
     * Key passed to USDTPurchaseSecurity.verifyPurchase for every signature check; it is loaded
     * from resources in initBillingManager.
     */
    private String BASE_64_ENCODED_PUBLIC_KEY = "";
    /**
     * Current reconnect delay. It is reset to the start value after a successful setup and in
     * resetViewTags.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;

    /**
     * Set by callers through setIsFromBtnRestore, read back through isFromBtnRestore, and cleared
     * by resetViewTags; nothing else in this class reads it.
     */
    private boolean isFromBtnRestore = false;

    /**
     * Per-type results of the two purchase queries. prepareQueryPurchaseResponse merges whichever
     * succeeded into finalePurchaseList, which the purchase-flow listener also fills directly.
     */
    private List<Purchase> inAppPurchaseResultList = null;
    private List<Purchase> subsPurchaseResultList = null;
    private List<Purchase> finalePurchaseList = null;
    /**
     * Kept in fields so the subscription callback can pass both results on together after the
     * asynchronous in-app query has returned.
     */
    private BillingResult inAppBillingResult = null;
    private BillingResult subsBillingResult = null;

    /**
     * Acknowledgement chain state. counter is how many purchases need acknowledging, current_count
     * is the index being acknowledged, and acknowledge_purchase_counter counts successes.
     * prepareAcknowledgePurchase zeroes all three.
     */
    private int counter = 0, acknowledge_purchase_counter = 0, current_count = 0;
    private List<Purchase> acknowledgePurchaseList = null;

    /**
     * Tells a reconnect which query to resume once setup succeeds; NONE only hides the progress
     * bar and ends the operation.
     */
    public enum RetryComeFrom {QUERY_INVENTORY, QUERY_PURCHASE, NONE}

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {

        /**
         * Play Store Billing Client Setup is Finished.
         */
        default void onBillingClientSetupFinished() {
        }

        /**
         * @param purchases List of Purchases Of Successfully Purchased Item List.
         */
        void onQueryPurchasesResponse(List<Purchase> purchases);


        /**
         * code 1 :- USER_CANCELED: User pressed back or canceled a dialog
         */
        void onQueryPurchasesFailed(int responseCode, String message, int forQueryPurchases);


        /**
         * code 0 : Success.
         * code 1 : User pressed back or canceled a dialog
         */
        void onMiningPriceChangeConfirmationResult(BillingResult result, SkuDetails skuDetails);

        /**
         * Price change confirmation could not be started.
         */
        void onMiningPriceChangeConfirmationFailed(String message);

        /**
         * Purchase flow could not be launched.
         */
        void onPurchaseFlowLaunchingFailed(String message);

        /**
         * SKU details could not be loaded; billingResult is null when the SKU list is empty.
         */
        void onSkuDetailsFailed(BillingResult billingResult, String message);

        /**
         * @param skuDetailsList method enables you to retrieve a list of products that are available to the user.
         */
        void onSkuDetailsResponse(List<SkuDetails> skuDetailsList);

        /**
         * Consume Finished response
         *
         * @param purchaseToken     The token representing the purchase that was consumed
         * @param consumeResultCode Consumption result code
         */
        void onConsumeFinished(String purchaseToken, int consumeResultCode);

        /**
         * Consume Failed response
         */
        void onConsumeFailed(String message);

        /**
         * Retry Billing Client Connection is failed
         */
        void onBillingClientRetryFailed(RetryComeFrom retryComeFrom);

    }

    /**
     * Private, so instances come only from getInstance.
     */
    private USDTPurchaseBillingClient() {
        Log.i(TAG, "Creating Billing client.");
    }

    /**
     * Returns the shared instance, creating it on first use; later calls return the same object.
     */
    public static USDTPurchaseBillingClient getInstance() {
        if (sInstance == null) {
            Log.i(TAG, " getInstance : BillingManager.class ");
            if (sInstance == null) {
                Log.i(TAG, " getInstance : Getting NULL create New");
                sInstance = new USDTPurchaseBillingClient();
            }
        }
        return sInstance;
    }

    /**
     * A null context is invalid and any non-Activity context is valid. An Activity is valid only
     * while it is neither destroyed nor finishing. This check guards client creation, delayed
     * reconnects and dialog work.
     */
    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        } else return !(context instanceof Activity) || !((Activity) context).isDestroyed() && !((Activity) context).isFinishing();
    }


    /**
     * Sets the {@link BillingUpdatesListener} and activity, clearing any previous state.<br>
     * Call the method in <b>onCreate()</b>.
     */
    public void setBillingUpdatesListener(BillingUpdatesListener billingUpdatesListener, Activity activity) {
        Log.i(TAG, "setBillingUpdatesListener: ");
        // resetViewTags runs first: it drops the old listener and sets every list to null. The
        // fresh lists created below are what setSkuList later copies into.
        resetViewTags();
        mBillingUpdatesListener = billingUpdatesListener;
        this.activity = activity;

        // setSkuList copies only into lists that already exist, so this method has to run before
        // it.
        mSkuDetailsList = new ArrayList<>();
        skuListInApp = new ArrayList<>();
        skuListSubs = new ArrayList<>();
        acknowledgePurchaseList = new ArrayList<>();
        inAppPurchaseResultList = new ArrayList<>();
        subsPurchaseResultList = new ArrayList<>();
        finalePurchaseList = new ArrayList<>();
    }

    /**
     * Called by others class to set In App product & Subscription sku list.
     * SKU_INAPP Array is used to query inApp product's SKUDetails.
     * Same for Subscription List
     */
    public void setSkuList(ArrayList<String> skuListInApp, ArrayList<String> skuListSubs) {
        Log.i(TAG, " >>> setSkuList <<< :  -> ");
        // A null or empty incoming list leaves the stored list as it was. For example, passing an
        // empty subscription list keeps the subscription SKUs from an earlier call.
        if (this.skuListInApp != null && skuListInApp != null && skuListInApp.size() > 0) {
            this.skuListInApp.clear();
            this.skuListInApp.addAll(skuListInApp);
        }

        if (this.skuListSubs != null && skuListSubs != null && skuListSubs.size() > 0) {
            this.skuListSubs.clear();
            this.skuListSubs.addAll(skuListSubs);
        }
    }

    /**
     * Marks whether the purchase query was started by the Restore button.
     */
    public void setIsFromBtnRestore(boolean isFromBtnRestore) {
        this.isFromBtnRestore = isFromBtnRestore;
    }

    public boolean isFromBtnRestore() {
        return isFromBtnRestore;
    }

    /**
     * Loads the public key, messages and purchase type settings from resources.
     * <br><h1 style="color:#FF5722">Must Call this method to make it run.</h1>
     */
    public void initBillingManager(Context context) {
        Log.i(TAG, " initBillingManager : ");
        // Kept for establishConnection, which builds the BillingClient from this context.
        this.context = context;

        // With an invalid context no resources are read, and every field keeps its initial value.
        if (isValidContext(context) && context != null) {
            BASE_64_ENCODED_PUBLIC_KEY = context.getString(R.string.PaymentKey);

            pleaseWaitMsg = context.getString(R.string.payu_please_wait);
            appNAME = context.getString(R.string.app_name);
            PURCHASE_TYPE_INAPP = context.getString(R.string.INAPP);
            PURCHASE_TYPE_SUB = context.getString(R.string.SUBS);
            PURCHASE_TYPE_BOTH = context.getString(R.string.BOTH);
            APPLICATION_PURCHASE_TYPE = context.getString(R.string.APPLICATION_PURCHASE_TYPE);
            purchase_restore_try_again = context.getString(R.string.purchase_restore_try_again);

            pending_dialog_title = context.getString(R.string.pending_dialog_title);
            pending_dialog_msg = context.getString(R.string.pending_dialog_msg);
            price_change_dialog_title = context.getString(R.string.price_change_dialog_title);
            price_change_dialog_msg = context.getString(R.string.price_change_dialog_msg);
        }
    }

    public BillingClient getBillingClient() {
        return mBillingClient;
    }

    public boolean isBillingUpdatesListenerNull() {
        return mBillingUpdatesListener == null;
    }

    /**
     * establish a connection with Google Play. Eg. Init BillingClient => MyApp starting.
     */
    public void establishConnection() {
        // Connects without a progress dialog and with nothing to resume after setup.
        establishConnection(false, RetryComeFrom.NONE);
    }


    /**
     * establish a connection with Google Play. Eg. Init BillingClient => MyApp starting.
     */
    public void establishConnection(boolean isShowProgressBar, RetryComeFrom retryComeFrom) {
        Log.i(TAG, " getInstanceOfBillingClient : ");
        Log.i(TAG, "Starting setup.");
        // Marks an operation as in flight. It is cleared by retryComeFrom or the queries it
        // resumes, or when retries run out.
        isProgressRunning = true;
        if (isShowProgressBar)
            showProgressBarWithoutHide();

        // The client is built once and reused, so later calls only restart its connection. It is
        // built only from a valid stored context, which initBillingManager must already have set.
        if (getBillingClient() == null) {

            if (USDTPurchaseBillingClient.isValidContext(context) && context != null) {
                Log.i(TAG, " getInstanceOfBillingClient : Billing Client Init");
                mBillingClient = BillingClient.newBuilder(context)
                        .enablePendingPurchases()
                        .setListener((billingResult, purchases) -> {
                            Log.i(TAG, " >>> onPurchasesUpdated <<< :  : -> ");
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                // The purchase screen was opened by initiatePurchaseFlow, so the
                                // dialog is shown again while the new purchase is verified and
                                // acknowledged. Clearing the flag makes this happen once per
                                // launch.
                                if (isPurchaseLaunch) {
                                    isPurchaseLaunch = false;
                                    showProgressBarWithoutHide();
                                }

                                if (finalePurchaseList != null) {
                                    finalePurchaseList.clear();
                                    finalePurchaseList.addAll(purchases);
                                }

                                prepareAcknowledgePurchase();
                            } else {
                                isProgressRunning = false;
                                isPurchaseLaunch = false;
                                if (mBillingUpdatesListener != null) {
                                    mBillingUpdatesListener.onQueryPurchasesFailed(billingResult.getResponseCode(), getResponseDesc(billingResult.getResponseCode()), 0);
                                } else
                                    Log.i(TAG, " >>> onPurchasesUpdated <<< : mBillingUpdatesListener Getting null -> ");
                            }
                        }).build();
            }
        }

        Log.i(TAG, " getInstanceOfBillingClient : Client not NULL");
        // startConnection is called whether the client was just built or already existed.
        getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "onBillingServiceDisconnected()");
                // A disconnect retries with the same progress and resume parameters, so the
                // pending query still runs after a later successful setup.
                retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, retryComeFrom);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(TAG, " onBillingSetupFinished : ");
                int responseCode = billingResult.getResponseCode();
                Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, " onBillingSetupFinished : BillingClient.BillingResponseCode.OK");
                    // A successful setup resets the backoff, so the next disconnect starts again
                    // at 1000 ms.
                    reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;

                    if (mBillingUpdatesListener != null) {
                        Log.i(TAG, " onBillingSetupFinished : onBillingClientSetupFinished CALLED");
                        mBillingUpdatesListener.onBillingClientSetupFinished();
                    }

                    // Resumes whatever query caused the reconnect, or hides the dialog when there
                    // is none.
                    retryComeFrom(isShowProgressBar, retryComeFrom);
                } else
                    retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, retryComeFrom);
            }
        });
    }

    private void retryComeFrom(boolean isShowProgressBar, RetryComeFrom retryComeFrom) {
        switch (retryComeFrom) {
            case QUERY_INVENTORY:
                queryInventory(isShowProgressBar);
                break;
            case QUERY_PURCHASE:
                queryPurchases(isShowProgressBar);
                break;
            // NONE ends the operation here, because nothing was waiting on the connection.
            default:
                hideProgressBar();
                isProgressRunning = false;
        }
    }


    /**
     * Used by areSubscriptionsSupported, which has no progress flag or query to resume.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff() {
        retryBillingServiceConnectionWithExponentialBackoff(false, RetryComeFrom.NONE);
    }

    /**
     * If the Android doesn't establish the setup successfully, we have to call this method to
     * retry the connection to Google Play App.
     * <br>The delay starts at 1 second and doubles after each retry until it exceeds 4 seconds.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff(boolean isShowProgressBar, RetryComeFrom retryComeFrom) {
        Log.i(TAG, " retryBillingServiceConnectionWithExponentialBackoff reconnectMilliseconds : " + reconnectMilliseconds);
        // Example: after repeated setup failures, delays of 1000, 2000 and 4000 ms pass this
        // check. The delay then becomes 8000, and the next call takes the else branch.
        if (reconnectMilliseconds <= RECONNECT_TIMER_MAX_TIME_MILLISECONDS) {
            // When the client is CONNECTING or CONNECTED, nothing is scheduled, the delay is not
            // doubled and the listener is not told.
            if (isBillingClientReadyForReConnect()) {
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The posted task drops the attempt if the activity has become invalid
                            // by then. Otherwise it reconnects on the UI thread through
                            // CFUtil.runOnUiThread.
                            if (isValidContext(activity)) {
                                CFUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i(TAG, " >>> run <<< :  -> ");
                                        establishConnection(isShowProgressBar, retryComeFrom);
                                    }
                                });
                            }
                        }
                    }, reconnectMilliseconds);
                }

                Log.i(TAG, " >>> retryBillingServiceConnectionWithExponentialBackoff <<< : reconnectMilliseconds : -> " + reconnectMilliseconds);
                // The delay doubles when an attempt is scheduled, not when that attempt fails.
                reconnectMilliseconds *= 2;
            }
        } else {
            // Retries are used up, so the operation ends and the listener learns which query was
            // abandoned. reconnectMilliseconds stays above the cap, so later retries go straight
            // to this branch until a setup succeeds or resetViewTags runs.
            Log.i(TAG, " >>> retryBillingServiceConnectionWithExponentialBackoff <<< : isOneTimeServiceRetry -> ");
            hideProgressBar();
            isProgressRunning = false;
            if (mBillingUpdatesListener != null)
                mBillingUpdatesListener.onBillingClientRetryFailed(retryComeFrom);

        }
    }

    /**
     * True only for a non-null client that reports CONNECTED. Every query checks this before using
     * the client.
     */
    public boolean isBillingClientConnected() {
        return getBillingClient() != null && getBillingClientConnectionState() == BillingClient.ConnectionState.CONNECTED;
    }

    /**
     * @return true when there is no client, or it is disconnected, or it is closed (then it is destroyed first); false otherwise
     */
    private boolean isBillingClientReadyForReConnect() {

        if (getBillingClient() == null) {
            return true;
        } else if (getBillingClientConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
            return true;
        } else if (getBillingClientConnectionState() == BillingClient.ConnectionState.CLOSED) {
            destroyBillingClient();
            return true;
        } else
            return false;
    }

    /**
     * Enum values: DISCONNECTED, CONNECTING, CONNECTED, CLOSED
     *
     * @return The connection state value, or -1 when there is no client
     */
    @BillingClient.ConnectionState
    public int getBillingClientConnectionState() {
        // Returns -1 when there is no client. That value matches none of the ConnectionState
        // constants that callers compare against.
        if (getBillingClient() != null)
            return getBillingClient().getConnectionState();
        else
            return -1;
    }

    public void queryPurchases() {
        Log.i(TAG, " >>> queryPurchases <<< :  : -> ");
        queryPurchases(false);
    }

    /**
     * <p> start the execution of this method when you have both a <b>valid</b> Context & a <b>successfully connected</b> BillingClient <p/>
     * This method Should be called when you need to actively check what the user's current purchases are,
     * such as in your Activity's onResume() method. It's important to do this, as well as check for purchases in your onPurchasesUpdated() method to account for purchases performed outside your app.<br/>
     */
    public void queryPurchases(boolean isShowProgressBar) {
        Log.i(TAG, " >>> queryPurchases <<< : isShowProgressBar : -> " + isShowProgressBar);
        // Marks the operation as in flight. It ends in prepareQueryPurchaseResponse, in the
        // acknowledgement chain, or in the retry failure path.
        isProgressRunning = true;
        if (isShowProgressBar)
            showProgressBarWithoutHide();
        // Starts the chain: the in-app query, then the subscription query, then the merge.
        inAppQueryPurchases(isShowProgressBar);
    }

    /**
     * queryPurchases for in-app, then continues with subscriptions.
     */
    private void inAppQueryPurchases(boolean isShowProgressBar) {
        Log.i(TAG, " >>> inAppQueryPurchases <<< : isShowProgressBar : -> " + isShowProgressBar);
        // A disconnected client triggers a reconnect. After a successful setup, that reconnect
        // restarts the whole purchase query from the in-app step.
        if (!isBillingClientConnected()) {
            retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, RetryComeFrom.QUERY_PURCHASE);
            return;
        }

        getBillingClient().queryPurchasesAsync(BillingClient.ProductType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {

                // Stored so subsQueryPurchases can hand both results to the merge step.
                inAppBillingResult = billingResult;
                USDTPurchaseBillingClient.this.inAppBillingResult = billingResult;

                // Cleared on every response, so a failed query leaves an empty list instead of the
                // previous results.
                if (inAppPurchaseResultList != null)
                    inAppPurchaseResultList.clear();

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (inAppPurchaseResultList != null) {
                        if (list != null && list.size() > 0) {
                            Log.i(TAG, " onQueryPurchasesResponse : purchases SIZE : " + list.size());
                            Log.i(TAG, " onQueryPurchasesResponse : purchases toString : " + list);
                            inAppPurchaseResultList.addAll(list);
                        }
                    }
                }

                // The subscription query runs whether or not the in-app query succeeded; the merge
                // step decides what to report.
                subsQueryPurchases(isShowProgressBar);
            }
        });
    }

    /**
     * queryPurchases for subs, then merges the in-app and subscription results.
     */
    private void subsQueryPurchases(boolean isShowProgressBar) {
        Log.i(TAG, " >>> subsQueryPurchases <<< :  -> ");
        if (!isBillingClientConnected()) {
            retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, RetryComeFrom.QUERY_PURCHASE);
            return;
        }

        // areSubscriptionsSupported itself returns false and schedules a reconnect when the client
        // is not connected.
        if (areSubscriptionsSupported()) {
            Log.i(TAG, " >>> subsQueryPurchases <<< : areSubscriptionsSupported YES -> ");
            getBillingClient().queryPurchasesAsync(BillingClient.ProductType.SUBS, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    Log.i(TAG, "Querying subscriptions result code: " + billingResult.getResponseCode());

                    subsBillingResult = billingResult;
                    if (subsPurchaseResultList != null)
                        subsPurchaseResultList.clear();

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (subsPurchaseResultList != null) {
                            if (list != null && list.size() > 0) {
                                Log.i(TAG, " onQueryPurchasesResponse : purchases SIZE : " + list.size());
                                Log.i(TAG, " onQueryPurchasesResponse : purchases toString : " + list);
                                subsPurchaseResultList.addAll(list);
                            }
                        }
                    }

                    prepareQueryPurchaseResponse(inAppBillingResult, inAppPurchaseResultList, subsBillingResult, subsPurchaseResultList);
                }
            });
        } else {
            Log.i(TAG, " onQueryPurchasesResponse : Subscription not Supported by Device");
            // No subscription query runs on this path. subsBillingResult and
            // subsPurchaseResultList still hold what the last subscription query left, or null and
            // an empty list if none has run.
            prepareQueryPurchaseResponse(inAppBillingResult, inAppPurchaseResultList, subsBillingResult, subsPurchaseResultList);

        }
    }

    /**
     * Chooses what to forward from the two results. If both are OK, it forwards in-app purchases
     * followed by subscription purchases. If only one is OK, it forwards that type's purchases. If
     * neither is, onQueryPurchasesFailed gets the in-app code when an in-app result exists, else
     * the subscription code, else -100. Example: in-app OK with one purchase and subscriptions
     * SERVICE_UNAVAILABLE gives a one-item finalePurchaseList.
     */
    private void prepareQueryPurchaseResponse(BillingResult inAppBillingResult, List<Purchase> inAppPurchaseResultList, BillingResult subsBillingResult, List<Purchase> subsPurchaseResultList) {
        Log.i(TAG, " prepareQueryPurchaseResponse : ");
        if (inAppBillingResult != null && subsBillingResult != null && inAppBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && subsBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Both PurchaseResult OK");
            if (finalePurchaseList == null)
                finalePurchaseList = new ArrayList<>();

            finalePurchaseList.clear();
            finalePurchaseList.addAll(inAppPurchaseResultList);
            finalePurchaseList.addAll(subsPurchaseResultList);

            prepareAcknowledgePurchase();

        } else if (inAppBillingResult != null && inAppBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Only InApp  PurchaseResult = OK");
            if (finalePurchaseList == null)
                finalePurchaseList = new ArrayList<>();

            finalePurchaseList.clear();
            finalePurchaseList.addAll(inAppPurchaseResultList);
            prepareAcknowledgePurchase();

        } else if (subsBillingResult != null && subsBillingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Only Subs PurchaseResult = OK");
            if (finalePurchaseList == null)
                finalePurchaseList = new ArrayList<>();

            finalePurchaseList.clear();
            finalePurchaseList.addAll(subsPurchaseResultList);
            prepareAcknowledgePurchase();

        } else {
            Log.i(TAG, " prepareQueryPurchaseResponse : Both PurchaseResult Not OK  Found Result ");
            hideProgressBar();
            isProgressRunning = false;

            if (mBillingUpdatesListener != null) {
                if (inAppBillingResult != null)
                    mBillingUpdatesListener.onQueryPurchasesFailed(inAppBillingResult.getResponseCode(), getResponseDesc(inAppBillingResult.getResponseCode()), 1);
                else if (subsBillingResult != null)
                    mBillingUpdatesListener.onQueryPurchasesFailed(subsBillingResult.getResponseCode(), getResponseDesc(subsBillingResult.getResponseCode()), 1);
                else {
                    mBillingUpdatesListener.onQueryPurchasesFailed(-100, "Both result getting null !!", 1);
                    Log.i(TAG, " >>> prepareQueryPurchaseResponse <<< : listener getting bull -> ");
                }
            }
        }
    }

    /**
     * Asks the connected client whether the SUBSCRIPTIONS feature is supported; any response other
     * than OK counts as unsupported.
     */
    public boolean areSubscriptionsSupported() {
        if (!isBillingClientConnected()) {
            retryBillingServiceConnectionWithExponentialBackoff();
            return false;
        }

        BillingResult billingResult = getBillingClient().isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }


    /**
     * Filters finalePurchaseList by signature, collects the PURCHASED items that are not yet
     * acknowledged, and starts the acknowledgement chain. When nothing needs acknowledging, it
     * ends the operation and gives the listener a copy of the filtered list.
     */
    private void prepareAcknowledgePurchase() {
        Log.i(TAG, " >>> prepareAcknowledgePurchase <<< :  -> ");
        if (acknowledgePurchaseList == null)
            acknowledgePurchaseList = new ArrayList<>();

        // Resetting the chain state lets each new query or purchase update start acknowledging
        // from the first item.
        acknowledgePurchaseList.clear();
        counter = 0;
        acknowledge_purchase_counter = 0;
        current_count = 0;

        if (finalePurchaseList != null) {
            // Items are removed through the iterator while the list is walked. Purchases removed
            // for a bad signature are never acknowledged or reported; null entries are kept.
            Iterator<Purchase> iterator = finalePurchaseList.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = iterator.next();
                if (purchase != null && !verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                    iterator.remove();
                }
            }
        }

        if (finalePurchaseList != null && finalePurchaseList.size() > 0) {
            Log.i(TAG, "prepareAcknowledgePurchase() => " + finalePurchaseList.size());
            for (int i = 0; i < finalePurchaseList.size(); i++) {
                // Pending purchases and purchases that are already acknowledged stay in the
                // reported list but are not acknowledged again.
                if (finalePurchaseList.get(i) != null && finalePurchaseList.get(i).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!finalePurchaseList.get(i).isAcknowledged()) {
                        Log.i(TAG, " >>> prepareAcknowledgePurchase <<< : purchase.isAcknowledged()  -> " + finalePurchaseList.get(i).isAcknowledged());
                        acknowledgePurchaseList.add(finalePurchaseList.get(i));
                    }
                }
            }

            // Example: five verified purchases, with one pending and three already acknowledged,
            // leave counter at 1, so one acknowledgement runs.
            counter = acknowledgePurchaseList.size();

            if (counter > 0) {
                startAcknowledgement();

            } else {
                hideProgressBar();
                isProgressRunning = false;
                if (mBillingUpdatesListener != null) {
                    // Notify UI with Purchase List
                    ArrayList<Purchase> purchases = new ArrayList<>(finalePurchaseList);
                    mBillingUpdatesListener.onQueryPurchasesResponse(purchases);
                }
            }
        } else {
            Log.i(TAG, " prepareAcknowledgePurchase : Purchase List getting NULL");
            hideProgressBar();
            isProgressRunning = false;
            if (mBillingUpdatesListener != null) {
                // Notify UI with Purchase List
                ArrayList<Purchase> purchases = new ArrayList<>(finalePurchaseList);
                mBillingUpdatesListener.onQueryPurchasesResponse(purchases);
            }
        }

    }

    /**
     * Acknowledges the purchase at current_count. Each response calls
     * updateAcknowledgePurchaseCounter, which either moves to the next index or finishes.
     * Purchases are therefore acknowledged one after another, never in parallel.
     */
    private void startAcknowledgement() {
        Log.i(TAG, " >>> startAcknowledgement <<< :  : -> ");
        Purchase purchase;
        // If the index is past the end of the list, nothing runs and nothing is reported.
        if (acknowledgePurchaseList != null && current_count < acknowledgePurchaseList.size()) {
            purchase = acknowledgePurchaseList.get(current_count);
            if (isBillingClientConnected()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                Log.i(TAG, " handlePurchase : Start ");
                acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Log.i(TAG, "onAcknowledgePurchaseResponse getDebugMessage: " + billingResult.getDebugMessage());
                        Log.i(TAG, "onAcknowledgePurchaseResponse getResponseCode: " + billingResult.getResponseCode());


                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Log.i(TAG, "onAcknowledgePurchaseResponse: SuccessFully Acknowledged");
                            updateAcknowledgePurchaseCounter(true);
                        } else {
                            // A failed acknowledgement still advances the chain, so one failure
                            // does not stop the remaining purchases. The failure is also recorded
                            // in Crashlytics with a message built by
                            // AppUtils.throwFatalWithParams.
                            updateAcknowledgePurchaseCounter(false);
                            String message = AppUtils.throwFatalWithParams("InAppBilling",
                                    "handlePurchase()",
                                    "onAcknowledgePurchaseResponse",
                                    getResponseDesc(billingResult.getResponseCode()),
                                    billingResult.getResponseCode(),
                                    appNAME,
                                    "This error will come when Acknowledge Purchase is fail.");
                            if (FirebaseCrashlytics.getInstance() != null) {
                                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                            }
                        }
                    }
                });
            } else {
                // Without a connection, the purchase counts as failed and the chain moves on
                // without trying to reconnect.
                updateAcknowledgePurchaseCounter(false);
                Log.e(TAG, "handlePurchase mBillingManager: BillingSetupInProgress");
            }
        }
    }

    /**
     * Counts a success when one is reported, then decides whether the chain is done. It finishes
     * once current_count reaches counter - 1. Example with counter 3: at indices 0 and 1,
     * current_count is incremented and the next purchase is acknowledged. At index 2, 2 >= 2
     * holds: the dialog is hidden, the listener gets the full filtered list, and the log reports 3
     * minus the success count as failures.
     */
    private void updateAcknowledgePurchaseCounter(boolean successfullyAcknowledgePurchase) {
        Log.i(TAG, " >>> updateAcknowledgePurchaseCounter <<< : successfullyAcknowledgePurchase : -> " + successfullyAcknowledgePurchase);

        if (successfullyAcknowledgePurchase) {
            acknowledge_purchase_counter++;
        }

        if (current_count >= counter - 1) {
            hideProgressBar();
            isProgressRunning = false;
            // Notify UI with Purchase List
            if (mBillingUpdatesListener != null) {
                Log.i(TAG, " >>> updateAcknowledgePurchaseCounter <<< : onQueryPurchasesResponse -> ");
                ArrayList<Purchase> purchases = new ArrayList<>(finalePurchaseList);
                // The listener receives every verified purchase, including pending ones and ones
                // that failed to acknowledge, not only those acknowledged in this run.
                mBillingUpdatesListener.onQueryPurchasesResponse(purchases);
            }

            if (counter == acknowledge_purchase_counter) {
                Log.i(TAG, "All Purchase are acknowledge successfully.");
            } else {
                Log.i(TAG, (counter - acknowledge_purchase_counter) + " Purchase acknowledge Failed.");
            }

        } else {
            current_count++;
            startAcknowledgement();
        }
    }


    /**
     * Hands the request to the client only when params are non-null and the client is connected.
     * Otherwise it returns without calling the response listener.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener) {
        if (acknowledgePurchaseParams == null) {
            return;
        }

        if (!isBillingClientConnected()) {
            return;
        }

        if (getBillingClient() != null)
            getBillingClient().acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    /**
     * Passes an empty oldSku, so the replacement branch is never taken. Neither oldPurchaseToken
     * nor WITH_TIME_PRORATION has any effect through this overload.
     */
    public void initiatePurchaseFlow(final Activity activity, String productType, String skuId, final SkuDetails skuDetails, String oldPurchaseToken) {
        initiatePurchaseFlow(activity, productType, skuId, skuDetails, "", BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION, oldPurchaseToken);
    }

    /**
     * Opens the Play purchase screen for skuDetails. Replacement parameters with oldPurchaseToken
     * are added only when oldSku is non-empty, differs from skuId and replacementMode is not -1;
     * otherwise a plain purchase is built. The result arrives in the listener set in
     * establishConnection, not here.
     */
    public void initiatePurchaseFlow(final Activity activity, String productType, String skuId, final SkuDetails skuDetails, String oldSku, @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode int replacementMode, String oldPurchaseToken) {
        isProgressRunning = true;
        if (!isBillingClientConnected()) {
            // A disconnected client reconnects with the dialog but nothing to resume, so the
            // caller must start the purchase again.
            retryBillingServiceConnectionWithExponentialBackoff(true, RetryComeFrom.NONE);
            return;
        }

        // Subscriptions need device support before the flow can launch
        if (BillingClient.ProductType.SUBS.equals(productType) && !getInstance().areSubscriptionsSupported()) {
            isProgressRunning = false;
            if (mBillingUpdatesListener != null)
                mBillingUpdatesListener.onPurchaseFlowLaunchingFailed("Subscriptions are not supported on your device yet. Sorry!");

        } else {
            Log.i(TAG, "Launching in-app purchase flow. Replace old SKU? " + (oldSku != null && !oldSku.isEmpty()));
            BillingFlowParams purchaseParams = null;
            if (skuDetails != null) {
                if (oldSku != null && !oldSku.isEmpty() && !oldSku.equals(skuId) && replacementMode != -1) {
                    purchaseParams = BillingFlowParams.newBuilder()
                            .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                    .setOldPurchaseToken(oldPurchaseToken)
                                    .setSubscriptionReplacementMode(replacementMode)
                                    .build())
                            .setSkuDetails(skuDetails)
                            .build();
                } else {

                    // A builder failure is recorded in Crashlytics and leaves purchaseParams null.
                    // The check below then ends the operation without notifying the listener.
                    try {
                        purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                }

                if (AppUtils.isValidContext(activity) && purchaseParams != null) {
                    Log.i(TAG, "initiatePurchaseFlow : launchBillingFlow: ");
                    // Set before launching, so the purchase listener knows to show the dialog
                    // again when the result comes back.
                    isPurchaseLaunch = true;
                    getBillingClient().launchBillingFlow(activity, purchaseParams);
                } else
                    isProgressRunning = false;

            } else {
                isProgressRunning = false;
                if (mBillingUpdatesListener != null) {
                    Log.e(TAG, " >>> initiatePurchaseFlow <<< :  : -> skuDetails getting null. ");
                    // Without product details the flow cannot start; the listener receives the
                    // retry message loaded from resources.
                    mBillingUpdatesListener.onPurchaseFlowLaunchingFailed(purchase_restore_try_again);
                }
            }
        }
    }

    public void queryInventory() {
        queryInventory(false);
    }

    /**
     * Queries SKU details for the configured application purchase type.
     */
    public void queryInventory(boolean isShowProgressBar) {
        Log.i(TAG, " >>> queryInventory <<< :  -> ");

        isProgressRunning = true;
        if (isShowProgressBar)
            showProgressBarWithoutHide();
        if (mSkuDetailsList == null)
            mSkuDetailsList = new ArrayList<>();

        if (isApplicationPurchaseTypeInApp())
            querySkuDetailsAsync(isShowProgressBar, BillingClient.ProductType.INAPP, skuListInApp);
        else if (isApplicationPurchaseTypeSubs())
            querySkuDetailsAsync(isShowProgressBar, BillingClient.ProductType.SUBS, skuListSubs);
        else if (isApplicationPurchaseTypeBoth()) {
            // Reset so that the first response in both mode clears the list and triggers the
            // subscription request.
            isRequestedBothSkuDetails = false;
            querySkuDetailsAsync(isShowProgressBar, BillingClient.ProductType.INAPP, skuListInApp);
        }
    }

    /**
     * Query Sku Details: To get a list of products that are available to the user
     * Used to initialize the purchase Flow automatically.
     *
     * @param itemType For an in-app product, set this parameter to @productType.INAPP.
     *                 For a subscription, set this parameter to @productType.SUBS
     */
    private void querySkuDetailsAsync(boolean isShowProgressBar, final String itemType, final List<String> skuList) {
        Log.i(TAG, " >>> querySkuDetailsAsync <<< : itemType -> " + itemType);
        if (!isBillingClientConnected()) {
            // Resumes as QUERY_INVENTORY, which restarts queryInventory from its first step after
            // reconnecting.
            retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, RetryComeFrom.QUERY_INVENTORY);
            return;
        }

        // An empty SKU list ends the operation with onSkuDetailsFailed and a null BillingResult.
        // In both mode the subscription step also comes here, so an empty subscription list fails
        // even when in-app details were already loaded.
        if (skuList == null || skuList.size() == 0) {
            isProgressRunning = false;
            if (mBillingUpdatesListener != null)
                mBillingUpdatesListener.onSkuDetailsFailed(null, "skuList getting null or empty.");

            hideProgressBar();
            return;
        }

        // The Runnable is built and run at once on the calling thread; it only wraps the request.
        Runnable startQuery = new Runnable() {
            @Override
            public void run() {

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType);
                getBillingClient().querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // An OK response with no details leaves mSkuDetailsList unchanged.
                            if (skuDetailsList != null && skuDetailsList.size() > 0 && mSkuDetailsList != null) {

                                // In "both" mode only the first (in-app) response replaces the list; subs are appended
                                if (!isApplicationPurchaseTypeBoth() || (isApplicationPurchaseTypeBoth() && !isRequestedBothSkuDetails))
                                    mSkuDetailsList.clear();

                                // Example in both mode: two in-app details clear and fill the
                                // list, then one subscription detail is appended, giving three for
                                // the listener.
                                mSkuDetailsList.addAll(skuDetailsList);
                            }

                            // After the in-app step in both mode, the flag flips and the
                            // subscription request is sent. Only the response to that second
                            // request reaches the listener.
                            if (isApplicationPurchaseTypeBoth() && !isRequestedBothSkuDetails) {
                                isRequestedBothSkuDetails = true;
                                querySkuDetailsAsync(isShowProgressBar, BillingClient.ProductType.SUBS, skuListSubs);
                                return;
                            }

                            hideProgressBar();
                            isProgressRunning = false;

                            if (mBillingUpdatesListener != null) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> IF " + mSkuDetailsList);
                                ArrayList<SkuDetails> skuDetails = new ArrayList<>(mSkuDetailsList);
                                mBillingUpdatesListener.onSkuDetailsResponse(skuDetails);
                            }
                        } else {
                            // A failed in-app request in both mode still moves on to the
                            // subscription request.
                            if (isApplicationPurchaseTypeBoth() && !isRequestedBothSkuDetails) {
                                isRequestedBothSkuDetails = true;
                                querySkuDetailsAsync(isShowProgressBar, BillingClient.ProductType.SUBS, skuListSubs);
                                return;
                            }

                            hideProgressBar();
                            isProgressRunning = false;

                            // A failure is reported through onSkuDetailsFailed only when no
                            // details were gathered. If the in-app step already filled the list,
                            // those details are delivered instead.
                            if (mSkuDetailsList == null || mSkuDetailsList.size() <= 0) {
                                if (mBillingUpdatesListener != null) {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : onSkuDetailsFailed -> ");
                                    mBillingUpdatesListener.onSkuDetailsFailed(billingResult, billingResult.getDebugMessage());
                                }
                            } else {
                                if (mBillingUpdatesListener != null) {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> ELSE ");
                                    ArrayList<SkuDetails> skuDetails = new ArrayList<>(mSkuDetailsList);
                                    mBillingUpdatesListener.onSkuDetailsResponse(skuDetails);
                                }
                            }
                        }
                    }
                });
            }
        };
        startQuery.run();
    }


    /**
     * Consume Purchased Token
     *
     * @param purchaseToken The token representing the purchase that was consumed
     */
    public void consumeAsync(boolean isShowProgressBar, final String purchaseToken) {
        Log.i(TAG, " >>> consumeAsync <<< : purchaseToken : -> " + purchaseToken);
        isProgressRunning = true;
        if (isShowProgressBar)
            showProgressBarWithoutHide();

        // Reconnects with nothing to resume, so the caller has to request the consume again.
        if (!isBillingClientConnected()) {
            retryBillingServiceConnectionWithExponentialBackoff(isShowProgressBar, RetryComeFrom.NONE);
            return;
        }

        // An empty or null token fails at once without reaching the client.
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            hideProgressBar();
            isProgressRunning = false;
            if (mBillingUpdatesListener != null)
                mBillingUpdatesListener.onConsumeFailed("purchaseToken getting null or empty.");
        } else {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
                    hideProgressBar();
                    isProgressRunning = false;
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (mBillingUpdatesListener != null)
                            mBillingUpdatesListener.onConsumeFinished(purchaseToken, billingResult.getResponseCode());
                    } else {
                        if (mBillingUpdatesListener != null)
                            mBillingUpdatesListener.onConsumeFailed(getResponseDesc(billingResult.getResponseCode()));
                    }
                }
            };

            getBillingClient().consumeAsync(consumeParams, listener);
        }
    }

    /**
     * Maps a BillingResponseCode to a fixed English message for the listener callbacks; any code
     * not listed gives Unknown error.
     */
    public String getResponseDesc(int resultCode) {
        Log.e(TAG, "getResponseDesc() : " + resultCode);
        String message = "";
        switch (resultCode) {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                message = "Requested feature is not supported by Play Store on the current device.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                message = "Play Store service is not connected now-potentially transient state.";
                break;
            case BillingClient.BillingResponseCode.OK:
                message = "Success.";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                message = "User pressed back or canceled a dialog.";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                message = "Network connection is down.";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                message = "Billing API version is not supported for the type requested.";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                message = "Requested product is not available for purchase.";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                message = "Invalid arguments provided to the API.";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                message = "Fatal error during the API action.";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                message = "Failure to purchase since item is already owned.";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                message = "Failure to consume since item is not owned.";
                break;
            default:
                message = "Unknown error";
                break;
        }

        return message;
    }


    /**
     * Calls startConnection again on the connected client and passes the setup result, together
     * with skuDetails, to onMiningPriceChangeConfirmationResult. It then refreshes purchases with
     * the dialog shown. The failure path also ends with queryPurchases(true).
     */
    public void launchPriceChangeConfirmationFlow(SkuDetails skuDetails) {
        isProgressRunning = true;

        if (!isBillingClientConnected()) {
            // A disconnected client reconnects and resumes as QUERY_INVENTORY, not as a price
            // change.
            retryBillingServiceConnectionWithExponentialBackoff(true, RetryComeFrom.QUERY_INVENTORY);
            return;
        }

        if (skuDetails != null && getBillingClient() != null && AppUtils.isValidContext(activity)) {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    isProgressRunning = false;
                    // The BillingClient is ready. You can query purchases here.
                    if (mBillingUpdatesListener != null)
                        mBillingUpdatesListener.onMiningPriceChangeConfirmationResult(billingResult, skuDetails);

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.");
                    else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
                        Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.");
                    else {
                        Log.i(TAG, "launchPriceChangeConfirmation: billingResult.getDebugMessage():  " + billingResult.getDebugMessage());
                        Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.");
                    }
                    queryPurchases(true);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect here is only recorded in Crashlytics; no reconnect is
                    // scheduled.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("onBillingServiceDisconnected"));
                }
            });

        } else {
            isProgressRunning = false;
            if (mBillingUpdatesListener != null)
                mBillingUpdatesListener.onMiningPriceChangeConfirmationFailed(" skuDetails || getBillingClient || activity getting null");
            queryPurchases(true);
        }
    }


    /**
     * Queries the user's purchase history for the given type and forwards the result to the listener.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {

        // Returns without calling the listener when the client is not connected, so callers get no
        // response in that case.
        if (!isBillingClientConnected()) {
            return;
        }
        getBillingClient().queryPurchaseHistoryAsync(
                skuType,
                new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                        // Forwards the result and the record list to the caller's listener
                        // unchanged.
                        listener.onPurchaseHistoryResponse(billingResult, list);
                    }
                }
        );
    }

    /**
     * Check if the signature is valid or not.
     * <p>
     * Warning! This method use to verify signature within the app using public key, not using any Server URL.
     * And it's not secure. To do this verification on your back-end, to make sure that responses aren't forged
     */
    private void verifyPurchase(Purchase purchase) {
        //TODO: Do this verification on your backend
        if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            // Only logs the outcome; the purchase is not removed or reported anywhere.
            Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        Log.i(TAG, "Got a verified purchase: " + purchase);
    }

    /**
     * Checks signedData against signature using the resource key through
     * USDTPurchaseSecurity.verifyPurchase. Any Throwable from that check counts as an invalid
     * signature. The key check sits outside the try, so its RuntimeException is not turned into
     * false.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        // Some sanity checks to see if the developer (that's you!) really followed the instructions to run this sample
        if (BASE_64_ENCODED_PUBLIC_KEY.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: " + "BASE_64_ENCODED_PUBLIC_KEY");
        }

        try {
            return USDTPurchaseSecurity.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Each of these three compares APPLICATION_PURCHASE_TYPE with one resource value;
     * queryInventory tests them in the order in-app, subscriptions, both.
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
     * Shows a two-button dialog. OK takes the first non-empty SKU of the purchase and opens the
     * store's subscription page for that SKU and this package when the purchase auto-renews, or
     * the order history page otherwise; CANCEL only dismisses. If the activity is invalid, no
     * dialog appears and isProgressRunning stays true.
     */
    public void showPendingPaymentDialog(final Purchase purchase) {
        Log.i(TAG, "showPendingPaymentDialog: ");
        isProgressRunning = true;
        USDTConfirmDialog usdtConfirmDialog = USDTConfirmDialog.newInstance(pending_dialog_title, pending_dialog_msg, "OK", "CANCEL");
        usdtConfirmDialog.setOnClickListener(new USDTOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogInterface dialog, int which, Object extra) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Log.i(TAG, "showPendingPaymentDialog > onDialogClick: OK");
                    String skuId = "";

                    if (purchase != null && purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                        for (String sku : purchase.getSkus()) {
                            if (sku != null && !sku.isEmpty()) {
                                skuId = sku;
                                Log.i(TAG, "onDialogClick: skuId: " + skuId);
                                break;
                            }
                        }
                    }

                    if (purchase != null && skuId != null && !skuId.isEmpty() && AppUtils.isValidContext(activity)) {
                        if (purchase.isAutoRenewing())
                            AppUtils.openBrowser(activity, "https://play.google.com/store/account/subscriptions?sku=" + skuId + "&package=" + activity.getPackageName());
                        else {
                            AppUtils.openBrowser(activity, "https://play.google.com/store/account/orderhistory");
                            Log.i(TAG, "showPendingPaymentDialog > onDialogClick : purchase.isAutoRenewing = false ");
                        }
                    } else
                        Log.i(TAG, "showPendingPaymentDialog > onDialogClick : purchase==NULL && purchase.getSku()==NUll && purchase.getSku().isEmpty() ");

                } else
                    dialog.dismiss();
                // Cleared after either button, once the browser has been opened or the dialog
                // dismissed.
                isProgressRunning = false;
            }
        });
        if (AppUtils.isValidContext(activity)) {
            USDTConfirmDialog.show(usdtConfirmDialog, activity);
        }
    }

    /**
     * Shows a one-button dialog whose click dismisses it and starts
     * launchPriceChangeConfirmationFlow for the same details.
     */
    public void showPriceChangedDialog(final SkuDetails skuDetails) {
        Log.i(TAG, "showPriceChangedDialog: ");
        isProgressRunning = true;
        USDTConfirmDialog usdtConfirmDialog = USDTConfirmDialog.newInstance(price_change_dialog_title, price_change_dialog_msg, "OK");
        usdtConfirmDialog.setOnClickListener(new USDTOnDialogClickListener() {
            @Override
            public void onDialogClick(DialogInterface dialog, int which, Object extra) {
                Log.i(TAG, "showPriceChangedDialog > onDialogClick: OK");
                isProgressRunning = false;
                if (dialog != null)
                    dialog.dismiss();

                launchPriceChangeConfirmationFlow(skuDetails);
            }
        });
        if (AppUtils.isValidContext(activity)) {
            USDTConfirmDialog.show(usdtConfirmDialog, activity);
        }
    }


    /**
     * Runs on the UI thread and keeps a single dialog. It creates the dialog on first use, updates
     * the message if it is showing, or shows it again if it was dismissed. The dialog is not
     * cancelable, so only hideProgressBar closes it.
     */
    public void showProgressBarWithoutHide() {
        Log.i(TAG, " >>> showProgressBarWithoutHide <<< :  -> ");
        if (AppUtils.isValidContext(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (progress == null) {
                        Log.i(TAG, " >>> showProgressBarWithoutHide <<< : Create new -> ");
                        progress = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                        progress.setMessage(pleaseWaitMsg);
                        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progress.setIndeterminate(true);
                        progress.setCancelable(false);
                        progress.show();
                    } else if (progress.isShowing()) {
                        Log.i(TAG, "showProgressBarWithoutHide: progress.isShowing() ");
                        progress.setMessage(pleaseWaitMsg);
                    } else if (!progress.isShowing()) {
                        Log.i(TAG, "showProgressBarWithoutHide: progress.isShowing()= FALSE");
                        progress.setMessage(pleaseWaitMsg);
                        progress.show();
                    }
                }
            });
        }
    }

    /**
     * Dismisses the dialog but keeps it for reuse; only resetViewTags drops it. Nothing happens if
     * the activity is not valid.
     */
    public void hideProgressBar() {
        Log.i(TAG, " >>> hideProgressBar <<< :  -> ");
        if (isValidContext(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress != null)
                        progress.dismiss();
                }
            });
        }
    }


    /**
     * This method is should call to reset class member.
     * <br> <h1 style="color:red">call this method on <b>Activity onDestroy()</b></h1>
     */
    public void resetViewTags() {
        // Called from setBillingUpdatesListener and from onDestroy. Afterwards the listener and
        // every list are null, so setBillingUpdatesListener must run again before queries can
        // store results. The BillingClient and the stored context are kept; destroyBillingClient
        // handles the client.
        Log.i(TAG, " >>> resetViewTags <<< :  -> ");

        hideProgressBar();
        progress = null;
        isProgressRunning = false;
        isFromBtnRestore = false;

        // For PurchaseFlow
        isPurchaseLaunch = false;

        // For Establish Connection
        reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;

        if (mSkuDetailsList != null) {
            mSkuDetailsList.clear();
            mSkuDetailsList = null;
        }

        if (skuListInApp != null) {
            skuListInApp.clear();
            skuListInApp = null;
        }

        if (skuListSubs != null) {
            skuListSubs.clear();
            skuListSubs = null;
        }

        if (acknowledgePurchaseList != null) {
            acknowledgePurchaseList.clear();
            acknowledgePurchaseList = null;
        }

        if (inAppPurchaseResultList != null) {
            inAppPurchaseResultList.clear();
            inAppPurchaseResultList = null;
        }

        if (subsPurchaseResultList != null) {
            subsPurchaseResultList.clear();
            subsPurchaseResultList = null;
        }

        if (finalePurchaseList != null) {
            finalePurchaseList.clear();
            finalePurchaseList = null;
        }

        mBillingUpdatesListener = null;
    }


    /**
     * To be called to clean up BillingManager.
     * <br> <h1 style="color:red">call this method on <b>Activity onDestroy()</b></h1>
     */
    public void destroyBillingClient() {
        // Ends the connection and drops the client only while it is ready. Otherwise the client is
        // kept, and establishConnection restarts it rather than building a new one.
        Log.i(TAG, " destroyBillingClient : ");

        if (getBillingClient() != null && getBillingClient().isReady()) {
            getBillingClient().endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Reports isProgressRunning. It is set when queries, purchases, consumes and dialogs start,
     * and cleared when they finish or fail.
     */
    public boolean isProcessRunning() {
        return isProgressRunning;
    }

    /**
     * Opens uri only when an exported activity resolves it; otherwise it shows a toast.
     */
    public void openBrowser(Uri uri) {

        if (AppUtils.isValidContext(activity)) {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            ActivityInfo activityInfo = mapIntent.resolveActivityInfo(activity.getPackageManager(), mapIntent.getFlags());
            if (activityInfo != null && activityInfo.exported) {
                activity.startActivity(mapIntent);
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

}

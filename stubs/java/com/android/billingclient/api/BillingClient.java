// Stand-in for Play Billing's client: an in-memory store that knows no products and no purchases unless a test adds them; answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Connecting always succeeds. Product queries answer OK with the products the store knows,
 * purchase queries OK with the purchases owned; both are empty unless a test calls
 * {@link #addTestProduct} or {@link #addTestPurchase}. launchBillingFlow for a product the store
 * does not know answers ITEM_UNAVAILABLE (returned and sent to the PurchasesUpdatedListener); for
 * a known product it answers OK and the store's screen, which a test plays, completes only when
 * the test calls addTestPurchase. Callbacks arrive on the main thread, as with the real client.
 */
public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** One purchase the store holds, with its product type. */
    private static class Owned {
        final String productType;
        Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }

    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Owned> owned = new ArrayList<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored, unlike the real Play Billing client, which uses it to bind to the
     * Play Store's billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * This only returns the builder, and build never checks that it was called, unlike the
         * Play Billing library, whose build throws IllegalArgumentException when pending purchases
         * were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    // ---- Test-only hooks: a test plays the Play Store with these; app code never calls them. ----

    /**
     * Test only: the store offers this product from now on. The JSON is the store's product JSON
     * ("productId", "type", "price", "price_amount_micros", "price_currency_code", ...).
     */
    public static void addTestProduct(String skuDetailsJson) throws JSONException {
        SkuDetails skuDetails = new SkuDetails(skuDetailsJson);
        synchronized (BillingClient.class) {
            products.add(skuDetails);
        }
    }

    /**
     * Test only: the user now owns this purchase (productType "inapp" or "subs"). Like a purchase
     * finished in the store's screen, it is sent with OK to the PurchasesUpdatedListener of every
     * connected client, and purchase queries return it from now on.
     */
    public static void addTestPurchase(String productType, String purchaseJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(purchaseJson, signature);
        List<BillingClient> clients;
        synchronized (BillingClient.class) {
            owned.add(new Owned(productType, purchase));
            clients = new ArrayList<>(connectedClients);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        for (BillingClient client : clients) {
            post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
    }

    /**
     * Test only: the store forgets every product and purchase added by a test.
     */
    public static synchronized void clearTestData() {
        products.clear();
        owned.clear();
    }

    // ---- Client API ----

    public void startConnection(BillingClientStateListener listener) {
        if (connectionState == ConnectionState.CONNECTED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        post(() -> {
            if (connectionState != ConnectionState.CONNECTING) {
                return;
            }
            connectionState = ConnectionState.CONNECTED;
            synchronized (BillingClient.class) {
                connectedClients.add(this);
            }
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @ConnectionState
    public int getConnectionState() {
        return connectionState;
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
        synchronized (BillingClient.class) {
            connectedClients.remove(this);
        }
    }

    /**
     * Once connected, every feature name, known or not, is answered OK, unlike the real client,
     * which answers FEATURE_NOT_SUPPORTED where the device or Play Store lacks the feature.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return disconnected();
        }
        return result(BillingResponseCode.OK, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails skuDetails : products) {
                if (skuDetails.getType().equals(params.getSkuType())
                        && params.getSkusList() != null && params.getSkusList().contains(skuDetails.getSku())) {
                    found.add(skuDetails);
                }
            }
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Owned item : owned) {
                if (item.productType.equals(productType)) {
                    found.add(item.purchase);
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * The history holds the purchases owned now (a consumed one is not kept).
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        List<PurchaseHistoryRecord> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Owned item : owned) {
                if (item.productType.equals(skuType)) {
                    found.add(new PurchaseHistoryRecord(item.purchase.getOriginalJson()));
                }
            }
        }
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * The activity is ignored and nothing is shown on it, unlike the real client, which opens the
     * Play Store's purchase screen over that activity.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult;
        if (!isReady()) {
            billingResult = disconnected();
        } else {
            SkuDetails wanted = params.getSkuDetails();
            billingResult = result(BillingResponseCode.ITEM_UNAVAILABLE, "Item is unavailable for purchase.");
            synchronized (BillingClient.class) {
                for (SkuDetails skuDetails : products) {
                    if (skuDetails.getSku().equals(wanted.getSku()) && skuDetails.getType().equals(wanted.getType())) {
                        billingResult = result(BillingResponseCode.OK, "");
                    }
                }
                for (Owned item : owned) {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK && item.purchase.getSkus().contains(wanted.getSku())) {
                        billingResult = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
                    }
                }
            }
        }
        if (billingResult.getResponseCode() != BillingResponseCode.OK) {
            BillingResult failure = billingResult;
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(failure, null));
        }
        return billingResult;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        BillingResult billingResult = result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        synchronized (BillingClient.class) {
            for (Owned item : owned) {
                if (item.purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    try {
                        JSONObject json = new JSONObject(item.purchase.getOriginalJson());
                        json.put("acknowledged", true);
                        item.purchase = new Purchase(json.toString(), item.purchase.getSignature());
                        billingResult = result(BillingResponseCode.OK, "");
                    } catch (JSONException e) {
                        billingResult = result(BillingResponseCode.ERROR, e.getMessage());
                    }
                }
            }
        }
        BillingResult answer = billingResult;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!isReady()) {
            post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        BillingResult billingResult = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        synchronized (BillingClient.class) {
            for (int i = 0; i < owned.size(); i++) {
                if (owned.get(i).purchase.getPurchaseToken().equals(token)) {
                    owned.remove(i);
                    billingResult = result(BillingResponseCode.OK, "");
                    break;
                }
            }
        }
        BillingResult answer = billingResult;
        post(() -> listener.onConsumeResponse(answer, token));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

// Stand-in for Play Billing's purchase history record: the purchase's JSON and signature.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {

    private final String mOriginalJson;
    private final String mSignature;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) {
        this.mOriginalJson = jsonPurchaseInfo;
        this.mSignature = signature;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + mOriginalJson;
    }
}

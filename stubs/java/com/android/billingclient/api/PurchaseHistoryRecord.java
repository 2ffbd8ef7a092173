// Stand-in for Play Billing's purchase history record: the purchase's JSON.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {

    private final String mOriginalJson;

    PurchaseHistoryRecord(String jsonPurchaseInfo) {
        // The JSON is kept unparsed and unchecked here, while Play Billing's record parses it and
        // throws JSONException on malformed input.
        this.mOriginalJson = jsonPurchaseInfo;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + mOriginalJson;
    }
}

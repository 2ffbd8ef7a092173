// Stand-in for Play Billing's product details: read from the product's JSON as the store sends it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON keys read: "productId", "type", "price", "price_amount_micros", "price_currency_code",
 * "original_price". Only the JSON string is kept, so Gson can store and restore the object.
 */
public class SkuDetails {

    private final String mOriginalJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Only the JSON syntax is checked here, while Play Billing's SkuDetails also throws
        // IllegalArgumentException when productId or type is empty.
        new JSONObject(jsonSkuDetails);
        this.mOriginalJson = jsonSkuDetails;
    }

    private JSONObject json() {
        try {
            return new JSONObject(mOriginalJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getSku() {
        return json().optString("productId");
    }

    public String getType() {
        return json().optString("type");
    }

    public String getPrice() {
        return json().optString("price");
    }

    public long getPriceAmountMicros() {
        return json().optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json().optString("price_currency_code");
    }

    public String getOriginalPrice() {
        JSONObject json = json();
        return json.has("original_price") ? json.optString("original_price") : getPrice();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}

/*
 * One purchasable plan, as Gson maps it from a plan-list reply. Prices and the minimum withdrawal
 * are strings, while id, speed, contract and purchase_id are ints that read 0 when their key is
 * absent. Only priceInApp and purchaseId have setters, so only these two can change after parsing;
 * every other field keeps what the JSON held. PlanIntroductionActivity receives an instance
 * between screens as Gson JSON.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PlanOptionData implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("category")
    @Expose
    private String category;

    /**
     * The rupee price text. PlanIntroductionActivity trims it and rounds it up to whole rupees for
     * the payment amount.
     */
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("price_in_app")
    @Expose
    private String priceInApp;

    @SerializedName("crypto_price")
    @Expose
    private String cryptoPrice;

    @SerializedName("speed")
    @Expose
    private int speed;

    @SerializedName("contract")
    @Expose
    private int contract;

    @SerializedName("minimum_withdraw")
    @Expose
    private String minimumWithdraw;

    @SerializedName("image_path")
    @Expose
    private String imagePath;

    @SerializedName("purchase_id")
    @Expose
    private int purchaseId;

    public int getId() {
        return id;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceInApp() {
        return priceInApp;
    }

    /**
     * Replaces the parsed price_in_app value. The new value is written out if the object is
     * serialised again with Gson.
     */
    public void setPriceInApp(String priceInApp) {
        this.priceInApp = priceInApp;
    }

    public String getCryptoPrice() {
        return cryptoPrice;
    }

    public int getSpeed() {
        return speed;
    }

    public int getContract() {
        return contract;
    }

    public String getMinimumWithdraw() {
        return minimumWithdraw;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    /**
     * Overwrites purchase_id after parsing. A missing key leaves it at 0 until this is called.
     */
    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public String toString() {
        // Debug string keyed by JSON names. Ints are quoted like strings, for example "id = '3'".
        return
                "Data{" +
                        "id = '" + id + '\'' +
                        ",plan_name = '" + planName + '\'' +
                        ",category = '" + category + '\'' +
                        ",price = '" + price + '\'' +
                        ",price_in_app = '" + priceInApp + '\'' +
                        ",crypto_price = '" + cryptoPrice + '\'' +
                        ",speed = '" + speed + '\'' +
                        ",contract = '" + contract + '\'' +
                        ",minimum_withdraw = '" + minimumWithdraw + '\'' +
                        ",image_path = '" + imagePath + '\'' +
                        ",purchase_id = '" + purchaseId + '\'' +
                        "}";
    }
}

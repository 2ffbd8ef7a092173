/*
 * One payment history entry as Gson maps it: a numeric status, the plan price and updated_at as
 * raw strings, and a description. Nothing is parsed or formatted here, so callers get the server's
 * text as it came. A missing status reads 0.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PaymentHistoryDataItem implements Serializable {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("plan_price")
    @Expose
    private String planPrice;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public int getStatus() {
        return status;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}

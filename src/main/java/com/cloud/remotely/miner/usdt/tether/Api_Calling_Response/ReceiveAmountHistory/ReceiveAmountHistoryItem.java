/*
 * One receive-history entry with an id, an amount and a created_at value as Gson maps them. id is
 * a boxed Integer, so an entry parsed without an "id" key holds null there, not 0.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReceiveAmountHistoryItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Builds an entry that has only an id; amount and createdAt stay null.
     */
    public ReceiveAmountHistoryItem(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

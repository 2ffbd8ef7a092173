/*
 * Gson model of a receive-amount reply with a numeric status, a message and a ReceiveAmountData
 * payload. The status is an int, not a boolean, and reads 0 when its key is absent.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReceiveAmountResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private ReceiveAmountData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ReceiveAmountData getData() {
        return data;
    }
}

/*
 * Gson model of the payment history reply: a success flag and a list of PaymentHistoryDataItem
 * entries. getData returns the list Gson built, or null when "data" is absent.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class PaymentHistoryResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private ArrayList<PaymentHistoryDataItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PaymentHistoryDataItem> getData() {
        return data;
    }
}

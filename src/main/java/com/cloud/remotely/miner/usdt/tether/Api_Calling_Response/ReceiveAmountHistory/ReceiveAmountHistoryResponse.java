/*
 * Gson wrapper whose only mapped key is "data". getData returns it as a ReceiveAmountHistoryData,
 * or null when it is absent.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReceiveAmountHistoryResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ReceiveAmountHistoryData data;

    public ReceiveAmountHistoryData getData() {
        return data;
    }
}

/*
 * Gson model of the reply to a crypto send: a success flag, a message and a CryptoSendData
 * payload. Check isSuccess and null-test getData, since absent keys are left false and null.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.CryptoSend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CryptoSendResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private CryptoSendData data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public CryptoSendData getData() {
        return data;
    }
}

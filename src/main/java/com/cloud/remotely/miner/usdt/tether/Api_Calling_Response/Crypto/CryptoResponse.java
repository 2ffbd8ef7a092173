/*
 * Gson model of a crypto reply: a success flag, a message and a CryptoData payload. A missing
 * "success" key reads false, and a missing "data" key makes getData return null.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.Crypto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CryptoResponse implements Serializable {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private CryptoData data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public CryptoData getData() {
        return data;
    }
}

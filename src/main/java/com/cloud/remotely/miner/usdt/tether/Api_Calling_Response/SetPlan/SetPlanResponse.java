/*
 * Gson model of a set-plan reply that keeps only its "message" string; no success flag or payload
 * is mapped.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SetPlanResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}

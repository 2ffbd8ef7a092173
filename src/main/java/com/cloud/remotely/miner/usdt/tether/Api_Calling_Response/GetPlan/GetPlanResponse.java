/*
 * Gson model of a get-plan reply holding a message and a GetPlanData payload. It has no success
 * flag, so an absent "data" key shows only as a null getData.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GetPlanResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetPlanData data;

    public String getMessage() {
        return message;
    }

    public GetPlanData getData() {
        return data;
    }
}

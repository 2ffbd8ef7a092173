/*
 * Gson model of the plan list. getData returns the PlanOptionData entries in JSON order, or null
 * when "data" is missing.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class PlanOptionResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<PlanOptionData> data;

    public ArrayList<PlanOptionData> getData() {
        return data;
    }
}

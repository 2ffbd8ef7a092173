/*
 * Gson wrapper for the app-settings reply. Only the "data" object is mapped; keys missing from the
 * JSON leave their fields null.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class AppHandleResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private AppHandleData data;

    public AppHandleData getData() {
        return data;
    }
}

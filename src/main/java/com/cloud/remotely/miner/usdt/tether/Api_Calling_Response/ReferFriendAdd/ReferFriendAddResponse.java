/*
 * Gson wrapper for the reply to adding a referral. It maps just the "data" object to
 * ReferFriendAddData, or to null when it is missing.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriendAdd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReferFriendAddResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private ReferFriendAddData data;

    public ReferFriendAddData getData() {
        return data;
    }
}

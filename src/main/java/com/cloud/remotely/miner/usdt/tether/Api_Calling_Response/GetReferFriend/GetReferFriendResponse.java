/*
 * Gson model that maps only the "data" object of a get-refer-friend reply to GetReferFriendData;
 * any other keys are ignored.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GetReferFriendResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private GetReferFriendData data;

    public GetReferFriendData getData() {
        return data;
    }
}

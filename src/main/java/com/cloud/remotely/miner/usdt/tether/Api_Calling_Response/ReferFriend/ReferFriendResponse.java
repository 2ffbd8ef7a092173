/*
 * Gson model of a refer-friend reply that keeps only the server's "message" text; other keys are
 * dropped.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReferFriendResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}

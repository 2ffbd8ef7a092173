/*
 * Sign-up payload of which only "user_key" is mapped; Gson ignores the data object's other keys.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SignupData implements Serializable {

    @SerializedName("user_key")
    @Expose
    private String userKey;

    public String getUserKey() {
        return userKey;
    }
}

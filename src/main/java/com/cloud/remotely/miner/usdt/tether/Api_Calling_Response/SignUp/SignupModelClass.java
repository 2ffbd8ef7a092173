/*
 * Gson wrapper for a sign-up reply. Its "data" object becomes SignupData, or null when the key is
 * missing.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SignupModelClass implements Serializable {

    @SerializedName("data")
    @Expose
    private SignupData data;

    public SignupData getData() {
        return data;
    }
}

/*
 * Gson wrapper for a sign-in reply. getData gives the LoginData object, or null when the reply has
 * no "data" key.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LoginResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}

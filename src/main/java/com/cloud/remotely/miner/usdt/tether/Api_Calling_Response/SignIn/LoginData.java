/*
 * The signed-in user's account fields as Gson maps them: an int id, the user key, first and last
 * name, and email. There are only getters, so the values stay as parsed. A missing id reads 0.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class LoginData implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("user_key")
    @Expose
    private String userKey;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    public int getId() {
        return id;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}

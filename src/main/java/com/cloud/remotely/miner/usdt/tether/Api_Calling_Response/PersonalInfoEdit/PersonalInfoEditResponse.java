/*
 * Gson model of the reply to a profile edit. It reuses PersonalInfoData for its payload, so the
 * edited profile is read through the same keys and getters as a plain personal-info reply.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfoEdit;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PersonalInfoEditResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private PersonalInfoData data;

    public String getMessage() {
        return message;
    }

    public PersonalInfoData getData() {
        return data;
    }
}

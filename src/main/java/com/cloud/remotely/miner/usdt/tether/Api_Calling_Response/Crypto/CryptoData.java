/*
 * Holds the "network", "address" and "image" strings of a crypto reply's data object. Gson fills
 * the private fields, and each stays null when its key is missing.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.Crypto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class CryptoData implements Serializable {

    @SerializedName("network")
    @Expose
    private String network;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("image")
    @Expose
    private String image;

    public String getNetwork() {
        return network;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Holds one mining-status message as a Gson data object. Each field carries @SerializedName, so
 * Gson reads and writes it under the JSON key given there; for example, the key user_key fills
 * userKey. Any key absent from the JSON leaves the Java default: null, 0 or false.
 */
package com.cloud.remotely.miner.usdt.tether.Socket_Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can go into a Bundle or Intent extra. No serialVersionUID is
 * declared, so Java computes one from the class's shape.
 */
public class SocketMiningDataResponse implements Serializable {

    @Expose
    @SerializedName("timeString")
    private String timeString;
    @Expose
    @SerializedName("appId")
    private int appId;
    @Expose
    @SerializedName("isMiningStart")
    private boolean isMiningStart;
    @Expose
    @SerializedName("user_key")
    private String userKey;
    @Expose
    @SerializedName("mining")
    private String mining;
    @Expose
    @SerializedName("currentSpeed")
    private int currentSpeed;

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public boolean isIsMiningStart() {
        return isMiningStart;
    }

    public void setIsMiningStart(boolean isMiningStart) {
        this.isMiningStart = isMiningStart;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getMining() {
        return mining;
    }

    public void setMining(String mining) {
        this.mining = mining;
    }

    public int getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(int currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers and booleans included, so appId 4 prints as
        // appId = '4'. The user key is labelled with its JSON name, user_key.
        return "MiningDataSocketResponse{" +
                "timeString = '" + timeString + '\'' +
                ",appId = '" + appId + '\'' +
                ",isMiningStart = '" + isMiningStart + '\'' +
                ",user_key = '" + userKey + '\'' +
                ",mining = '" + mining + '\'' +
                ",currentSpeed = '" + currentSpeed + '\'' +
                "}";
    }
}

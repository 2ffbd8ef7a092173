/*
 * Holds one record that Gson fills from JSON by matching each @SerializedName key to its field,
 * and exposes it through plain getters and setters. The record carries an address, a network, a
 * screenshot value, plan id and price, app id, user id, its own id, and created/updated
 * timestamps. Only userId and id are ints; every other value, including the price and the
 * timestamps, is kept as text.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.CryptoSend;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CryptoSendData {

    @SerializedName("address")
    private String address;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("screenshot")
    private String screenshot;

    @SerializedName("app_id")
    private String appId;

    /**
     * Primitive int, so when the key is missing from the JSON Gson leaves it at 0 rather than
     * null.
     */
    @SerializedName("user_id")
    private int userId;

    /**
     * Kept as a String, so any arithmetic on the price needs the caller to parse it first.
     */
    @SerializedName("plan_price")
    private String planPrice;

    @SerializedName("plan_id")
    private String planId;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Like userId, defaults to 0 when absent, which callers cannot tell apart from a real id of 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("network")
    private String network;

    public void setAddress(String address){
        this.address = address;
    }

    public String getAddress(){
        return address;
    }

    public void setUpdatedAt(String updatedAt){
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt(){
        return updatedAt;
    }

    public void setUserId(int userId){
        this.userId = userId;
    }

    public int getUserId(){
        return userId;
    }

    public void setPlanPrice(String planPrice){
        this.planPrice = planPrice;
    }

    public String getPlanPrice(){
        return planPrice;
    }


    public void setCreatedAt(String createdAt){
        this.createdAt = createdAt;
    }

    public String getCreatedAt(){
        return createdAt;
    }

    public void setScreenshot(String screenshot){
        this.screenshot = screenshot;
    }

    public String getScreenshot(){
        return screenshot;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setAppId(String appId){
        this.appId = appId;
    }

    public String getAppId(){
        return appId;
    }

    public void setPlanId(String planId){
        this.planId = planId;
    }

    public String getPlanId(){
        return planId;
    }

    public void setNetwork(String network){
        this.network = network;
    }

    public String getNetwork(){
        return network;
    }

    @Override
    public String toString(){
        // Builds a "Data{...}" string using the snake_case JSON key names and wraps every value in
        // single quotes, ints included, e.g. id 7 prints as id = '7'. Screenshot is printed after
        // created_at, not in declaration order. Null String fields print as the text null.
        return 
            "Data{" + 
            "address = '" + address + '\'' + 
            ",updated_at = '" + updatedAt + '\'' + 
            ",user_id = '" + userId + '\'' +
            ",plan_price = '" + planPrice + '\'' + 
            ",created_at = '" + createdAt + '\'' + 
            ",screenshot = '" + screenshot + '\'' + 
            ",id = '" + id + '\'' + 
            ",app_id = '" + appId + '\'' + 
            ",plan_id = '" + planId + '\'' +
            ",network = '" + network + '\'' +
            "}";
        }
}

/*
 * Holds one plan record that Gson fills from JSON: its start and end times, both as text and as
 * separate timestamp strings, creation and update times, the user key and user id, app and plan
 * ids, a deletion flag and a rate-speed flag. The class implements Serializable, so whole
 * instances can be written with Java serialization. Without a declared serialVersionUID, the JVM
 * derives one from the class shape, so adding or removing fields changes it. Every accessor is a
 * direct read or write of one field.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GetPlanData implements Serializable {

    @SerializedName("end_time")
    @Expose
    private String endTime;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("user_key")
    @Expose
    private String userKey;

    @SerializedName("start_time")
    @Expose
    private String startTime;

    /**
     * Kept as a String rather than a boolean, so callers compare its text rather than testing a
     * flag.
     */
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * The timestamp arrives as a String. Any time arithmetic needs a parse step, and that step
     * fails when the value is null because the key was absent.
     */
    @SerializedName("start_time_timestamp")
    @Expose
    private String startTimeTimestamp;

    /**
     * An int flag that stays 0 when the key is missing, so absence reads the same as a 0 sent by
     * the JSON.
     */
    @SerializedName("has_rate_speed")
    @Expose
    private int hasRateSpeed;

    @SerializedName("app_id")
    @Expose
    private int appId;

    @SerializedName("plan_id")
    @Expose
    private int planId;

    @SerializedName("end_time_timestamp")
    @Expose
    private String endTimeTimestamp;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTimeTimestamp() {
        return startTimeTimestamp;
    }

    public void setStartTimeTimestamp(String startTimeTimestamp) {
        this.startTimeTimestamp = startTimeTimestamp;
    }

    public int getHasRateSpeed() {
        return hasRateSpeed;
    }

    public void setHasRateSpeed(int hasRateSpeed) {
        this.hasRateSpeed = hasRateSpeed;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getEndTimeTimestamp() {
        return endTimeTimestamp;
    }

    public void setEndTimeTimestamp(String endTimeTimestamp) {
        this.endTimeTimestamp = endTimeTimestamp;
    }

    @Override
    public String toString(){
        // Prints every field under its JSON key name and single-quotes each value; the int fields
        // print as digits inside the quotes, e.g. plan_id = '3'.
        return 
            "Data{" + 
            "end_time = '" + endTime + '\'' + 
            ",created_at = '" + createdAt + '\'' + 
            ",user_key = '" + userKey + '\'' + 
            ",start_time = '" + startTime + '\'' + 
            ",is_deleted = '" + isDeleted + '\'' + 
            ",updated_at = '" + updatedAt + '\'' + 
            ",user_id = '" + userId + '\'' + 
            ",id = '" + id + '\'' + 
            ",start_time_timestamp = '" + startTimeTimestamp + '\'' + 
            ",has_rate_speed = '" + hasRateSpeed + '\'' + 
            ",app_id = '" + appId + '\'' + 
            ",plan_id = '" + planId + '\'' + 
            ",end_time_timestamp = '" + endTimeTimestamp + '\'' + 
            "}";
        }
}

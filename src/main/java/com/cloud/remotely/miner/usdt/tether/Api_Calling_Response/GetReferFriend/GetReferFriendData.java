/*
 * Holds the referral summary that Gson maps from JSON: the earned points, a referred flag kept as
 * text, the user's referral code, a count of referred users and the list of referred users. The
 * class is Serializable, so the list's element type must be serializable too, or writing an
 * instance fails at runtime.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class GetReferFriendData implements Serializable {

    /**
     * An int that falls back to 0 when the JSON omits it.
     */
    @SerializedName("referred_earning_point")
    @Expose
    private int referredEarningPoint;

    @SerializedName("is_refered")
    @Expose
    private String isRefered;

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    /**
     * Filled straight from the JSON. Nothing here ties this count to the size of referralUserList,
     * so the two can differ.
     */
    @SerializedName("total_user_referred")
    @Expose
    private int totalUserReferred;

    /**
     * Stays null, not empty, when the JSON has no referral_user_list key, so callers must
     * null-check it before iterating.
     */
    @SerializedName("referral_user_list")
    @Expose
    private List<GetReferralFriendListItem> referralUserList;

    public int getReferredEarningPoint() {
        return referredEarningPoint;
    }

    public void setReferredEarningPoint(int referredEarningPoint) {
        this.referredEarningPoint = referredEarningPoint;
    }

    public String getIsRefered() {
        return isRefered;
    }

    public void setIsRefered(String isRefered) {
        this.isRefered = isRefered;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public int getTotalUserReferred() {
        return totalUserReferred;
    }

    public void setTotalUserReferred(int totalUserReferred) {
        this.totalUserReferred = totalUserReferred;
    }

    public List<GetReferralFriendListItem> getReferralUserList() {
        return referralUserList;
    }

    public void setReferralUserList(List<GetReferralFriendListItem> referralUserList) {
        this.referralUserList = referralUserList;
    }

    @Override
    public String toString() {
        // Embeds the list through its own toString, which calls each item's toString; a missing
        // list prints as null.
        return
                "Data{" +
                        "referred_earning_point = '" + referredEarningPoint + '\'' +
                        ",is_refered = '" + isRefered + '\'' +
                        ",referral_code = '" + referralCode + '\'' +
                        ",total_user_referred = '" + totalUserReferred + '\'' +
                        ",referral_user_list = '" + referralUserList + '\'' +
                        "}";
    }
}

/*
 * Profile fields of a personal-info reply. Gson maps snake_case keys such as "first_name" and
 * "total_withdrawl" onto camelCase fields. The totals stay strings, so any formatting or
 * arithmetic is left to callers. The same class is also the payload of PersonalInfoEditResponse,
 * so both replies share these keys and getters.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PersonalInfoData implements Serializable {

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

    @SerializedName("total_earning")
    @Expose
    private String totalEarning;

    @SerializedName("total_withdrawl")
    @Expose
    private String totalWithdrawl;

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

    public String getTotalEarning() {
        return totalEarning;
    }

    public String getTotalWithdrawl() {
        return totalWithdrawl;
    }

    @Override
    public String toString() {
        // Builds a debug string that labels each value with its JSON key, for example
        // "Data{user_key = 'k1',first_name = 'A',...}". Null fields print as null. The string
        // includes the email address.
        return
                "Data{" +
                        "user_key = '" + userKey + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",email = '" + email + '\'' +
                        ",total_earning = '" + totalEarning + '\'' +
                        ",total_withdrawl = '" + totalWithdrawl + '\'' +
                        "}";
    }
}

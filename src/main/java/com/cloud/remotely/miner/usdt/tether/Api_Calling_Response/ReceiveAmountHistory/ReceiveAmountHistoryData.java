/*
 * Holds one page of withdrawal history mapped from JSON by Gson: a page marker, the page size, the
 * total count, a next-page flag and the list of entries for this page. Callers page forward while
 * the next-page flag is true.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class ReceiveAmountHistoryData implements Serializable{

    /**
     * Gson fills this field from the current_page key, not from a key matching the field name, and
     * it stores the value as text.
     */
    @SerializedName("current_page")
    @Expose
    private String firstPageUrl;

    @SerializedName("per_page")
    @Expose
    private int perPage;

    @SerializedName("total")
    @Expose
    private int total;

    /**
     * Boxed Boolean, so it is null when the key is absent. Assigning isIsNextPage() to a plain
     * boolean then throws NullPointerException.
     */
    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;

    /**
     * Null when the JSON lacks withdrawHistory. An empty page arrives as an empty list only when
     * the key is present with [].
     */
    @SerializedName("withdrawHistory")
    @Expose
    private ArrayList<ReceiveAmountHistoryItem> withdrawHistory;

    public String getFirstPageUrl(){
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl){
        this.firstPageUrl = firstPageUrl;
    }

    public int getPerPage(){
        return perPage;
    }

    public void setPerPage(int perPage){
        this.perPage = perPage;
    }

    public int getTotal(){
        return total;
    }

    public void setTotal(int total){
        this.total = total;
    }

    public Boolean isIsNextPage(){
        return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage){
        this.isNextPage = isNextPage;
    }

    public ArrayList<ReceiveAmountHistoryItem> getWithdrawHistory() {
        return withdrawHistory;
    }

    public void setWithdrawHistory(ArrayList<ReceiveAmountHistoryItem> withdrawHistory) {
        this.withdrawHistory = withdrawHistory;
    }

    @Override
    public String toString(){
        // Unlike the sibling data types, this labels itself with the class name and uses Java
        // field names, not JSON keys.
        return "ReceiveAmountHistoryData{" +
                "firstPageUrl='" + firstPageUrl + '\'' +
                ", perPage=" + perPage +
                ", total=" + total +
                ", isNextPage=" + isNextPage +
                ", withdrawHistory=" + withdrawHistory +
                '}';
    }
}

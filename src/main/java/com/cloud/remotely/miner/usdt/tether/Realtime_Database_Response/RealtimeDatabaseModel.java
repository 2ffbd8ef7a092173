/*
 * Holds the data of one payment record as it goes between the app and the realtime database. Every
 * property is a String or a boolean, so amounts and dates are stored as text, not numbers. An
 * unset String is null and an unset boolean is false, and both are written that way. The database
 * takes its key names from the getters and setters, so renaming one, for example isPayuOld,
 * renames the stored key.
 */
package com.cloud.remotely.miner.usdt.tether.Realtime_Database_Response;

/**
 * One payment record written to the realtime database (paymentsData_success, _pending, _fail and
 * paymentsData_success_INAPP) by the payment screens: who paid, how much, for which plan, through
 * which gateway and with what result, plus the payment switches of app_setting at that time.
 * A plain bean with a public no-argument constructor and a getter and setter per field, as the
 * database maps objects by their properties.
 */
public class RealtimeDatabaseModel {
    /**
     * The record's key in the database: "(n) result Rs : amount : plan : gateway : date".
     */
    private String id;

    /**
     * Kept as text and not parsed here; the same date text also appears at the end of id.
     */
    private String date;

    private String email;

    private String phoneNo;

    /**
     * Text, not a number, so it must be parsed before arithmetic, and string order differs from
     * numeric order: "100" sorts before "99".
     */
    private String paymentAmount;

    /**
     * The plan name.
     */
    private String paymentType;

    /**
     * "UPI", " PayOld " or "In App".
     */
    private String paymentGatWay;

    /**
     * "Success", "Fail", "Cancel" or "Pending | Submitted".
     */
    private String paymentResponse;

    /**
     * The gateway's raw answer.
     */
    private String response;

    /**
     * A switch copied from the settings when the record is written; isPayuOld makes the database
     * store it under the key payuOld.
     */
    private boolean payuOld;

    private boolean payuNew;

    /**
     * Text paired with the payuOld switch, stored exactly as given.
     */
    private String payuOldSoltKey;

    private String payuNewSoltKey;

    private boolean razorpayEnable;

    private String razorMerchantKey;

    private boolean upi;

    private String upiMerchant;

    private boolean paytm;

    private boolean cashFree;

    private String cashMerchantKey;

    private boolean inAppPurchase;

    private boolean showAllWorld;

    private boolean outsideIndia;

    private boolean upiApi;

    /**
     * The public no-argument constructor has to stay, because the database builds instances
     * through it when it reads records back.
     */
    public RealtimeDatabaseModel() {
    }

    public String getId() {
        return id;
    }

    /**
     * id is not derived from the other fields; whoever writes the record must set it to the key
     * text.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * No parsing or check is done; any text, null included, is stored as given.
     */
    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentGatWay() {
        return paymentGatWay;
    }

    public void setPaymentGatWay(String paymentGatWay) {
        this.paymentGatWay = paymentGatWay;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Boolean getters use the isX form, and the database drops the "is" to get the key, so this
     * one maps to payuOld.
     */
    public boolean isPayuOld() {
        return payuOld;
    }

    public void setPayuOld(boolean payuOld) {
        this.payuOld = payuOld;
    }

    public boolean isPayuNew() {
        return payuNew;
    }

    public void setPayuNew(boolean payuNew) {
        this.payuNew = payuNew;
    }

    public String getPayuOldSoltKey() {
        return payuOldSoltKey;
    }

    public void setPayuOldSoltKey(String payuOldSoltKey) {
        this.payuOldSoltKey = payuOldSoltKey;
    }

    public String getPayuNewSoltKey() {
        return payuNewSoltKey;
    }

    public void setPayuNewSoltKey(String payuNewSoltKey) {
        this.payuNewSoltKey = payuNewSoltKey;
    }

    public boolean isRazorpayEnable() {
        return razorpayEnable;
    }

    public void setRazorpayEnable(boolean razorpayEnable) {
        this.razorpayEnable = razorpayEnable;
    }

    public String getRazorMerchantKey() {
        return razorMerchantKey;
    }

    public void setRazorMerchantKey(String razorMerchantKey) {
        this.razorMerchantKey = razorMerchantKey;
    }

    public boolean isUpi() {
        return upi;
    }

    public void setUpi(boolean upi) {
        this.upi = upi;
    }

    public String getUpiMerchant() {
        return upiMerchant;
    }

    public void setUpiMerchant(String upiMerchant) {
        this.upiMerchant = upiMerchant;
    }

    public boolean isPaytm() {
        return paytm;
    }

    public void setPaytm(boolean paytm) {
        this.paytm = paytm;
    }

    public boolean isCashFree() {
        return cashFree;
    }

    public void setCashFree(boolean cashFree) {
        this.cashFree = cashFree;
    }

    public String getCashMerchantKey() {
        return cashMerchantKey;
    }

    public void setCashMerchantKey(String cashMerchantKey) {
        this.cashMerchantKey = cashMerchantKey;
    }

    public boolean isInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(boolean inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }

    public boolean isShowAllWorld() {
        return showAllWorld;
    }

    public void setShowAllWorld(boolean showAllWorld) {
        this.showAllWorld = showAllWorld;
    }

    public boolean isOutsideIndia() {
        return outsideIndia;
    }

    public void setOutsideIndia(boolean outsideIndia) {
        this.outsideIndia = outsideIndia;
    }

    /**
     * The last property. A new field needs its own getter and setter to be stored, and its own
     * entry in toString to show up in logs.
     */
    public boolean isUpiApi() {
        return upiApi;
    }

    public void setUpiApi(boolean upiApi) {
        this.upiApi = upiApi;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, booleans included, so false prints as 'false';
        // this text is for logs only and is not what the database stores.
        return
                "RealtimeDatabaseModel{" +
                        "id = '" + id + '\'' +
                        ",date = '" + date + '\'' +
                        ",email = '" + email + '\'' +
                        ",phoneNo = '" + phoneNo + '\'' +
                        ",paymentAmount = '" + paymentAmount + '\'' +
                        ",paymentType = '" + paymentType + '\'' +
                        ",paymentGatWay = '" + paymentGatWay + '\'' +
                        ",paymentResponse = '" + paymentResponse + '\'' +
                        ",response = '" + response + '\'' +
                        ",payuOld = '" + payuOld + '\'' +
                        ",payuNew = '" + payuNew + '\'' +
                        ",payuOldSoltKey = '" + payuOldSoltKey + '\'' +
                        ",payuNewSoltKey = '" + payuNewSoltKey + '\'' +
                        ",razorpayEnable = '" + razorpayEnable + '\'' +
                        ",razorMerchantKey = '" + razorMerchantKey + '\'' +
                        ",upi = '" + upi + '\'' +
                        ",upiMerchant = '" + upiMerchant + '\'' +
                        ",paytm = '" + paytm + '\'' +
                        ",cashFree = '" + cashFree + '\'' +
                        ",cashMerchantKey = '" + cashMerchantKey + '\'' +
                        ",inAppPurchase = '" + inAppPurchase + '\'' +
                        ",showAllWorld = '" + showAllWorld + '\'' +
                        ",outsideIndia = '" + outsideIndia + '\'' +
                        ",upiApi = '" + upiApi + '\'' +
                        "}";
    }
}

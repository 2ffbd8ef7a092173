/*
 * Turns the string that a UPI app hands back into a TransactionDetails object. The only state is
 * the shared Companion instance and its TAG. result keeps nothing between calls, and each call
 * depends only on its two arguments.
 */
package com.cloud.remotely.miner.usdt.tether.Kotlin_Helper_Class;

import android.net.Uri;
import android.util.Log;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

import java.util.Locale;

/**
 * Reads the reply a UPI app returns in the "response" extra. Written in the shape of a Kotlin
 * companion object, so callers use Small_UPIConstant.Companion.result(...).
 */
public final class Small_UPIConstant {

    /**
     * The single instance callers go through; both constructors are private, so no other instance
     * can be made.
     */
    public static final Companion Companion = new Companion();

    private Small_UPIConstant() {
    }

    public static final class Companion {
        private static final String TAG = "Small_UPIConstant";

        private Companion() {
        }

        /**
         * response is "key=value" pairs joined by "&", e.g.
         * "txnId=..&responseCode=00&Status=SUCCESS&txnRef=..&ApprovalRefNo=..". Keys are matched
         * without regard to case (UPI apps differ), values are URL-decoded, unknown keys are
         * ignored and a missing key leaves its value null. Status "success" gives SUCCESS,
         * "submitted" gives SUBMITTED and anything else (including no status) gives FAILURE.
         * amount is the amount that was asked for, carried into the result.
         */
        public TransactionDetails result(String response, String amount) {
            String transactionId = null;
            String responseCode = null;
            String approvalRefNo = null;
            String status = null;
            String transactionRefId = null;

            // A null response skips parsing and gives FAILURE, with every field null except
            // amount.
            if (response != null) {
                for (String pair : response.split("&")) {
                    // Only the first '=' splits the pair, so a value can itself contain '='; for
                    // example "txnRef=a=b" gives key txnref and value "a=b".
                    int index = pair.indexOf('=');
                    // Pairs with no '=' (index -1) or with an empty key (index 0), such as "foo"
                    // or "=x", are skipped.
                    if (index <= 0) {
                        continue;
                    }
                    // Locale.ROOT keeps the lower-casing independent of the device language; for
                    // example " TxnId " becomes "txnid".
                    String key = pair.substring(0, index).trim().toLowerCase(Locale.ROOT);
                    // Uri.decode turns %XX escapes back into characters, so "a%20b" becomes "a b".
                    String value = Uri.decode(pair.substring(index + 1).trim());
                    // A key that appears twice keeps its last value, because each match overwrites
                    // the variable.
                    switch (key) {
                        case "txnid":
                            transactionId = value;
                            break;
                        case "responsecode":
                            responseCode = value;
                            break;
                        case "approvalrefno":
                            approvalRefNo = value;
                            break;
                        case "status":
                            status = value;
                            break;
                        case "txnref":
                            transactionRefId = value;
                            break;
                        default:
                            break;
                    }
                }
            }

            TransactionStatus transactionStatus;
            // equalsIgnoreCase returns false for null, so a missing status falls through to
            // FAILURE.
            if ("success".equalsIgnoreCase(status)) {
                transactionStatus = TransactionStatus.SUCCESS;
            } else if ("submitted".equalsIgnoreCase(status)) {
                transactionStatus = TransactionStatus.SUBMITTED;
            } else {
                transactionStatus = TransactionStatus.FAILURE;
            }
            Log.i(TAG, "result: " + response + " -> " + transactionStatus);
            return new TransactionDetails(transactionId, responseCode, approvalRefNo, transactionStatus, transactionRefId, amount);
        }
    }
}

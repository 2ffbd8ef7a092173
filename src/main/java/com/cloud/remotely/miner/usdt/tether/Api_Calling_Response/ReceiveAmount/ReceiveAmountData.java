/*
 * Empty Serializable result type; toString always returns "Data{}" since it has no fields.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmount;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReceiveAmountData implements Serializable {

    @Override
    public String toString(){
        return 
            "Data{" + 
            "}";
        }
}

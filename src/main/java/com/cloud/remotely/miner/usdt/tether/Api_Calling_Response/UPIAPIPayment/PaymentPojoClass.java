/*
 * Declares no fields, so Gson fills nothing into it.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.UPIAPIPayment;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PaymentPojoClass implements Serializable {
}

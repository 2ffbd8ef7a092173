/*
 * Has no fields, so any JSON object maps to an empty instance.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.RemoveUser;

import java.io.Serializable;

@SuppressWarnings("unused")
public class RemoveUserResponse implements Serializable {
}

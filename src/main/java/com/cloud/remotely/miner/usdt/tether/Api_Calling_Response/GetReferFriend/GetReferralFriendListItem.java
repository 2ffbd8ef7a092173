/*
 * Declares no fields, so Gson maps nothing into it.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GetReferralFriendListItem implements Serializable {
}

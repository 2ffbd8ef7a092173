/*
 * Empty Serializable result type whose toString always yields "Data{}".
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriendAdd;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ReferFriendAddData implements Serializable {

    @Override
 	public String toString(){
		return 
			"Data{" + 
			"}";
		}
}

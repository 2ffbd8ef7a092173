/*
 * Declares the HTTP endpoints of a remote service for Retrofit, which builds a working client from
 * these annotations. Every method except the last sends its HashMap as the request body, encoded
 * by whatever converter the Retrofit instance was built with. The last method sends its id inside
 * the URL path instead. Each call returns a Call that sends nothing until the caller runs execute
 * or enqueue. Because the paths have no leading slash, Retrofit resolves them against the path of
 * the base URL.
 */
package com.cloud.remotely.miner.usdt.tether.Api_Calling_InterFace;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.Crypto.CryptoResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.CryptoSend.CryptoSendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan.GetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory.PaymentHistoryResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfoEdit.PersonalInfoEditResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmount.ReceiveAmountResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory.ReceiveAmountHistoryResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriend.ReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriendAdd.ReferFriendAddResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.RemoveUser.RemoveUserResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan.SetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn.LoginResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp.SignupModelClass;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.UPIAPIPayment.PaymentPojoClass;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * No method here shares state with another, so calls can go in any order. The login or user data
 * that later endpoints need must be put into each map by the caller.
 */
public interface ApiRetrofitInterface {


    @POST("signup")
    Call<SignupModelClass> AddNewRetrofitUser(@Body HashMap<String,String> hashMap);

    @POST("login")
    Call<LoginResponse> getRetrofitUser(@Body HashMap<String,String> hashMap);

    /**
     * This is the only endpoint whose body map holds Integer values, so callers must put numbers
     * into it rather than strings.
     */
    @POST("plans")
    Call<PlanOptionResponse> getAppPlan(@Body HashMap<String,Integer> hashMap);

    @POST("user_info")
    Call<PersonalInfoResponse> getUserInfoRetrofit(@Body HashMap<String,String> hashMap);

    @POST("user_info_edit")
    Call<PersonalInfoEditResponse> getUserInfoEditRetrofit(@Body HashMap<String,String> hashMap);

    @POST("refer_user")
    Call<ReferFriendResponse> referUser(@Body HashMap<String,String> hashMap);

    @POST("get_refer_user")
    Call<GetReferFriendResponse> getReferUserRetrofit(@Body HashMap<String,String> hashMap);

    @POST("crypto_payment_history")
    Call<PaymentHistoryResponse> paymentHistory(@Body HashMap<String,String> hashMap);

    /**
     * The hyphenated paths are mixed with underscored ones like user_info, and each string must
     * match the server route character for character.
     */
    @POST("withdraw-point")
    Call<ReceiveAmountResponse> getWithdrawalData(@Body HashMap<String,String> hashMap);

    @POST("get-withdraw-history")
    Call<ReceiveAmountHistoryResponse> getWithdrawalHistory(@Body HashMap<String,String> hashMap);

    @POST("add")
    Call<SetPlanResponse> setCurrentPlan(@Body HashMap<String,String> hashMap);

    @POST("get-current-plan")
    Call<GetPlanResponse> getCurrentPlan(@Body HashMap<String,String> hashMap);

    @POST("add-referral")
    Call<ReferFriendAddResponse> referUserAdd(@Body HashMap<String,String> hashMap);

    /**
     * The v0 segment is part of the relative path, so this resolves to crypto-send/v0 under the
     * base URL's path.
     */
    @POST("crypto-send/v0")
    Call<CryptoSendResponse> cryptoSend(@Body HashMap<String,String> hashMap);

    @POST("crypto/v0")
    Call<CryptoResponse> crypto(@Body HashMap<String,String> hashMap);

    @POST("create")
    Call<PaymentPojoClass> getUPIAPI(@Body HashMap<String,String> hashMap);

    @POST("app_setting")
    Call<AppHandleResponse> getAppSetting(@Body HashMap<String,String> hashMap);


    /**
     * Retrofit substitutes the int id into {id}, so delete/5 is requested for id 5. A DELETE call
     * carries no body.
     */
    @DELETE("delete/{id}")
    Call<RemoveUserResponse> DeleteRetrofitUser(@Path("id") int id);

}

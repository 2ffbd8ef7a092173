package com.cloud.remotely.miner.usdt.tether.App_Payment_UPI_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan.SetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.Kotlin_Helper_Class.Small_UPIConstant;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Realtime_Database_Response.RealtimeDatabaseModel;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityUpiactivityBinding;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UPIActivity extends AppCompatActivity implements View.OnClickListener, PaymentStatusListener{

    private ActivityUpiactivityBinding binding;
    /**
     * Request code that ties onActivityResult back to the chooser started in payUPI.
     */
    private final int PAYMENT_REQUEST = 4400;
    private final String TAG = "UPIActivity";
    /**
     * When false, payUPI pins the intent to paymentPackageName; onClick sets it to false before
     * every payment.
     */
    private boolean isAllUpi = false;
    /**
     * Whole rupees from the intent extra, 0 when absent. It is sent as the am parameter and passed
     * to the result parser.
     */
    private int amount = 0;
    private String mEmailId = "a@example.com";
    private String phoneNu ;
    /**
     * Raw plan JSON from the intent, parsed into planItem.
     */
    private String Response ;
    private String main_title = "Basic Plan";
    /**
     * Null when the response extra is missing; the price labels are only filled when it is
     * present.
     */
    private PlanOptionData planItem;
    DatabaseReference databaseReference,databaseReference_pending,databaseReference_fail;
    /**
     * Child counts of the three database nodes. The listeners in onCreate keep them current, and
     * each writer puts the matching count in front of the new entry's key.
     */
    private long count_success = 0;
    private long count_pending = 0;
    private long count_fail = 0;
    /**
     * One record reused for every outcome; each handler overwrites its response, status and
     * gateway fields before writing it.
     */
    private RealtimeDatabaseModel paymentData;
    private Gson gson;
    String app_name;
    /**
     * Package the payment intent targets. It starts as the first listed UPI app and then follows
     * the adapter's selection callback.
     */
    String paymentPackageName;
    ArrayList<PackageResponseClass> upiAppAddList=new ArrayList<>();
    GetWayAdapter upiDemoAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upiactivity);

        SplashActivity.setStatusBarGradiant(this);

        gson = new Gson();

        // gson is already set on the line above, so this call only returns that same instance.
        getGsonInstance();


        paymentData = new RealtimeDatabaseModel();

        binding.back.setOnClickListener(this);
        binding.btnPayNow.setOnClickListener(this);

        Intent intent = getIntent();
        // Each string extra read below may be absent and come back null; amount falls back to 0.
        if (intent != null) {
            amount = intent.getIntExtra("amount",0);
            mEmailId = intent.getStringExtra("email");
            phoneNu = intent.getStringExtra("phone");
            Response = intent.getStringExtra("response");
            main_title = intent.getStringExtra("main_title");
            // Gson returns null for a null JSON string, which leaves planItem null.
            this.planItem = getGsonInstance().fromJson(Response,PlanOptionData.class);


            paymentData.setEmail(mEmailId);
            paymentData.setPaymentAmount(String.valueOf(amount));
            paymentData.setPaymentType(main_title);
            // Copies the cached setting flags and keys into the record, so every stored payment
            // carries the configuration in force when it was made.
            paymentData.setPayuOld(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuOld());
            paymentData.setPayuNew(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuNew());
            paymentData.setPayuOldSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey());
            paymentData.setPayuNewSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuNewSoltKey());
            paymentData.setPhoneNo(phoneNu);
            paymentData.setRazorMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getRazorMerchantKey());
            paymentData.setRazorpayEnable(SharedPreferencesManager.getInstance().getAppSettingApi().isRazorPay());
            paymentData.setUpi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpi());
            paymentData.setUpiMerchant(SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant());
            paymentData.setPaytm(SharedPreferencesManager.getInstance().getAppSettingApi().isPaytm());
            paymentData.setCashFree(SharedPreferencesManager.getInstance().getAppSettingApi().isCashFree());
            paymentData.setCashMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getCashMerchantKey());
            paymentData.setInAppPurchase(SharedPreferencesManager.getInstance().getAppSettingApi().isInAppPurchase());
            paymentData.setShowAllWorld(SharedPreferencesManager.getInstance().getAppSettingApi().isShowAllWorld());
            paymentData.setOutsideIndia(SharedPreferencesManager.getInstance().getAppSettingApi().isOutsideIndia());
            paymentData.setUpiApi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpiApi());


            if (planItem!=null) {
                // Shows the plan's own price; the amount actually charged is the separate amount
                // extra.
                binding.txtAmountBottom.setText("₹"+planItem.getPrice());
                binding.txtAmountTop.setText("₹"+planItem.getPrice());
            }

        }

        databaseReference = FirebaseDatabase.getInstance().getReference("paymentsData_success");
        databaseReference_pending = FirebaseDatabase.getInstance().getReference("paymentsData_pending");
        databaseReference_fail = FirebaseDatabase.getInstance().getReference("paymentsData_fail");

        // A value listener fires once with the current data and again on each change, so
        // count_success tracks the node's live child count.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                Log.i(TAG, "onDataChange: "+ snapshot.getChildrenCount());

                count_success =  snapshot.getChildrenCount();


            }

            @Override
            public void onCancelled(DatabaseError error) {

                Log.i(TAG, "onCancelled: "+error);

            }
        });

        databaseReference_pending.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                Log.i(TAG, "onDataChange: "+ snapshot.getChildrenCount());

                count_pending =  snapshot.getChildrenCount();


            }

            @Override
            public void onCancelled(DatabaseError error) {

                Log.i(TAG, "onCancelled: "+error);

            }
        });

        databaseReference_fail.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {


                Log.i(TAG, "onDataChangeCancel: "+ snapshot.getChildrenCount());

                count_fail =  snapshot.getChildrenCount();

                try {

                    // Past 300 fail entries every child is removed, not just the oldest. For
                    // example, at 301 children all 301 deletions are issued and the count then
                    // drops toward 0.
                    if (count_fail>300){

                        for (DataSnapshot ds : snapshot.getChildren()) {

                            ds.getRef().removeValue();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {

                Log.i(TAG, "onCancelled: "+error);

            }
        });

        PackageManager pm = getApplicationContext().getPackageManager();

        Intent browseIntent = new Intent(Intent.ACTION_MAIN,null);
        browseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        browseIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browseIntent.setAction(Intent.ACTION_VIEW);
        Uri.Builder builder = new Uri.Builder().scheme("upi").authority("pay");
        browseIntent.setData(builder.build());

        PackageManager manager = getApplicationContext().getPackageManager();
        // Each matching activity becomes one row, so an app that exposes several matching
        // activities appears more than once.
        List<ResolveInfo> resInfos = manager.queryIntentActivities(browseIntent, 0);
        for (int i = 0; i < resInfos.size(); i++) {
            ResolveInfo resInfo = resInfos.get(i);
            PackageResponseClass p=new PackageResponseClass(resInfo.activityInfo.packageName,resInfo.loadLabel(pm).toString(),resInfo.loadIcon(pm));

            upiAppAddList.add(p);

            Log.d("TAG", "packageName : "+resInfo.activityInfo.packageName);
            Log.d("TAG", "AppName : "+resInfo.loadLabel(pm));
            Log.d("TAG", "AppIcon :  "+resInfo.loadIcon(pm));
        }

        // When no UPI app is found, the option list stays hidden and paymentPackageName stays
        // null.
        if (!upiAppAddList.isEmpty()){
            if (upiAppAddList != null) {
                // Mirrors the adapter's initial selection, so paying without a tap targets the
                // highlighted first app.
                paymentPackageName = upiAppAddList.get(0).getPackageName();
                app_name = upiAppAddList.get(0).getAppName();

                binding.layUpiOption.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                binding.recyclerViewForUpi.setLayoutManager(layoutManager2);
                upiDemoAdapter = new GetWayAdapter(upiAppAddList, UPIActivity.this, new GetWayAdapter.OnTextureForIndexChangeListener() {
                    @Override
                    public void OnUserPlanSelect(String packageName, String AppName) {
                        paymentPackageName = packageName;
                        app_name = AppName;
                    }
                });
                binding.recyclerViewForUpi.setAdapter(upiDemoAdapter);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Case labels on R.id values need those IDs to be compile-time constants, which holds in
        // an app module.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnPayNow:
                // Always pins the payment to the selected app, so the chooser offers only that
                // single target.
                isAllUpi = false;
                payUPI();
                break;
        }
    }

    private void payUPI() {

        // A millisecond-based ID, "TID" followed by the current epoch millis, used as both the tid
        // and tr parameters.
        String iD = "TID" + System.currentTimeMillis();

        // The payee name pn is the logged-in user's email, and the payee address pa comes from the
        // app settings.
        String spName = SharedPreferencesManager.getInstance().getLoginApi().getEmail();

        String upiMerchant = SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant();


        // appendQueryParameter percent-encodes each value, so an email's @ is sent as %40. The
        // integer amount goes out as-is, for example 499 becomes am=499.
        Uri uri = Uri.parse("upi://pay").buildUpon()
                .appendQueryParameter("pa", upiMerchant)
                .appendQueryParameter("pn", spName)
                .appendQueryParameter("tid", iD)
                .appendQueryParameter("mc", "")
                .appendQueryParameter("tr", iD)
                .appendQueryParameter("tn", "description")
                .appendQueryParameter("am", String.valueOf(amount))
                .appendQueryParameter("cu", "INR")
                .build();

        Intent upiPayIntent = new Intent(Intent.ACTION_VIEW);
        upiPayIntent.setData(uri);

        if (!isAllUpi) {
            // setPackage(null) clears any target, so with no listed UPI app the intent stays open
            // to any handler.
            upiPayIntent.setPackage(paymentPackageName);
        }

        Intent chooser = Intent.createChooser(upiPayIntent, "Pay using");

        // The check uses the unwrapped intent because a chooser intent resolves even when no app
        // can pay.
        if (upiPayIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(chooser, PAYMENT_REQUEST);
        } else {
            Toast.makeText(this, "No UPI found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted here; only the returned data decides the outcome.
        if (requestCode == PAYMENT_REQUEST) {

            // If data is null, transaction has been cancelled
            if (data != null) {
                // The UPI app reports its outcome in the response string extra; without that extra
                // the attempt is treated as cancelled.
                String trxt = data.getStringExtra("response");
                if (trxt == null) {
                    onTransactionCancelled();
                } else {
                    // Parses the raw response together with the expected amount. A null result, or
                    // one without a status, is handled as a cancel.
                    TransactionDetails payDetails = Small_UPIConstant.Companion.result(trxt, String.valueOf(amount));
                    if (payDetails != null && payDetails.getTransactionStatus() != null) {
                        onTransactionCompleted(payDetails);
                    } else {
                        onTransactionCancelled();
                    }
                }
            } else {
                Log.e(TAG, "Intent Data is null. User cancelled");
                onTransactionCancelled();
            }
        }
    }


    @Override
    public void onTransactionCancelled() {

        // Stored like a failure, so it reaches the fail node only when both the purchase-entry and
        // fail-purchase settings are on; the toast shows either way.
        paymentData.setResponse("Cancel");
        paymentData.setPaymentResponse("Cancel");
        paymentData.setPaymentGatWay("UPI");
        addPaymentData_fail(paymentData);
        Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onTransactionCompleted(TransactionDetails payDetails) {
        Log.e("TransactionDetails", payDetails.toString());

        // A status other than these three records nothing.
        switch (payDetails.getTransactionStatus()) {
            case SUCCESS:
                onTransactionSuccess(payDetails.toString());
                break;
            case FAILURE:
                onTransactionFailed(payDetails.toString());
                break;
            case SUBMITTED:
                onTransactionSubmitted(payDetails.toString());
                break;
        }
    }

    /**
     * Submitted payments go to the pending node. If the setter throws, the response falls back to
     * a fixed label.
     */
    private void onTransactionSubmitted(String toString) {
        try {
            paymentData.setResponse(toString);
        } catch (Exception e) {
            paymentData.setResponse("Pending | Submitted");
            e.printStackTrace();
        }
        paymentData.setPaymentResponse("Pending | Submitted");
        paymentData.setPaymentGatWay("UPI");
        pendingPaymentData(paymentData);
    }

    private void onTransactionFailed(String toString) {
        try {
            paymentData.setResponse(toString);
            paymentData.setPaymentResponse("Fail");
            paymentData.setPaymentGatWay("UPI");
            addPaymentData_fail(paymentData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Success writes the record, reports the plan to the server, then shows the dialog. The dialog
     * does not wait for the server call.
     */
    private void onTransactionSuccess(String toString) {
        try {
            paymentData.setResponse(toString);
        } catch (Exception e) {
            paymentData.setResponse("Success");
            e.printStackTrace();
        }

        paymentData.setPaymentResponse("Success");
        paymentData.setPaymentGatWay("UPI");
        addPaymentData(paymentData);
        SetCurrentPlan();

        showPurchaseSuccessfullDialog();

    }

    /**
     * Writes only when the purchase-entry setting is on. The key is the record's own summary, for
     * example "(12) Success Rs : 499 : Basic Plan : UPI : " followed by a dd-MM-yyyy HH:mm:ss
     * time. Firebase keys cannot contain '.', '#', '$', '[', ']' or '/', so a plan name with one
     * of these makes child() throw; the catch sends that error to Crashlytics.
     */
    private void addPaymentData(RealtimeDatabaseModel payment) {

        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()) {
            try {
                @SuppressLint("SimpleDateFormat")
                String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                String line = "(" + count_success + ") " + payment.getPaymentResponse()+" Rs : "+payment.getPaymentAmount()+" : "+payment.getPaymentType()+" : "+payment.getPaymentGatWay()+" : "+currentDateTime;
                payment.setId(line);
                payment.setDate(currentDateTime);
                databaseReference.child(line).setValue(payment);

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Uses the same key scheme as addPaymentData, numbered by count_pending and written under the
     * pending node.
     */
    private void pendingPaymentData(RealtimeDatabaseModel payment) {

        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()) {
            try {
                @SuppressLint("SimpleDateFormat")
                String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                String line = "(" + count_pending + ") " + payment.getPaymentResponse()+" Rs : "+payment.getPaymentAmount()+" : "+payment.getPaymentType()+" : "+payment.getPaymentGatWay()+" : "+currentDateTime;
                payment.setId(line);
                payment.setDate(currentDateTime);
                databaseReference_pending.child(line).setValue(payment);

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Needs both the purchase-entry and fail-purchase settings. Unlike the other writers, its
     * errors are only printed, not sent to Crashlytics.
     */
    private void addPaymentData_fail(RealtimeDatabaseModel payment) {
        try {
            if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()) {
                if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowFailPurchase()) {

                    Log.i(TAG, "addPaymentData_fail:===ook ");
                    @SuppressLint("SimpleDateFormat")
                    String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                    String line = "(" + count_fail + ") " + payment.getPaymentResponse() + " Rs : " + payment.getPaymentAmount() + " : " + payment.getPaymentType() + " : " + payment.getPaymentGatWay() + " : " + currentDateTime;
                    payment.setId(line);
                    payment.setDate(currentDateTime);
                    databaseReference_fail.child(line).setValue(payment);
                    Log.i(TAG, "addPaymentData_fail:===ok " + payment);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the current time to whole seconds and parses it back, which drops the milliseconds.
     * It then adds three days and stores the result in the shared PLAN_EXPIRE_TIME; for example,
     * 10:15:30.789 now becomes 10:15:30.000 three days later.
     */
    private void showPurchaseSuccessfullDialog(){
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
        String date = dateFormat.format(new Date()); // Find todays date


        try {
            Date date1 = dateFormat.parse(date);

            Log.i(TAG, "onCreate: Time here old : " + date1.getTime());

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            calendar.add(Calendar.DAY_OF_YEAR, 3);
            Constants.PLAN_EXPIRE_TIME = calendar.getTimeInMillis();
            Log.i(TAG, "onCreate: Time here new : " + Constants.PLAN_EXPIRE_TIME);
            Log.i(TAG, "onCreate: Time here new : " + calendar.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The dialog is shown only while the activity is still valid, because it needs a live
        // fragment manager.
        if (AppUtils.isValidContext(this)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                PlanAddSuccessFullDialogFragment editNameDialogFragment = new PlanAddSuccessFullDialogFragment();
                editNameDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                editNameDialogFragment.show(fragmentManager, PlanAddSuccessFullDialogFragment.class.getName());
            }
        }
    }

    /**
     * Creates the shared Gson lazily and reuses it on later calls.
     */
    private Gson getGsonInstance() {
        if (gson==null){
            gson = new Gson();
        }
        return gson;
    }


    /**
     * Sends the app ID, plan ID and user key to the plan API asynchronously. Only a response with
     * a non-null body updates the shared current-plan constants; a failure leaves them unchanged.
     */
    private void SetCurrentPlan() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appId", String.valueOf(Constants.APP_ID));
        map.put("planId", String.valueOf(this.planItem.getId()));
        map.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());

        RetrofitBaseClass.callPlanApi().setCurrentPlan(map).enqueue(new Callback<SetPlanResponse>() {
            @Override
            public void onResponse(Call<SetPlanResponse> call, Response<SetPlanResponse> response) {
                if (response.body() != null) {
                    Log.i(TAG, "onResponse: "+planItem.getPlanName()+"PurchasedSuccessFully");

                    Constants.CURRENT_PLAN_SHOW = planItem.getPlanName();
                    Constants.CURRENT_PLAN = planItem.getId();
                }
            }

            @Override
            public void onFailure(Call<SetPlanResponse> call, Throwable t) {

            }
        });
    }
}

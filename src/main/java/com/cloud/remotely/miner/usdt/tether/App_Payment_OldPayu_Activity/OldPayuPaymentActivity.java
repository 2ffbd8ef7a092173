/*
 * Runs a one-time card payment through a hosted gateway page inside a WebView and records the
 * outcome in Firebase Realtime Database. onCreate reads the plan and contact data from the
 * launching intent and copies gateway settings from the stored app settings. It then derives a
 * transaction id and a SHA-512 request hash, and loads a self-submitting HTML form through
 * webViewClientPost. The WebViewClient watches for the success and failure return addresses.
 * Success stores a record, calls SetCurrentPlan (which chains to getCurrentPlanApi and
 * showCurrentPlan to refresh the global plan constants) and opens the success dialog. Failure, or
 * a confirmed back press, stores a record under the fail node.
 */
package com.cloud.remotely.miner.usdt.tether.App_Payment_OldPayu_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan.GetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan.SetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Dialog.PlanAddSuccessFullDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Realtime_Database_Response.RealtimeDatabaseModel;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's fields are filled in onCreate and then read by the WebViewClient callbacks, the
 * dialog handlers and the network callbacks, all on the main thread.
 */
public class OldPayuPaymentActivity extends AppCompatActivity {

    private static final String TAG="PayUMoneyActivity";

    /**
     * Shows the gateway's pages, starting with the generated POST form and ending at one of the
     * two return addresses.
     */
    WebView webView;
    /**
     * Holds the application context rather than the activity, so the error toast in
     * onReceivedError does not depend on the activity window.
     */
    Context activity;

    private final String mBaseURL = "https://secure.payu.in";
    private final String mFirstName = "unknown person";
    private final String mServiceProvider = "payu_paisa";

    /**
     * Sent to the gateway as surl and furl. onPageFinished compares loaded URLs against these two
     * with exact string equality, so only an exact match triggers recording.
     */
    private final String mSuccessUrl = "https://payuresponse.firebaseapp.com/success";
    private final String mFailedUrl = "https://payuresponse.firebaseapp.com/failure";

    /**
     * Points at the success node; databaseReference_fail points at the fail node. Both are set at
     * the top of onCreate before any listener or write uses them.
     */
    private DatabaseReference databaseReference;
    private DatabaseReference databaseReference_fail;
    /**
     * A no-arg Handler binds to the looper of the thread that creates the activity, which is the
     * main thread, so runnables posted through it can show toasts.
     */
    Handler mHandler =new Handler();

    /**
     * Initial values stay in effect only when the stored settings give no key or salt. Both
     * onCreate try blocks can also reset them to these values on an exception.
     */
    private String mMerchantKey="YOUR_PAYU_MERCHANT_KEY";
    private String mSalt="YOUR_PAYU_SALT";

    private String mAction="";

    private String mProductInfo="Basic Plan";
    private String mEmailId="user@mail.example";

    /**
     * Kept as a float, so String.valueOf gives a value such as "499.0". That same text goes into
     * both the hash sequence and the posted amount field, keeping them consistent.
     */
    private float mAmount;
    private String mTXNId;
    private String mHash;
    private String phoneNu;
    private String main_title="Free";
    private int amount=0;
    private RealtimeDatabaseModel paymentData;
    /**
     * Sent as planId to the plan API after success. onCreate replaces the initial value with the
     * intent extra, which defaults to 0 when the extra is absent.
     */
    private int Plan_Id=1;
    private String mPhone="9999999999";
    boolean isFromOrder;
    /**
     * Live child counts of the success and fail nodes. The value listeners update them, and they
     * become the numeric prefix of each stored record's key.
     */
    private long count_success=0;
    private long count_fail=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);

        databaseReference = FirebaseDatabase.getInstance().getReference("paymentsData_success");
        databaseReference_fail = FirebaseDatabase.getInstance().getReference("paymentsData_fail");

        final Intent intent =getIntent();

        // paymentData is created only inside this branch. Later steps in onCreate, the page
        // callbacks and the back dialog all write into this same object.
        if(intent!=null) {
            mEmailId= intent.getStringExtra("email");
            mPhone= intent.getStringExtra("phone");
            main_title = intent.getStringExtra("main_title");
            amount = intent.getIntExtra("amount", 0);
            Plan_Id = intent.getIntExtra("planId", 0);

            paymentData = new RealtimeDatabaseModel();
            // Copies the current gateway and payment-method settings into the record, so each
            // stored entry keeps a snapshot of the configuration in effect when it was made.
            paymentData.setEmail(SharedPreferencesManager.getInstance().getLoginApi().getEmail());
            paymentData.setPaymentAmount(String.valueOf(amount));
            paymentData.setPaymentType(main_title);

            paymentData.setPayuOld(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuOld());
            paymentData.setPayuNew(SharedPreferencesManager.getInstance().getAppSettingApi().isPayuNew());

            paymentData.setPayuOldSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey());
            paymentData.setPayuNewSoltKey(SharedPreferencesManager.getInstance().getAppSettingApi().getPayuNewSoltKey());
            //Razor Pay
            paymentData.setRazorMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getRazorMerchantKey());
            paymentData.setRazorpayEnable(SharedPreferencesManager.getInstance().getAppSettingApi().isRazorPay());

            ///upi Merchant
            paymentData.setUpi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpi());
            paymentData.setUpiMerchant(SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant());
            paymentData.setPaytm(SharedPreferencesManager.getInstance().getAppSettingApi().isPaytm());
            //cashFree
            paymentData.setCashFree(SharedPreferencesManager.getInstance().getAppSettingApi().isCashFree());
            paymentData.setCashMerchantKey(SharedPreferencesManager.getInstance().getAppSettingApi().getCashMerchantKey());
            paymentData.setInAppPurchase(SharedPreferencesManager.getInstance().getAppSettingApi().isInAppPurchase());
            paymentData.setShowAllWorld(SharedPreferencesManager.getInstance().getAppSettingApi().isShowAllWorld());
            paymentData.setOutsideIndia(SharedPreferencesManager.getInstance().getAppSettingApi().isOutsideIndia());
            paymentData.setUpiApi(SharedPreferencesManager.getInstance().getAppSettingApi().isUpiApi());
            // amount is already an int, so rounding up at scale 0 leaves it unchanged: for
            // example, 499 stays 499, which becomes 499.0 as a float.
            mAmount = BigDecimal.valueOf(amount).setScale(0, RoundingMode.UP).intValue();
            mProductInfo = main_title;
        }

        // Keeps count_success equal to the number of children under the success node. Every change
        // to the node fires onDataChange again, for as long as the listener is attached.
        databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                count_success = snapshot.getChildrenCount();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Besides tracking the count, this listener removes every child of the fail node once the
        // count goes above 300. For example, a snapshot with 301 entries clears all 301, not only
        // the excess.
        databaseReference_fail.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                count_fail = snapshot.getChildrenCount();
                try{
                    if(count_fail>300){
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                dataSnapshot.getRef().removeValue();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

        // The layout must be set before findViewById can find the WebView.
        setContentView(R.layout.activity_pay_umoney);
        SplashActivity.setStatusBarGradiant(OldPayuPaymentActivity.this);

        webView=findViewById(R.id.payumoney_webview);
        activity=getApplicationContext();

        // The phone number from the signed-in Firebase user is stored in the record only when it
        // is non-null and non-empty; otherwise phoneNu stays null. The intent's phone extra, not
        // this value, is what gets posted to the gateway.
        FirebaseUser firebaseUser= FirebaseAuth.getInstance().getCurrentUser();
        if(firebaseUser!=null) {
            if ((firebaseUser.getPhoneNumber() != null) && !(firebaseUser.getPhoneNumber().isEmpty())) {
                phoneNu = firebaseUser.getPhoneNumber();
            }
        }
        paymentData.setPhoneNo(phoneNu);

        try{
            // Each ternary uses the stored key or salt only when the settings object exists and
            // the value is non-empty; otherwise it keeps the current field value. Any exception
            // resets both fields and is reported to Crashlytics.
            mMerchantKey = SharedPreferencesManager.getInstance().getAppSettingApi() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldMerchantKey().isEmpty() ? SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldMerchantKey() : mMerchantKey;
            mSalt = SharedPreferencesManager.getInstance().getAppSettingApi() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey().isEmpty() ? SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey() : mSalt;

        }catch (Exception e){
            mMerchantKey = "YOUR_PAYU_MERCHANT_KEY";
            mSalt = "YOUR_PAYU_SALT";
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        try{
            // Repeats the same lookup as the previous block. Its catch resets both fields the same
            // way but only prints the stack trace.
            mMerchantKey = SharedPreferencesManager.getInstance().getAppSettingApi() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldMerchantKey().isEmpty() ? SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldMerchantKey() : mMerchantKey;
            mSalt = SharedPreferencesManager.getInstance().getAppSettingApi() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey().isEmpty() ? SharedPreferencesManager.getInstance().getAppSettingApi().getPayuOldSoltKey() : mSalt;

        }catch (Exception e){
            mMerchantKey = "YOUR_PAYU_MERCHANT_KEY";
            mSalt = "YOUR_PAYU_SALT";
            e.printStackTrace();
        }

            Random rand = new Random();

            // Joins a random int, which may be negative, with the epoch time in seconds: for
            // example, "-123456" followed by the seconds value.
            String randomId = Integer.toString(rand.nextInt()) + (System.currentTimeMillis() / 1000L);

            // The SHA-256 hex digest is 64 characters long; keeping the first 20 gives a hex
            // transaction id.
            mTXNId = hashCal("SHA-256", randomId).substring(0, 20);

        // Field order is key, txnid, amount, productinfo, firstname, email, then ten empty slots
        // before the salt. The posted key, txnid, amount, productinfo, firstname and email reuse
        // exactly these values, so any change to one of them must also go into this sequence.
        String hashSequence = mMerchantKey + "|" + mTXNId + "|" + mAmount + "|" + mProductInfo + "|" + mFirstName + "|" + mEmailId + "|||||||||||" + mSalt;

        // hashCal returns a lowercase hex string; for SHA-512 that is 128 characters. It is posted
        // as the hash field.
        mHash = hashCal("SHA-512", hashSequence);


            // The form's action is the gateway base address plus the payment path.
            mAction = mBaseURL.concat("/_payment");


        // Page loads, errors and certificate failures from the gateway flow are all handled in
        // this client.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                try {
                    // error is turned into text with its toString, so the toast shows the
                    // framework's description of the failure.
                    Toast.makeText(activity, "Oh no! " + error, Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // SSL_NOTYETVALID, and any other code not listed, keeps this initial message
                // through the default branch.
                String message="The certificate is not yet valid";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID:
                        message = "The date of the certificate is invalid";
                        break;
                    case SslError.SSL_INVALID:
                        message = "A generic error occurred";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "Hostname mismatch";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted";
                        break;
                    default:
                        break;
                }
                // Certificate errors are never bypassed; the load is cancelled and the reason shown.
                handler.cancel();
                // The dialog is built on the activity, not on the application context held in
                // activity, because an AlertDialog needs an activity window.
                AlertDialog.Builder builder = new AlertDialog.Builder(OldPayuPaymentActivity.this);
                builder.setMessage(message);
                builder.setNegativeButton("cancel", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //returning false from here it will continue loading the webpage normally,
                //    and any other value then the page will not change
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On success the record is stored first and then the plan is set. SetCurrentPlan
                // and SuccessDialog run even if storing the record throws, because the catch only
                // prints the trace.
                if (url.equals(mSuccessUrl)) {
                    try {
                        paymentData.setResponse(url);
                        paymentData.setPaymentGatWay(" PayOld ");
                        paymentData.setPaymentResponse("Success");
                        addPaymentData(paymentData);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    SetCurrentPlan();
                    SuccessDialog();
                } else if (url.equals(mFailedUrl)) {
                    try {
                        paymentData.setPaymentGatWay(" PayOld ");
                        paymentData.setPaymentResponse("Fail");
                        paymentData.setResponse(url);
                        addPaymentData_fail(paymentData);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Toast.makeText(OldPayuPaymentActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
                super.onPageFinished(view, url);
            }
        });

            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setBuiltInZoomControls(true);
            // Caching is turned off and the history and cache are cleared, so each launch loads
            // the form fresh.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setDomStorageEnabled(true);
            webView.clearHistory();
            webView.clearCache(true);
            // JavaScript is required because the generated form is submitted by its body onload
            // handler.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setLoadWithOverviewMode(false);
            // Exposes the inner interface object to page scripts under the name PayUMoney.
            webView.addJavascriptInterface(new PayUJavaScriptInterface(this), "PayUMoney");
            // A HashMap gives no fixed field order, which only affects the order of the hidden
            // inputs in the form, not the posted values.
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("key", mMerchantKey);
            mapParams.put("txnid", mTXNId);
            mapParams.put("amount", String.valueOf(mAmount));
            mapParams.put("productinfo", mProductInfo);
            mapParams.put("firstname", mFirstName);
            mapParams.put("email", mEmailId);
            mapParams.put("phone", mPhone);
            mapParams.put("surl", mSuccessUrl);
            mapParams.put("furl", mFailedUrl);
            mapParams.put("hash", mHash);
            mapParams.put("service_provider", mServiceProvider);
            // Runs last, after the client and settings are configured, so the callbacks are in
            // place before the first page loads.
            webViewClientPost(webView, mAction, mapParams.entrySet());
    }

    /**
     * Writes only when both settings flags are on: purchase entries in Firebase, and fail entries.
     * Any exception, including missing settings, is caught and nothing is written.
     */
    private void addPaymentData_fail(RealtimeDatabaseModel paymentData) {
        try{
            if(SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()){
                if(SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowFailPurchase()){
                    Log.i(TAG, "addPaymentData_fail: "+paymentData);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                    String currentDateandTime = dateFormat.format(new Date());
                    // Builds the child key from the fail count, response, amount, plan title,
                    // gateway label and timestamp. For example: "(12) Fail Rs : 499 : Gold :
                    // PayOld  : " followed by the timestamp. The spaces already inside " PayOld "
                    // produce the double spaces. The same text is stored as the record's id.
                    String key = "("+count_fail+") "+  paymentData.getPaymentResponse() +" Rs : " + paymentData.getPaymentAmount() + " : " + paymentData.getPaymentType() + " : "+paymentData.getPaymentGatWay()+" : "+ currentDateandTime;
                    paymentData.setId(key);
                    paymentData.setDate(currentDateandTime);
                    // setValue replaces whatever is stored under that key. Two writes with the
                    // same count and the same second would therefore share one child.
                    databaseReference_fail.child(key).setValue(paymentData);
                    Log.i(TAG, "addPaymentData_fail: "+paymentData);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same key scheme as addPaymentData_fail, but prefixed with count_success and gated only by
     * the purchase-entry flag.
     */
    private void addPaymentData(RealtimeDatabaseModel paymentData) {
        try{
            if(SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowPurchaseEntryInFirebase()){
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                String currentDateandTime = dateFormat.format(new Date());
                String key = "("+count_success+") "+ paymentData.getPaymentResponse() + " Rs : " + paymentData.getPaymentAmount() + " : " + paymentData.getPaymentType() + " : "+paymentData.getPaymentGatWay()+" : "+currentDateandTime;
                paymentData.setId(key);
                paymentData.setDate(currentDateandTime);
                databaseReference.child(key).setValue(paymentData);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a minimal HTML page whose form posts every entry in postData as a hidden input to url
     * and submits itself on load. This turns a WebView data load into a POST request.
     */
    public void webViewClientPost(WebView webView, String url, Set<Map.Entry<String, String>> postData) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head></head>");
        sb.append("<body onload='form1.submit()'>");
        sb.append(String.format("<form id='form1' action='%s' method='%s'>", url, "post"));
        for (Map.Entry<String, String> item : postData) {
            // Values are HTML-escaped so quotes or markup cannot break out of the attribute.
            sb.append(String.format("<input name='%s' type='hidden' value='%s' />",
                    TextUtils.htmlEncode(String.valueOf(item.getKey())),
                    TextUtils.htmlEncode(String.valueOf(item.getValue()))));
        }
        sb.append("</form></body></html>");
        Log.d("TAG", "webViewClientPost called: " + sb);
        // The page is loaded as inline data; the form's absolute action address is what makes the
        // browser leave this page for the gateway.
        webView.loadData(sb.toString(), "text/html", "utf-8");
    }

    // Hex digest of str using the given algorithm.
    public String hashCal(String type, String str) {
        // getBytes uses the platform default charset, so non-ASCII characters in the input are
        // hashed in that encoding.
        byte[] hashseq = str.getBytes();
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest algorithm = MessageDigest.getInstance(type);
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF treats the signed byte as 0 to 255; for example, byte -1
                // becomes "ff", and byte 10 becomes "a", which the next line pads to "0a".
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                if (hex.length() == 1) hexString.append("0");
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
        }
        // If the algorithm name is not available, the catch is empty and an empty string is
        // returned.
        return hexString.toString();
    }

    /**
     * An inner class, so its callback can reach the activity's mHandler and show toasts against
     * the activity.
     */
    public class PayUJavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        PayUJavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Posts to the main-thread handler so the toast is shown on the UI thread. The runnable
         * then sets the activity's mHandler field to null.
         */
        public void success(long id, final String paymentId) {
            mHandler.post(() -> {
                mHandler = null;
                Toast.makeText(OldPayuPaymentActivity.this, "Payment Successfully.", Toast.LENGTH_SHORT).show();

            });
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through the same confirmation as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onPressingBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * super.onBackPressed is not called, so the back key never closes the activity directly; only
     * the dialog's Yes button does.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        onPressingBack();
    }
    private void onPressingBack(){
        // CLEAR_TOP brings an existing PlanIntroductionActivity to the front and drops the
        // activities above it in the task.
        final Intent intent=new Intent(this, PlanIntroductionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AlertDialog.Builder altDialog = new AlertDialog.Builder(this, R.style.Base_Theme_Material3_Light_Dialog);
        altDialog.setTitle("Warning");
        altDialog.setMessage("Do you cancel this transaction?");
        // Yes records a Cancel entry in the fail node, then finishes this activity and opens the
        // plan screen. No dismisses the dialog and leaves the payment page open.
        altDialog.setPositiveButton("Yes", (dialog, which) -> {
            try {
                paymentData.setResponse(" Cancel ");
                paymentData.setPaymentGatWay(" PayOld ");
                paymentData.setPaymentResponse("Cancel");
                addPaymentData_fail(paymentData);
            }catch (Exception e){
                e.printStackTrace();
            }
            Toast.makeText(OldPayuPaymentActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            finish();
            startActivity(intent);
        });
        altDialog.setNegativeButton("No", (dialog, which) -> {
            dialog.dismiss();
        });
        altDialog.show();
    }

    private void SuccessDialog() {
        // Sets the global hash-rate constant as soon as success is reached, before the expiry is
        // computed.
        Constants.HASH_RATE_SPEED = (long) 250000000;

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy:MM:dd:HH:mm:ss");
        String date = dateFormat.format(new Date());
        Date d;
        try {
            // Formatting to whole seconds and parsing the result back drops the milliseconds. For
            // example, a time ending in .750 s becomes the same second at .000, and three days
            // (259,200,000 ms) are then added to give PLAN_EXPIRE_TIME.
            d = dateFormat.parse(date);
            Log.i(TAG, "onCreate: Time here old : "+d.getTime());
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.DAY_OF_YEAR, 3);
            Constants.PLAN_EXPIRE_TIME = cal.getTimeInMillis();
            Log.i(TAG, "onCreate: Time here new : "+Constants.PLAN_EXPIRE_TIME);
            Log.i(TAG, "onCreate: Time here new : "+cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

            // The dialog is shown only if AppUtils reports the context as valid, so a success that
            // arrives after the activity is gone shows nothing.
            if (AppUtils.isValidContext(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    PlanAddSuccessFullDialogFragment selectPlansFragment = new PlanAddSuccessFullDialogFragment();
                    // The style must be set before show for the fullscreen no-title theme to take
                    // effect.
                    selectPlansFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    selectPlansFragment.show(fragmentManager, PlanAddSuccessFullDialogFragment.class.getName());
                }
            }
    }

    /**
     * Sends appId, the planId from the intent and the stored user key to the plan API. A non-null
     * body chains to getCurrentPlanApi; a failure is ignored and nothing is retried.
     */
    private void SetCurrentPlan() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId",  String.valueOf(Constants.APP_ID));
        map.put("planId", String.valueOf(Plan_Id));
        map.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());

        RetrofitBaseClass.callPlanApi().setCurrentPlan(map).enqueue(new Callback<SetPlanResponse>() {
            @Override
            public void onResponse(@NonNull Call<SetPlanResponse> call, @NonNull Response<SetPlanResponse> response) {
                if (response.body() != null) {
                    Log.i(TAG, "onResponse: "+main_title+"PurchasedSuccessFully");
                    getCurrentPlanApi();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SetPlanResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Reads back the user's current plan after setting it, so the global constants reflect what
     * the server returns rather than the local Plan_Id.
     */
    private void getCurrentPlanApi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId",  String.valueOf(Constants.APP_ID));
        map.put("userId", SharedPreferencesManager.getInstance().getLoginApi().getUserKey());
        Log.i(TAG, "getCurrentPlanApi:1 ");
        RetrofitBaseClass.callPlanApi().getCurrentPlan(map).enqueue(new Callback<GetPlanResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetPlanResponse> call, @NonNull Response<GetPlanResponse> response) {
                if (response.body() != null) {
                    Log.i(TAG, "getCurrentPlanApi:2 ");
                    if (response.body().getData() != null) {
                        showCurrentPlan(response.body().getData().getPlanId());
                        Log.i(TAG, "getCurrentPlanApi:13 ");
                    } else {
                        Log.i(TAG, "onResponse:fail ");
                    }
                }else {
                    Log.i(TAG, "onResponse:Responsefail ");
                }
            }
            @Override
            public void onFailure(@NonNull Call<GetPlanResponse> call, @NonNull Throwable t) {
                Log.i(TAG, "onResponse:fail ");
            }
        });
    }

    /**
     * CURRENT_PLAN_ID is set whether or not a match is found. CURRENT_PLAN_SHOW and CURRENT_PLAN
     * change only on a matching id, and if several stored plans share the id, the last one wins.
     */
    private void showCurrentPlan(Integer currentPlan) {
        Log.i(TAG, "showCurrentPlan:123 ");

        Constants.CURRENT_PLAN_ID = currentPlan;
        if (!SharedPreferencesManager.getInstance().getAllPlan().isEmpty()) {
            for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
                if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getId() == currentPlan.intValue()) {
                    Constants.CURRENT_PLAN_SHOW = SharedPreferencesManager.getInstance().getAllPlan().get(i).getPlanName();
                    Constants.CURRENT_PLAN = SharedPreferencesManager.getInstance().getAllPlan().get(i).getId();
                }
            }
        }
    }
}

/*
 * Shows the signed-in user's payment history in a vertical list that is fetched from the server
 * when the screen opens. onCreate binds the layout, loads a banner ad and configures the list.
 * getPaymentHistory shows a blocking spinner and sends the app id and the stored user key. Its
 * reply fills the shared item list, attaches a new adapter and switches between the list and the
 * no-data panel. ShowDialog and HideDialog share one lazily created progress dialog, and both the
 * success and failure callbacks end by hiding it.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Adapters.PaymentHistoryAdapter;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory.PaymentHistoryDataItem;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PaymentHistory.PaymentHistoryResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.PaymentHistoryBtcActivityBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryActivity extends AppCompatActivity {

    private static final String TAG = "PaymentHistoryActivityB";
    private PaymentHistoryBtcActivityBinding binding;
    /**
     * Backing list handed to the adapter; replies are appended to it and it is never cleared here,
     * so its emptiness after a reply decides which panel is visible.
     */
    private ArrayList<PaymentHistoryDataItem> paymentHistoryDataItems = new ArrayList<>();
    private PaymentHistoryAdapter paymentHistoryAdapterBTC;
    /**
     * Created on the first ShowDialog call and reused afterwards; null means no dialog has been
     * shown yet.
     */
    private ProgressDialog mainProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentHistoryBtcActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SplashActivity.setStatusBarGradiant(PaymentHistoryActivity.this);
        LinearLayout hideView = findViewById(R.id.hideView);
        FrameLayout bannerContainer = findViewById(R.id.bannerAdView);
        FacebookAdsManagerAdsLib.loadBannerAds(this, bannerContainer, hideView);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request starts before the layout manager is set; this works because the reply is
        // delivered later on the main thread, after onCreate has finished configuring the
        // RecyclerView.
        getPaymentHistory();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvPaymentHistory.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip a full relayout when items change.
        binding.rvPaymentHistory.setHasFixedSize(true);
        binding.rvPaymentHistory.setDrawingCacheEnabled(true);
        binding.rvPaymentHistory.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_LOW);
    }

    /**
     * Builds the query from the app id and the cached user's key, so a stored user record must
     * already exist before this screen opens.
     */
    public void getPaymentHistory(){
        ShowDialog(R.string.loading);
        HashMap<String, String> query = new HashMap<>();
        Log.i(TAG, "loginApi : Enter");
        query.put("app_id", String.valueOf(Constants.APP_ID));
        query.put("user_key", SharedPreferencesManager.getInstance().getUserInfoApi().getUserKey());

        Call<PaymentHistoryResponse> responseCall = RetrofitBaseClass.callMyApi().paymentHistory(query);
        responseCall.enqueue(new Callback<PaymentHistoryResponse>() {
            @Override
            public void onResponse(Call<PaymentHistoryResponse> call, Response<PaymentHistoryResponse> response) {
                // All three checks must pass before items are added; a missing body, a null data
                // list or a reply marked unsuccessful leaves the list and adapter untouched.
                if (response.body()!=null && response.body().getData() != null && response.body().isSuccess()) {

                    paymentHistoryDataItems.addAll(response.body().getData());
                    // A fresh adapter is built on each successful reply rather than notifying an
                    // existing one.
                    paymentHistoryAdapterBTC = new PaymentHistoryAdapter(PaymentHistoryActivity.this, paymentHistoryDataItems);
                    binding.rvPaymentHistory.setAdapter(paymentHistoryAdapterBTC);
                }
               // Runs for every response, including HTTP errors whose body is null; for example a
               // 500 reply on an empty list shows the no-data panel.
               if(!paymentHistoryDataItems.isEmpty() ){
                   binding.rvPaymentHistory.setVisibility(View.VISIBLE);
                   binding.llNoData.setVisibility(View.GONE);
               }else {
                   binding.rvPaymentHistory.setVisibility(View.GONE);
                   binding.llNoData.setVisibility(View.VISIBLE);
               }



                HideDialog();
            }

            @Override
            public void onFailure(Call<PaymentHistoryResponse> call, Throwable t) {
                // Network or conversion failures land here; they are reported as a generic
                // exception, the user sees a red snackbar, and the list is hidden even if it
                // already holds items.
                FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiLogin Response Getting onFailure"));
                ErrorMessageInSnackBar("Something went wrong please try again");
                HideDialog();
                binding.rvPaymentHistory.setVisibility(View.GONE);
                binding.llNoData.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Shows a long red snackbar anchored to the root container, first closing the soft keyboard so
     * it does not cover the message.
     */
    private void ErrorMessageInSnackBar(String txt_msg) {
        Snackbar snackbar = Snackbar.make(binding.container, txt_msg, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) (getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(binding.container.getWindowToken(), 0);
        snackbar.show();
    }

    private void HideDialog() {
        // Dismissal is posted to the current thread's looper instead of running inline, so it
        // happens after the current callback returns; the catch absorbs errors such as dismissing
        // after the window is gone.
        new Handler().post(new Runnable() {
            public void run() {
                try {
                    if (mainProgress != null) {
                        if (mainProgress.isShowing()) {
                            mainProgress.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reuses one dialog: it is created and shown the first time, only its text changes while it is
     * visible, and it is shown again when hidden; nothing happens if AppUtils reports the context
     * unusable.
     */
    public void ShowDialog(int messageId) {
        try {
            if (AppUtils.isValidContext(PaymentHistoryActivity.this)) {
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(PaymentHistoryActivity.this, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(messageId));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else if (mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(messageId));
                } else if (!mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(messageId));
                    mainProgress.show();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}

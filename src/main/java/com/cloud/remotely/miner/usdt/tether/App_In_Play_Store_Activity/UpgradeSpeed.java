/*
 * Screen that lists plan options side by side and opens a detail screen for the one tapped.
 * onCreate calls GetPlan, which reads the cached plan list from the SharedPreferencesManager
 * singleton and keeps entries whose category is "2". GetPlan stores that subset back with
 * SetPlanDetails, and intAdapter then reads it again with getPlanDetails to feed a horizontal
 * RecyclerView. A tap stores the item in planItemJson, then goToNextActivity sends it as JSON in
 * the "planItem" extra to PlanIntroductionActivity. A single ProgressDialog is shared by
 * ShowDialog and HideDialog.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.remotely.miner.usdt.tether.Activity.PlanIntroductionActivity;
import com.cloud.remotely.miner.usdt.tether.Activity.SplashActivity;
import com.cloud.remotely.miner.usdt.tether.Adapters.PlanDetailsAdapter;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentUpgradeSpeedScreenBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UpgradeSpeed extends AppCompatActivity {
    private final String TAG = "UpgradeSpeed";
    private Context context;

    private FragmentUpgradeSpeedScreenBinding binding;
    /**
     * Created lazily by the first ShowDialog call and reused afterwards. HideDialog null-checks it
     * because it may never have been created.
     */
    private ProgressDialog mainProgress;

    private Gson gson;
    /**
     * Scratch list that GetPlan rebuilds; it is cleared first so repeated calls do not pile up
     * duplicates.
     */
    private ArrayList<PlanOptionData> SelectplanDetailsList;
    private PlanDetailsAdapter planDetailsAdapter;
    /**
     * Last plan the user tapped, written in the adapter callback before goToNextActivity reads it.
     */
    private PlanOptionData planItemJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any binding field is touched, since binding stays null until this call
        // inflates the layout.
        binding = DataBindingUtil.setContentView(UpgradeSpeed.this, R.layout.fragment_upgrade_speed_screen);
        // Created before GetPlan, which clears and fills it.
        SelectplanDetailsList = new ArrayList<>();
        SplashActivity.setStatusBarGradiant(UpgradeSpeed.this);
        gson = new Gson();
        // Runs synchronously on the cached data, so the list is bound before onCreate returns.
        GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
        binding.btnBack.setOnClickListener(view -> finish());
    }

    /**
     * Does nothing when getAllPlan() returns null, so the adapter is never set up and the list
     * stays blank. Example: cached plans with categories "1", "2", "2" leave two entries in
     * SelectplanDetailsList, in their cached order.
     */
    private void GetPlan(int category) {
        Log.i(TAG, "GetPlan : category :  " + category);
        if (SharedPreferencesManager.getInstance().getAllPlan() != null) {
            SelectplanDetailsList.clear();
            for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
                Log.i(TAG, "GetPlan : getCategory : " + SharedPreferencesManager.getInstance().getAllPlan().get(i).getCategory() + "/" + String.valueOf(category));
                // Compares the category text with equals against "2", so a value such as " 2" does
                // not match.
                if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getCategory().equals("2")) {
                    SelectplanDetailsList.add(SharedPreferencesManager.getInstance().getAllPlan().get(i));
                }
            }
            // Saving the subset must happen before intAdapter, because intAdapter reads its data
            // back through getPlanDetails rather than from SelectplanDetailsList.
            SharedPreferencesManager.getInstance().SetPlanDetails(SelectplanDetailsList);
            intAdapter();
        }
    }

    /**
     * Builds the adapter from the stored plan subset and attaches it with a horizontal layout
     * manager. The adapter's callback carries the tapped item onward.
     */
    private void intAdapter() {
        ArrayList<PlanOptionData> planDetailslist = SharedPreferencesManager.getInstance().getPlanDetails();
        if (planDetailslist != null && !planDetailslist.toString().isEmpty()) {
            planDetailsAdapter = new PlanDetailsAdapter(UpgradeSpeed.this, planDetailslist, new PlanDetailsAdapter.OnTextureForIndexChangeListener() {
                @Override
                public void OnUserPlanSelect(int position, PlanOptionData item) {
                    // Stored first because goToNextActivity takes the plan from this field, not
                    // from a parameter.
                    planItemJson = item;
                    showUserItemClickAd();

                }

            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UpgradeSpeed.this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.newrecUpgradeSpeed.setLayoutManager(linearLayoutManager);
            binding.newrecUpgradeSpeed.setLayoutManager(linearLayoutManager);
            // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
            // skip a full relayout on updates.
            binding.newrecUpgradeSpeed.setHasFixedSize(true);
            binding.newrecUpgradeSpeed.setDrawingCacheEnabled(true);
            binding.newrecUpgradeSpeed.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
            binding.newrecUpgradeSpeed.setAdapter(planDetailsAdapter);
        }
        // Called whether or not a list was bound, so any spinner is dismissed in both cases.
        HideDialog();
    }

    /**
     * Forwards straight to goToNextActivity with no other work.
     */
    private void showUserItemClickAd() {
        goToNextActivity();
    }


    private void goToNextActivity() {
        // Guards against navigation before any plan has been picked.
        if (planItemJson != null) {
            Intent intent = new Intent(UpgradeSpeed.this, PlanIntroductionActivity.class);
            // The receiving screen must parse the "planItem" extra back with Gson into
            // PlanOptionData for the fields to line up.
            intent.putExtra("planItem", gson.toJson(planItemJson, PlanOptionData.class));
            startActivity(intent);
        }
    }

    /**
     * Shows a non-cancelable spinner with the given string resource. It creates the dialog on
     * first use, only swaps the message if the dialog is already visible, and swaps the message
     * and reshows it if hidden. Any Throwable is caught and printed, so a failure to show never
     * reaches the caller.
     */
    public void ShowDialog(int resID) {
        try {
            if (AppUtils.isValidContext(UpgradeSpeed.this)) {
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(UpgradeSpeed.this, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(resID));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    // The user cannot dismiss the spinner with back or outside taps, so only
                    // HideDialog removes it.
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else if (mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(resID));
                } else if (!mainProgress.isShowing()) {
                    mainProgress.setMessage(getString(resID));
                    mainProgress.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dismissal to a Handler bound to the calling thread's Looper, so it runs on a later
     * pass of that loop rather than immediately. Exceptions from dismiss are printed, not thrown.
     */
    private void HideDialog() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                try {
                    if (mainProgress != null && mainProgress.isShowing()) {
                        mainProgress.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes sure a still-visible spinner is dismissed when the activity is torn down.
        HideDialog();
    }
}

/*
 * Shows the signed-in user's withdrawal history in a paged list. The adapter is built over a
 * shared list, then page 1 is requested from the server. Each Retrofit response strips the spinner
 * and load-more rows at the tail, adds only items with ids not already shown, and then either
 * enables paging for the next page or marks the end. When a request fails, a load-more button is
 * left at the tail so the user can retry. A blocking progress dialog covers the first load, and a
 * snackbar reports lost connectivity.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.Adapters.WithdrawHistoryAdapter;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory.ReceiveAmountHistoryItem;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReceiveAmountHistory.ReceiveAmountHistoryResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.ViewPager.OnLoadMoreListener;
import com.cloud.remotely.miner.usdt.tether.ViewPager.PageAppendListener;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Monitor;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReceiveAmountHistoryScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows in sampleJsonList may hold two placeholder kinds besides real history items: a null row
 * marks the loading spinner, and an item with id Constants.TYPE_REFRESH marks the load-more
 * button. Every helper below adds or strips these at the tail of the list.
 */
public class ReceiveAmountHistoryActivity extends AppCompatActivity implements View.OnClickListener, OnLoadMoreListener {
    /**
     * Created on the first ShowDialog call and reused afterwards. HideDialog and onDestroy dismiss
     * it but never clear it.
     */
    private ProgressDialog MainProgress;
    private ActivityReceiveAmountHistoryScreenBinding binding;
    private LinearLayout hideView;

    /**
     * The adapter receives this same list object, so every mutation here must be followed by the
     * matching notify call. Placeholder rows (null or TYPE_REFRESH) live only at its tail.
     */
    private final ArrayList<ReceiveAmountHistoryItem> sampleJsonList = new ArrayList<>();
    /**
     * Reset by refreshView. Set once a response reports no next page, and checked by
     * addOfflineData.
     */
    private boolean isOfflineAppend = false;

    private WithdrawHistoryAdapter withdrawHistoryAdapter;

    String TAG = "ReceiveAmountHistoryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receive_amount_history_screen);
        SplashActivity.setStatusBarGradiant(this);
        hideView = findViewById(R.id.hideView);
        binding.btnBack.setOnClickListener(this);
        // The banner loads only when the cached app settings allow ads and the constant does not
        // force them off. Otherwise its container is collapsed so it takes no space.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            FacebookAdsManagerAdsLib.loadBannerAds(ReceiveAmountHistoryActivity.this, findViewById(R.id.bannerAdView), hideView);
        } else {
            hideView.setVisibility(View.GONE);
        }
        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openChromeCustomTabUrl(ReceiveAmountHistoryActivity.this);
            }
        });
        // The order matters: the adapter must exist before refreshView, because the response
        // callbacks call withdrawHistoryAdapter without a null check.
        AddDataForGlobalRanking();
        refreshView();
        userRegisterNetworkCallback();
    }

    private void refreshView() {
        // The list is emptied before page 1 is requested, so getUniqueJsonList sees an empty list
        // and keeps every item of the first response.
        sampleJsonList.clear();
        isOfflineAppend = false;
        if (withdrawHistoryAdapter != null) {
            withdrawHistoryAdapter.notifyDataSetChanged();
        }
        getAllSample(1, false);
    }

    /**
     * The loading dialog opened here stays up until the first response or failure reaches
     * HideDialog.
     */
    private void AddDataForGlobalRanking() {
        ShowDialog(R.string.loading);
        withdrawHistoryAdapter = new WithdrawHistoryAdapter(ReceiveAmountHistoryActivity.this, sampleJsonList, binding.recyclerViewWithdrawHistory);
        binding.recyclerViewWithdrawHistory.setAdapter(withdrawHistoryAdapter);
        withdrawHistoryAdapter.setOnLoadMoreListener(ReceiveAmountHistoryActivity.this);
        withdrawHistoryAdapter.setPageAppendListener(new PageAppendListener() {
            @Override
            public void onPageAppendClick(int page) {
                Log.i(TAG, "onPageAppendClick : " + page);
                // The work is posted to the RecyclerView so the list change runs on its thread
                // after the current event. The last row is assumed to be the load-more button. On
                // an empty list the remove throws and is only logged.
                binding.recyclerViewWithdrawHistory.post(new Runnable() {
                    public void run() {
                        try {
                            //remove load more item
                            sampleJsonList.remove(sampleJsonList.size() - 1);
                            withdrawHistoryAdapter.notifyItemRemoved(sampleJsonList.size());
                            // isLoadMore is true, so onLoadMore appends the spinner and fetches
                            // the page passed in by the adapter.
                            onLoadMore(page, true);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onPageAppendClick() {

            }

            @Override
            public void showBottomToTop(boolean isTrue) {
                // Visibility is written only when it actually changes, which avoids needless
                // relayouts on repeated scroll callbacks.
                if (binding.btnBottomTop != null) {
                    if (isTrue) {
                        if (binding.btnBottomTop.getVisibility() != View.VISIBLE) {
                            binding.btnBottomTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (binding.btnBottomTop.getVisibility() != View.GONE) {
                            binding.btnBottomTop.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    private void userRegisterNetworkCallback() {
        Tovuti.from(ReceiveAmountHistoryActivity.this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                // Only a lost connection is reported. Regaining it does not reload the list.
                if (!isConnected) {
                    ErrorMessageInSnackBar("Please Turn On Your Internet Connection");
                }
            }
        });
    }

    private void ErrorMessageInSnackBar(String msg) {
        Snackbar mSnackBar;
        mSnackBar = Snackbar.make((binding.rootLay), msg, Snackbar.LENGTH_SHORT);
        mSnackBar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        mSnackBar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        // The keyboard is hidden before the snackbar appears so the bar is not drawn behind it.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        mSnackBar.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (MainProgress != null && MainProgress.isShowing()) {
            MainProgress.dismiss();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    public void onLoadMore(int page, Boolean isLoadMore) {
        Log.i(TAG, "onScrolled : onLoadMore " + page + ":" + isLoadMore);
        binding.recyclerViewWithdrawHistory.post(new Runnable() {
            public void run() {
                try {
                    // add loading item
                    sampleJsonList.add(null);
                    withdrawHistoryAdapter.notifyItemInserted(sampleJsonList.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
        if (isLoadMore) {
            Log.i(TAG, "Load More -> ");
            getAllSample(page, false);
        } else {
            Log.i(TAG, "Do nothing");
            binding.recyclerViewWithdrawHistory.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        //remove loading item
                        sampleJsonList.remove(sampleJsonList.size() - 1);
                        withdrawHistoryAdapter.notifyItemRemoved(sampleJsonList.size());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * showAllDataToUser is never read here.
     */
    private void getAllSample(Integer page, Boolean showAllDataToUser) {
        // Any load-more row is stripped before the request. Paging is switched off so the adapter
        // asks for nothing more until the response decides whether a next page exists.
        hidePageAppendView();
        if (withdrawHistoryAdapter != null) {
            withdrawHistoryAdapter.setStartPaging(false);
        }
        Log.i(TAG, "getAllSample : page : " + page);

        // The request carries the user key from HomeFragment, the page number, the page size and
        // the app id, all as strings.
        HashMap<String, String> param = new HashMap<>();
        param.put("user_key", HomeFragment.USER_KEY);
        param.put("pageNumber", String.valueOf(page));
        param.put("item_count", String.valueOf(Constants.TOTAL_ITEM_COUNT));
        param.put("appId", String.valueOf(Constants.APP_ID));
        RetrofitBaseClass.callReferralHistoryApi().getWithdrawalHistory(param).enqueue(new Callback<ReceiveAmountHistoryResponse>() {
            @Override
            public void onResponse(Call<ReceiveAmountHistoryResponse> call, Response<ReceiveAmountHistoryResponse> response) {
                // Both placeholders are removed first, so new items are appended directly after
                // the last real row.
                hidePageLoadView();
                hidePageAppendView();
                // The activity may have been closed while the request was in flight. If so, no
                // list work is done.
                if (AppUtils.isValidContext(ReceiveAmountHistoryActivity.this)) {
                    if (response.body() != null && response.body().getData() != null) {
                        // When the next-page flag is null, the list and paging state are left
                        // untouched. Only the empty-view toggle and the dialog dismissal below
                        // still run.
                        if (response.body().getData().isIsNextPage() != null) {
                            if (response.body().getData() != null && response.body().getData().getWithdrawHistory().size() > 0) {
                                withdrawHistoryAdapter.setLoaded();
                                // This local list shadows the field, which is why the field is
                                // reached through ReceiveAmountHistoryActivity.this below.
                                ArrayList<ReceiveAmountHistoryItem> sampleJsonList = new ArrayList<>(getUniqueJsonList(response.body().getData().getWithdrawHistory()));

                                if (page == 1) {
                                    if (sampleJsonList.size() > 0) {
                                        ReceiveAmountHistoryActivity.this.sampleJsonList.addAll(sampleJsonList);
                                        // The range starts at the item count minus the number of
                                        // added rows. For example, with 20 rows shown and 10
                                        // added, the count of 30 gives start 20 and count 10.
                                        withdrawHistoryAdapter.notifyItemRangeInserted(withdrawHistoryAdapter.getItemCount() - sampleJsonList.size(), sampleJsonList.size());
                                    } else {
                                        // This is reached on page 1 when every returned item was
                                        // already shown. appendOfflineData then only adds a
                                        // load-more button if more pages exist.
                                        appendOfflineData(page, response.body().getData().isIsNextPage());
                                    }
                                } else {
                                    ReceiveAmountHistoryActivity.this.sampleJsonList.addAll(sampleJsonList);
                                    withdrawHistoryAdapter.notifyItemRangeInserted(withdrawHistoryAdapter.getItemCount() - sampleJsonList.size(), sampleJsonList.size());
                                }
                            } else {
                                appendOfflineData(page, response.body().getData().isIsNextPage());
                            }

                            // With a next page, the adapter's counter becomes page + 1 (after page
                            // 2 it asks for 3). Otherwise paging stays off and isOfflineAppend is
                            // set.
                            if (response.body().getData().isIsNextPage()) {
                                Log.i(TAG, "Has more data");
                                withdrawHistoryAdapter.setPaginationCounter(page + 1);
                                withdrawHistoryAdapter.setStartPaging(true);
                            } else {
                                withdrawHistoryAdapter.setStartPaging(false);
                                addOfflineData();
                                isOfflineAppend = true;
                            }
                        }
                    } else {
                        ErrorMessageInSnackBar("Something went wrong please try again");
                    }
                } else {
                    ErrorMessageInSnackBar("Something went wrong please try again");
                }

                // An empty list hides the RecyclerView and shows txtMining1 instead. The check
                // reads the field, not the local list from above.
                if (sampleJsonList.isEmpty() || sampleJsonList == null) {
                    binding.recyclerViewWithdrawHistory.setVisibility(View.GONE);
                    binding.txtMining1.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerViewWithdrawHistory.setVisibility(View.VISIBLE);
                    binding.txtMining1.setVisibility(View.GONE);
                }

                // The dialog is dismissed on every response path, including error paths.
                HideDialog();
            }

            @Override
            public void onFailure(Call<ReceiveAmountHistoryResponse> call, Throwable t) {
                // After a failure the list stays visible, and hasMoreData is forced to true so a
                // load-more button is offered to retry.
                HideDialog();
                binding.recyclerViewWithdrawHistory.setVisibility(View.VISIBLE);
                binding.txtMining1.setVisibility(View.GONE);
                appendOfflineData(page, true);
            }
        });
    }


    /**
     * Both tail placeholders are stripped. The isOfflineAppend guard keeps the append step below
     * from running after the end of the data has been recorded.
     */
    private void addOfflineData() {
        hidePageLoadView();
        hidePageAppendView();
        if (!isOfflineAppend) {
            ArrayList<ReceiveAmountHistoryItem> sampleJsonList = new ArrayList<>();
            if (sampleJsonList.size() > 0) {
                this.sampleJsonList.addAll(sampleJsonList);
                withdrawHistoryAdapter.notifyItemInserted(withdrawHistoryAdapter.getItemCount());
                isOfflineAppend = true;
            }
        }
    }

    /**
     * Tail placeholders are always removed. A new load-more row is appended only when hasMoreData
     * is true, and showLoadMoreButton decides whether one is really needed.
     */
    private void appendOfflineData(int page, boolean hasMoreData) {
        hidePageLoadView();
        hidePageAppendView();
        if (page == 1) {
            // The page-1 branch is entered only when nothing is shown yet. Its local list shadows
            // the field, which is reached through this.
            if (sampleJsonList == null || sampleJsonList.size() == 0) {
                ArrayList<ReceiveAmountHistoryItem> sampleJsonList = new ArrayList<>();
                if (sampleJsonList.size() > 0) {
                    this.sampleJsonList.addAll(sampleJsonList);
                    withdrawHistoryAdapter.notifyItemInserted(withdrawHistoryAdapter.getItemCount());
                    isOfflineAppend = true;
                }
            }
        }


        if (hasMoreData) {
            showLoadMoreButton();
        }
    }

    /**
     * Only a null tail row is removed, so real items and a load-more row are never touched. After
     * the removal, size() equals the old last index, which is the position reported to the
     * adapter.
     */
    private void hidePageLoadView() {
        if (sampleJsonList.size() > 0) {
            if (sampleJsonList.get(sampleJsonList.size() - 1) == null) {
                try {
                    //remove loading item
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    withdrawHistoryAdapter.notifyItemRemoved(sampleJsonList.size());
                    Log.i(TAG, "Remove Page Indicator.");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * First the last row is checked, then the one before it, because the button can sit just below
     * a spinner. For example, [a, b, REFRESH, null] has a null last row, so index 2 is removed and
     * the adapter is told about position 2. When the last row itself is the button, the method
     * returns after removing it.
     */
    private void hidePageAppendView() {
        try {
            if (sampleJsonList.size() > 0) {
                if (sampleJsonList.get(sampleJsonList.size() - 1) != null && sampleJsonList.get(sampleJsonList.size() - 1).getId() != null) {
                    if (sampleJsonList.get(sampleJsonList.size() - 1).getId() == Constants.TYPE_REFRESH) {
                        //remove load more item
                        sampleJsonList.remove(sampleJsonList.size() - 1);
                        withdrawHistoryAdapter.notifyItemRemoved(sampleJsonList.size());
                        return;
                    }
                }
            }
            if (sampleJsonList.size() > 1) {
                if (sampleJsonList.get(sampleJsonList.size() - 2) != null && sampleJsonList.get(sampleJsonList.size() - 2).getId() != null) {
                    if (sampleJsonList.get(sampleJsonList.size() - 2).getId() == Constants.TYPE_REFRESH) {
                        //remove load more item
                        sampleJsonList.remove(sampleJsonList.size() - 2);
                        withdrawHistoryAdapter.notifyItemRemoved(sampleJsonList.size() - 1);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * setLoaded runs before the button is posted, so the adapter can page again once the button is
     * used.
     */
    private void showLoadMoreButton() {
        withdrawHistoryAdapter.setLoaded();
        binding.recyclerViewWithdrawHistory.post(new Runnable() {
            public void run() {
                try {
                    // add load more item
                    if (sampleJsonList.size() == 0 || sampleJsonList.get(sampleJsonList.size() - 1) != null && sampleJsonList.get(sampleJsonList.size() - 1).getId() != Constants.TYPE_REFRESH) {
                        sampleJsonList.add(new ReceiveAmountHistoryItem(Constants.TYPE_REFRESH));
                        withdrawHistoryAdapter.notifyItemInserted(sampleJsonList.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With an empty list, all response items are taken as they are, with no check among
     * themselves. Otherwise each response id is compared against every non-null row shown. For
     * example, shown ids {1, 2} and response ids {2, 3} give [3]. The cost grows with response
     * size times list size.
     */
    private ArrayList<ReceiveAmountHistoryItem> getUniqueJsonList(ArrayList<ReceiveAmountHistoryItem> responseData) {
        ArrayList<ReceiveAmountHistoryItem> uniqueJsonList = new ArrayList<>();
        if (sampleJsonList.size() == 0) {
            uniqueJsonList.clear();
            uniqueJsonList.addAll(responseData);

        } else {
            // When the list is not empty and the response is null or empty, the result is an empty
            // list.
            if (responseData == null || responseData.size() == 0) {

            } else {
                for (int response = 0; response < responseData.size(); response++) {
                    boolean isUniqueData = true;
                    int tempId = responseData.get(response).getId();
                    for (int varOldData = 0; varOldData < sampleJsonList.size(); varOldData++) {
                        if (sampleJsonList.get(varOldData) != null) {
                            if (sampleJsonList.get(varOldData).getId() == tempId) {
                                isUniqueData = false;
                            }
                        }
                    }
                    if (isUniqueData) {
                        uniqueJsonList.add(responseData.get(response));
                    }
                }
            }
        }
        return uniqueJsonList;
    }

    /**
     * Left empty: this screen pages only through onLoadMore.
     */
    @Override
    public void onPopularTagLoadMore(int page, Boolean isLoadMore) {

    }

    /**
     * The dialog is created once and not cancelable. Later calls only swap the message and show it
     * again if it was hidden. Nothing happens if the activity is no longer a valid context.
     */
    public void ShowDialog(int strID) {
        try {
            if (AppUtils.isValidContext(this)) {
                if (MainProgress == null) {
                    MainProgress = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    MainProgress.setMessage(getString(strID));
                    MainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    MainProgress.setIndeterminate(true);
                    MainProgress.setCancelable(false);
                    MainProgress.show();
                } else {
                    if (MainProgress.isShowing()) {
                        MainProgress.setMessage(getString(strID));
                    } else {
                        if (!MainProgress.isShowing()) {
                            MainProgress.setMessage(getString(strID));
                            MainProgress.show();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The dismissal is posted through a Handler on the calling thread's looper, so it runs after
     * the list changes and notify calls made earlier in the same callback.
     */
    private void HideDialog() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (MainProgress != null) {
                        if (MainProgress.isShowing()) {
                            MainProgress.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}

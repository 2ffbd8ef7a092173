/*
 * Runs the app's two-tab home screen, with a Home page and a settings page in a pager that can't
 * be swiped, custom tab views and an optional banner ad, and ties that screen to plan and billing
 * state. A connectivity monitor drives the rest: on each reconnect it fetches the plan list and
 * the user's current server plan and starts the billing client, which then reports back through
 * the listener methods here. SKU detail results refresh the cached prices in
 * SharedPreferencesManager and then trigger a purchase query. Purchase results wait until the
 * current plan has loaded, then mark the user ad-free and push the matching plan to the server. On
 * some billing errors the stored purchase JSON is checked again locally against a seven-day
 * window.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan.GetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SetPlan.SetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing.USDTPurchaseBillingClient;
import com.cloud.remotely.miner.usdt.tether.Dialog.ConnectionErrorDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.ViewPager.NonSwipeableViewPager_Poster;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Monitor;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the BillingUpdatesListener of the USDTPurchaseBillingClient singleton in
 * initInAppPayment, so every billing callback below lands on the activity instance that registered
 * last. Network callbacks and billing callbacks share plan state: Current_plan, setCurrentPlan,
 * IS_PLAN_EXPIRE and plansDataArrayList_INAPP are written by the Retrofit responses and read when
 * purchases are processed.
 */
public class MainActivity extends AppCompatActivity implements USDTPurchaseBillingClient.BillingUpdatesListener {


    /**
     * Tab selection codes: the tab listener sets SELECT_TYPE to 1 when tab 0 is chosen and to 3
     * when tab 1 is chosen. SELECT_TYPE is static and public, so other classes can read it without
     * a reference to this activity.
     */
    public final static int ACTION_FEATURE = 1;
    public final static int ACTION_MYDESIGN = 3;
    public static int SELECT_TYPE = ACTION_FEATURE;
    /**
     * Static, and reassigned on every onCreate, so it always points at the TabLayout of the most
     * recently created instance.
     */
    public static TabLayout tabLayout;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Starts true and is overwritten in onSkuDetailsResponse each time a subscription SKU reports
     * a currency code; the last SKU processed in a batch decides the value.
     */
    public static boolean IS_IN_INDIA = true;
    /**
     * Tier selectors. Values 1 to 5 pick a subscription product ID in getSubsUnit_ID, and 6 marks
     * the one-time purchase in setCurrentPurchaseType. The sum DAY_FIVE + DAY_TWO is also used as
     * the 7-day validity length in isMiningValideSubscription.
     */
    private static final int ONE_TIME = 6;
    private static final int DAY_FIVE = 5;
    private static final int DAY_FOUR = 4;
    private static final int DAY_THREE = 3;
    private static final int DAY_TWO = 2;
    private static final int DAY_ONE = 1;
    /**
     * Parsed from a string resource in AddinitPaymentVariables. Integer.parseInt throws
     * NumberFormatException if that resource is not an integer, which would abort onCreate.
     */
    private static int DEFAULT_PURCHASE_SELECTION;
    /**
     * True for 2000 ms after the first back press on the Home tab; a second press inside that
     * window exits.
     */
    private boolean userDoubleBackToExitPressedOnce = false;
    private boolean isStateSaved = false;
    /**
     * Replaced by the server's plan id in getCurrentPlanApi. setAutoPurchaseUser compares it with
     * plan-list ids to decide whether the plan must be set again.
     */
    private int Current_plan = 36;
    /**
     * Becomes true only after getCurrentPlanApi has read a plan id. The purchase poller in
     * onQueryPurchasesResponse waits for it, so purchases are never matched against the initial
     * Current_plan.
     */
    private boolean setCurrentPlan = false;
    /**
     * Product IDs stay empty until AddinitPaymentVariables fills them, so getSubsUnit_ID returns
     * "" for every tier before that call.
     */
    private String BASIC_PURCHASE_USER_ID = "";
    private String SILVER_PURCHASE_USER_ID = "";
    private String STANDARD_PURCHASE_USER_ID = "";
    private String GOLD_PURCHASE_USER_ID = "";
    private String DIAMOND_PURCHASE_USER_ID = "";
    private String APPLICATION_USER_PURCHASE_TYPE = "";
    /**
     * Left as "" when none of the branches in setCurrentPurchaseType match. In that case
     * isCurrentPurchaseTypeInApp is false and userHasAlreadyOwnedPremium takes the subscription
     * path.
     */
    private String CURRANT_USER_PURCHASE_TYPE = "";
    private String PURCHASE_USER_ID_AD_FREE = "";
    private String PURCHASE_USER_TYPE_BOTH = "";
    private String PURCHASE_USER_TYPE_INAPP = "";
    private String PURCHASE_USER_TYPE_SUB = "";
    private String appNAME = "USDT Mining";
    /**
     * Set by initInAppPayment so that onResume starts billing only if the connectivity callback
     * has not already done it.
     */
    private boolean isUserInitPayment = false;
    /**
     * Holds the most recently shown connection dialog, so a later reconnect can dismiss it.
     */
    private ConnectionErrorDialogFragment internetDialogFragment;
    private String errorNoUnableToConnect = "";
    private Gson gson;
    /**
     * Computed from the server plan's end time in getCurrentPlanApi. setAutoPurchaseUser reads it
     * to set the same plan again once it has lapsed.
     */
    private boolean IS_PLAN_EXPIRE = false;
    /**
     * Server plan list in server order. setAutoPurchaseUser reads it by index 0 to 4, one index
     * per subscription tier, so the order of the response matters. The reference is final; only
     * the contents are replaced.
     */
    private final ArrayList<PlanOptionData> plansDataArrayList_INAPP = new ArrayList<>();
    private LinearLayout hideView;
    private NonSwipeableViewPager_Poster viewPager;
    private ViewPagerAdapter adapter;
    private FrameLayout btnSetting;

    /**
     * Puts one drawable on the side picked by pos: 1 left, 2 right, 3 top, 4 bottom. Any other pos
     * does nothing. Each call clears the other three sides because the remaining arguments are
     * null. Nothing happens if the context fails AppUtils.isValidContext or the TextView is null.
     */
    public static void setVectorForPreLollipop(TextView textView, int resourceId, Context context, int pos) {
        if (AppUtils.isValidContext(context) && textView != null) {
            Drawable img = context.getResources().getDrawable(resourceId, context.getTheme());
            //this will set the image to textView on left side when you pass pos=1 from the java file
            switch (pos) {
                case 1:
                    textView.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null); // left
                    break;
                case 2:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null); // right
                    break;
                case 3:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, img, null, null); // top
                    break;
                case 4:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, img); // bottom
                    break;
            }
        } else {
            Log.i(TAG, "setVectorForPreLollipop: Activity NULL");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before any callback is registered, because the connectivity and
        // billing callbacks later use btnSetting and the tab views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Cached once here so the billing callbacks can show it without another resource lookup.
        errorNoUnableToConnect = getString(R.string.err_no_unable_to_connect);
        tabLayout = findViewById(R.id.tabLayout);

        btnSetting = findViewById(R.id.btnSetting);
        viewPager = findViewById(R.id.viewPager);
        hideView = findViewById(R.id.hideView);
        if (savedInstanceState != null) {
            // Restored flag from onSaveInstanceState; it is read here only and stays false on a
            // fresh start.
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        } else {
            Log.e(TAG, "** savedInstanceState is null **");
        }
        // Registered before the payment IDs are loaded. initInAppPayment, which reads those IDs,
        // is reached later from the connectivity callback or from onResume.
        userRegisterNetworkCallback();
        AddinitPaymentVariables();
        // The banner loads only when the remote app setting allows ads and
        // Constants.CONST_FORCE_DISABLE_ADS is false; otherwise its container is hidden so it
        // takes no space.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            FacebookAdsManagerAdsLib.loadBannerAds(this, findViewById(R.id.bannerAdView), hideView);
        } else {
            hideView.setVisibility(View.GONE);
        }
        // TabLayout builds its tabs from the adapter's page titles once setupViewPager attaches
        // the adapter. setupTabIcons must come after that because it replaces the view of each tab
        // that already exists.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        setupTabIcons();
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any open keyboard is hidden whenever the page changes, provided the activity is
                // still a valid context.
                if (AppUtils.isValidContext(MainActivity.this)) {
                    AppUtils.hideKeyBoard(MainActivity.this);//hide keyboard on tab change

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Selection turns the label white and swaps in the selected icon; unselection restores the
        // label color and the default icon. Only tabs 0 and 1 are handled, matching the adapter's
        // two pages.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                               @Override
                                               public void onTabSelected(TabLayout.Tab tab) {
                                                   Log.e(TAG, "TAB Change..." + tab.getText());
                                                   Log.i(TAG, tab.getPosition() + "");
                                                   if (tab != null) {
                                                       View view = tab.getCustomView();
                                                       if (view != null) {
                                                           // The custom tab view comes from getCustomView. A
                                                           // view's findViewById also matches the view itself,
                                                           // so a root TextView whose id is tab is returned
                                                           // here.
                                                           TextView tv = view.findViewById(R.id.tab);               // TextView of Custom Tab Layout which have to be maximized on select of tab
                                                           tv.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                                                           int position = tab.getPosition();
                                                           switch (position) {

                                                               case 0:
                                                                   SELECT_TYPE = ACTION_FEATURE;
                                                                   // Position 3 puts the icon above the label, matching
                                                                   // the layout used in getCustomView.
                                                                   setVectorForPreLollipop(tv, R.drawable.ic_template_selected, MainActivity.this, 3);
                                                                   break;
                                                               case 1:
                                                                   SELECT_TYPE = ACTION_MYDESIGN;
                                                                   setVectorForPreLollipop(tv, R.drawable.ic_mydesign, MainActivity.this, 3);
                                                                   break;
                                                           }
                                                       }
                                                   }
                                               }

                                               // Mirror of onTabSelected, resetting the tab that
                                               // just lost focus to its normal look.
                                               @Override
                                               public void onTabUnselected(TabLayout.Tab tab) {
                                                   Log.e(TAG, "[onTabUnselected] ");
                                                   if (tab != null) {
                                                       View view = tab.getCustomView();
                                                       if (view != null) {
                                                           TextView tv = view.findViewById(R.id.tab);               // TextView of Custom Tab Layout which have to be minimized on deselect of tab
                                                           tv.setTextColor(getApplicationContext().getResources().getColor(R.color.ic_home_label));
                                                           int position = tab.getPosition();
                                                           switch (position) {

                                                               case 0:
                                                                   setVectorForPreLollipop(tv, R.drawable.home_icon, MainActivity.this, 3);

                                                                   break;
                                                               case 1:
                                                                   setVectorForPreLollipop(tv, R.drawable.mine_icon, MainActivity.this, 3);
                                                                   break;
                                                           }
                                                       }
                                                   }
                                               }

                                               @Override
                                               public void onTabReselected(TabLayout.Tab tab) {
                                                   Log.i(TAG, "[onTabReselected] ");
                                               }
                                           }
        );
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state;
     * the other page stays started.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * setupTabIcons, which sets the text and icon
     * for each tab. You can change them here.
     */
    private final String[] tabTitle = {"Home", "Mine"};
    /**
     * Indexed in parallel with tabTitle and the pager positions: entry i styles tab i.
     */
    private int[] tabIcons = {R.drawable.home_icon, R.drawable.mine_icon};

    /**
     * Replaces each tab's default view with an inflated label plus icon, then styles the tab that
     * is already selected.
     */
    private void setupTabIcons() {
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getCustomView(i));
                }
            }
            // Needed because the tab listener is added later in onCreate, and it fires only on
            // changes, never for the initial selection.
            setTabSelected(tabLayout.getSelectedTabPosition());
        }
    }

    private TextView getCustomView(int position) {
        // Inflated with a null parent, so layout params on the XML root are dropped; TabLayout
        // supplies its own. The position must be 0 or 1, or tabTitle throws
        // ArrayIndexOutOfBoundsException.
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.poster_home_screen_custom_tab, null);
        view.setText(tabTitle[position]);
        if (tabIcons != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(MainActivity.this, tabIcons[position]), null, null);
        }
        return view;
    }

    /**
     * Gives the initially selected tab its selected look. A position of -1, meaning nothing is
     * selected, makes getTabAt return null and nothing changes.
     */
    private void setTabSelected(int position) {
        Log.i(TAG, "[settabSelected] ");
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView tv = view.findViewById(R.id.tab);
                tv.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                int posi = tab.getPosition();
                switch (posi) {
                    case 0:
                        tv.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

                        setVectorForPreLollipop(tv, R.drawable.ic_template_selected, MainActivity.this, 3);
                        Log.i(TAG, "setTabSelected:Home ");
                        break;
                    case 1:
                        tv.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                        setVectorForPreLollipop(tv, R.drawable.ic_mydesign, MainActivity.this, 3);
                        break;
                }
            }
        }
    }

    /**
     * Every connect event runs the plan list fetch, the current-plan fetch and the billing start
     * again, so repeated reconnects repeat all three. Any exception thrown while starting them is
     * only printed.
     */
    private void userRegisterNetworkCallback() {
        Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (!isConnected) {
                    // Each disconnect creates and shows a new dialog and overwrites the stored
                    // reference.
                    noInterNetConnectionDialog();
                } else {
                    try {
                        // Dismisses only a dialog that is attached and visible, so a dialog that
                        // was never shown or was already closed is left alone.
                        if (internetDialogFragment != null && internetDialogFragment.isAdded() && internetDialogFragment.isVisible()) {
                            internetDialogFragment.dismiss();
                        }
                        getIAPPlan();
                        getCurrentPlanApi();
                        initInAppPayment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    private void getIAPPlan() {
        // The numeric parameters are sent as they stand. The response fills the list that
        // setAutoPurchaseUser indexes.
        final HashMap<String, Integer> paramas = new HashMap<>();
        paramas.put("app_id", 4);
        paramas.put("category", 1);
        Call<PlanOptionResponse> call = RetrofitBaseClass.callMyApi().getAppPlan(paramas);
        call.enqueue(new Callback<PlanOptionResponse>() {
            @Override
            public void onResponse(@NonNull Call<PlanOptionResponse> call, @NonNull Response<PlanOptionResponse> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (plansDataArrayList_INAPP != null) {
                            // Clearing before adding keeps the list equal to the latest server
                            // data in server order; a failed or empty response leaves the previous
                            // contents in place.
                            plansDataArrayList_INAPP.clear();
                            plansDataArrayList_INAPP.addAll(response.body().getData());
                            Log.i(TAG, "plansDataArrayList_INAPP : plansDataArrayList_INAPP ");
                        }

                    }
                }
            }

            // Failure is ignored, so the plan list keeps whatever it held before.
            @Override
            public void onFailure(@NonNull Call<PlanOptionResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Posts the chosen plan id with the stored user key. Any response with a body triggers
     * getCurrentPlanApi again, so Current_plan and IS_PLAN_EXPIRE reflect the change.
     */
    private void SetCurrentPlan(String id) {
        final HashMap<String, String> paramas = new HashMap<>();
        paramas.put("appId", String.valueOf(4));
        paramas.put("planId", String.valueOf(id));
        paramas.put("userId", (SharedPreferencesManager.getInstance().getLoginApi().getUserKey()));
        Call<SetPlanResponse> call = RetrofitBaseClass.callPlanApi().setCurrentPlan(paramas);
        call.enqueue(new Callback<SetPlanResponse>() {
            @Override
            public void onResponse(@NonNull Call<SetPlanResponse> call, @NonNull Response<SetPlanResponse> response) {
                if (response.body() != null) {
                    getCurrentPlanApi();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SetPlanResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Reads the user's current plan from the server. Two checks run in order on the same response:
     * a sign-out check on the message, then the plan id and the expiry.
     */
    private void getCurrentPlanApi() {
        final HashMap<String, String> paramas = new HashMap<>();
        paramas.put("appId", String.valueOf(4));
        paramas.put("userId", (SharedPreferencesManager.getInstance().getLoginApi().getUserKey()));
        Log.i(TAG, "getCurrentPlanApi:1 ");
        Call<GetPlanResponse> call = RetrofitBaseClass.callPlanApi().getCurrentPlan(paramas);
        call.enqueue(new Callback<GetPlanResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetPlanResponse> call, @NonNull Response<GetPlanResponse> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().getMessage() != null) {
                            // An exact message of "User not found." clears the Firebase session
                            // and the stored login and refer data. SignInActivity then opens in a
                            // fresh task, and finishAffinity closes this task.
                            if (response.body().getMessage().equals("User not found.")) {
                                FirebaseAuth.getInstance().signOut();
                                SharedPreferencesManager.getInstance().SetLoginApi(null);
                                SharedPreferencesManager.getInstance().SetReferUserApi(null);
                                Intent intent = new Intent(MainActivity.this, SignInActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after the sign-out branch, so plan fields may still be written on an
                // activity that is finishing.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        try {
                            // If getPlanId throws, setCurrentPlan stays false and the purchase
                            // poller keeps waiting.
                            Current_plan = response.body().getData().getPlanId();
                            Constants.CURRENT_PLAN = response.body().getData().getPlanId();
                            setCurrentPlan = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The end time is a string of epoch milliseconds. Example: end
                            // 1,000,000 and now 400,000 give 600,000 ms, or 600 s left, so the
                            // plan is not expired. Since toSeconds truncates toward zero, -999 ms
                            // becomes 0 s and still counts as not expired. A non-numeric value
                            // throws, goes to Crashlytics, and leaves IS_PLAN_EXPIRE unchanged.
                            String date = response.body().getData().getEndTime();
                            long date_long = Long.parseLong(date);
                            long remainingDateDifferent = date_long - System.currentTimeMillis();
                            long remainingDateDifferent_sec = TimeUnit.MILLISECONDS.toSeconds(remainingDateDifferent);
                            IS_PLAN_EXPIRE = remainingDateDifferent_sec < 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetPlanResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Shows a full-screen dialog that can't be cancelled while offline. DialogFragment.show throws
     * IllegalStateException after the state has been saved; the catch prints it and no dialog
     * appears.
     */
    private void noInterNetConnectionDialog() {
        try {
            if (AppUtils.isValidContext(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    internetDialogFragment = new ConnectionErrorDialogFragment();
                    internetDialogFragment.setCancelable(false);
                    internetDialogFragment.setContext(this);
                    internetDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    internetDialogFragment.show(fragmentManager, ConnectionErrorDialogFragment.class.getName());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Set before super so the flag is part of the saved bundle that onCreate reads back.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
        Log.e(TAG, "onSaveInstanceState");
    }

    /**
     * Loads every product ID and purchase type from string resources, then picks the current
     * purchase type. It must run before prepareSkuList or getSubsUnit_ID are used, or they see
     * empty IDs.
     */
    private void AddinitPaymentVariables() {
        BASIC_PURCHASE_USER_ID = getString(R.string.BASIC_PURCHASE_ID);
        STANDARD_PURCHASE_USER_ID = getString(R.string.STANDARD_PURCHASE_ID);
        SILVER_PURCHASE_USER_ID = getString(R.string.SILVER_PURCHASE_ID);
        GOLD_PURCHASE_USER_ID = getString(R.string.GOLD_PURCHASE_ID);
        DIAMOND_PURCHASE_USER_ID = getString(R.string.DIAMOND_PURCHASE_ID);

        PURCHASE_USER_ID_AD_FREE = getString(R.string.PURCHASE_ID_AD_FREE);
        PURCHASE_USER_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_USER_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_USER_TYPE_BOTH = getString(R.string.BOTH);
        APPLICATION_USER_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);
        DEFAULT_PURCHASE_SELECTION = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        setCurrentPurchaseType();
    }

    /**
     * Decides between one-time and subscription purchases. Example: if the application type equals
     * BOTH and the default selection is 3, the type is SUB; with 6 it is INAPP. Any other
     * selection, or a type matching none of the three strings, leaves the value unchanged.
     */
    private void setCurrentPurchaseType() {
        Log.i(TAG, "setCurrentPurchaseType: ");
        if (isApplicationPurchaseTypeInApp()) {
            CURRANT_USER_PURCHASE_TYPE = PURCHASE_USER_TYPE_INAPP;
        } else if (isApplicationPurchaseTypeSubs()) {
            CURRANT_USER_PURCHASE_TYPE = PURCHASE_USER_TYPE_SUB;
        } else if (isApplicationPurchaseTypeBoth()) {
            switch (DEFAULT_PURCHASE_SELECTION) {
                case DAY_ONE:
                case DAY_TWO:
                case DAY_THREE:
                case DAY_FOUR:
                case DAY_FIVE:
                    CURRANT_USER_PURCHASE_TYPE = PURCHASE_USER_TYPE_SUB;
                    break;
                case ONE_TIME:
                    CURRANT_USER_PURCHASE_TYPE = PURCHASE_USER_TYPE_INAPP;
                    break;

            }
        }

    }

    /**
     * Plain string equality between two resource values; the first matching check in
     * setCurrentPurchaseType wins.
     */
    private boolean isApplicationPurchaseTypeInApp() {
        Log.i(TAG, "isApplicationPurchaseTypeInApp: ");
        return APPLICATION_USER_PURCHASE_TYPE.equals(PURCHASE_USER_TYPE_INAPP);
    }

    private boolean isApplicationPurchaseTypeSubs() {
        Log.i(TAG, "isApplicationPurchaseTypeSubs: ");
        return APPLICATION_USER_PURCHASE_TYPE.equals(PURCHASE_USER_TYPE_SUB);
    }

    private boolean isApplicationPurchaseTypeBoth() {
        Log.i(TAG, "isApplicationPurchaseTypeBoth: ");
        return APPLICATION_USER_PURCHASE_TYPE.equals(PURCHASE_USER_TYPE_BOTH);
    }

    /**
     * The order matters. The listener is registered first so results reach this activity, and the
     * SKU lists are handed over before queryInventory is called.
     */
    private void initInAppPayment() {
        isUserInitPayment = true;
        USDTPurchaseBillingClient.getInstance().setBillingUpdatesListener(this, this);
        prepareSkuList();
        USDTPurchaseBillingClient.getInstance().queryInventory(false);
    }

    @SuppressWarnings("LawOfDemeter")
    private void prepareSkuList() {
        ArrayList<String> skuList = new ArrayList<>();
        ArrayList<String> subsList = new ArrayList<>();

        if (isApplicationPurchaseTypeInApp()) {
            skuList.add(PURCHASE_USER_ID_AD_FREE);

        } else if (isApplicationPurchaseTypeSubs()) {

            String basic_price_sub_unit_id = getSubsUnit_ID(DAY_ONE);
            // Tiers whose resource ID is empty are left out. Example: with an empty silver ID,
            // subsList ends up with four entries.
            if (!(basic_price_sub_unit_id == null || basic_price_sub_unit_id.isEmpty())) {
                subsList.add(basic_price_sub_unit_id);
            }
            String standard_price_sub_unit_id = getSubsUnit_ID(DAY_TWO);
            if (!(standard_price_sub_unit_id == null || standard_price_sub_unit_id.isEmpty())) {
                subsList.add(standard_price_sub_unit_id);
            }
            String silver_price_sub_unit_id = getSubsUnit_ID(DAY_THREE);
            if (!(silver_price_sub_unit_id == null || silver_price_sub_unit_id.isEmpty())) {
                subsList.add(silver_price_sub_unit_id);
            }
            String gold_price_sub_unit_id = getSubsUnit_ID(DAY_FOUR);
            if (!(gold_price_sub_unit_id == null || gold_price_sub_unit_id.isEmpty())) {
                subsList.add(gold_price_sub_unit_id);
            }
            String diamond_price_sub_unit_id = getSubsUnit_ID(DAY_FIVE);
            if (!(diamond_price_sub_unit_id == null || diamond_price_sub_unit_id.isEmpty())) {
                subsList.add(diamond_price_sub_unit_id);
            }
        } else if (isApplicationPurchaseTypeBoth()) {
            skuList.add(PURCHASE_USER_ID_AD_FREE);
            String basic_price_sub_unit_id = getSubsUnit_ID(DAY_ONE);
            if (!(basic_price_sub_unit_id == null || basic_price_sub_unit_id.isEmpty())) {
                subsList.add(basic_price_sub_unit_id);
            }
            String standard_price_sub_unit_id = getSubsUnit_ID(DAY_TWO);
            if (!(standard_price_sub_unit_id == null || standard_price_sub_unit_id.isEmpty())) {
                subsList.add(standard_price_sub_unit_id);
            }
            String silver_price_sub_unit_id = getSubsUnit_ID(DAY_THREE);
            if (!(silver_price_sub_unit_id == null || silver_price_sub_unit_id.isEmpty())) {
                subsList.add(silver_price_sub_unit_id);
            }
            String gold_price_sub_unit_id = getSubsUnit_ID(DAY_FOUR);
            if (!(gold_price_sub_unit_id == null || gold_price_sub_unit_id.isEmpty())) {
                subsList.add(gold_price_sub_unit_id);
            }
            String diamond_price_sub_unit_id = getSubsUnit_ID(DAY_FIVE);
            if (!(diamond_price_sub_unit_id == null || diamond_price_sub_unit_id.isEmpty())) {
                subsList.add(diamond_price_sub_unit_id);
            }
        }

        // Both lists are always passed, even if empty.
        USDTPurchaseBillingClient.getInstance().setSkuList(skuList, subsList);
    }

    @SuppressWarnings("LawOfDemeter")
    private String getSubsUnit_ID(int itemType) {
        Log.i(TAG, "getSubsUnit_ID: ");
        String sub_unit_id = "";
        switch (itemType) {
            case DAY_ONE:
                sub_unit_id = BASIC_PURCHASE_USER_ID;
                break;
            case DAY_TWO:
                sub_unit_id = STANDARD_PURCHASE_USER_ID;
                break;
            case DAY_THREE:
                sub_unit_id = SILVER_PURCHASE_USER_ID;
                break;
            case DAY_FOUR:
                sub_unit_id = GOLD_PURCHASE_USER_ID;
                break;
            case DAY_FIVE:
                sub_unit_id = DIAMOND_PURCHASE_USER_ID;
                break;
        }
        return sub_unit_id;
    }

    @Override
    public void onBillingClientSetupFinished() {
        // Only delegates to the interface's default behavior; nothing extra happens here.
        USDTPurchaseBillingClient.BillingUpdatesListener.super.onBillingClientSetupFinished();
    }

    @Override
    public void onBillingClientRetryFailed(USDTPurchaseBillingClient.RetryComeFrom retry_type) {
        // The snackbar appears only if the activity is still valid; the retry source is then
        // logged either way.
        if (AppUtils.isValidContext(MainActivity.this)) {
            Log.i(TAG, " >>> onReBuildBillingClient <<< : showSnackBar -> ");
            showSnackBar(errorNoUnableToConnect);
        }
        retryComeFrom(retry_type);
    }

    private void retryComeFrom(USDTPurchaseBillingClient.RetryComeFrom retry_type) {
        switch (retry_type) {
            case QUERY_INVENTORY:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_INVENTORY -> ");
                break;
            case QUERY_PURCHASE:
                Log.i(TAG, " >>> retryComeFrom <<< : QUERY_PURCHASE -> ");
                break;
            default:
                Log.i(TAG, "<<< retryComeFrom >>>: NONE ");
                break;
        }

    }

    /**
     * The snackbar is anchored on btnSetting. A null button, an invalid activity, or a null or
     * empty message shows nothing, and any Throwable from Snackbar is printed, not thrown.
     */
    private void showSnackBar(String message) {
        try {
            if (btnSetting != null && AppUtils.isValidContext(MainActivity.this) && (message != null && !message.isEmpty()))
                Snackbar.make(btnSetting, message, Snackbar.LENGTH_LONG).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onQueryPurchasesFailed(int responseCode, String msg, int where_come_from) {
        // where_come_from 0 labels the report as a connection or purchase-flow error and 1 as a
        // purchase-query error; other values leave the method and purpose labels empty. The report
        // string built below is then logged or recorded depending on the response code.
        String come_from_class_name = "InAppBilling";
        String come_from_method_name = "";
        String exp_purpose = "";
        String report = "";
        switch (where_come_from) {
            case 0:
                come_from_method_name = "establishConnection ";
                exp_purpose = "onPurchasesUpdated()";
                report = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                come_from_method_name = "queryPurchasesAsync ";
                exp_purpose = "onQueryPurchasesResponse()";
                report = "Error occurred while QueryPurchase failed.";
                break;
        }
        String exception_msg = AppUtils.throwFatalWithParams(come_from_class_name, come_from_method_name, exp_purpose, report, responseCode, appNAME, msg);
        switch (responseCode) {
            // Temporary or item-level problems only log the report and show Play's message to the
            // user.
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + msg);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                showSnackBar(msg);
                break;
            // A cancellation by the user is only logged; no report is recorded and nothing is
            // shown.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + msg);
                break;

            // When billing is unavailable the live state can't be queried, so the report is
            // recorded and the stored purchase is checked again locally.
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + msg);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                if (FirebaseCrashlytics.getInstance() != null)
                    FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
                setUserPurchaseStateAfterBillingError();
                break;
            // Play says the item is already owned, so the user is marked as a purchaser without a
            // new purchase record.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + msg);
                userHasAlreadyOwnedPremium();
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
            // Developer errors, generic errors and any unknown code are only logged and sent to
            // Crashlytics as non-fatal exceptions.
            default:
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> " + msg);
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> " + exception_msg);
                if (FirebaseCrashlytics.getInstance() != null)
                    FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
                break;

        }
    }

    @SuppressWarnings("LawOfDemeter")
    private void userHasAlreadyOwnedPremium() {
        // Both branches set the same ad-free flag; the current purchase type only picks which
        // helper runs.
        if (isCurrentPurchaseTypeInApp())
            userHasPurchasedPremiumInApp();
        else
            userHasPurchasedPremiumSubs();
    }

    private void userHasPurchasedPremiumInApp() {
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(true);
    }

    private void userHasPurchasedPremiumSubs() {
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(true);
    }

    private boolean isCurrentPurchaseTypeInApp() {
        Log.i(TAG, "isCurrentPurchaseTypeInApp: ");
        return CURRANT_USER_PURCHASE_TYPE.equals(PURCHASE_USER_TYPE_INAPP);
    }

    /**
     * Offline fallback for BILLING_UNAVAILABLE. If the stored flag says purchased, the stored
     * Purchase JSON is parsed and its first non-empty SKU is checked with
     * isMiningValideSubscription; a lapsed or unusable record clears the purchase state. A stored
     * flag of false leaves everything as it is.
     */
    private void setUserPurchaseStateAfterBillingError() {
        if (SharedPreferencesManager.getInstance().isPurchasedAdFree()) {
            if (SharedPreferencesManager.getInstance().getKeyPurchasedDetail() != null && !SharedPreferencesManager.getInstance().getKeyPurchasedDetail().isEmpty()) {
                String purchase_sku_id = "";
                long purchaseTime = 0L;
                Purchase purchase = null;
                try {
                    // The JSON is what successfullyPurchase stored through Gson. A parse failure
                    // leaves purchase null, which the check below treats as not purchased.
                    purchase = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getKeyPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (purchase != null && purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                    // Only the first non-empty SKU is used, even if the purchase lists several.
                    for (String sku : purchase.getSkus()) {
                        if (sku != null && sku.length() > 0) {
                            purchase_sku_id = sku;
                            break;
                        }
                    }
                }
                if (purchase != null && purchase.getPurchaseTime() != 0)
                    purchaseTime = purchase.getPurchaseTime();

                // Missing purchase, SKU or purchase time all clear the stored state and end the
                // check early.
                if (purchase == null || purchase_sku_id == null || purchase_sku_id.isEmpty() || purchaseTime == 0) {
                    userHasNotPurchase();
                    Log.i(TAG, "setPurchaseStateAfterBillingError :  purchase ==null || purchase_sku_id==NULL || purchaseTime=0");
                    return;
                }

                // A SKU that matches none of the five tiers, such as the ad-free product, leaves
                // the purchase state unchanged.
                if (getSubsUnit_ID(DAY_ONE).equals(purchase_sku_id)) {
                    Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase BASIC_PLAN ");
                    if (!isMiningValideSubscription(purchase.getPurchaseTime(), BASIC_PURCHASE_USER_ID))
                        userHasNotPurchase();
                } else if (getSubsUnit_ID(DAY_TWO).equals(purchase_sku_id)) {
                    Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase STANDARD_PLAN ");
                    if (!isMiningValideSubscription(purchase.getPurchaseTime(), STANDARD_PURCHASE_USER_ID))
                        userHasNotPurchase();
                } else if (getSubsUnit_ID(DAY_THREE).equals(purchase_sku_id)) {
                    Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase SILVER_PLAN ");
                    if (!isMiningValideSubscription(purchase.getPurchaseTime(), SILVER_PURCHASE_USER_ID))
                        userHasNotPurchase();
                } else if (getSubsUnit_ID(DAY_FOUR).equals(purchase_sku_id)) {
                    Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase GOLD_PLAN ");
                    if (!isMiningValideSubscription(purchase.getPurchaseTime(), GOLD_PURCHASE_USER_ID))
                        userHasNotPurchase();
                } else if (getSubsUnit_ID(DAY_FIVE).equals(purchase_sku_id)) {
                    Log.i(TAG, "setPurchaseStateAfterBillingError: Purchase DIAMOND_PLAN ");
                    if (!isMiningValideSubscription(purchase.getPurchaseTime(), DIAMOND_PURCHASE_USER_ID))
                        userHasNotPurchase();
                }

            } else {
                userHasNotPurchase();
                Log.i(TAG, "setPurchaseStateAfterBillingError 2 : APP IS NOT PURCHASED !!");
            }
        } else {
            Log.i(TAG, "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!");
        }
    }

    @SuppressWarnings("LawOfDemeter")
    private Boolean isMiningValideSubscription(Long purchaseTime, String sub_id) {

        Boolean valid_sub = false;
        if (!(purchaseTime == null || purchaseTime == 0 || (sub_id == null || sub_id.equals("")))) {
            // Despite its name, currentDate starts as the purchase time and becomes the expiry
            // date once the days are added.
            Date currentDate = new Date(purchaseTime);
            Date currenDate_calender = new Date();
            Calendar cal = Calendar.getInstance();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

            cal.setTime(currentDate);

            // Every plan stays valid for seven days after the purchase time
            if (sub_id.equals(getSubsUnit_ID(DAY_ONE))) {
                // DAY_FIVE + DAY_TWO is 7, so every tier gets the same seven-day window.
                cal.add(Calendar.DATE, DAY_FIVE + DAY_TWO);
                currentDate = cal.getTime();
                Log.i(TAG, "BASIC_PLAN Expire Date :" + df.format(currentDate));
                valid_sub = !currentDate.before(currenDate_calender);
            } else if (sub_id.equals(getSubsUnit_ID(DAY_TWO))) {
                cal.add(Calendar.DATE, DAY_FIVE + DAY_TWO);
                currentDate = cal.getTime();
                Log.i(TAG, "STANDARD_PLAN Expire Date :" + df.format(currentDate));
                valid_sub = !currentDate.before(currenDate_calender);
            } else if (sub_id.equals(getSubsUnit_ID(DAY_THREE))) {
                cal.add(Calendar.DATE, DAY_FIVE + DAY_TWO);
                currentDate = cal.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + df.format(currentDate));
                valid_sub = !currentDate.before(currenDate_calender);
            } else if (sub_id.equals(getSubsUnit_ID(DAY_FOUR))) {
                cal.add(Calendar.DATE, DAY_FIVE + DAY_TWO);
                currentDate = cal.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + df.format(currentDate));
                valid_sub = !currentDate.before(currenDate_calender);
            } else if (sub_id.equals(getSubsUnit_ID(DAY_FIVE))) {
                cal.add(Calendar.DATE, DAY_FIVE + DAY_TWO);
                currentDate = cal.getTime();
                Log.i(TAG, "SILVER_PLAN Expire Date :" + df.format(currentDate));
                valid_sub = !currentDate.before(currenDate_calender);
            }
        }
        return valid_sub;
    }

    /**
     * Clears both the stored purchase JSON and the ad-free flag, so later offline checks see no
     * purchase.
     */
    private void userHasNotPurchase() {
        Log.e(TAG, "*************** User has not Purchase version *****************");
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail("");
        SharedPreferencesManager.getInstance().setIsPurchaseAdFree(false);
    }

    @Override
    public void onQueryPurchasesResponse(final List<Purchase> purchases) {

        // Poll every 100 ms until the current plan has been loaded, then update the purchase status once
        if (AppUtils.isValidContext(MainActivity.this))
            MainActivity.this.runOnUiThread(new Runnable() {

                private Handler handler;

                @Override
                public void run() {
                    // The Handler is created on the UI thread inside run, so it is bound to the
                    // main looper.
                    if (handler == null)
                        handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Once the plan has loaded, the purchases are applied and handler is
                            // nulled; the next line then stops posting. While the plan has not
                            // loaded, the runnable keeps posting itself.
                            if (setCurrentPlan) {
                                updatePurchaseStatus(purchases);
                                handler = null;
                            }

                            if (handler != null) handler.postDelayed(this, 100);
                        }
                    };

                    if (handler != null) {
                        handler.postDelayed(runnable, 100);
                    }
                }

            });
    }

    @SuppressWarnings("LawOfDemeter")
    private void updatePurchaseStatus(List<Purchase> purchases) {
        Log.i(TAG, " >>> updatePurchaseStatus <<< :  -> ");
        if (purchases != null && purchases.size() > 0) {
            Log.i(TAG, "updatePurchaseStatus() => " + purchases.size());
            Purchase purchase_for_pending_payment = null;
            boolean user_has_purchase = false;
            boolean user_payment_pending = false;
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        user_has_purchase = true;
                        Log.i(TAG, " >>> updatePurchaseStatus <<< : Purchase.PurchaseState.PURCHASED -> ");
                        if (purchase.getSkus() != null && purchase.getSkus().size() > 0) {
                            Log.i(TAG, " updatePurchaseStatus : purchaseSkus: " + purchase.getSkus().toString());
                            for (String purchaseSku : purchase.getSkus()) {
                                if (!(purchaseSku == null || purchaseSku.isEmpty())) {

                                    Log.i(TAG, " updatePurchaseStatus : purchaseSku: "+purchaseSku);
                                    // The ad-free product counts as a one-time purchase and never
                                    // changes the server plan.
                                    if (PURCHASE_USER_ID_AD_FREE.equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased consumable product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, true);
                                        }
                                    } else if (getSubsUnit_ID(DAY_ONE).equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased BASIC_PLAN subs product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, false);
                                            // The index is a position in plansDataArrayList_INAPP,
                                            // so tier order and server list order must match.
                                            setAutoPurchaseUser(0);
                                        }
                                    } else if (getSubsUnit_ID(DAY_TWO).equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased STANDARD_PLAN subs product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, false);
                                            setAutoPurchaseUser(1);
                                        }
                                    } else if (getSubsUnit_ID(DAY_THREE).equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased SILVER_PLAN product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, false);
                                            setAutoPurchaseUser(2);
                                        }
                                    } else if (getSubsUnit_ID(DAY_FOUR).equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased GOLD_PLAN product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, false);
                                            setAutoPurchaseUser(3);
                                        }
                                    } else if (getSubsUnit_ID(DAY_FIVE).equals(purchaseSku)) {
                                        Log.i(TAG, "updatePurchaseStatus: User has purchased DIAMOND_PLAN product.");
                                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            successfullyPurchase(purchase, false);
                                            setAutoPurchaseUser(4);
                                        }
                                    }
                                }
                            }

                        }
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // A later pending purchase overwrites an earlier one; only one pending
                        // dialog is shown.
                        user_payment_pending = true;
                        purchase_for_pending_payment = purchase;
                        Log.i(TAG, "onPurchasesUpdated: PENDING");
                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        Log.i(TAG, "onPurchasesUpdated: UNSPECIFIED_STATE");
                    }
                }
            }
            // The pending dialog is shown before the check below, so a list holding only pending
            // purchases both shows the dialog and clears the stored state.
            if (user_payment_pending) {
                if (purchase_for_pending_payment != null) {
                    Log.i(TAG, " >>> updatePurchaseStatus <<< : showPendingPaymentDialog -> ");
                    USDTPurchaseBillingClient.getInstance().showPendingPaymentDialog(purchase_for_pending_payment);
                }
            } else {
                Log.i(TAG, "onPurchasesUpdated: no pending payments");
            }
            if (!user_has_purchase) {
                Log.i(TAG, "onPurchasesUpdated > ifUserHasAtLeastOnePurchase = FALSE > userHasNotPurchase");
                userHasNotPurchase();
            }
        } else {
            Log.i(TAG, "onPurchasesUpdated > userHasNotPurchase");
            userHasNotPurchase();
        }
    }

    @SuppressWarnings("LawOfDemeter")
    private void successfullyPurchase(Purchase purchase, boolean inApp) {
        Log.e(TAG, "*************** User Purchase successful  *****************");
        if (purchase != null && (purchase.getOriginalJson() != null && !purchase.getOriginalJson().isEmpty())) {
            Log.i(TAG, "successfullyPurchase : Original JSON:" + purchase.getOriginalJson());
        }
        SharedPreferencesManager.getInstance().setKeyPurchasedDetail(getGsonInstance().toJson(purchase, Purchase.class));

        if (inApp) {
            userHasPurchasedPremiumInApp();
        } else {
            userHasPurchasedPremiumSubs();
        }
    }

    /**
     * Sends the plan at index old to the server when it differs from Current_plan, or when it
     * matches but IS_PLAN_EXPIRE is true. Example: plan list ids 10, 11, 12 and old = 2: if
     * Current_plan is 11, plan 12 is set; if Current_plan is 12 and the plan has not expired,
     * nothing is sent.
     */
    private void setAutoPurchaseUser(int old) {
        try {
            // An empty list does nothing. An index past the end throws IndexOutOfBoundsException,
            // which the outer catch records in Crashlytics.
            if (plansDataArrayList_INAPP != null && plansDataArrayList_INAPP.size() > 0) {
                if (plansDataArrayList_INAPP.get(old) != null) {
                    if (Current_plan != plansDataArrayList_INAPP.get(old).getId()) {

                        SetCurrentPlan(String.valueOf(plansDataArrayList_INAPP.get(old).getId()));
                    } else {
                        try {
                            if (IS_PLAN_EXPIRE) {
                                if (plansDataArrayList_INAPP != null && plansDataArrayList_INAPP.size() > 0) {
                                    if (plansDataArrayList_INAPP.get(old) != null) {
                                        SetCurrentPlan(String.valueOf(plansDataArrayList_INAPP.get(old).getId()));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String msg) {
        // Only logged; nothing is shown to the user.
        Log.i(TAG, " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> " + msg);
    }

    @Override
    public void onConsumeFinished(String token, int result) {
        Log.i(TAG, "onConsumeFinished()" + result);
        // After a consume finishes, the success message is shown and the stored purchase record
        // and ad-free flag are cleared.
        showSnackBar(getString(R.string.purchase_success));
        userHasNotPurchase();
    }

    @Override
    public void onConsumeFailed(String msg) {
        // Play's failure message is shown to the user as it stands.
        Log.i(TAG, " >>> onConsumeFailed <<< : message : -> " + msg);
        showSnackBar(msg);
    }

    @SuppressWarnings("LawOfDemeter")
    @Override
    public void onSkuDetailsResponse(List<SkuDetails> skuDetailsList) {
        Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> skuDetailsList : " + skuDetailsList.size());
        SkuDetails high_price_sku = null;

        String purchase_sku_id = "";
        Purchase purchase = null;
        try {
            // Reads the purchase saved by successfullyPurchase; any parse error leaves purchase
            // null and no tier is treated as owned.
            purchase = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getKeyPurchasedDetail(), Purchase.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (purchase != null) {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : purchase != null -> ");
            // Auto-renewing purchases are skipped, so purchase_sku_id stays empty and every tier's
            // price is cached as it comes in.
            if (purchase.getSkus() != null && purchase.getSkus().size() > 0 && !purchase.isAutoRenewing()) {
                for (String sku : purchase.getSkus()) {
                    if (sku != null && sku.length() > 0) {
                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : SKU id matched -> ");
                        purchase_sku_id = sku;
                        break;
                    }
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> ");
        }

        if (skuDetailsList != null && skuDetailsList.size() > 0) {
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails != null) {
                    String current_sku = skuDetails.getSku();
                    String current_price = skuDetails.getPrice();
                    String currant_currencyCode = skuDetails.getPriceCurrencyCode();
                    long currant_price_amount_micros = skuDetails.getPriceAmountMicros();
                    String currant_actual_price = skuDetails.getOriginalPrice();

                    if (PURCHASE_USER_ID_AD_FREE.equals(current_sku)) {
                        Log.e(TAG, "Currant Price : " + current_price);
                        Log.e(TAG, "Currant Currency : " + currant_currencyCode);
                        // The ad-free product's details are cached every time; no price comparison
                        // is done for it.
                        SharedPreferencesManager.getInstance().setRemoveAdsPurchaseDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                    } else if (getSubsUnit_ID(DAY_ONE).equals(current_sku)) {

                        float currant_price_per_month = (currant_price_amount_micros / 1000000);
                        Log.e(TAG, "BASIC_PLAN Currant Price : " + current_price);
                        Log.e(TAG, "BASIC_PLAN Currant price_amount_micros : " + currant_price_amount_micros);
                        Log.e(TAG, "BASIC_PLAN Currant price_per_month : " + currant_price_per_month);

                        Log.e(TAG, "BASIC_PLAN Currant Currency : " + currant_currencyCode);
                        Log.e(TAG, "BASIC_PLAN Currant original_price : " + currant_actual_price);

                        try {
                            Log.i(TAG, "onSkuDetailsResponse: getPriceCurrencyCode :" + skuDetails.getPriceCurrencyCode());
                            if (skuDetails != null && skuDetails.getPriceCurrencyCode() != null) {
                                // The currency decides IS_IN_INDIA; the last subscription SKU in
                                // the list sets the final value.
                                IS_IN_INDIA = skuDetails.getPriceCurrencyCode().equals("INR");
                            }
                            // For a tier the user does not hold, the new price simply replaces the
                            // cache and the loop moves on to the next SKU.
                            if (purchase_sku_id == null || purchase_sku_id.isEmpty() || !getSubsUnit_ID(DAY_ONE).equals(purchase_sku_id)) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> ");
                                SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                continue;
                            }
                            // Compares against the cached price of the held tier. Example: cached
                            // 2,000,000 micros and new 3,000,000 micros mark this SKU as raised
                            // and keep the old cache, so the same check fires again until
                            // onMiningPriceChangeConfirmationResult saves the new price.
                            SkuDetails monthlySkuDetails = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getBasicPriceDetails(), SkuDetails.class);
                            Log.i(TAG, "onSkuDetailsResponse: monthlySkuDetails :" + monthlySkuDetails);
                            if (monthlySkuDetails != null && monthlySkuDetails.getPriceAmountMicros() < currant_price_amount_micros) {

                                Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed");
                                high_price_sku = skuDetails;
                                continue;
                            }
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> " + skuDetails);
                            SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                        } catch (Throwable throwable) {
                            // Any failure while reading or writing the cache is reported as a
                            // non-fatal error tagged with the tier.
                            throwQuerySkuDetailsNonFatal(DAY_ONE, throwable);
                        }


                    } else if (getSubsUnit_ID(DAY_TWO).equals(current_sku)) {
                        Log.e(TAG, "STANDARD_PLAN Currant Price : " + current_price);
                        Log.e(TAG, "STANDARD_PLAN Currant price_amount_micros : " + currant_price_amount_micros);

                        Log.e(TAG, "STANDARD_PLAN Currant Currency : " + currant_currencyCode);
                        try {
                            if (skuDetails != null && skuDetails.getPriceCurrencyCode() != null) {
                                IS_IN_INDIA = skuDetails.getPriceCurrencyCode().equals("INR");
                            }
                            if ((purchase_sku_id == null || purchase_sku_id.isEmpty()) || !getSubsUnit_ID(DAY_TWO).equals(purchase_sku_id)) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                                SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                continue;
                            }
                            SkuDetails stander_price_details = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getStandardPriceDetails(), SkuDetails.class);
                            if (stander_price_details != null && stander_price_details.getPriceAmountMicros() < currant_price_amount_micros) {

                                Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed");
                                high_price_sku = skuDetails;
                                continue;
                            }
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ");
                            SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                        } catch (Throwable throwable) {
                            throwQuerySkuDetailsNonFatal(DAY_TWO, throwable);
                        }
                    } else if (getSubsUnit_ID(DAY_THREE).equals(current_sku)) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : " + current_price);
                        Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + currant_price_amount_micros);

                        Log.e(TAG, "SILVER_PLAN Currant Currency : " + currant_currencyCode);
                        try {
                            if (skuDetails != null && skuDetails.getPriceCurrencyCode() != null) {
                                IS_IN_INDIA = skuDetails.getPriceCurrencyCode().equals("INR");
                            }
                            if ((purchase_sku_id == null || purchase_sku_id.isEmpty()) || !getSubsUnit_ID(DAY_THREE).equals(purchase_sku_id)) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                                SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                continue;
                            }
                            SkuDetails stander_price_details = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getSilverPriceDetails(), SkuDetails.class);
                            if (stander_price_details != null && stander_price_details.getPriceAmountMicros() < currant_price_amount_micros) {

                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                high_price_sku = skuDetails;
                                continue;
                            }
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ");
                            SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                        } catch (Throwable throwable) {
                            throwQuerySkuDetailsNonFatal(DAY_THREE, throwable);
                        }
                    } else if (getSubsUnit_ID(DAY_FOUR).equals(current_sku)) {
                        Log.e(TAG, "GOLD_PLAN Currant Price : " + current_price);
                        Log.e(TAG, "GOLD_PLAN Currant price_amount_micros : " + currant_price_amount_micros);

                        Log.e(TAG, "GOLD_PLAN Currant Currency : " + currant_currencyCode);
                        try {
                            if (skuDetails != null && skuDetails.getPriceCurrencyCode() != null) {
                                IS_IN_INDIA = skuDetails.getPriceCurrencyCode().equals("INR");
                            }
                            if ((purchase_sku_id == null || purchase_sku_id.isEmpty()) || !getSubsUnit_ID(DAY_FOUR).equals(purchase_sku_id)) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                                SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                continue;
                            }
                            SkuDetails stander_price_details = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getGoldPriceDetails(), SkuDetails.class);
                            if (stander_price_details != null && stander_price_details.getPriceAmountMicros() < currant_price_amount_micros) {

                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                high_price_sku = skuDetails;
                                continue;
                            }
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ");
                            SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                        } catch (Throwable throwable) {
                            throwQuerySkuDetailsNonFatal(DAY_FOUR, throwable);
                        }
                    } else if (getSubsUnit_ID(DAY_FIVE).equals(current_sku)) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : " + current_price);
                        Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : " + currant_price_amount_micros);

                        Log.e(TAG, "SILVER_PLAN Currant Currency : " + currant_currencyCode);
                        try {
                            if (skuDetails != null && skuDetails.getPriceCurrencyCode() != null) {
                                IS_IN_INDIA = skuDetails.getPriceCurrencyCode().equals("INR");
                            }
                            if ((purchase_sku_id == null || purchase_sku_id.isEmpty()) || !getSubsUnit_ID(DAY_FIVE).equals(purchase_sku_id)) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                                SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));
                                continue;
                            }
                            SkuDetails stander_price_details = getGsonInstance().fromJson(SharedPreferencesManager.getInstance().getDiamondPriceDetails(), SkuDetails.class);
                            if (stander_price_details != null && stander_price_details.getPriceAmountMicros() < currant_price_amount_micros) {

                                Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed");
                                high_price_sku = skuDetails;
                                continue;
                            }
                            Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ");
                            SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(skuDetails, SkuDetails.class));

                        } catch (Throwable throwable) {
                            throwQuerySkuDetailsNonFatal(DAY_FIVE, throwable);
                        }
                    }

                }
            }
            // Only the last raised SKU is shown. When a dialog opens, purchases are not queried on
            // this pass, so purchase status is refreshed only when no price has risen.
            if (high_price_sku != null) {
                USDTPurchaseBillingClient.getInstance().showPriceChangedDialog(high_price_sku);
            } else {
                USDTPurchaseBillingClient.getInstance().queryPurchases(true);
            }
        } else {
            Log.e(TAG, "skuDetailsList is null");
        }
    }

    @SuppressWarnings("LawOfDemeter")
    private void throwQuerySkuDetailsNonFatal(int unit_type, Throwable throwable) {
        String fatal_report = "Query Inventory getting a crash while parsing Json from session.\n --Crash Report: " + throwable.getMessage();
        String details = "Price Details of";
        switch (unit_type) {
            case DAY_ONE:
                details = "Price Details of BASIC_PLAN : ".concat(SharedPreferencesManager.getInstance().getBasicPriceDetails());

                break;
            case DAY_TWO:
                details = "Price Details of STANDARD_PLAN : ".concat(SharedPreferencesManager.getInstance().getStandardPriceDetails());

                break;
            case DAY_THREE:
                details = "Price Details of SILVER_PLAN : ".concat(SharedPreferencesManager.getInstance().getSilverPriceDetails());

                break;
            case DAY_FOUR:
                details = "Price Details of GOLD_PLAN : ".concat(SharedPreferencesManager.getInstance().getGoldPriceDetails());

                break;
            case DAY_FIVE:
                details = "Price Details of DIAMOND_PLAN : ".concat(SharedPreferencesManager.getInstance().getDiamondPriceDetails());

                break;

        }
        String come_from_class_name = "InAppBilling";
        String come_from_method_name = "Query Inventory";
        String exp_purpose = "onSkuDetailsResponse()";
        int responseCode = -1;
        String exception_msg = AppUtils.throwFatalWithParams(come_from_class_name, come_from_method_name, exp_purpose, fatal_report, responseCode, appNAME, details);
        if (FirebaseCrashlytics.getInstance() != null)
            FirebaseCrashlytics.getInstance().recordException(new Exception(exception_msg));
    }

    /**
     * Only SERVICE_UNAVAILABLE is shown to the user, and only if the activity is still valid;
     * every other result is just logged.
     */
    @Override
    public void onSkuDetailsFailed(BillingResult billingResult, String msg) {
        Log.i(TAG, " >>> onSkuDetailsFailed <<< :  -> message : " + msg);
        if (billingResult != null) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                if (AppUtils.isValidContext(MainActivity.this))
                    showSnackBar(errorNoUnableToConnect);
            }

        } else {
            Log.i(TAG, " >>> onSkuDetailsFailed <<< : billingResult Getting null  -> message : " + msg);
        }
    }

    @Override
    public void onMiningPriceChangeConfirmationResult(BillingResult billingResult, SkuDetails sku_details) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.");
            if (sku_details != null && sku_details.getSku() != null && !sku_details.getSku().isEmpty()) {
                String current_sku = sku_details.getSku();

                if (getSubsUnit_ID(DAY_ONE).equals(current_sku)) {
                    SharedPreferencesManager.getInstance().setBasicPriceDetails(getGsonInstance().toJson(sku_details, SkuDetails.class));

                } else if (getSubsUnit_ID(DAY_TWO).equals(current_sku)) {
                    SharedPreferencesManager.getInstance().setStandardPriceDetails(getGsonInstance().toJson(sku_details, SkuDetails.class));
                } else if (getSubsUnit_ID(DAY_THREE).equals(current_sku)) {
                    SharedPreferencesManager.getInstance().setSilverPriceDetails(getGsonInstance().toJson(sku_details, SkuDetails.class));
                } else if (getSubsUnit_ID(DAY_FOUR).equals(current_sku)) {
                    SharedPreferencesManager.getInstance().setGoldPriceDetails(getGsonInstance().toJson(sku_details, SkuDetails.class));
                } else if (getSubsUnit_ID(DAY_FIVE).equals(current_sku)) {
                    SharedPreferencesManager.getInstance().setDiamondPriceDetails(getGsonInstance().toJson(sku_details, SkuDetails.class));
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.");
        } else {
            Log.i(TAG, "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + (billingResult.getDebugMessage()));
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.");
        }

    }

    @Override
    public void onMiningPriceChangeConfirmationFailed(String msg) {
        // Only logged; the cached price is not touched.
        Log.i(TAG, " >>> onPriceChangeConfirmationFailed <<< :  -> " + msg);
    }

    /**
     * One Gson instance is built lazily and reused. serializeSpecialFloatingPointValues lets NaN
     * and Infinity float fields serialize; Gson rejects them by default.
     */
    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts billing on resume only if the connectivity callback has not already started it.
        if (!isUserInitPayment)
            initInAppPayment();
    }

    @Override
    public void onBackPressed() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (userDoubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.userDoubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    userDoubleBackToExitPressedOnce = false;
                }
            }, 2000);
        } else {
            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
        }

    }

    /**
     * Static so it keeps no reference to the activity. FragmentPagerAdapter calls getItem only
     * when no fragment exists yet for a position, so the new instances below are created once per
     * page.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private Fragment mCurrentFragment;


        public ViewPagerAdapter(FragmentManager fm) {
            // Only the visible page's fragment is resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        private Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new HomeFragment();
            } else {
                return new SettingFragment();
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Tracks the visible page's fragment so getCurrentFragment can return it.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Must stay in step with tabTitle and tabIcons, which are indexed by the same
            // positions.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "Home";
            } else {
                return "Mine";
            }
        }
    }
}

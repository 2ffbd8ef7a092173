/*
 * Builds the home screen of the mining app. It takes the user key from the cached login or sign-up
 * data, then loads the current plan, user totals and referral data over REST, while a Socket.IO
 * connection streams mining status into the view. For three buttons, a tap stores the chosen
 * action in selectionType and asks for an interstitial ad, and the gotoNext ad callback later runs
 * gotoNextActivity on that stored choice. A connectivity listener shows a blocking dialog when the
 * network drops and rebuilds the socket when it closes that dialog on reconnect. Static fields in
 * Constants and USER_KEY hold shared state that the requests, socket emits and other screens read.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.add.ads.interstitialAds.AllInterstitialAdAdsLib;
import com.add.ads.interstitialAds.AllInterstitialAdCallBackAdsLib;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetPlan.GetPlanResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.GetReferFriend.GetReferFriendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PersonalInfo.PersonalInfoResponse;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeed;
import com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Activity.UpgradeSpeedInApp;
import com.cloud.remotely.miner.usdt.tether.Dialog.ConnectionErrorDialogFragment;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Socket_Response.SocketMiningDataResponse;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.DeviceUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Monitor;
import com.cloud.remotely.miner.usdt.tether.androidnetworkmanager.Tovuti;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentHomeScreenBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the click listener for its own buttons and as the ad callback, so the help,
 * withdrawal and start taps reach navigation only through gotoNext.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AllInterstitialAdCallBackAdsLib {

    private final String TAG = HomeFragment.class.getSimpleName();
    private Context context;
    private FragmentHomeScreenBinding binding;
    /**
     * Values for selectionType, which gotoNextActivity switches on.
     */
    private final static int START_MINING = 1;
    private final static int HELP_CENTER = 3;
    private final static int WITHDRAWAL = 4;
    private final static int LOGOUT = 5;
    /**
     * Holds the action from the last tap until the ad callback runs. It starts as START_MINING,
     * and onViewCreated sets it to LOGOUT when no user key is found.
     */
    private int selectionType = 1;
    private Gson gson;
    /**
     * Replaced by each connectSocketTOServer call, and removeConnection disconnects only the
     * instance held here.
     */
    private Socket mSocket;
    /**
     * Mirrors the mining flag of the latest mine event.
     */
    private boolean isMiningStartSocket = false;
    /**
     * Works with currentSpeed in userConnect to decide when the current plan is fetched again.
     */
    private boolean isPlanAdded = false;
    /**
     * Latest parsed mine payload. It is null until the first event, and while it is null a
     * START_MINING action does nothing.
     */
    private SocketMiningDataResponse miningResSocket;
    private int currentSpeed = 0;
    /**
     * Public and static, so other classes can read the resolved key. It is empty until
     * onViewCreated sets it, and every REST call and socket emit here sends it.
     */
    public static String USER_KEY = "";
    private TextView txtUid;
    /**
     * Holds the last connectivity dialog shown, and the reconnect path dismisses it only while it
     * is added and visible.
     */
    private ConnectionErrorDialogFragment internetDialogFragment;
    /**
     * Created once by ShowDialog and reused, so show and hide calls always act on the same dialog.
     */
    private ProgressDialog mainProgress;

    /**
     * Keeps the host context for string lookups, and the socket listeners cast it to Activity to
     * post UI work.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        Log.i(TAG, "onAttach: ******************************");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        // Inflates through data binding without attaching to container, because the fragment
        // manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_screen, container, false);
        View view = binding.getRoot();
        // Applies the status bar styling through SplashActivity's static helper each time the view
        // is created.
        SplashActivity.setStatusBarGradiant(requireActivity());
        txtUid = view.findViewById(R.id.txtUid);
        return view;
    }

    /**
     * Runs startup in a fixed order: resolve USER_KEY, show the spinner, fetch or default the
     * plan, open the socket and send the user key, then start the user-info and referral requests.
     * The key must come first because every request and emit reads it. The spinner is closed by
     * getCurrentPlanApi or directly in the no-plans branch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Login data takes priority over sign-up data. If both keys are null or empty, the LOGOUT
        // path clears the stored session and the return skips all network work.
        if (SharedPreferencesManager.getInstance().getLoginApi() != null && SharedPreferencesManager.getInstance().getLoginApi().getUserKey() != null && !SharedPreferencesManager.getInstance().getLoginApi().getUserKey().isEmpty()) {
            USER_KEY = SharedPreferencesManager.getInstance().getLoginApi().getUserKey();
        } else if (SharedPreferencesManager.getInstance().getSignUp() != null && SharedPreferencesManager.getInstance().getSignUp().getUserKey() != null && !SharedPreferencesManager.getInstance().getSignUp().getUserKey().isEmpty()) {
            USER_KEY = SharedPreferencesManager.getInstance().getSignUp().getUserKey();
        } else {
            selectionType = LOGOUT;
            gotoNextActivity();
            return;
        }

        ShowDialog(R.string.loading);
        Log.i(TAG, "onCreateView: *********88********");

        // Without cached plans showCurrentPlan() has nothing to match against, so the free-plan
        // label is shown without a request.
        if (SharedPreferencesManager.getInstance().getAllPlan() != null) {
            getCurrentPlanApi();
        } else {
            HideDialog();
            Constants.CURRENT_PLAN_SHOW = "Free Plan";
            Constants.CURRENT_PLAN = Constants.SET_FREE_PLAN;
            binding.txtCurrentPlanShow.setText(Constants.CURRENT_PLAN_SHOW);
        }
        // The listener is registered here but the monitor itself is started in onResume.
        userRegisterNetworkCallback();
        // The socket must exist before connectUserSocket, which skips the emit while mSocket is
        // null.
        connectSocketTOServer();
        connectUserSocket();
        GetUserInfo();
        GetReferUser();

        DeviceUtils deviceUtils = new DeviceUtils(requireActivity());
        String deviceUUID = deviceUtils.getDeviceUDID();
        // A TextView marquee scrolls only while the view is selected, which lets a long UID
        // scroll.
        binding.txtUid.setSelected(true);
        binding.txtUid.setText("UID : " + deviceUUID);

        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openChromeCustomTabUrl(requireActivity());
            }
        });
        // These four views share onClick. imageTags has its own listener and opens the custom tab
        // without an ad.
        binding.btnHelpCenter.setOnClickListener(this);
        binding.btnWithdrawal.setOnClickListener(this);
        binding.btnUpgradePlan.setOnClickListener(this);
        binding.txtStartNow.setOnClickListener(this);

        // Cached totals show at once, and GetUserInfo overwrites them when its response arrives.
        if (SharedPreferencesManager.getInstance().getUserInfoApi() != null) {
            binding.txtTotalEarning.setText("" + SharedPreferencesManager.getInstance().getUserInfoApi().getTotalEarning());
            binding.txtTotalWithdrawal.setText("" + SharedPreferencesManager.getInstance().getUserInfoApi().getTotalWithdrawl());
        }

        totalActiveMiner();

        // Interstitials are preloaded only when the server setting allows ads and the forced-off
        // constant is false. A load exception is caught so the screen still opens.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS) {
            try {
                AllInterstitialAdAdsLib.loadAllInterstitialAds(requireActivity(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Below Android 8.0 (API 26) the two labels get smaller text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.tvWithdrawal.setTextSize(11);
            binding.tvHelpCenter.setTextSize(12);
        }
    }

    /**
     * Monitor callbacks arrive on each connectivity change. Going offline shows a new error
     * dialog. Going online acts only while that dialog is shown, so a reconnect with no dialog up
     * leaves the socket as it is.
     */
    private void userRegisterNetworkCallback() {
        Tovuti.from(context).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (!isConnected) {
                    // Each offline callback builds a fresh dialog and overwrites
                    // internetDialogFragment.
                    noInterNetConnectionDialog();
                } else {
                    try {
                        if (internetDialogFragment != null && internetDialogFragment.isAdded() && internetDialogFragment.isVisible()) {
                            internetDialogFragment.dismiss();
                            // Drops the old socket, builds a new one and re-sends the user key so
                            // mine events resume.
                            removeConnection();
                            connectSocketTOServer();
                            connectUserSocket();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows a full-screen dialog on the host activity's fragment manager. Any exception is caught
     * and printed, such as requireActivity throwing after detach or show failing after state is
     * saved.
     */
    private void noInterNetConnectionDialog() {
        try {
            if (AppUtils.isValidContext(requireActivity())) {
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    internetDialogFragment = new ConnectionErrorDialogFragment();
                    // The dialog cannot be cancelled by the user, so only the connectivity
                    // listener closes it.
                    internetDialogFragment.setCancelable(false);
                    internetDialogFragment.setContext(requireActivity());
                    internetDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    internetDialogFragment.show(fragmentManager, ConnectionErrorDialogFragment.class.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Help, withdrawal and start record their target and request an item-click ad, and navigation
     * happens later in gotoNext. The upgrade button skips the ad and opens a plan screen at once.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnHelpCenter:
                selectionType = HELP_CENTER;
                showUserItemClickAd();
                break;
            case R.id.btnWithdrawal:
                selectionType = WITHDRAWAL;
                showUserItemClickAd();
                break;
            case R.id.txtStartNow:
                selectionType = START_MINING;
                showUserItemClickAd();
                break;
            case R.id.btnUpgradePlan:
                // Server flags come first: the app-remove flag forces UpgradeSpeed and the
                // all-world flag forces UpgradeSpeedInApp. Only when both are off do the country
                // and UPI checks apply.
                if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsAppRemove()) {
                    GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                } else if (SharedPreferencesManager.getInstance().getAppSettingApi().isShowAllWorld()) {
                    GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                } else if (MainActivity.IS_IN_INDIA) {
                    try {
                        if (SharedPreferencesManager.getInstance().getAppSettingApi().isUpi()) {
                            // Probe whether any UPI app can handle a payment intent
                            String transID = "TID" + System.currentTimeMillis();
                            String paymentPerson = SharedPreferencesManager.getInstance().getAppSettingApi().getUpiMerchant();
                            String paymentNote = SharedPreferencesManager.getInstance().getLoginApi().getEmail();
                            // The intent is only resolved and never started, so its amount and ids
                            // only need to form a valid URI. getLoginApi() is null when the key
                            // came from sign-up, and the resulting exception goes to the catch
                            // below.
                            Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", paymentPerson).appendQueryParameter("pn", paymentNote).appendQueryParameter("tid", transID).appendQueryParameter("mc", "").appendQueryParameter("tr", transID).appendQueryParameter("tn", "description").appendQueryParameter("am", "1.0").appendQueryParameter("cu", "INR").build();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                                GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                            } else {
                                GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                            }
                        } else {
                            GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                        }
                    } catch (Exception e) {
                        // Any exception during the probe falls back to UpgradeSpeed and is
                        // reported to Crashlytics.
                        GetPlan(Constants.INDIA_PURCHASE_CATEGORY_ID);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    GetPlan(Constants.INA_PURCHASE_CATEGORY_ID);
                }
                break;
        }
    }

    /**
     * The in-app category opens UpgradeSpeedInApp and the India category opens UpgradeSpeed.
     * Any other value does nothing.
     */
    private void GetPlan(int category) {
        if (category == Constants.INA_PURCHASE_CATEGORY_ID) {
            startActivity(new Intent(requireActivity(), UpgradeSpeedInApp.class));
        } else if (category == Constants.INDIA_PURCHASE_CATEGORY_ID) {
            startActivity(new Intent(requireActivity(), UpgradeSpeed.class));
        }
    }

    /**
     * Passes this fragment as the callback. Its gotoNext runs gotoNextActivity, which reads
     * selectionType, so the click handler sets that field before calling here.
     */
    private void showUserItemClickAd() {
        AllInterstitialAdAdsLib.showItemClickAd(requireActivity(), this);
    }

    /**
     * Called from gotoNext after an ad, and directly from onViewCreated for LOGOUT.
     */
    private void gotoNextActivity() {
        switch (selectionType) {
            case START_MINING:
                // Starts only when a mine event has arrived and reports mining stopped. Before the
                // first event, or while mining runs, the tap does nothing.
                if (miningResSocket != null && !miningResSocket.isIsMiningStart()) {
                    Log.i(TAG, "gotoNextActivity:enter ");
                    // Schedules a reminder 24 hours ahead. Its request id is the current time in
                    // milliseconds cast to int, which keeps the low 32 bits, so the id differs per
                    // tap and can be negative.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.add(Calendar.HOUR, 24);
                    try {
                        AppUtils.setReminder(context, calendar.getTimeInMillis(), (int) System.currentTimeMillis(), "Start USDT Mining Now 🚀");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This progress label stays until the next mine event rewrites the button
                    // text.
                    binding.txtStartNow.setText("Connecting...");
                    startMiningSocket();
                }
                break;
            case HELP_CENTER:
                startActivity(new Intent(requireActivity(), HelpCenterActivity.class));
                break;
            case WITHDRAWAL:
                startActivity(new Intent(requireActivity(), ReceiveAmountActivity.class));
                break;
            case LOGOUT: {
                // Signs out of Firebase and clears the stored login, sign-up and user-info data.
                // It then opens sign-in and finishes this activity and those below it with the
                // same affinity, so back cannot return here.
                FirebaseAuth.getInstance().signOut();
                SharedPreferencesManager.getInstance().SetLoginApi(null);
                SharedPreferencesManager.getInstance().SetSignUP(null);
                SharedPreferencesManager.getInstance().SetUserInfoApi(null);
                startActivity(new Intent(requireActivity(), SignInActivity.class));
                requireActivity().finishAffinity();
                break;
            }
        }
    }

    /**
     * Builds a new WebSocket-only client on each call. forceNew gives it its own connection
     * manager rather than sharing the previous one. The client retries up to 10 times, starting
     * with a 1000 ms delay.
     */
    private void connectSocketTOServer() {
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        options.secure = true;
        options.forceNew = true;
        options.reconnection = true;
        options.reconnectionDelay = 1000;
        options.reconnectionAttempts = 10;
        options.multiplex = true;
        URI url = URI.create(Constants.SOCKET_URL);
        mSocket = IO.socket(url, options);
        mSocket.disconnect().connect();
        mSocket.on(Socket.EVENT_CONNECT, onConnect);
        mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        // onConnectError calls back into this method, so each connect error creates another
        // client.
        mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
    }

    /**
     * Only disconnects and keeps the reference. The reconnect paths replace mSocket right after,
     * while onDestroy stops here.
     */
    private void removeConnection() {
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }

    /**
     * Sends the user key with the app id, the same id the REST calls send. Updates then arrive on
     * the "mine" event and go to userConnect.
     */
    private void connectUserSocket() {
        if (mSocket != null) {
            mSocket.emit(context.getString(R.string.user_connect), USER_KEY, Constants.APP_ID)
                    .on(context.getString(R.string.mine), userConnect);
        }
    }

    /**
     * Emits the start request, and replies on the same event name go to userConnect_Start. Each
     * call registers another listener on the current socket.
     */
    private void startMiningSocket() {
        if (mSocket != null) {
            mSocket.emit(context.getString(R.string.mining_start), USER_KEY, Constants.APP_ID)
                    .on(context.getString(R.string.mining_start), userConnect_Start);
        }
    }

    /**
     * Socket callbacks run off the main thread, so UI work is posted to the activity. Each connect
     * error tears the socket down, builds a new one and re-sends the user key.
     */
    private final Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (AppUtils.isValidContext(context)) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            binding.txtStartNow.setText("connecting...");
                            removeConnection();
                            connectSocketTOServer();
                            connectUserSocket();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }
    };
    /**
     * Runs on the UI thread. A missing first argument or one that is not a JSONObject lands in the
     * catch and is printed.
     */
    private final Emitter.Listener userConnect_Start = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (AppUtils.isValidContext(context)) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = (JSONObject) args[0];
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }
    };
    /**
     * Hands the label update to CFUtil.runOnUiThread and, unlike the other listeners, skips the
     * context check.
     */
    private final Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            CFUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (binding.txtStartNow != null) {
                        binding.txtStartNow.setText("connecting...");
                    }
                }
            });
        }
    };
    /**
     * Disconnects get no handling here. Reconnection comes from the client options, the
     * connect-error listener and the connectivity listener.
     */
    private final Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    /**
     * Handles each mine event. It parses the payload with Gson, shows the mining points, stores
     * them in Constants.CURRENT_POINT and shows either the time string or the start label. Any
     * parse or format exception drops the rest of that event.
     */
    private final Emitter.Listener userConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "call: ************************************");
            if (AppUtils.isValidContext(context)) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = (JSONObject) args[0];
                            miningResSocket = getGsonInstance().fromJson(jsonObject.toString(), SocketMiningDataResponse.class);

                            binding.txtMiningPoint.setText(miningResSocket.getMining());
                            // Double.parseDouble throws on null or non-numeric text, which skips
                            // every later step for this event.
                            Constants.CURRENT_POINT = Double.parseDouble(miningResSocket.getMining());
                            if (miningResSocket.isIsMiningStart()) {
                                binding.txtStartNow.setText(miningResSocket.getTimeString());
                            } else {
                                binding.txtStartNow.setText(context.getString(R.string.start_mining));
                            }
                            if (binding.txtBTCPerSce != null) {
                                // Divides the speed by 10^8 to 8 decimals with FLOOR (rounding
                                // toward negative infinity), then shows the absolute value. For
                                // example, 12345 gives 0.00012345, 250000000 gives 2.50000000 and
                                // -1 gives 0.00000001.
                                BigDecimal powerGH = new BigDecimal(miningResSocket.getCurrentSpeed());
                                BigDecimal powerMH = powerGH.divide(new BigDecimal("100000000"), 8, RoundingMode.FLOOR);
                                BigDecimal powerWITHOUT = powerMH.abs();
                                binding.txtBTCPerSce.setText("+ " + powerWITHOUT.toPlainString());
                            }
                            if (isMiningStartSocket != miningResSocket.isIsMiningStart()) {
                                isMiningStartSocket = miningResSocket.isIsMiningStart();
                            }
                            // After the first event's checks isPlanAdded is true, so each later
                            // speed change flips it to false and triggers one getCurrentPlanApi
                            // call. On the first event the plan is fetched only if the speed is 0.
                            // A first speed of 500 flips false to true and skips the fetch.
                            if (currentSpeed != miningResSocket.getCurrentSpeed()) {

                                currentSpeed = miningResSocket.getCurrentSpeed();
                                isPlanAdded = !isPlanAdded;
                            }
                            if (!isPlanAdded) {
                                isPlanAdded = true;
                                getCurrentPlanApi();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    /**
     * Shows a random count between the min and max from the app settings. For example, min 100 and
     * max 200 give nextInt(101) + 100, so 100 to 200. Unparsable values, missing settings or max
     * below min (nextInt needs a positive bound) go to the catch, which shows 100 to 1100.
     */
    private void totalActiveMiner() {
        try {
            int maxValue = Integer.parseInt(SharedPreferencesManager.getInstance().getAppSettingApi().getActiveMinerMax());
            int minValue = Integer.parseInt(SharedPreferencesManager.getInstance().getAppSettingApi().getActiveMinerMin());
            if (binding.txtActiveMiner != null && SharedPreferencesManager.getInstance().getAppSettingApi() != null) {
                Random random = new Random();
                binding.txtActiveMiner.setText(String.valueOf(random.nextInt(maxValue - minValue + 1) + minValue));
            } else if (binding.txtActiveMiner != null) {
                binding.txtActiveMiner.setText(String.valueOf(new Random().nextInt((1000) + 1) + 100));
            }
        } catch (Exception exception) {
            if (binding.txtActiveMiner != null) {
                binding.txtActiveMiner.setText(String.valueOf(new Random().nextInt((1000) + 1) + 100));
            }
            exception.printStackTrace();
        }
    }

    /**
     * Caches the referral response only when it carries data. A failure or an empty body keeps the
     * earlier cached value.
     */
    private void GetReferUser() {
        HashMap<String, String> param = new HashMap<>();
        param.put("app_id", String.valueOf(Constants.APP_ID));
        param.put("user_key", USER_KEY);
        Call<GetReferFriendResponse> call = RetrofitBaseClass.callMyApi().getReferUserRetrofit(param);
        call.enqueue(new Callback<GetReferFriendResponse>() {
            @Override
            public void onResponse(Call<GetReferFriendResponse> call, retrofit2.Response<GetReferFriendResponse> response) {
                if (response.body() != null && response.body().getData() != null) {
                    SharedPreferencesManager.getInstance().SetReferUserApi(response.body());
                }
            }

            @Override
            public void onFailure(Call<GetReferFriendResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Refreshes the cached app settings. A null body or a failure keeps the previous settings,
     * which onClick and the next onViewCreated read.
     */
    private void GetAppSetting() {
        Log.i("TAG", "GetAppSetting: ");
        HashMap<String, String> param = new HashMap<>();
        param.put("app_id", String.valueOf(Constants.APP_ID));
        Call<AppHandleResponse> call = RetrofitBaseClass.callMyApi().getAppSetting(param);
        call.enqueue(new Callback<AppHandleResponse>() {
            @Override
            public void onResponse(Call<AppHandleResponse> call, retrofit2.Response<AppHandleResponse> response) {
                if (response.body() != null) {
                    SharedPreferencesManager.getInstance().SetAppSettingApi(response.body());
                }
            }

            @Override
            public void onFailure(Call<AppHandleResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the USER_KEY that onViewCreated resolved as the user id.
     */
    private void getCurrentPlanApi() {

        // The plan endpoint takes camelCase keys through its own client, unlike the snake_case
        // keys of the other requests.
        HashMap<String, String> param = new HashMap<>();
        param.put("appId", String.valueOf(Constants.APP_ID));
        param.put("userId", USER_KEY);
        Log.i(TAG, "getCurrentPlanApi:1 ");
        Call<GetPlanResponse> call = RetrofitBaseClass.callPlanApi().getCurrentPlan(param);
        call.enqueue(new Callback<GetPlanResponse>() {
            @Override
            public void onResponse(Call<GetPlanResponse> call, Response<GetPlanResponse> response) {
                try {
                    // A "User not found." message signs the user out, clears the login and
                    // referral data and restarts at sign-in with a cleared task. The plan code
                    // below still runs.
                    if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().equals("User not found.")) {
                        FirebaseAuth.getInstance().signOut();
                        SharedPreferencesManager.getInstance().SetLoginApi(null);
                        SharedPreferencesManager.getInstance().SetReferUserApi(null);
                        Intent intent = new Intent(requireActivity(), SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        requireActivity().finishAffinity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing plan, like a failed call, falls back to the free plan.
                // HideDialog() runs on every path and ends the spinner from onViewCreated.
                if (response.body() != null && response.body().getData() != null) {
                    // showCurrentPlan may set CURRENT_PLAN on a match, and the next line sets the
                    // id even when the cached list has no match.
                    showCurrentPlan(response.body().getData().getPlanId());
                    Constants.CURRENT_PLAN = response.body().getData().getPlanId();
                    Log.i(TAG, "onResponse : getCurrentPlanApi ");
                } else {
                    Constants.CURRENT_PLAN_SHOW = "Free Plan";
                    Constants.CURRENT_PLAN = Constants.SET_FREE_PLAN;
                    binding.txtCurrentPlanShow.setText(Constants.CURRENT_PLAN_SHOW);
                }
                HideDialog();
            }

            @Override
            public void onFailure(Call<GetPlanResponse> call, Throwable t) {
                Constants.CURRENT_PLAN_SHOW = "Free Plan";
                Constants.CURRENT_PLAN = Constants.SET_FREE_PLAN;
                binding.txtCurrentPlanShow.setText(Constants.CURRENT_PLAN_SHOW);
                HideDialog();
            }
        });
    }

    /**
     * Looks up the plan name in the cached list by id. The free plan updates the constants but
     * leaves the label as it is. An id missing from the list changes nothing.
     */
    private void showCurrentPlan(Integer planId) {
        if (!SharedPreferencesManager.getInstance().getAllPlan().isEmpty()) {
            Log.i(TAG, "showCurrentPlan : Enter ");

            // The loop does not stop at a match, so if ids repeat, the last matching entry sets
            // the name. planId is unboxed for each item, so a null id throws once the list is
            // non-empty.
            for (int i = 0; i < SharedPreferencesManager.getInstance().getAllPlan().size(); i++) {
                if (SharedPreferencesManager.getInstance().getAllPlan().get(i).getId() == planId.intValue()) {
                    Constants.CURRENT_PLAN_SHOW = SharedPreferencesManager.getInstance().getAllPlan().get(i).getPlanName();
                    Constants.CURRENT_PLAN = planId;
                    if (Constants.CURRENT_PLAN != Constants.SET_FREE_PLAN) {
                        binding.txtCurrentPlanShow.setVisibility(View.VISIBLE);
                        binding.txtCurrentPlanShow.setText(Constants.CURRENT_PLAN_SHOW);
                        Log.i(TAG, "showCurrentPlan : planId  " + planId);
                    }
                }
            }
        }
    }

    /**
     * Applies the same sign-out check as getCurrentPlanApi. With data, it caches the response and
     * updates the totals on screen. A null body, null data or a network failure is only reported
     * to Crashlytics, and the cached totals stay shown.
     */
    private void GetUserInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("app_id", String.valueOf(Constants.APP_ID));
        param.put("user_key", HomeFragment.USER_KEY);
        Call<PersonalInfoResponse> call = RetrofitBaseClass.callMyApi().getUserInfoRetrofit(param);
        call.enqueue(new Callback<PersonalInfoResponse>() {
            @Override
            public void onResponse(Call<PersonalInfoResponse> call, retrofit2.Response<PersonalInfoResponse> response) {
                try {
                    if (response.body() != null && response.body().getMessage() != null && response.body().getMessage().equals("User not found.")) {
                        FirebaseAuth.getInstance().signOut();
                        SharedPreferencesManager.getInstance().SetLoginApi(null);
                        SharedPreferencesManager.getInstance().SetReferUserApi(null);
                        Intent intent = new Intent(requireActivity(), SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        requireActivity().finishAffinity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (response.body() != null && response.body().getData() != null) {
                    Log.i(TAG, "GetUserInfo : onResponse :  " + response.body().getData().toString());
                    SharedPreferencesManager.getInstance().SetUserInfoApi(response.body());
                    // Concatenating with an empty string makes the String overload of setText
                    // handle the value.
                    binding.txtTotalEarning.setText("" + response.body().getData().getTotalEarning());
                    binding.txtTotalWithdrawal.setText("" + response.body().getData().getTotalWithdrawl());
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new Exception("GetUserInfo Response Getting null"));
                }
            }

            @Override
            public void onFailure(Call<PersonalInfoResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("GetUserInfo Response Getting onFailure"));
            }
        });
    }

    /**
     * Built lazily once and reused for every mine event. serializeSpecialFloatingPointValues
     * affects only how NaN and Infinity are written, while this instance only reads.
     */
    private Gson getGsonInstance() {
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder = gsonBuilder.serializeSpecialFloatingPointValues();
            gson = gsonBuilder.create();
        }
        return gson;
    }

    /**
     * Reuses one ProgressDialog. The first call creates and shows it, and later calls change the
     * message and show it again if hidden. It cannot be cancelled by the user, so each ShowDialog
     * needs a matching HideDialog. Any throwable, including requireActivity after detach, is
     * caught and printed.
     */
    public void ShowDialog(@StringRes int messageId) {
        try {
            FragmentActivity activity = HomeFragment.this.requireActivity();
            if (AppUtils.isValidContext(activity)) {
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(HomeFragment.this.context.getString(messageId));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else if (mainProgress.isShowing()) {
                    mainProgress.setMessage(HomeFragment.this.context.getString(messageId));
                } else if (!mainProgress.isShowing()) {
                    mainProgress.setMessage(HomeFragment.this.context.getString(messageId));
                    mainProgress.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dismiss to the calling thread's Looper, which the no-argument Handler constructor
     * binds to, so it runs after work already queued there. It does nothing when no dialog exists
     * or it is not showing.
     */
    private void HideDialog() {
        (new Handler()).post(new Runnable() {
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

    /**
     * Disconnects the socket and closes the spinner when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeConnection();
        HideDialog();
    }

    /**
     * Restores the plan label from the static Constants.CURRENT_PLAN_SHOW, which holds the last
     * value the plan code set. It then starts the connectivity monitor whose listener
     * onViewCreated registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        binding.txtCurrentPlanShow.setText(Constants.CURRENT_PLAN_SHOW);
        Log.i(TAG, "onResume:6 " + Constants.CURRENT_PLAN_SHOW);
        Tovuti.from(requireActivity()).start();
    }

    /**
     * Requests fresh app settings on each pause, so later clicks and the next startup read newer
     * values.
     */
    @Override
    public void onPause() {
        super.onPause();
        GetAppSetting();
    }

    /**
     * The ad callback runs whatever action selectionType holds at that moment.
     */
    @Override
    public void gotoNext() {
        gotoNextActivity();
    }
}

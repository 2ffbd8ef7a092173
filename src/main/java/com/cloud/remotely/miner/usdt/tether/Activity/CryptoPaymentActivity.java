/*
 * Lets the user pay for a chosen plan by crypto transfer. onCreate reads the plan from the
 * "planItem" intent extra as JSON, shows its crypto price, and calls getCryptoPrice to fetch the
 * receiving network, address and QR image; if that lookup fails, the screen closes. The user picks
 * a screenshot from the gallery, which onActivityResult compresses and stores Base64-encoded in
 * imagePath. Submit needs both a transaction id and that string before sendCryptoRequest posts
 * them with the user key and plan id. The result opens a full-screen pending or failed dialog, and
 * the submit button and loader are restored after every outcome.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.Crypto.CryptoResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.CryptoSend.CryptoSendResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.PlanOption.PlanOptionData;
import com.cloud.remotely.miner.usdt.tether.Dialog.BottomSheetdialogForVideo;
import com.cloud.remotely.miner.usdt.tether.Dialog.Purchase_Failed_FragmentBTC;
import com.cloud.remotely.miner.usdt.tether.Dialog.Purchase_Pending_FragmentBTC;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.CryptoPaymentActivityBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CryptoPaymentActivity extends AppCompatActivity {
    private static final String TAG = "CryptoPaymentActivityBT";
    private LinearLayout hideView;
    private ProgressDialog mainProgress;
    private CryptoPaymentActivityBinding binding;
    /**
     * Parsed from the "planItem" extra; Gson yields null when the extra is absent, and
     * sendCryptoRequest reads its id without a null check.
     */
    private PlanOptionData planItem;

    /**
     * Holds the Base64 JPEG text of the chosen screenshot, not a file path; an empty string means
     * no screenshot, which both the submit click and sendCryptoRequest test, and the close button
     * resets it to empty.
     */
    private String imagePath = "";
    /**
     * Request code that onActivityResult matches to recognise the gallery pick result.
     */
    public static final int PICK_IMAGE = 1;

    private FragmentManager fm;
    private Gson gson;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CryptoPaymentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SplashActivity.setStatusBarGradiant(this);
        fm = getSupportFragmentManager();

        // The loader animation starts running here but only becomes visible while a submission is
        // in flight.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        Intent intent = getIntent();
        if (intent != null) {
            String json = intent.getStringExtra("planItem");
            this.planItem = getGsonInstance().fromJson(json, PlanOptionData.class);
            Log.i(TAG, "onCreate: " + json);

            if (this.planItem != null) {
                // The price is shown with a literal dollar prefix, e.g. a crypto price of 25
                // displays as "$25".
                binding.tvAmount.setText("$" + this.planItem.getCryptoPrice());
            }
        }
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until onActivityResult handles the PICK_IMAGE result, so repeated taps
                // cannot launch several pickers.
                binding.btnUpload.setEnabled(false);
                // Open a gallery view for pick a image
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transaction id is checked first, then the screenshot. The button is hidden
                // before imagePath is checked, so the missing-screenshot branch must restore
                // visibility, clickability and the loader itself. Example: id "abc" with no image
                // brings the button back and shows "Please Upload Transaction Screenshot".
                if (!binding.transactionId.getText().toString().isEmpty()) {
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnSubmit.setClickable(false);
                    binding.loader.setVisibility(View.VISIBLE);
                    if (imagePath.isEmpty()) {
                        binding.btnSubmit.setVisibility(View.VISIBLE);
                        binding.btnSubmit.setClickable(true);
                        binding.loader.setVisibility(View.GONE);
                        ErrorMessageInSnackBar(" Please Upload Transaction Screenshot");
                    } else {
                        sendCryptoRequest();
                    }
                } else {
                    ErrorMessageInSnackBar("Please add your transaction id ");
                }


            }
        });

        // Runs on every creation; the progress dialog it shows is not cancelable, so the user
        // waits for the address before using the form.
        getCryptoPrice();

        binding.ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever tvAddress currently holds, which is the layout's initial text
                // until getCryptoPrice has filled it.
                String text = binding.tvAddress.getText().toString();

                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);

                Toast.makeText(getApplicationContext(), "Text Copied",
                        Toast.LENGTH_SHORT).show();
            }
        });


        binding.ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CryptoPaymentActivity.this, PaymentHistoryActivity.class);
                startActivity(intent);
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the preview clears imagePath, so a later submit is rejected until
                // another image is picked.
                binding.imageLayout.setVisibility(View.GONE);
                binding.btnUpload.setVisibility(View.VISIBLE);
                imagePath = "";

            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvHPC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetdialogForVideo stickyBottom = new BottomSheetdialogForVideo(CryptoPaymentActivity.this);
                stickyBottom.setCancelable(true);
                stickyBottom.show(getSupportFragmentManager(), "StickyBottomSheet");
            }
        });

    }

    /**
     * Repeats the empty-screenshot check so that direct callers are held to the same rule. It then
     * builds a form map of app id, stored user key, Base64 screenshot, transaction id and plan id
     * and posts it asynchronously through cryptoSend. It needs a non-null planItem and a stored
     * user record.
     */
    public void sendCryptoRequest() {
        if (imagePath.isEmpty()) {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnSubmit.setClickable(true);
            binding.loader.setVisibility(View.GONE);
            ErrorMessageInSnackBar(" Please Upload Transaction Screenshot");
        } else {
            HashMap<String, String> data = new HashMap<>();
            Log.i(TAG, "loginApi : Enter");
            data.put("app_id", String.valueOf(Constants.APP_ID));
            data.put("user_key", SharedPreferencesManager.getInstance().getUserInfoApi().getUserKey());
            data.put("screenshot", imagePath);
            data.put("transaction_id", binding.transactionId.getText().toString());
            data.put("plan_id", String.valueOf(planItem.getId()));

            Call<CryptoSendResponse> request = RetrofitBaseClass.callMyApi().cryptoSend(data);
            request.enqueue(new Callback<CryptoSendResponse>() {
                @Override
                public void onResponse(Call<CryptoSendResponse> call, Response<CryptoSendResponse> response) {


                    // Success needs a body, non-null data and the success flag; any other
                    // response, including an HTTP error whose body is null, takes the failure
                    // path.
                    if (response.body() != null && response.body().getData() != null && response.body().isSuccess()) {
                        if (fm != null) {
                            Purchase_Pending_FragmentBTC purchasePendingFragment = new Purchase_Pending_FragmentBTC();
                            purchasePendingFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            purchasePendingFragment.show(fm, Purchase_Pending_FragmentBTC.class.getName());
                        }

                    } else {

                        // When the body is null, getMessage throws and the catch shows a generic
                        // message instead; both paths then open the same failed dialog.
                        try {

                            ErrorMessageInSnackBar(response.body().getMessage());
                            if (fm != null) {
                                Purchase_Failed_FragmentBTC purchaseFailedFragment = new Purchase_Failed_FragmentBTC();
                                purchaseFailedFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                purchaseFailedFragment.show(fm, Purchase_Failed_FragmentBTC.class.getName());
                            }
                        } catch (Exception ex) {
                            ErrorMessageInSnackBar("Something went wrong please try again");
                            if (fm != null) {
                                Purchase_Failed_FragmentBTC purchaseFailedFragment = new Purchase_Failed_FragmentBTC();
                                purchaseFailedFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                purchaseFailedFragment.show(fm, Purchase_Failed_FragmentBTC.class.getName());
                            }
                        }

                    }

                    // Reached after both the success and the failure branch, so the form is usable
                    // again whichever dialog was shown.
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.btnSubmit.setClickable(true);
                    binding.loader.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<CryptoSendResponse> call, Throwable t) {
                    // Covers network errors and unparseable responses; a fixed exception is
                    // recorded to Crashlytics rather than t.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiLogin Response Getting onFailure"));
                    ErrorMessageInSnackBar("Something went wrong please try again");
                    binding.btnSubmit.setVisibility(View.VISIBLE);
                    binding.btnSubmit.setClickable(true);
                    binding.loader.setVisibility(View.GONE);
                    if (fm != null) {
                        Purchase_Failed_FragmentBTC purchaseFailedFragment = new Purchase_Failed_FragmentBTC();
                        purchaseFailedFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        purchaseFailedFragment.show(fm, Purchase_Failed_FragmentBTC.class.getName());
                    }

                }
            });
        }
    }

    /**
     * Shows the progress dialog and posts only the app id through crypto. On success it fills the
     * network name and address and loads the QR image with Glide from BASE_URL + "public/crypto/"
     * + the returned image name; for example, image "qr.png" gives BASE_URL +
     * "public/crypto/qr.png". Any failure finishes the activity, so the payment form is never left
     * without an address.
     */
    public void getCryptoPrice() {

        ShowDialog(R.string.loading);
        HashMap<String, String> data = new HashMap<>();
        Log.i(TAG, "loginApi : Enter");
        data.put("app_id", String.valueOf(Constants.APP_ID));

        Call<CryptoResponse> request = RetrofitBaseClass.callMyApi().crypto(data);
        request.enqueue(new Callback<CryptoResponse>() {
            @Override
            public void onResponse(Call<CryptoResponse> call, Response<CryptoResponse> response) {


                if (response.body() != null && response.body().getData() != null && response.body().isSuccess()) {
                    binding.tvCoinName.setText(response.body().getData().getNetwork());
                    binding.tvAddress.setText(response.body().getData().getAddress());
                    String url = Constants.BASE_URL + "public/crypto/" + response.body().getData().getImage();
                    // The spinner drawable is Glide's placeholder while the QR image downloads;
                    // start() is needed for it to animate.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(CryptoPaymentActivity.this);
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();
                    Glide.with(CryptoPaymentActivity.this)
                            .load(url)
                            .placeholder(circularProgressDrawable)
                            .into(binding.ivBarCode);
                    // The dialog is dismissed as soon as the text is set, without waiting for the
                    // image load to finish.
                    HideDialog();
                } else {
                    try {
                        // A null body makes getMessage throw, which switches to the generic
                        // message.
                        ErrorMessageInSnackBar(response.body().getMessage());
                    } catch (Exception ex) {
                        ErrorMessageInSnackBar("Something went wrong please try again");

                    }

                    // HideDialog only queues the dismissal, so it runs after finish() has been
                    // requested.
                    HideDialog();
                    finish();


                }


            }

            @Override
            public void onFailure(Call<CryptoResponse> call, Throwable t) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiLogin Response Getting onFailure"));
                ErrorMessageInSnackBar("Something went wrong please try again");
                HideDialog();
                finish();


            }
        });
    }


    /**
     * Creates one Gson on first use and returns the same instance afterwards.
     */
    private Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only PICK_IMAGE results are handled; the upload button is re-enabled even on cancel, so
        // the user can try again.
        if (requestCode == PICK_IMAGE) {
            binding.btnUpload.setEnabled(true);
            Log.i(TAG, "onActivityResult : Enter");
            if (resultCode == RESULT_OK) {
                try {
                    final Uri imageUri = data.getData();
                    // Decodes the full image into memory; any exception here or in encoding, such
                    // as null result data, is caught below and leaves imagePath unchanged.
                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                    // JPEG quality 30 gives a smaller upload at the cost of detail; Base64 DEFAULT
                    // flags insert line breaks into the encoded text.
                    selectedImage.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();

                    imagePath = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    // The preview is set from the original URI, not from the compressed bytes that
                    // are sent.
                    if (imagePath != null) {
                        binding.imageLayout.setVisibility(View.VISIBLE);
                        binding.btnUpload.setVisibility(View.GONE);
                        binding.selectedImage.setImageURI(data.getData());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Shows a long red snackbar on the container and hides the soft keyboard first, so the message
     * is not covered by it.
     */
    private void ErrorMessageInSnackBar(String msg) {
        Snackbar customSnackBar = Snackbar.make(binding.container, msg, Snackbar.LENGTH_LONG);
        customSnackBar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        customSnackBar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = binding.container;
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        customSnackBar.show();


    }


    /**
     * Posts the dismissal to a Handler on the calling thread's looper instead of dismissing
     * inline. Exceptions from dismissing, for example when the window is already gone, are
     * swallowed.
     */
    private void HideDialog() {

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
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
     * Reuses one ProgressDialog. The first call builds a non-cancelable spinner with the given
     * string resource; later calls update the message and show it again if it is hidden. Nothing
     * happens when AppUtils.isValidContext rejects this activity, and any error is only printed.
     */
    public void ShowDialog(int id) {
        try {

            if (AppUtils.isValidContext(this)) {
                if (mainProgress == null) {
                    mainProgress = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    mainProgress.setMessage(getString(id));
                    mainProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mainProgress.setIndeterminate(true);
                    mainProgress.setCancelable(false);
                    mainProgress.show();
                } else {
                    if (mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(id));
                    } else if (!mainProgress.isShowing()) {
                        mainProgress.setMessage(getString(id));
                        mainProgress.show();

                    }
                }
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }
}

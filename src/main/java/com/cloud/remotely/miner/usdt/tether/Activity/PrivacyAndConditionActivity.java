/*
 * Shows a privacy policy or terms page in a WebView, chosen by the "Flag" string extra. "Privacy"
 * loads the stored privacy policy URL, "Condition" the terms and conditions URL, and "Terms" the
 * terms link from the settings JSON. onCreate reads all three URLs from the cached app settings
 * and sets the title. It keeps the page hidden behind a progress bar until the WebViewClient
 * reports it finished, and shows a toast when the flag or its URL is missing. A banner ad loads
 * only when settings allow ads and the force-disable constant is off.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityPrivacyAndConditionBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;

public class PrivacyAndConditionActivity extends AppCompatActivity implements View.OnClickListener {


    ActivityPrivacyAndConditionBinding binding;
    /**
     * These empty defaults stay until a non-empty settings value replaces them, and the load step
     * treats an empty URL as unavailable.
     */
    private String status = "";
    private String privacyPolicy = "";
    private String termsAndCondition = "";
    private String termsLink = "";
    private LinearLayout hideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_and_condition);
        hideView = findViewById(R.id.hideView);
        SplashActivity.setStatusBarGradiant(PrivacyAndConditionActivity.this);
        binding.btnBack.setOnClickListener(this);
        status = null;
        // Null when the launching intent carries no "Flag" extra; then no title is set and, with
        // settings present, the toast branch runs.
        status = getIntent().getStringExtra("Flag");

        if (SharedPreferencesManager.getInstance().getAppSettingApi().getPrivacyPolicy() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getPrivacyPolicy().isEmpty()) {
            this.privacyPolicy = SharedPreferencesManager.getInstance().getAppSettingApi().getPrivacyPolicy();
        }
        if (SharedPreferencesManager.getInstance().getAppSettingApi().getTermsAndCondition() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getTermsAndCondition().isEmpty()) {
            this.termsAndCondition = SharedPreferencesManager.getInstance().getAppSettingApi().getTermsAndCondition();
        }

        if (SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getTermsLink() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getTermsLink().isEmpty()) {
            this.termsLink = SharedPreferencesManager.getInstance().getAppSettingApi().getJson().getTermsLink();
        }

        // "Condition" and "Terms" share one heading; any other flag leaves the layout's default
        // title text.
        if (status != null && !status.isEmpty() && status.equals("Privacy")) {
            binding.title.setText("Privacy Policy");
        } else if (status != null && !status.isEmpty() && status.equals("Condition")) {
            binding.title.setText("Term & Conditions");
        } else if (status != null && !status.isEmpty() && status.equals("Terms")) {
            binding.title.setText("Term & Conditions");
        }

        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openChromeCustomTabUrl(PrivacyAndConditionActivity.this);
            }
        });
        // The page stays hidden and the progress bar visible until onPageFinished swaps them, so a
        // half-rendered page is never shown.
        binding.webView.setVisibility(View.GONE);
        binding.WebViewProgressBar.setVisibility(View.VISIBLE);


        // JavaScript is enabled because the loaded policy pages may need it to render.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.WebViewProgressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.WebViewProgressBar.setVisibility(View.GONE);
                binding.webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link tapped inside the page itself
                // instead of handing it to another app.
                return false;
            }
        });
        // Outer guard on the cached settings; within it each branch needs both a matching flag and
        // a non-empty URL, e.g. flag "Terms" with an empty terms link falls through to the toast.
        if (SharedPreferencesManager.getInstance().getAppSettingApi() != null && !SharedPreferencesManager.getInstance().getAppSettingApi().toString().isEmpty()) {
            if (privacyPolicy != null && !privacyPolicy.isEmpty() && status != null && !status.isEmpty() && status.equals("Privacy")) {
                binding.webView.loadUrl(this.privacyPolicy);
            } else if (termsAndCondition != null && !termsAndCondition.isEmpty() && status != null && !status.isEmpty() && status.equals("Condition")) {
                binding.webView.loadUrl(this.termsAndCondition);
            } else if (termsLink != null && !termsLink.isEmpty() && status != null && !status.isEmpty() && status.equals("Terms")) {
                binding.webView.loadUrl(this.termsLink);
            } else {
                Toast.makeText(this, "Something Wrong Please try Again.", Toast.LENGTH_SHORT).show();
            }
        }
        // Both the server flag and the local constant must allow ads; otherwise the ad area is
        // collapsed so no empty space remains.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS){
            FrameLayout bannerContainer = findViewById(R.id.bannerAdView);
            FacebookAdsManagerAdsLib.loadBannerAds(this, bannerContainer, hideView);
        }else {
            hideView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

/*
 * Shows the help center screen with optional banner ads. A banner is loaded into the layout only
 * when the stored app settings enable ads and the force-disable constant is off; otherwise the ad
 * container is hidden. The tags image opens AppUtils's custom tab, and the back button closes the
 * screen.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityHelpCenterScreenBinding;
import com.ether.aiminers.FacebookAds.FacebookAdsManagerAdsLib;

public class HelpCenterActivity extends AppCompatActivity {

    private LinearLayout hideView;
    private ActivityHelpCenterScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center_screen);
        SplashActivity.setStatusBarGradiant(this);
        hideView = findViewById(R.id.hideView);
        // Both conditions must hold; setting hideView to GONE otherwise removes the empty ad slot
        // from the layout.
        if (SharedPreferencesManager.getInstance().getAppSettingApi().isIsShowAds() && !Constants.CONST_FORCE_DISABLE_ADS ) {
            FacebookAdsManagerAdsLib.loadBannerAds(HelpCenterActivity.this,findViewById(R.id.bannerAdView), hideView);
        } else {
            hideView.setVisibility(View.GONE);
        }

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through the overridden onBackPressed, so the toolbar button and system
                // back behave the same.
                onBackPressed();
            }
        });

        binding.imageTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openChromeCustomTabUrl(HelpCenterActivity.this);
            }
        });

    }


    /**
     * Both system back and btnBack end up here, and finish() is called after the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}

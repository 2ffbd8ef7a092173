/*
 * Maps the app's data-bound layouts to their binding classes in both directions. A layout resource
 * id is first turned into a local number from 1 to 29 by INTERNAL_LAYOUT_ID_LOOKUP. The
 * single-view getDataBinder then switches on that number, checks the root view's tag against the
 * expected string and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string back to the resource id, through the lazily built InnerLayoutIdLookup map. All tables are
 * filled in static initializers and no method writes to them afterwards, so calls share only
 * read-only static state.
 */
package com.cloud.remotely.miner.usdt.tether;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.remotely.miner.usdt.tether.databinding.ActivityHelpCenterScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityPlanIntroductionScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityPrivacyAndConditionBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReachUsScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReceiveAmountHistoryScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReceiveAmountScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityReferralTeamScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityResendPasswordScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySignInScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySignUpScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySplashScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityUpiactivityBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityUserdetailsScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivtiyPlayStorePurchaseBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.BottomSheetdialogForVideoBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.CryptoPaymentActivityBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.DeleteAccountDialogBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentHomeScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentMineScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentUpgradeSpeedScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.FragmentUpgradeSpeedScreenInAppBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.LogoutDialogBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.NoConnectionDialogBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.PaymentHistoryBtcActivityBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.PlanDetailInAppScreenBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.PurchasFailedBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.PurchasPendingFragmentBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.PurchasedSuccessfullyDialogBindingImpl;
import com.cloud.remotely.miner.usdt.tether.databinding.WithdrawSuccessfulDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step: a layout listed in INTERNAL_LAYOUT_ID_LOOKUP needs a case in the
 * single-view getDataBinder and the same tag string in InnerLayoutIdLookup. Without the case, a
 * view of that layout gets null instead of a binding; without the map entry, getLayoutId cannot
 * resolve its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 29 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as an unknown
   * layout. A duplicate value here would make two layouts share one switch case.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTERSCREEN = 1;

  private static final int LAYOUT_ACTIVITYPLANINTRODUCTIONSCREEN = 2;

  private static final int LAYOUT_ACTIVITYPRIVACYANDCONDITION = 3;

  private static final int LAYOUT_ACTIVITYREACHUSSCREEN = 4;

  private static final int LAYOUT_ACTIVITYRECEIVEAMOUNTHISTORYSCREEN = 5;

  private static final int LAYOUT_ACTIVITYRECEIVEAMOUNTSCREEN = 6;

  private static final int LAYOUT_ACTIVITYREFERRALTEAMSCREEN = 7;

  private static final int LAYOUT_ACTIVITYRESENDPASSWORDSCREEN = 8;

  private static final int LAYOUT_ACTIVITYSIGNINSCREEN = 9;

  private static final int LAYOUT_ACTIVITYSIGNUPSCREEN = 10;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 11;

  private static final int LAYOUT_ACTIVITYUPIACTIVITY = 12;

  private static final int LAYOUT_ACTIVITYUSERDETAILSSCREEN = 13;

  private static final int LAYOUT_ACTIVTIYPLAYSTOREPURCHASE = 14;

  private static final int LAYOUT_BOTTOMSHEETDIALOGFORVIDEO = 15;

  private static final int LAYOUT_CRYPTOPAYMENTACTIVITY = 16;

  private static final int LAYOUT_DELETEACCOUNTDIALOG = 17;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 18;

  private static final int LAYOUT_FRAGMENTMINESCREEN = 19;

  private static final int LAYOUT_FRAGMENTUPGRADESPEEDSCREEN = 20;

  private static final int LAYOUT_FRAGMENTUPGRADESPEEDSCREENINAPP = 21;

  private static final int LAYOUT_LOGOUTDIALOG = 22;

  private static final int LAYOUT_NOCONNECTIONDIALOG = 23;

  private static final int LAYOUT_PAYMENTHISTORYBTCACTIVITY = 24;

  private static final int LAYOUT_PLANDETAILINAPPSCREEN = 25;

  private static final int LAYOUT_PURCHASFAILED = 26;

  private static final int LAYOUT_PURCHASPENDINGFRAGMENT = 27;

  private static final int LAYOUT_PURCHASEDSUCCESSFULLYDIALOG = 28;

  private static final int LAYOUT_WITHDRAWSUCCESSFULDIALOG = 29;

  /**
   * Translates an R.layout resource id into the local number above. The initial capacity of 29
   * equals the number of entries put in the static block, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Each resource id is paired with the constant of the same layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_screen, LAYOUT_ACTIVITYHELPCENTERSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_introduction_screen, LAYOUT_ACTIVITYPLANINTRODUCTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_and_condition, LAYOUT_ACTIVITYPRIVACYANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reach_us_screen, LAYOUT_ACTIVITYREACHUSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_amount_history_screen, LAYOUT_ACTIVITYRECEIVEAMOUNTHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_amount_screen, LAYOUT_ACTIVITYRECEIVEAMOUNTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral_team_screen, LAYOUT_ACTIVITYREFERRALTEAMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resend_password_screen, LAYOUT_ACTIVITYRESENDPASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_screen, LAYOUT_ACTIVITYSIGNINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_screen, LAYOUT_ACTIVITYSIGNUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upiactivity, LAYOUT_ACTIVITYUPIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userdetails_screen, LAYOUT_ACTIVITYUSERDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_play_store_purchase, LAYOUT_ACTIVTIYPLAYSTOREPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheetdialog_for_video, LAYOUT_BOTTOMSHEETDIALOGFORVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crypto_payment_activity, LAYOUT_CRYPTOPAYMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_dialog, LAYOUT_DELETEACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_screen, LAYOUT_FRAGMENTMINESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_speed_screen, LAYOUT_FRAGMENTUPGRADESPEEDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_speed_screen_in_app, LAYOUT_FRAGMENTUPGRADESPEEDSCREENINAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_dialog, LAYOUT_LOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_connection_dialog, LAYOUT_NOCONNECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_history_btc_activity, LAYOUT_PAYMENTHISTORYBTCACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_detail_in_app_screen, LAYOUT_PLANDETAILINAPPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchas_failed, LAYOUT_PURCHASFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchas_pending_fragment, LAYOUT_PURCHASPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchased_successfully_dialog, LAYOUT_PURCHASEDSUCCESSFULLYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_successful_dialog, LAYOUT_WITHDRAWSUCCESSFULDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block yields 0 here. The whole block is then skipped
    // and null is returned at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must carry the expected string for the layout. equals is called on the
      // string literal, so a tag of another type never matches.
      final Object tag = view.getTag();
      // A missing tag is reported as RuntimeException before the switch. This keeps it distinct
      // from a tag that is present but wrong, which each case reports as IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: with layoutId R.layout.logout_dialog the lookup gives 22, and control reaches
      // the LAYOUT_LOGOUTDIALOG case. A tag equal to layout/logout_dialog_0 yields a new
      // LogoutDialogBindingImpl; any other tag throws with the received value in the message.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag to one literal, build that layout's
        // binding from component and view, and otherwise throw. No case falls through to the next
        // one.
        case  LAYOUT_ACTIVITYHELPCENTERSCREEN: {
          if("layout/activity_help_center_screen_0".equals(tag)) {
            return new ActivityHelpCenterScreenBindingImpl(component, view);
          }
          // The message includes the received tag, so the offending value can be read from the
          // exception alone.
          throw new IllegalArgumentException("The tag for activity_help_center_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANINTRODUCTIONSCREEN: {
          if("layout/activity_plan_introduction_screen_0".equals(tag)) {
            return new ActivityPlanIntroductionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_introduction_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYANDCONDITION: {
          if("layout/activity_privacy_and_condition_0".equals(tag)) {
            return new ActivityPrivacyAndConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_and_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREACHUSSCREEN: {
          if("layout/activity_reach_us_screen_0".equals(tag)) {
            return new ActivityReachUsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reach_us_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEAMOUNTHISTORYSCREEN: {
          if("layout/activity_receive_amount_history_screen_0".equals(tag)) {
            return new ActivityReceiveAmountHistoryScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_amount_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEAMOUNTSCREEN: {
          if("layout/activity_receive_amount_screen_0".equals(tag)) {
            return new ActivityReceiveAmountScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive_amount_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRALTEAMSCREEN: {
          if("layout/activity_referral_team_screen_0".equals(tag)) {
            return new ActivityReferralTeamScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral_team_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESENDPASSWORDSCREEN: {
          if("layout/activity_resend_password_screen_0".equals(tag)) {
            return new ActivityResendPasswordScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resend_password_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINSCREEN: {
          if("layout/activity_sign_in_screen_0".equals(tag)) {
            return new ActivitySignInScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPSCREEN: {
          if("layout/activity_sign_up_screen_0".equals(tag)) {
            return new ActivitySignUpScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_screen is invalid. Received: " + tag);
        }
        // Each successful call constructs a new binding object. Nothing is cached between calls,
        // so two calls for the same view produce two separate bindings.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPIACTIVITY: {
          if("layout/activity_upiactivity_0".equals(tag)) {
            return new ActivityUpiactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upiactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAILSSCREEN: {
          if("layout/activity_userdetails_screen_0".equals(tag)) {
            return new ActivityUserdetailsScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userdetails_screen is invalid. Received: " + tag);
        }
        // The literal here must stay identical to the key for the same layout in
        // InnerLayoutIdLookup. Otherwise getLayoutId and this check would disagree about the same
        // tag.
        case  LAYOUT_ACTIVTIYPLAYSTOREPURCHASE: {
          if("layout/activtiy_play_store_purchase_0".equals(tag)) {
            return new ActivtiyPlayStorePurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_play_store_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGFORVIDEO: {
          if("layout/bottom_sheetdialog_for_video_0".equals(tag)) {
            return new BottomSheetdialogForVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheetdialog_for_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CRYPTOPAYMENTACTIVITY: {
          if("layout/crypto_payment_activity_0".equals(tag)) {
            return new CryptoPaymentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crypto_payment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTDIALOG: {
          if("layout/delete_account_dialog_0".equals(tag)) {
            return new DeleteAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINESCREEN: {
          if("layout/fragment_mine_screen_0".equals(tag)) {
            return new FragmentMineScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADESPEEDSCREEN: {
          if("layout/fragment_upgrade_speed_screen_0".equals(tag)) {
            return new FragmentUpgradeSpeedScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_speed_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADESPEEDSCREENINAPP: {
          if("layout/fragment_upgrade_speed_screen_in_app_0".equals(tag)) {
            return new FragmentUpgradeSpeedScreenInAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrade_speed_screen_in_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTDIALOG: {
          if("layout/logout_dialog_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONNECTIONDIALOG: {
          if("layout/no_connection_dialog_0".equals(tag)) {
            return new NoConnectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_connection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTHISTORYBTCACTIVITY: {
          if("layout/payment_history_btc_activity_0".equals(tag)) {
            return new PaymentHistoryBtcActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_history_btc_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANDETAILINAPPSCREEN: {
          if("layout/plan_detail_in_app_screen_0".equals(tag)) {
            return new PlanDetailInAppScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_detail_in_app_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASFAILED: {
          if("layout/purchas_failed_0".equals(tag)) {
            return new PurchasFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchas_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASPENDINGFRAGMENT: {
          if("layout/purchas_pending_fragment_0".equals(tag)) {
            return new PurchasPendingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchas_pending_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDSUCCESSFULLYDIALOG: {
          if("layout/purchased_successfully_dialog_0".equals(tag)) {
            return new PurchasedSuccessfullyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchased_successfully_dialog is invalid. Received: " + tag);
        }
        // Last of the 29 cases. A new layout needs a case here as well as a constant and a lookup
        // entry, or its views drop out of the switch and get null.
        case  LAYOUT_WITHDRAWSUCCESSFULDIALOG: {
          if("layout/withdraw_successful_dialog_0".equals(tag)) {
            return new WithdrawSuccessfulDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_successful_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids. It would also be reached for a known local number with no
    // case, which cannot happen while every constant from 1 to 29 has one.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array, and for a known layout it
   * requires the first view to carry a tag. None of these layouts maps to a binding built from
   * several views, so after the check it constructs nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for an empty array means views[0] is never read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null comes back here for known and unknown layout ids alike whenever no exception was
    // thrown.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id. Null or unrecognised tags give 0,
   * the same miss value INTERNAL_LAYOUT_ID_LOOKUP uses. For example, the tag
   * layout/activity_sign_in_screen_0 gives R.layout.activity_sign_in_screen.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the static initializer of InnerLayoutIdLookup. The map of 29
    // entries is therefore built on the first call with a non-null tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked for null before unboxing; unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local BR id back to its property name. The table holds just id 0, so any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call. It holds a new instance of the mapper from
   * androidx.databinding.library.baseAdapters, declared as this mapper's one dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR-id-to-name table read by convertBrIdToString. As a nested static class, it
   * is initialized only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is paired with the name _all; this is the table's only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. It is the inverse of the tag checks
   * in the single-view getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key equals the literal tested in the matching switch case. Each value is the resource
      // id whose local number selects that case, so getLayoutId and getDataBinder agree on the
      // same tag.
      sKeys.put("layout/activity_help_center_screen_0", R.layout.activity_help_center_screen);
      sKeys.put("layout/activity_plan_introduction_screen_0", R.layout.activity_plan_introduction_screen);
      sKeys.put("layout/activity_privacy_and_condition_0", R.layout.activity_privacy_and_condition);
      sKeys.put("layout/activity_reach_us_screen_0", R.layout.activity_reach_us_screen);
      sKeys.put("layout/activity_receive_amount_history_screen_0", R.layout.activity_receive_amount_history_screen);
      sKeys.put("layout/activity_receive_amount_screen_0", R.layout.activity_receive_amount_screen);
      sKeys.put("layout/activity_referral_team_screen_0", R.layout.activity_referral_team_screen);
      sKeys.put("layout/activity_resend_password_screen_0", R.layout.activity_resend_password_screen);
      sKeys.put("layout/activity_sign_in_screen_0", R.layout.activity_sign_in_screen);
      sKeys.put("layout/activity_sign_up_screen_0", R.layout.activity_sign_up_screen);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_upiactivity_0", R.layout.activity_upiactivity);
      sKeys.put("layout/activity_userdetails_screen_0", R.layout.activity_userdetails_screen);
      sKeys.put("layout/activtiy_play_store_purchase_0", R.layout.activtiy_play_store_purchase);
      sKeys.put("layout/bottom_sheetdialog_for_video_0", R.layout.bottom_sheetdialog_for_video);
      sKeys.put("layout/crypto_payment_activity_0", R.layout.crypto_payment_activity);
      sKeys.put("layout/delete_account_dialog_0", R.layout.delete_account_dialog);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_mine_screen_0", R.layout.fragment_mine_screen);
      sKeys.put("layout/fragment_upgrade_speed_screen_0", R.layout.fragment_upgrade_speed_screen);
      sKeys.put("layout/fragment_upgrade_speed_screen_in_app_0", R.layout.fragment_upgrade_speed_screen_in_app);
      sKeys.put("layout/logout_dialog_0", R.layout.logout_dialog);
      sKeys.put("layout/no_connection_dialog_0", R.layout.no_connection_dialog);
      sKeys.put("layout/payment_history_btc_activity_0", R.layout.payment_history_btc_activity);
      sKeys.put("layout/plan_detail_in_app_screen_0", R.layout.plan_detail_in_app_screen);
      sKeys.put("layout/purchas_failed_0", R.layout.purchas_failed);
      sKeys.put("layout/purchas_pending_fragment_0", R.layout.purchas_pending_fragment);
      sKeys.put("layout/purchased_successfully_dialog_0", R.layout.purchased_successfully_dialog);
      // Last of the 29 entries, one for each layout constant in the outer class. No other method
      // writes to this map.
      sKeys.put("layout/withdraw_successful_dialog_0", R.layout.withdraw_successful_dialog);
    }
  }
}

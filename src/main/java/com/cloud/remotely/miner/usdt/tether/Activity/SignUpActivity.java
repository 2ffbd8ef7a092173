/*
 * Registers a new account in two stages: the form is checked locally, a Firebase email/password
 * user is created, and only if that succeeds are the same details posted to the app's backend
 * through Retrofit. A backend reply with data is stored through SharedPreferencesManager. It may
 * also trigger a second call that links the invite code to the new user key. The Firebase user is
 * then signed out and SignInActivity opens. A failed or empty backend reply also signs the
 * Firebase user out and shows the sign-up button again. App settings are fetched once in onCreate,
 * separately from sign-up.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.AppHandleApi.AppHandleResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.ReferFriendAdd.ReferFriendAddResponse;
import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignUp.SignupModelClass;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.DeviceUtils;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySignUpScreenBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the sign-up button and the three text links; the two password visibility
 * buttons use their own anonymous listeners instead.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; every form read and every UI change in the network callbacks goes
     * through this binding.
     */
    private ActivitySignUpScreenBinding binding;
    private final String TAG="SignUpActivity";
    /**
     * Used only to create the user; the sign-out paths call FirebaseAuth.getInstance() again
     * rather than this field.
     */
    private FirebaseAuth firebaseAuth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_sign_up_screen);
        SplashActivity.setStatusBarGradiant(this);
        firebaseAuth=FirebaseAuth.getInstance();
        // Starts the looping loader animation; the loader is shown in place of the sign-up button
        // while requests are running.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        binding.btnSignUp.setOnClickListener(this);
        binding.txtPrivacyPolicy.setOnClickListener(this);
        binding.txtTermOfCondition.setOnClickListener(this);
        binding.txtBackLogin.setOnClickListener(this);
        // Switches between masked and plain text only when the field holds non-blank text, so taps
        // on an empty or all-space field change neither the icon nor the masking.
        binding.btnVisiblePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.passwordInput.getText().toString().isEmpty() && !binding.passwordInput.getText().toString().trim().isEmpty())
                {
                    // Compares against the shared PasswordTransformationMethod instance: if the
                    // field is masked with it, the text is revealed and the open icon shown;
                    // otherwise the text is masked again.
                    if(binding.passwordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance()))
                    {
                        binding.btnVisiblePass.setImageResource(R.drawable.open_lock);
                        binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    }
                    else
                    {
                        binding.btnVisiblePass.setImageResource(R.drawable.close_lock);
                        binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            }
        });
        // Same toggle as the password field, applied to the confirmation field and its own button.
        binding.btnVisibleConfirmPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.ConfirmPasswordInput.getText().toString().isEmpty() && !binding.ConfirmPasswordInput.getText().toString().trim().isEmpty())
                {

                    if(binding.ConfirmPasswordInput.getTransformationMethod().equals(PasswordTransformationMethod.getInstance()))
                    {
                        binding.btnVisibleConfirmPass.setImageResource(R.drawable.open_lock);
                        binding.ConfirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    }
                    else
                    {
                        binding.btnVisibleConfirmPass.setImageResource(R.drawable.close_lock);
                        binding.ConfirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }

            }
        });

        // Runs asynchronously; nothing in sign-up waits for its result.
        GetAppSetting();
    }

    /**
     * Checks the form in a fixed order and reports only the first rule that fails. Only after
     * every check passes does it hand off to Firebase and then to the backend.
     */
    private void CheckCreateAccount() {
        String code=binding.inviteCodeInput.getText().toString();
        String fname=binding.firstNameInput.getText().toString();
        String lname=binding.lastNameInput.getText().toString();
        String email=binding.emailInput.getText().toString();
        String password=binding.passwordInput.getText().toString();
        String c_password=binding.ConfirmPasswordInput.getText().toString();
        // Read before validation, so the device id is computed even when a check later rejects the
        // form.
        String device_token=new DeviceUtils(SignUpActivity.this).getDeviceUDID();
        // Fires only when email, password and confirmation are all empty. If just the email is
        // filled, control falls through to the first-name check.
        if (email.equals("") && password.equals("") && c_password.equals(""))
        {
            ErrorMessageInSnackBar("Please Enter details to create account");
            return;

        }
        else if (fname.trim().equals("")) {
            ErrorMessageInSnackBar("Please Enter First Name");
            return;
        } else if (lname.trim().equals("")) {
            ErrorMessageInSnackBar("Please Enter Last Name");
            return;

        }
        else if (email.equals(""))
        {
            ErrorMessageInSnackBar("Please Enter email to create account");
            return;

        }
        else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            ErrorMessageInSnackBar("Enter Valid Email");
            return;
        }
        else if (password.equals(""))
        {
            ErrorMessageInSnackBar("Please Create your password");
            return;

        }
        else if (c_password.equals(""))
        {
            ErrorMessageInSnackBar("Please Create your confirm password");
            return;
        }
        else if (!c_password.equals(password))
        {
            ErrorMessageInSnackBar("Please Both Password are not equal.");
            return;

        }
        else if (!binding.btnCheck.isChecked()) {
            ErrorMessageInSnackBar("Please Agree To The Terms And Conditions");
            return;
        }
        else
        {
            // Hiding the button blocks a second tap until one of the callbacks below makes it
            // visible again.
            binding.btnSignUp.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
            // Hides the keyboard using the focused view's window token; if nothing has focus, this
            // step is skipped.
            View view=SignUpActivity.this.getCurrentFocus();
            if (view!=null)
            {
                InputMethodManager my=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                my.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
            // The Firebase account is created first. On failure, the exception message is shown,
            // the button returns, and the backend is never called.
            firebaseAuth.createUserWithEmailAndPassword(email,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if (!task.isSuccessful())
                    {
                        binding.btnSignUp.setVisibility(View.VISIBLE);
                        binding.loader.setVisibility(View.GONE);
                        ErrorMessageInSnackBar(task.getException().getMessage());
                    }
                    else
                    {
                        // Passes the values read when the button was tapped, with the country
                        // fixed to "India". The invite code may be empty.
                        CheckApiCreateAccount(fname,lname,email,password,c_password,"India",code,device_token);

                    }
                }
            });
        }

    }

    /**
     * Builds the form map for the backend signup call. The app_id comes from Constants and the
     * device token from DeviceUtils.
     */
    private void CheckApiCreateAccount(String fname, String lname, String email, String password, String c_password, String country, String code,String device_token) {
        HashMap<String,String> map=new HashMap();
        map.put("first_name",fname);
        map.put("last_name",lname);
        map.put("email",email);
        map.put("password",password);
        map.put("password_confirmation",c_password);
        map.put("country",country);
        map.put("referral_code",code);
        map.put("app_id",String.valueOf(Constants.APP_ID));
        map.put("device_token",device_token);
        RetrofitBaseClass.callMyApi().AddNewRetrofitUser(map).enqueue(new Callback<SignupModelClass>() {
            @Override
            public void onResponse(Call<SignupModelClass> call, Response<SignupModelClass> response) {
                  // Success needs both a body and its data. For a non-2xx HTTP status Retrofit
                  // returns a null body, so such replies fall into the else branch.
                  if(response.body()!=null && response.body().getData()!=null)
                  {
                      SharedPreferencesManager.getInstance().SetSignUP(response.body());
                      // Re-reads the invite field when the response arrives and adds the referral
                      // only for exactly six characters: "AB12CD" triggers it, "AB12C" is silently
                      // skipped.
                      if (binding.inviteCodeInput.getText()!=null &&  !binding.inviteCodeInput.getText().toString().isEmpty()   &&  binding.inviteCodeInput.getText().toString().length()==6)
                      {
                          AddReferUser(response.body().getData().getUserKey());
                      }
                      // Does not wait for the referral call; navigation happens right away.
                      GotoNextProcess();
                  }
                  else
                  {
                      // createUserWithEmailAndPassword leaves the new user signed in, so that
                      // session is closed when the backend gives no data.
                      if (FirebaseAuth.getInstance().getCurrentUser()!=null)
                      {
                          FirebaseAuth.getInstance().signOut();
                      }
                      FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiCreateAccount Response Getting null"));
                      ErrorMessageInSnackBar("Something went wrong please try again");
                  }
                  // Runs in both branches; after success the activity is already finishing, so
                  // this only matters for the error path.
                  binding.btnSignUp.setVisibility(View.VISIBLE);
                  binding.loader.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SignupModelClass> call, Throwable t) {
                // Covers network and conversion errors; it does the same cleanup as an empty
                // reply.
                if (FirebaseAuth.getInstance().getCurrentUser()!=null)
                {
                    FirebaseAuth.getInstance().signOut();
                }
                FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiCreateAccount Response Getting onFailure"));
                binding.btnSignUp.setVisibility(View.VISIBLE);
                binding.loader.setVisibility(View.GONE);
            ErrorMessageInSnackBar("Something went wrong please try again");


            }
        });
    }

    /**
     * Signs out the Firebase session so that the user logs in again on SignInActivity. finish()
     * removes this screen from the back stack.
     */
    private void GotoNextProcess() {
        if (FirebaseAuth.getInstance().getCurrentUser()!=null) {
            FirebaseAuth.getInstance().signOut();
        }
        Toast.makeText(SignUpActivity.this,"SignUp SuccessFully",Toast.LENGTH_SHORT).show();
        startActivity(new Intent(SignUpActivity.this,SignInActivity.class));
        finish();

    }

    /**
     * Fire-and-forget: the response body is ignored and a failure is only logged, so a failed
     * referral never reaches the user or blocks sign-up.
     */
    private void AddReferUser(String user_key) {
        HashMap<String,String> map= new HashMap<>();
        map.put("user_key",user_key);
        // Reads the code from the field again instead of taking the value checked by the caller.
        map.put("code",binding.inviteCodeInput.getText().toString());

        RetrofitBaseClass.callReferralHistoryApi().referUserAdd(map).enqueue(new Callback<ReferFriendAddResponse>() {
            @Override
            public void onResponse(Call<ReferFriendAddResponse> call, Response<ReferFriendAddResponse> response) {
                response.body();

            }

            @Override
            public void onFailure(Call<ReferFriendAddResponse> call, Throwable t) {
                Log.i(TAG, "onResponse:Sucesss "+t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows a short red snackbar on the root view. The keyboard is hidden first so it does not
     * cover the message.
     */
    private void ErrorMessageInSnackBar(String data) {
        Snackbar snackbar = Snackbar.make(binding.rootView,data, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        View view=binding.rootView;
        InputMethodManager my=(InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        my.hideSoftInputFromWindow(view.getWindowToken(),0);
        snackbar.show();

    }

    @Override
    public void onClick(View v) {
        // Routes by view id; any other view registered with this listener is ignored.
        switch (v.getId())
        {
            case R.id.btnSignUp:
               CheckCreateAccount();
               break;
            case R.id.txtPrivacyPolicy:
                Intent privacy = new Intent(SignUpActivity.this , PrivacyAndConditionActivity.class);
                // Passes "Privacy" under the "Flag" extra; the terms link below passes "Condition"
                // to the same activity.
                privacy.putExtra("Flag", "Privacy");
                startActivity(privacy);
                break;

            case  R.id.txtTermOfCondition:
                Intent terms = new Intent(SignUpActivity.this,PrivacyAndConditionActivity.class);
                terms.putExtra("Flag", "Condition");
                startActivity(terms);
                break;

            case  R.id.txtBackLogin:
                // Closes sign-up and returns to whatever screen is beneath it in the back stack.
                finish();
                break;
        }
    }

    /**
     * Stores the app settings response when a body arrives. A null body or a failure leaves any
     * stored settings unchanged.
     */
    private void GetAppSetting() {
        Log.i("TAG", "GetAppSetting: ");
        HashMap<String,String> map=new HashMap<>();
        map.put("app_id",String.valueOf(Constants.APP_ID));
        RetrofitBaseClass.callMyApi().getAppSetting(map).enqueue(new Callback<AppHandleResponse>() {
            @Override
            public void onResponse(Call<AppHandleResponse> call, Response<AppHandleResponse> response) {
                if (response.body()!=null)
                {
                    SharedPreferencesManager.getInstance().SetAppSettingApi(response.body());
                    Log.i("TAG", "onResponse:mjini ");
                }
                else {
                    Log.i("TAG", "onResponse:mjini ");
                }

            }

            @Override
            public void onFailure(Call<AppHandleResponse> call, Throwable t) {
            }
        });
    }
}

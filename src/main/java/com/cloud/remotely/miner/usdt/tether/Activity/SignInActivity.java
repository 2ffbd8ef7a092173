/*
 * Signs a user in with either email and password or a Google account, first through Firebase
 * Authentication and then through a backend login request. onCreate wires the buttons; the email
 * path runs CheckLogin, and the Google path runs CheckGoogleLogin, onActivityResult,
 * HandleSignInResultForUser and FirebaseAuthWithGoogleUSer. Both paths end in CheckApiLogin, which
 * either stores the backend response and opens MainActivity or signs Firebase out again.
 * device_token is filled asynchronously by the messaging token request and read later by
 * CheckApiLogin. While a request runs, the pressed button is hidden, its loader is shown and the
 * create-account link is disabled, and every ending restores them.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.Api_Calling_Response.SignIn.LoginResponse;
import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.SharedPreferences_Manager.SharedPreferencesManager;
import com.cloud.remotely.miner.usdt.tether.Utils.Constants;
import com.cloud.remotely.miner.usdt.tether.Utils.RetrofitBaseClass;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivitySignInScreenBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener
{
    private ActivitySignInScreenBinding binding;
    private final String TAG = SignInActivity.class.getSimpleName();
    private FirebaseAuth firebaseAuth;
    /**
     * Request code that onActivityResult compares against to recognise the result of the Google
     * account picker.
     */
    private final int RC_SIGN_IN_lOGIN = 0;
    /**
     * Set by the first back press and cleared two seconds later; onBackPressed exits only while it
     * is still true.
     */
    private boolean userDoubleBackToExitPressedOnce = false;
    private GoogleSignInClient googleSignInClientLogin;
    /**
     * Sent to the backend as login_with so it can tell which path authenticated the user: 1 for
     * email and password, 2 for Google.
     */
    private final int FIREBASE_LOGIN = 1, GOOGLE_LOGIN = 2;
    /**
     * Stays empty until the token callback fires, so a login finished before then sends an empty
     * device_token.
     */
    private String device_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must be set before any other line touches views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_screen);

        SplashActivity.setStatusBarGradiant(this);

        firebaseAuth = FirebaseAuth.getInstance();

        // Both loaders animate from the start, so only their visibility decides when they appear;
        // loader pairs with the email button and loader1 with the Google button.
        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        binding.loader1.loop(true);
        binding.loader1.setAnimation(R.raw.loader);
        binding.loader1.playAnimation();

        try
        {
            // The token arrives asynchronously, and a null or empty token leaves device_token
            // unchanged. The catch only covers exceptions thrown while registering the listener,
            // not a failed task.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>()
            {
                @Override
                public void onSuccess(String token)
                {
                    if (token != null && !token.isEmpty())
                    {
                        device_token = token;
                    }

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        binding.txtForgetPassword.setOnClickListener(this);
        binding.btnEmailLogin.setOnClickListener(this);
        binding.textCreateAccount.setOnClickListener(this);
        binding.btnGoogleLogin.setOnClickListener(this);

        // Requesting an ID token is what lets FirebaseAuthWithGoogleUSer build a Firebase
        // credential later, and requestEmail makes account.getEmail available for the backend
        // call.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClientLogin = GoogleSignIn.getClient(SignInActivity.this, gso);


        // The toggle acts only when the field holds non-blank text; an empty or whitespace-only
        // field leaves both the icon and the masking unchanged.
        binding.btnVisiblePass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (!binding.passwordInput.getText().toString().isEmpty() && !binding.passwordInput.getText().toString().trim().isEmpty())         //  if our password edit text is not empty or null
                {
                    // Comparing with getInstance works because PasswordTransformationMethod hands
                    // out a shared instance, so this tells whether the field is currently masked.
                    if (binding.passwordInput.getTransformationMethod().equals(android.text.method.PasswordTransformationMethod.getInstance()))        //  if password filed is hidden password
                    {
                        binding.btnVisiblePass.setImageResource(R.drawable.open_lock);      //  update our lock icon
                        binding.passwordInput.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());        //  update our password field to style show password
                    }

                    else        //  when password filed is set to show password
                    {
                        binding.btnVisiblePass.setImageResource(R.drawable.close_lock);     //  update our lock icon
                        binding.passwordInput.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());      // update our show password field to normal hidden password field
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view)
    {
        // Routes the four views registered in onCreate; any other id does nothing.
        switch (view.getId())
        {
            case R.id.btnGoogleLogin:
                CheckGoogleLogin();
                break;

            case R.id.btnEmailLogin:
                CheckLogin();
                break;

            case R.id.textCreateAccount:
                startActivity(new Intent(SignInActivity.this, SignUpActivity.class));
                break;

            case R.id.txtForgetPassword:
                startActivity(new Intent(SignInActivity.this, ResendPasswordActivity.class));
                break;
        }
    }

    private void CheckGoogleLogin()
    {
        // Signing the Google client out first makes the account chooser appear every time instead
        // of silently reusing the last account.
        googleSignInClientLogin.signOut();
        startActivityForResult(googleSignInClientLogin.getSignInIntent(), RC_SIGN_IN_lOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored. The UI is locked before the result is parsed because
        // the Firebase and backend steps that follow are asynchronous.
        if (requestCode == RC_SIGN_IN_lOGIN)
        {
            binding.textCreateAccount.setClickable(false);
            binding.btnGoogleLogin.setVisibility(View.GONE);
            binding.loader1.setVisibility(View.VISIBLE);
            Log.i(TAG, "onActivityResult: "+data);
            Log.i(TAG, "onActivityResult: "+requestCode);
            Log.i(TAG, "onActivityResult: "+resultCode);
            // This returns an already completed task; a cancelled or failed picker yields a failed
            // task, which the catch in HandleSignInResultForUser handles.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.i(TAG, "onActivityResult: "+task);
            HandleSignInResultForUser(task);
        }
    }

    private void HandleSignInResultForUser(Task<GoogleSignInAccount> completedTask)
    {
        try
        {
            Log.i(TAG, "HandleSignInResultForUser: "+ completedTask);
            // getResult with ApiException.class rethrows a task failure as ApiException, so a
            // cancellation or an error lands in the catch block, which restores the Google button.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Google sign in succeeded, now authenticate with Firebase
            Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
            FirebaseAuthWithGoogleUSer(account);

        }
        catch (ApiException e)
        {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "Google sign in failed", e);
            Log.w(TAG, "Google sign in failed", e);
            ErrorMessageInSnackBar("Some error occurred");
            binding.textCreateAccount.setClickable(true);
            binding.btnGoogleLogin.setVisibility(View.VISIBLE);
            binding.loader1.setVisibility(View.GONE);
        }
    }

    private void FirebaseAuthWithGoogleUSer(GoogleSignInAccount account)
    {
        // The ID token requested in onCreate is exchanged for a Firebase credential; no access
        // token is passed.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task)
                    {
                        if (task.isSuccessful())
                        {
                            // On success, the Google display name and email are what go to the
                            // backend, with login_with 2. referCode takes the first six characters
                            // of the uid, so "abcdef123" gives "abcdef", and it appears only in
                            // the log line.
                            String uid = firebaseAuth.getUid();
                            String name = account.getDisplayName();
                            String email = account.getEmail();
                            String referCode = uid.substring(0, 6);

                            CheckApiLogin(email,GOOGLE_LOGIN,name);

                            Log.d(TAG, "User Account details" + "Uid =" + uid + "  name =" + name + "  email =" + email + "  referCode =" + referCode);

                        }
                        else
                        {
                            // Firebase rejected the credential, so the Google button comes back
                            // and the create-account link is enabled again.
                            binding.textCreateAccount.setClickable(true);
                            binding.btnGoogleLogin.setVisibility(View.VISIBLE);
                            binding.loader1.setVisibility(View.GONE);
                            ErrorMessageInSnackBar("Some error occurred");
                            Log.d(TAG, "Error Occurred in Google sign in = " + task.getException().getLocalizedMessage());
                            Log.d(TAG, "googleLoginError = " + task.getException().getMessage());
                        }
                    }
                });
    }

    private void CheckLogin()
    {
        String mail = binding.emailInput.getText().toString();
        String pass = binding.passwordInput.getText().toString();

        // The checks run in order and stop at the first failure, so only one message shows. With
        // an empty email and a password typed, the user sees "Enter email to login". With "abc"
        // and no password, the user sees "Enter Valid Email", because the format check comes
        // before the password check. The password is not trimmed, so spaces alone reach Firebase.
        if (mail.equals("") && pass.equals(""))
        {
            ErrorMessageInSnackBar("Enter details to login");
            return;
        }
        if (mail.equals(""))
        {
            ErrorMessageInSnackBar("Enter email to login");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches())
        {
            ErrorMessageInSnackBar("Enter Valid Email");
            return;
        }

        if (pass.equals(""))
        {
            ErrorMessageInSnackBar("Enter your password");
            return;
        }

        // Locks the email path until Firebase and the backend answer; CheckApiLogin or the failure
        // branch below undoes this.
        binding.btnEmailLogin.setVisibility(View.GONE);
        binding.textCreateAccount.setClickable(false);
        binding.loader.setVisibility(View.VISIBLE);

        // getCurrentFocus is null when no view has focus, and then the keyboard is left as it is
        // here.
        View view = getCurrentFocus();
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Firebase checks the credentials, and on failure the exception's localized message is
        // shown to the user as is.
        firebaseAuth.signInWithEmailAndPassword(mail, pass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>()
                {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task)
                    {
                        if (task.isSuccessful())
                        {
                            Log.d(TAG, "Login Successful");

                            // The email is read from the field again at completion rather than
                            // taken from mail, and this path sends a fixed literal as first_name.
                            CheckApiLogin(binding.emailInput.getText().toString(),FIREBASE_LOGIN,"sadsa");
                        }
                        else
                        {
                            ErrorMessageInSnackBar(task.getException().getLocalizedMessage());
                            binding.btnEmailLogin.setVisibility(View.VISIBLE);
                            binding.textCreateAccount.setClickable(true);
                            binding.loader.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void CheckApiLogin(String email,int loginWith,String first_name)
    {

        // Every form value is a string, so app_id and login_with are converted before they go in.
        HashMap<String, String> mapLoginWithEmail = new HashMap<String, String>();
        mapLoginWithEmail.put("first_name", first_name);
        mapLoginWithEmail.put("app_id", String.valueOf(Constants.APP_ID));
        mapLoginWithEmail.put("login_with", String.valueOf(loginWith));
        mapLoginWithEmail.put("email", email);
        mapLoginWithEmail.put("device_token", device_token);
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, so they may update views directly.
        Call<LoginResponse> call = RetrofitBaseClass.callMyApi().getRetrofitUser(mapLoginWithEmail);
        call.enqueue(new Callback<LoginResponse>()
        {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
            {
                // A missing body or missing data counts as failure. The Firebase session is undone
                // so the user is not left signed in to Firebase without a backend login, and the
                // event is recorded in Crashlytics.
                if (response.body() == null || response.body().getData() == null)
                {
                    if (FirebaseAuth.getInstance().getCurrentUser() != null)
                    {
                        FirebaseAuth.getInstance().signOut();
                    }

                    FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiLogin Response Getting null"));
                    ErrorMessageInSnackBar("Something went wrong please try again");
                }
                else
                {
                    Toast.makeText(SignInActivity.this, "Login SuccessFully", Toast.LENGTH_SHORT).show();
                    // The response is persisted before navigation so that later screens can read
                    // the login data.
                    SharedPreferencesManager.getInstance().SetLoginApi(response.body());
                    GotoNextProcess();
                }

                // Runs after both branches and resets both the email and the Google controls,
                // because this method serves either path. After GotoNextProcess it still runs on
                // the finishing activity.
                binding.btnEmailLogin.setVisibility(View.VISIBLE);
                binding.textCreateAccount.setClickable(true);
                binding.loader.setVisibility(View.GONE);

                binding.btnGoogleLogin.setVisibility(View.VISIBLE);
                binding.loader1.setVisibility(View.GONE);
                binding.textCreateAccount.setClickable(true);

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t)
            {
                // A network or parsing failure gets the same handling as an empty response: sign
                // out, record the error, show a message and restore every control.
                if (FirebaseAuth.getInstance().getCurrentUser() != null)
                {
                    FirebaseAuth.getInstance().signOut();
                }

                FirebaseCrashlytics.getInstance().recordException(new Exception("CheckApiLogin Response Getting onFailure"));
                ErrorMessageInSnackBar("Something went wrong please try again");
                binding.btnEmailLogin.setVisibility(View.VISIBLE);

                binding.btnGoogleLogin.setVisibility(View.VISIBLE);
                binding.loader1.setVisibility(View.GONE);
                binding.textCreateAccount.setClickable(true);

                binding.textCreateAccount.setClickable(true);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // A second press within 2000 ms exits. A press at 0 s sets the flag and a press at 1.5 s
        // exits, while a press at 2.5 s only shows the toast again and rearms the flag.
        if (userDoubleBackToExitPressedOnce)
        {
            super.onBackPressed();
            return;
        }
        this.userDoubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                userDoubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    private void GotoNextProcess()
    {
        Intent intentToPlayScreen = new Intent(SignInActivity.this, MainActivity.class);
        startActivity(intentToPlayScreen);
        // finish removes the sign-in screen from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }

    private void ErrorMessageInSnackBar(String message)
    {
        // Anchored to the root layout with a red tint. The keyboard is hidden before the snackbar
        // is shown.
        Snackbar snack = Snackbar.make(binding.LayForRoot, message, Snackbar.LENGTH_SHORT);
        snack.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snack.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.LayForRoot.getWindowToken(), 0);
        snack.show();
    }

    private void ShowSuccessInSnackBar(String message)
    {
        // Same as ErrorMessageInSnackBar except for the green background tint.
        Snackbar snack = Snackbar.make(binding.LayForRoot, message, Snackbar.LENGTH_SHORT);
        snack.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.green));
        snack.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.LayForRoot.getWindowToken(), 0);
        snack.show();
    }

}

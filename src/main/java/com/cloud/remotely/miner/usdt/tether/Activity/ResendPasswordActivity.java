/*
 * Sends a Firebase password reset email to the address the user enters. onClick rejects an empty
 * or malformed address with a red snackbar; otherwise it calls CheckForgetLink, which hides the
 * send button, shows the loader and hides the keyboard before the request. Both outcomes restore
 * the button and loader. Success also clears the input and shows a dialog whose OK button opens
 * SignInActivity and closes this screen.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cloud.remotely.miner.usdt.tether.R;
import com.cloud.remotely.miner.usdt.tether.Utils.AppUtils;
import com.cloud.remotely.miner.usdt.tether.databinding.ActivityResendPasswordScreenBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

public class ResendPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityResendPasswordScreenBinding binding;
    private FirebaseAuth firebaseAuth;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resend_password_screen);
        SplashActivity.setStatusBarGradiant(this);
        // Kept for CheckForgetLink, which makes the only auth call on this screen.
        firebaseAuth = FirebaseAuth.getInstance();

        binding.loader.loop(true);
        binding.loader.setAnimation(R.raw.loader);
        binding.loader.playAnimation();

        binding.sendPasswordResetLinkBtn.setOnClickListener(this);
        binding.txtBackLogin.setOnClickListener(this);
    }

    /**
     * Hides the soft keyboard via the root layout's window token, then shows a long red snackbar.
     */
    private void ErrorMessageInSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(binding.rootLay, message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.rootLay.getWindowToken(), 0);
        snackbar.show();
    }

    private void CheckForgetLink(String email) {
        binding.sendPasswordResetLinkBtn.setVisibility(View.GONE);
        binding.loader.setVisibility(View.VISIBLE);

        // The keyboard is hidden only when some view holds focus; getCurrentFocus returns null
        // otherwise.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // On success the input is cleared and the button and loader are restored before
                // the dialog is built, so they are reset even if the dialog is skipped.
                if (task.isSuccessful()) {
                    binding.emailInput.setText("");
                    binding.sendPasswordResetLinkBtn.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                    // The dialog is built only when AppUtils.isValidContext accepts the activity;
                    // otherwise success leaves the user on this screen with no message.
                    if (AppUtils.isValidContext(ResendPasswordActivity.this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResendPasswordActivity.this);
                        builder.setMessage("Check Email In Spam List.  \nPassword Reset Link sent.")
                                .setTitle("Forget Password").setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Opening SignInActivity and finishing removes this screen from
                                // the back stack.
                                Intent mainIntent = new Intent(ResendPasswordActivity.this, SignInActivity.class);
                                startActivity(mainIntent);
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                } else {
                    // If the task holds no exception, or the exception has no message, the
                    // NullPointerException from the chained calls is caught and a generic message
                    // is shown instead.
                    try {
                        ErrorMessageInSnackBar(task.getException().getMessage().toString());
                    } catch (Exception e) {
                        ErrorMessageInSnackBar("Please Try again later.");
                    }
                    binding.sendPasswordResetLinkBtn.setVisibility(View.VISIBLE);
                    binding.loader.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendPasswordResetLinkBtn:
                // extract the email and send reset link
                String mail = binding.emailInput.getText().toString();
                // The empty check comes first, so a blank field gets its own message instead of
                // the invalid-email one.
                if (mail.equals("")) {
                    ErrorMessageInSnackBar("Enter email to reset password");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    ErrorMessageInSnackBar("Enter Valid Email");
                } else {
                    CheckForgetLink(mail);
                }
                break;
            // Closes this screen without sending anything.
            case R.id.txtBackLogin:
                finish();
                break;
        }
    }
}

// Stand-in for Google Sign-In: the account comes from the result Intent of a sign-in screen that a test plays; no Google servers.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The sign-in screen is started with action {@link #ACTION_SIGN_IN}. It returns its account in the
 * result Intent's extras:
 * <ul>
 * <li>"email" (required; without it the sign-in counts as cancelled),</li>
 * <li>"displayName" (optional).</li>
 * </ul>
 * The account's id is made from the email, and its ID token is an unsigned JWT with the claims
 * sub, email and name, which the FirebaseAuth stand-in reads.
 * A null Intent fails with status INTERNAL_ERROR (8), an Intent without "email" with 12501
 * (GoogleSignInStatusCodes.SIGN_IN_CANCELLED), both as ApiException.
 */
public class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        }
        String email = data.getStringExtra("email");
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String displayName = data.getStringExtra("displayName");
        // Unlike Google Sign-In, whose id is the Google account's own, this id is derived from the
        // email alone, so the same email always gives the same id: the top 64 bits of a name-based
        // UUID with the sign bit cleared, a non-negative decimal.
        String id = String.valueOf(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() & Long.MAX_VALUE);
        return Tasks.forResult(new GoogleSignInAccount(id, makeIdToken(id, email, displayName), email, displayName));
    }

    private static String makeIdToken(String id, String email, String displayName) {
        try {
            JSONObject claims = new JSONObject();
            claims.put("iss", "https://accounts.google.com");
            claims.put("sub", id);
            claims.put("email", email);
            if (displayName != null) {
                claims.put("name", displayName);
            }
            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            String header = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags);
            String payload = Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags);
            // The signature part is left empty, while Google's ID tokens are signed.
            return header + "." + payload + ".";
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for Firebase Auth: in-memory accounts for this process, no Google servers.
package com.google.firebase.auth;

import android.util.Base64;
import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts live in a static instance, so the signed-in user is the same in every activity of the
 * process. Email accounts keep their password; Google accounts (signInWithCredential) have none.
 * Task results reach their listeners on the main thread, as with the real service.
 */
public class FirebaseAuth {

    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();
    private static FirebaseAuth instance;

    /** Accounts by lower-case email. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    /** Passwords by uid; Google accounts have none. */
    private final Map<String, String> passwords = new HashMap<>();
    /**
     * The signed-in user is held in memory only, so it is gone once the process ends, while
     * Firebase Auth persists it across restarts.
     */
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // A null or empty email gives a failed task here, while Firebase Auth throws
        // IllegalArgumentException at the call for an empty email or password.
        if (!isValidEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        String stored = passwords.get(user.getUid());
        if (stored == null || !stored.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid or the user does not have a password."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    /**
     * Like the real service, a new account is signed in at once.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isValidEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(newUid(), email.trim());
        accounts.put(key(email), user);
        passwords.put(user.getUid(), password);
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    /**
     * No mail is sent; a known email succeeds, any other fails as the real service does.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!isValidEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads the email from the Google ID token's claims, then signs in the account with that
     * email, creating it on first use.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = credential == null ? null : emailFromIdToken(credential.idToken);
        if (email == null || !isValidEmail(email)) {
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            user = new FirebaseUser(newUid(), email);
            accounts.put(key(email), user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult());
    }

    private static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    /**
     * An ID token is a JWT: header.payload.signature, the payload base64url JSON with an "email"
     * claim.
     */
    private static String emailFromIdToken(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            // The token's signature is never checked here, while Firebase Auth has its servers
            // verify the Google ID token.
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8");
            return new JSONObject(payload).optString("email", null);
        } catch (Exception e) {
            return null;
        }
    }
}

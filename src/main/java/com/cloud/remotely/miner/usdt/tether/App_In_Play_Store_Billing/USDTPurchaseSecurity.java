/*
 * Runs the check in three steps, each of which returns false on failure: an empty-input guard,
 * decoding the public key, then verifying the signature over the UTF-8 bytes of the signed text. A
 * missing algorithm throws instead of returning false, because it means the platform cannot check
 * at all rather than that a purchase is bad. Everything is static and holds no state, so calls
 * from different threads share no data.
 */
package com.cloud.remotely.miner.usdt.tether.App_In_Play_Store_Billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks Google Play's purchase signature: the purchase's original JSON is signed with the app's
 * private key (SHA1withRSA) and checked here against the base64 X.509 public key from the Play
 * Console. An empty key, data or signature, an unreadable key or signature, or a signature that
 * does not match all give false, so no unsigned purchase passes.
 */
public class USDTPurchaseSecurity {
    private static final String TAG = "USDTPurchaseSecurity";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    /**
     * This must match the algorithm the signer used; any other name would reject every valid
     * purchase.
     */
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        // Null means the key text could not be decoded or parsed; the reason has already been
        // logged.
        PublicKey key = generatePublicKey(base64PublicKey);
        if (key == null) {
            return false;
        }
        return verify(key, signedData, signature);
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            // Base64.DEFAULT accepts line breaks in the key text. Malformed base64 throws
            // IllegalArgumentException, which the catch below handles.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is part of every Java platform.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // A key that is not valid base64 or not an X.509 key gives null, which verifyPurchase
            // turns into false.
            Log.w(TAG, "Invalid public key: " + e);
            return null;
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding of the signature failed.");
            return false;
        }
        try {
            Signature signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM);
            signatureAlgorithm.initVerify(publicKey);
            // Only the UTF-8 bytes of signedData are checked, so the string must be passed exactly
            // as it was received; one changed character makes verify fail.
            signatureAlgorithm.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            // As in generatePublicKey, a missing algorithm is treated as a platform fault and
            // rethrown, not read as a bad signature.
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            // A key of the wrong type or a malformed signature counts as a failed check, not an
            // error.
            Log.w(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}

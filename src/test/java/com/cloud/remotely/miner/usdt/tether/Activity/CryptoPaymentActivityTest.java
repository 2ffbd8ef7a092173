/*
 * Drives the crypto payment flow end to end under Robolectric. openCryptoPayment reaches the
 * payment screen through sign-in and a plan's detail screen, and pickScreenshot answers the
 * gallery request with an in-memory PNG served from a registered content Uri. One test checks the
 * wallet display, copy to clipboard and a submission ending in the pending dialog and
 * MainActivity; the other checks the submit validations and the refusal of a repeated transaction
 * id.
 */
package com.cloud.remotely.miner.usdt.tether.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cloud.remotely.miner.usdt.tether.Dialog.Purchase_Failed_FragmentBTC;
import com.cloud.remotely.miner.usdt.tether.Dialog.Purchase_Pending_FragmentBTC;
import com.cloud.remotely.miner.usdt.tether.JobTest;
import com.cloud.remotely.miner.usdt.tether.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class CryptoPaymentActivityTest extends JobTest {

    @Test
    public void cryptoPaymentShowsWalletAndSendsPayment() throws Exception {
        CryptoPaymentActivity crypto = openCryptoPayment();
        ImageView qr = crypto.findViewById(R.id.ivBarCode);
        // Polls instead of asserting at once, since the QR bitmap may be set after setup returns.
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("TRC20", text(crypto, R.id.tvCoinName));
        assertEquals("TStubWa11etAddre55ForUSDTPayments1", text(crypto, R.id.tvAddress));

        crypto.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) crypto.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TStubWa11etAddre55ForUSDTPayments1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pickScreenshot(crypto);
        ((EditText) crypto.findViewById(R.id.transactionId)).setText("TXN" + System.nanoTime());
        // The transaction id typed above carries nanoTime, so it is new to the server on every
        // run.
        crypto.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> crypto.getSupportFragmentManager()
                .findFragmentByTag(Purchase_Pending_FragmentBTC.class.getName()) != null);
        // Drains the main looper so the dialog fragment has built its Dialog before getDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Purchase_Pending_FragmentBTC pending = (Purchase_Pending_FragmentBTC) crypto.getSupportFragmentManager()
                .findFragmentByTag(Purchase_Pending_FragmentBTC.class.getName());
        pending.getDialog().findViewById(R.id.btnOk).performClick();
        Intent next = shadowOf(crypto).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void submitChecksTransactionIdAndScreenshotAndShowsServerRefusal() throws Exception {
        CryptoPaymentActivity crypto = openCryptoPayment();
        waitUntil(() -> !text(crypto, R.id.tvAddress).isEmpty());

        crypto.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With neither id nor screenshot, the id check fires first.
        assertSnackbar(crypto, "Please add your transaction id ");

        String txn = "TXN" + System.nanoTime();
        ((EditText) crypto.findViewById(R.id.transactionId)).setText(txn);
        crypto.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSnackbar(crypto, " Please Upload Transaction Screenshot");

        // The server takes a transaction id once; the second send of it is refused.
        pickScreenshot(crypto);
        crypto.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> crypto.getSupportFragmentManager()
                .findFragmentByTag(Purchase_Pending_FragmentBTC.class.getName()) != null);
        // The repeat send waits until the submit button is visible again.
        waitUntil(() -> crypto.findViewById(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        assertNull(crypto.getSupportFragmentManager().findFragmentByTag(Purchase_Failed_FragmentBTC.class.getName()));
        crypto.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> crypto.getSupportFragmentManager()
                .findFragmentByTag(Purchase_Failed_FragmentBTC.class.getName()) != null);
        assertSnackbar(crypto, "The transaction id has already been taken.");
    }

    /**
     * Launch, sign-in and the home screen (which stores the user's info), then a worldwide plan's
     * detail screen as UpgradeSpeedInApp's Buy opens it, and its crypto button.
     */
    private CryptoPaymentActivity openCryptoPayment() throws Exception {
        PlanDetailsInAppActivity details = buy(signInForWorldwidePlan("Crypto"));
        // The crypto option must be visible for this plan before its button is clicked.
        assertEquals(View.VISIBLE, details.findViewById(R.id.llCryptoPay).getVisibility());
        details.findViewById(R.id.llCrypto).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CryptoPaymentActivity.class.getName(), next.getComponent().getClassName());
        // Builds the payment activity from the very intent the details screen started, so its
        // extras reach it unchanged.
        return Robolectric.buildActivity(CryptoPaymentActivity.class, next).setup().get();
    }

    /** Plays the gallery: answers the picker with a content Uri of a small image the test writes. */
    private static void pickScreenshot(CryptoPaymentActivity crypto) throws Exception {
        crypto.findViewById(R.id.btnUpload).performClick();
        // Captures the picker intent the upload button started; it must ask for any image type.
        Intent pick = shadowOf(crypto).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Writes a blank 8 by 8 RGB PNG into memory for the fake gallery to serve.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri image = Uri.parse("content://gallery.test/images/" + System.nanoTime());
        // Opening this Uri through the content resolver now yields the PNG; the supplier makes a
        // fresh stream for every open.
        shadowOf(crypto.getContentResolver()).registerInputStreamSupplier(image,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the pick result as the gallery would, with the image Uri as the intent data.
        shadowOf(crypto).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(View.VISIBLE, crypto.findViewById(R.id.imageLayout).getVisibility());
    }
}

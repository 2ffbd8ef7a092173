package com.cloud.remotely.miner.usdt.tether;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Base of the job tests: the stub backend runs on 127.0.0.1 (where the native stand-in points the
 * app), and the app runs under Robolectric from its Application class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Retrofit posts its callbacks to the main thread only on Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = StubServer.start(18080, 18081);
        }
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

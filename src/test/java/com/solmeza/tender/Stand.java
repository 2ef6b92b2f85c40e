package com.solmeza.tender;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmeza.tender.stub.TenderServer;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in and waits for the app's answers on the main looper. */
public final class Stand {
    private Stand() {
    }

    public static TenderServer server() throws Exception {
        return TenderServer.start();
    }

    /**
     * Up to 1000 rounds of idling the main looper, then sleeping 10 ms, so roughly 10 s before it
     * fails.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                Thread.sleep(10);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the server stand-in");
        }
    }

    /** Lets answers already on their way arrive, for checks that nothing changed. */
    public static void settle() throws InterruptedException {
        // A fixed 50 rounds of about 10 ms. It never fails; it only gives late answers time to
        // arrive.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

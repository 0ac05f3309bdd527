package com.welsatra.card.vip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

/** Records one result of a service call and idles the main looper until it arrives (tests' one wait loop). */
public class CallResult<P, D> implements ResultCallback<P, D> {
    public final AtomicReference<Response<D>> response = new AtomicReference<>();
    public final AtomicReference<Throwable> failure = new AtomicReference<>();
    public volatile Thread thread;

    @Override public void onResponse(RetryableCall<P, D> call, Response<D> r) {
        thread = Thread.currentThread();
        response.set(r);
    }

    @Override public void onFailure(Call<D> call, Throwable t) {
        thread = Thread.currentThread();
        failure.set(t);
    }

    public CallResult<P, D> await() {
        idleUntil(() -> response.get() != null || failure.get() != null);
        return this;
    }

    /** Runs the main looper until done holds, or for 10 s at most. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        idleUntil(java.time.Duration.ZERO, done);
    }

    /** The same, moving the looper's clock on by step each round, so posted delays come due. */
    public static void idleUntil(java.time.Duration step, java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}

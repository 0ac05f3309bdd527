package com.welsatra.card.vip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

/** Records one result of a service call and idles the main looper until it arrives. */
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
        long end = System.currentTimeMillis() + 15_000;
        while (response.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return this;
    }
}

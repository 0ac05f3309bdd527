/*
 * Runs after the network backoff delay: logs the attempt count, builds a fresh Call from the spec
 * and enqueues it with the same controller, so its outcome loops back through onResponse or
 * onFailure.
 */
package net.torbeto;

import com.ralradex.base.common.log.Logger;

import retrofit2.Call;

class RetryNotifier implements Runnable {

    final RetryController controller;
    final Call call;

    RetryNotifier(RetryController controller, Call call) {
        this.controller = controller;
        this.call = call;
    }

    @Override public void run() {
        Logger.info("BFR_NET",String.format("retryOnFailed %s times, url=%s",controller.networkRetry.attempts, call.request().url()));
        Call newCall = controller.spec.createCall();
        newCall.enqueue(controller);
    }
}

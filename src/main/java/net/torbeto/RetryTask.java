/*
 * Runs after the response backoff delay: stores the RetryableCall's parameter as the spec's body,
 * then rebuilds and enqueues the call on the same controller.
 */
package net.torbeto;

import retrofit2.Call;

class RetryTask implements Runnable {

    final RetryController controller;
    final RetryableCall retryCall;

    RetryTask(RetryController controller, RetryableCall retryCall) {
        this.controller = controller;
        this.retryCall = retryCall;
    }

    @Override public void run() {
        controller.spec.setBody(retryCall.getParam());
        Call call = controller.spec.createCall();
        call.enqueue(controller);
    }
}

/*
 * Runnable posted to the main thread that passes a checked response to the callback, wrapped in a
 * RetryableCall so the callback can request a response retry.
 */
package net.torbeto;

import retrofit2.Call;
import retrofit2.Response;

/** Delivers a checked response to the callback. */
class ResponseDispatcher implements Runnable {

    final RetryController controller;
    final Call call;
    final Response response;

    ResponseDispatcher(RetryController controller, Call call, Response response) {
        this.controller = controller;
        this.call = call;
        this.response = response;
    }

    @Override public void run() {
        if (controller.callback != null) {
            try {
                controller.callback.onResponse(new RetryableCall(controller, call), response);
            } catch (Throwable t) {
                // A throw from onResponse is posted back as an onFailure.
                controller.dispatchFailure(call, t);
            }
        }
    }
}

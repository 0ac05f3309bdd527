/*
 * Runnable posted to the main thread that hands a failure to the controller's callback, if one is
 * set.
 */
package net.torbeto;

import com.ralradex.base.common.log.Logger;

import retrofit2.Call;

class ErrorDispatcher implements Runnable {

    final RetryController controller;
    final Call call;
    final Throwable error;

    ErrorDispatcher(RetryController controller, Call call, Throwable error) {
        this.controller = controller;
        this.call = call;
        this.error = error;
    }

    @Override public void run() {
        if (controller.callback != null) {
            try {
                controller.callback.onFailure(call,error);
            } catch (Throwable e) {
                Logger.error("BFR_NET",e.getMessage(),e);
            }
        }

    }
}

package com.welsatra.card.vip.presenter;

import net.torbeto.RetryController;

/**
 * Backoff policy for the login token refresh. It keeps a presenter reference but does not use it
 * when computing the delay.
 */
class LoginRetryDelay implements RetryController.BackoffPolicy {
    final MainPresenter presenter;

    LoginRetryDelay(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns 2000 doubled for each attempt after the first: attempt 1 gives 2000, attempt 2 gives
     * 4000, attempt 3 gives 8000. A double above Long.MAX_VALUE is cast down to Long.MAX_VALUE.
     */
    @Override
    public long computeDelay(int attempt) {
        return (long) (2000 * Math.pow(2, attempt - 1));
    }
}

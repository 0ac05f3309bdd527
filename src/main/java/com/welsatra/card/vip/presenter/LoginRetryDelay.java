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
     * Returns 2000 raised to the attempt number: attempt 0 gives 1, attempt 1 gives 2000, attempt
     * 2 gives 4,000,000. A double above Long.MAX_VALUE is cast down to Long.MAX_VALUE.
     */
    @Override
    public long computeDelay(int attempt) {
        return (long) Math.pow(2000, attempt);
    }
}

package com.welsatra.card.vip.presenter;

import net.torbeto.RetryController;

/**
 * Backoff policy for achievement loading, with the same formula as the login policy. It also
 * ignores its presenter field.
 */
class AchievementRetryDelay implements RetryController.BackoffPolicy {
    final MainPresenter presenter;

    AchievementRetryDelay(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Delay is 2000 doubled for each attempt after the first, so attempt 1 gives 2000 and
     * attempt 3 gives 8000. Huge doubles are cast to Long.MAX_VALUE.
     */
    @Override
    public long computeDelay(int attempt) {
        return (long) (2000 * Math.pow(2, attempt - 1));
    }
}

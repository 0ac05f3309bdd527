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
     * Delay is 2000 to the power of attempt, so attempt 1 gives 2000 and attempt 3 gives
     * 8,000,000,000. Huge doubles are cast to Long.MAX_VALUE.
     */
    @Override
    public long computeDelay(int attempt) {
        return (long) Math.pow(2000, attempt);
    }
}

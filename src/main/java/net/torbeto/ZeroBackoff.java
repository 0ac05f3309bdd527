/*
 * Backoff returning 0 for each attempt, so retries are posted at once; RetryState uses it when
 * given no policy.
 */
package net.torbeto;

class ZeroBackoff implements RetryController.BackoffPolicy {

    final RetryController.RetryState state;

    ZeroBackoff(RetryController.RetryState state) {
        this.state = state;
    }

    @Override public long computeDelay(int attempt) {
        return 0L;
    }
}

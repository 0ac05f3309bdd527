package com.welsatra.ads.analytics;

/**
 * Hands out the one reporter the ad library sends its events through.
 */
public class ReporterFactory {
    private static final AnalyticsReporter reporter = new AnalyticsReporter();

    public static AnalyticsReporter getReporter() {
        return reporter;
    }
}

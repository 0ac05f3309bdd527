package com.welsatra.card.vip.utils;

import java.text.DecimalFormat;

/**
 * Prices as shown in the app: at most two fraction digits, trailing zeros dropped (3.456 gives
 * "3.46", 3.0 gives "3").
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    public static String format(double value) {
        // DecimalFormat is not thread-safe, so each call uses its own instance.
        return new DecimalFormat("#.##").format(value);
    }
}

/*
 * Holds the app_name string resource id; the private constructor prevents instances.
 */
package com.ralradex.analytics;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 0x7f0e0083;
}

/*
 * Callback that takes an Intent and returns a boolean; BaseActivity and IFragment both default to
 * false.
 */
package com.welsatra.card.vip.intent;

import android.content.Intent;

public interface IntentHandler {

    boolean handleIntent(Intent intent);
}

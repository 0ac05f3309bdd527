/*
 * An activity with no UI that passes its launch intent to PushManager.handleIntent and then
 * finishes at once.
 */
package com.welsatra.card.vip.push;

import android.app.Activity;
import android.os.Bundle;

public class CustomPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.handleIntent(this, getIntent());
        finish();
    }
}

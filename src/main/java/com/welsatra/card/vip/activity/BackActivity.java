/*
 * Activity that closes itself as soon as it is created, without showing any content.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.os.Bundle;

public class BackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

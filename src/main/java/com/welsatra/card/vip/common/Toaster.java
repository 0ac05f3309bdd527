package com.welsatra.card.vip.common;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    /**
     * Short toast with the application context, so it outlives the calling screen.
     */
    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

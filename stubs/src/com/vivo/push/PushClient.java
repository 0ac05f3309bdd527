// Stand-in for vivo push SDK com.vivo.push.PushClient: vivo push is offered on vivo phones only (by Build.BRAND).
package com.vivo.push;

import android.content.Context;
import android.os.Build;

public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }
}

// Stand-in for Alibaba account SDK com.ali.auth.third.core.context.KernelContext: holds the application context set at Baichuan init.
package com.ali.auth.third.core.context;

import android.content.Context;

public class KernelContext {
    /** Set by AlibcTradeSDK.asyncInit. */
    public static volatile Context context;

    private KernelContext() {
    }

    public static Context getApplicationContext() {
        return context;
    }
}

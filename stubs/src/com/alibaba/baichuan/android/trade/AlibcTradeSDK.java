// Stand-in for Alibaba Baichuan trade SDK com.alibaba.baichuan.android.trade.AlibcTradeSDK: init keeps the application context and reports success.
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    /**
     * Unlike the real SDK's init, which can fail, this stub only stores the context and always
     * reports success.
     */
    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        KernelContext.context = application.getApplicationContext();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}

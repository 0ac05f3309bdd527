// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}

// Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule: only its script-side emitter interface.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Reached through ReactContext.getJSModule; each emit goes to the script's listeners of eventName. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}

// Stand-in for React Native's com.facebook.react.bridge.ReactContext: a context that reaches the script side (JSHost) once the instance runs.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

public class ReactContext extends ContextWrapper {
    private JSHost jsHost;
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Starts the instance: from now on script modules reach host. */
    public void initializeWithInstance(JSHost host) {
        this.jsHost = host;
    }

    public boolean hasActiveCatalystInstance() {
        return jsHost != null;
    }

    /** The script side, or null before the instance runs. */
    public JSHost getJSHost() {
        return jsHost;
    }

    /**
     * A script module: its calls become events for the script's listeners, by event name
     * (RCTDeviceEventEmitter.emit(name, data), RCTEventEmitter.receiveEvent(tag, name, data)).
     */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
        return (T) Proxy.newProxyInstance(moduleInterface.getClassLoader(), new Class<?>[]{moduleInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    if (jsHost == null) {
                        throw new IllegalStateException("the React instance is not running");
                    }
                    if (args != null && args.length == 2 && args[0] instanceof String) {
                        jsHost.emit((String) args[0], args[1]);
                    } else if (args != null && args.length == 3 && args[1] instanceof String) {
                        jsHost.emit((String) args[1], args[2]);
                    }
                    return null;
                });
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostPause() {
    }

    public void onHostDestroy() {
        currentActivity = null;
    }
}

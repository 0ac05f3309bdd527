// Stand-in for React Native's com.facebook.react.ReactNativeHost: makes the one ReactInstanceManager from the app's packages on first use.
package com.facebook.react;

import android.app.Application;

import java.util.List;

/**
 * Makes the instance manager lazily from getPackages; getUseDeveloperSupport is never read, and
 * there is no clear().
 */
public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(application, getPackages());
        }
        return reactInstanceManager;
    }

    public synchronized boolean hasInstance() {
        return reactInstanceManager != null;
    }

    protected final Application getApplication() {
        return application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();
}

/*
 * Builds the module and view lists that React Native asks a package for. Each call creates new
 * log, dev, user and lifecycle modules, while the page-state and dialog modules come from their
 * static factories.
 */
package com.welsatra.card.vip.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.welsatra.card.vip.reactnative.base.AutoSizeScrollViewManager;
import com.welsatra.card.vip.reactnative.base.LogModule;
import com.welsatra.card.vip.reactnative.base.PageStateModule;
import com.welsatra.card.vip.reactnative.dev.RNDevModule;
import com.welsatra.card.vip.reactnative.dialog.RNDialogReactModule;
import com.welsatra.card.vip.reactnative.interfaces.RNUserManagerModule;
import com.welsatra.card.vip.reactnative.module.AppLifecycle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's native modules and views for its React Native screens. The page-state and dialog
 * modules are the app-wide instances the native side emits through.
 */
public class BcBuyReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, so the receiver cannot add or remove modules. The
        // dialog entry is whatever setApplicationContext returns, so that call has to hand back
        // the module for it to be listed.
        return Arrays.<NativeModule>asList(
                new LogModule(reactContext),
                PageStateModule.init(reactContext),
                new RNDevModule(reactContext),
                new RNUserManagerModule(reactContext),
                new AppLifecycle(reactContext),
                RNDialogReactModule.getInstance(reactContext).setApplicationContext(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A single view manager in an immutable singleton list.
        return Collections.<ViewManager>singletonList(new AutoSizeScrollViewManager());
    }
}

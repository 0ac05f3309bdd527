package com.welsatra.card.vip.reactnative;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

/**
 * The React Native host of the app: one package with all its modules.
 */
public class BcBuyReactNativeHost extends ReactNativeHost {
    public BcBuyReactNativeHost(Application application) {
        super(application);
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Collections.<ReactPackage>singletonList(new BcBuyReactPackage());
    }
}

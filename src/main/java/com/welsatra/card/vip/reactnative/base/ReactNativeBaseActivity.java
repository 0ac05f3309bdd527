package com.welsatra.card.vip.reactnative.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.welsatra.card.vip.base.BaseActivity;

/**
 * A screen that shows one React Native component, named by the subclass, in an RnBaseFragment. The
 * screen registers in ActivityRegistry and passes its token to the component as appContextToken,
 * next to the subclass's launch options.
 */
public abstract class ReactNativeBaseActivity extends BaseActivity {

    @Nullable
    protected abstract String getJSComponentName();

    @Nullable
    protected abstract Bundle getLaunchOptions();

    @Override
    protected void initFields() {
        ActivityRegistry.getInstance().register(this);
    }

    /**
     * With no component name nothing is shown (the subclass closes the screen).
     */
    @Override
    protected void initViews() {
        String componentName = getJSComponentName();
        if (componentName == null || getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;
        }
        Bundle options = getLaunchOptions() == null ? new Bundle() : new Bundle(getLaunchOptions());
        options.putString("appContextToken", ActivityRegistry.getInstance().getToken(this));
        RnBaseFragment fragment = new RnBaseFragment.RnBaseFragmentBuilder()
                .setComponentName(componentName)
                .setLaunchOptions(options)
                .build();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.getInstance().unregister(this);
    }
}

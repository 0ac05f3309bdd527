// Stand-in for TopOn (AnyThink) SDK com.anythink.nativead.unitgroup.api.CustomNativeAd: the material of a native ad (getters; empty unless a network ad overrides them).
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }
}

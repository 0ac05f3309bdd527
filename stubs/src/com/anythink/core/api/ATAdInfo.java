// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATAdInfo: the data of a shown ad (empty here, no ad ever fills).
package com.anythink.core.api;

public class ATAdInfo {

    public int getNetworkFirmId() {
        return 0;
    }

    public String getTopOnPlacementId() {
        return "";
    }

    public double getEcpm() {
        return 0;
    }

    public String getAdsourceId() {
        return "";
    }

    @Override
    public String toString() {
        return "{}";
    }
}

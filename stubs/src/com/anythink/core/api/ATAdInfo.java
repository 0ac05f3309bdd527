// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATAdInfo: the data of a shown ad (the stand-in's own network, no price).
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public double getEcpm() {
        return 0;
    }

    public String getAdsourceId() {
        return topOnPlacementId;
    }

    @Override
    public String toString() {
        return "{topon_placement: " + topOnPlacementId + "}";
    }
}

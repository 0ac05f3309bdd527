// Stand-in for Kuaishou ad SDK com.kwad.sdk.api.KsScene: the position id of an ad request.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}

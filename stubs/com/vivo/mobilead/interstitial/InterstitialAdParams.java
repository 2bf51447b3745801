/*
 * Stand-in for vivo's ad SDK (not to be had here): the request of an interstitial ad.
 */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    final String positionId;

    private InterstitialAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(positionId);
        }
    }
}

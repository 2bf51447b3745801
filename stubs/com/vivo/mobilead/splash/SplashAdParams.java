/*
 * Stand-in for vivo's ad SDK (not to be had here): the request of a splash ad.
 */
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String positionId;
    final String appTitle;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        appTitle = builder.appTitle;
    }

    public static class Builder {
        private final String positionId;
        private String appTitle;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}

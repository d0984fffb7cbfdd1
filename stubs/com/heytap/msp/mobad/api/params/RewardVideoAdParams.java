package com.heytap.msp.mobad.api.params;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public class RewardVideoAdParams {

    public static class Builder {
        /**
         * The stub ignores the timeout, unlike the real SDK, which limits ad fetching by it.
         */
        public Builder setFetchTimeout(long timeoutMillis) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}

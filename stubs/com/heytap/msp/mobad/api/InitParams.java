package com.heytap.msp.mobad.api;

/** Stand-in of the heytap ad SDK's init settings, for builds and tests; the game brings the real SDK. */
public class InitParams {

    public static class Builder {
        /**
         * setDebug ignores its flag in this stub, whereas the heytap builder keeps it for build().
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}

package com.heytap.msp.mobad.api.params;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public class SplashAdParams {
    final String title;
    final String desc;

    SplashAdParams(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    /** What the splash shows: its title and description. */
    public String getText() {
        return title + "\n" + desc;
    }

    public static class Builder {
        private String title;
        private String desc;

        /**
         * The stub drops the timeout, unlike the real SDK, which bounds the splash fetch by it.
         */
        public Builder setFetchTimeout(long timeoutMillis) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(title, desc);
        }
    }
}

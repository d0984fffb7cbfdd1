package com.heytap.msp.mobad.api.params;

/** Stand-in of the heytap ad SDK, for builds and tests; the game brings the real SDK. */
public class NativeAdError {
    private final int code;
    private final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}

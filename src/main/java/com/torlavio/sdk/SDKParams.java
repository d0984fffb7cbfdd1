/*
 * Wraps the Properties the game filled. It keeps that very object, not a copy, so later changes
 * show through the getters.
 */
package com.torlavio.sdk;

import java.util.Properties;

/** The game's settings for the SDK, as keys and string values. */
public class SDKParams {

    private final Properties properties;

    public SDKParams(Properties properties) {
        this.properties = properties;
    }

    /** The value of key, or null when it is absent. */
    public String getString(String key) {
        return properties.getProperty(key);
    }

    /** True when the value of key is "true", ignoring case. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /**
     * True for any key that is present, even one whose value is empty.
     */
    public boolean contains(String key) {
        return properties.containsKey(key);
    }
}

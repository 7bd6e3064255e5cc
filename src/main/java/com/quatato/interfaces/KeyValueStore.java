/*
 * Contract for string and boolean values kept under string keys, where boolean reads take a
 * fallback default.
 */
package com.quatato.interfaces;

public interface KeyValueStore {
    void putString(String key, String value);
    void putBoolean(String key, boolean value);
    boolean containsKey(String key);
    boolean getBoolean(String key, boolean defaultValue);
    String getString(String key);
}

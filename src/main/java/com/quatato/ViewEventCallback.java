/*
 * Receives view events by selector, as one value or a map.
 */
package com.quatato;

import androidx.collection.ArrayMap;

public interface ViewEventCallback {


    void onEvent(String selector, String value);

    void onMapEvent(String selector, ArrayMap<String, String> values);
}

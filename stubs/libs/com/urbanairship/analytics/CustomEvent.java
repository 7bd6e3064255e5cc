// Stand-in for the Airship SDK's CustomEvent, written for this project (the SDK is not served). It
// talks to no vendor service: tracking an event writes it to the log on this device.
package com.urbanairship.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {

    private final String eventName;
    private final String eventValue;
    private final Map<String, String> properties;

    private CustomEvent(Builder builder) {
        eventName = builder.eventName;
        eventValue = builder.eventValue;
        properties = new LinkedHashMap<>(builder.properties);
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public void track() {
        Log.i("Airship", "custom event " + eventName + " value=" + eventValue + " " + properties);
    }

    public static class Builder {

        private final String eventName;
        private String eventValue;
        private final Map<String, String> properties = new LinkedHashMap<>();

        private Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder setEventValue(String value) {
            eventValue = value;
            return this;
        }

        public Builder addProperty(String name, String value) {
            properties.put(name, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}

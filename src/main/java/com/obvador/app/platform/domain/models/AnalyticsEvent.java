/*
 * Analytics event with final fields, built through AnalyticsEventBuilder, which screens every text
 * it is given for email addresses. Screen, label, property values and string payloads that look
 * like an email are replaced by "{Email}", while an email-like name is rejected with an exception.
 * The alias setters all funnel into name, screen, label, property and payload, so the same
 * screening applies whichever one a caller uses. The version is fixed when the builder is created,
 * and build hands the builder's fields to the private constructor.
 */
package com.obvador.app.platform.domain.models;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.regex.Pattern;

public class AnalyticsEvent {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(".*[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}.*");

    private final String name;
    private final String screen;
    private final String label;
    private final int version;
    /**
     * The same HashMap the builder filled. getProperties and getExtraParams both return this map
     * itself, so a change made through either one is seen by both.
     */
    private final HashMap<String, String> properties;
    private final Object payload;

    public static AnalyticsEventBuilder builder(int version) {
        return new AnalyticsEventBuilder(version);
    }

    public static final class AnalyticsEventBuilder {
        private String name;
        private String screen;
        private String label;
        private int version;
        /**
         * Created once per builder. The constructor passes this reference to the event without
         * copying, so property calls on the same builder after build also change events already
         * built from it.
         */
        private HashMap<String, String> properties = new HashMap<>();
        private Object payload;

        private AnalyticsEventBuilder(int version) {
            this.version = version;
        }

        public AnalyticsEventBuilder screen(String screen) {
            this.screen = maskEmail(screen);
            return this;
        }

        public AnalyticsEventBuilder name(String name) {
            // Names are rejected rather than masked: an email-like name throws
            // IllegalArgumentException with the name as its message. A null name is accepted,
            // since isEmail is false for null.
            if (isEmail(name)){
                throw new IllegalArgumentException(name);
            }
            this.name = name;
            return this;
        }

        public AnalyticsEventBuilder payload(Object payload) {
            // Only a String payload is screened; any other object is stored as given.
            if (payload instanceof String){
                this.payload = maskEmail((String) payload);
            } else {
                this.payload = payload;
            }
            return this;
        }

        public AnalyticsEventBuilder property(@NonNull String key, String value) {
            // The key is stored as given and only the value is masked; a repeated key replaces the
            // earlier value, as HashMap.put does.
            properties.put(key, maskEmail(value));
            return this;
        }

        public AnalyticsEventBuilder label(String label) {
            this.label = maskEmail(label);
            return this;
        }

        /** The v2 events' names for the builder's fields: category is the name, action the screen. */
        public AnalyticsEventBuilder setCategory(String category) {
            return name(category);
        }

        public AnalyticsEventBuilder setName(String name) {
            return name(name);
        }

        public AnalyticsEventBuilder setAction(String action) {
            return screen(action);
        }

        public AnalyticsEventBuilder setScreen(String screen) {
            return screen(screen);
        }

        public AnalyticsEventBuilder setLabel(String label) {
            return label(label);
        }

        /** A page view's names for its fields: the screen, and the page's path as a property. */
        public AnalyticsEventBuilder withScreenName(String screen) {
            return screen(screen);
        }

        public AnalyticsEventBuilder withPagePath(String pagePath) {
            return property("pagePath", pagePath);
        }

        public AnalyticsEventBuilder withExtraParam(@NonNull String key, String value) {
            return property(key, value);
        }

        public AnalyticsEventBuilder addParameter(@NonNull String key, String value) {
            return property(key, value);
        }

        public AnalyticsEventBuilder putProperty(@NonNull String key, String value) {
            return property(key, value);
        }

        /** The v2 events' names for the payload: the cart's items, or the product. */
        public AnalyticsEventBuilder setCartItems(Object cartItems) {
            return payload(cartItems);
        }

        public AnalyticsEventBuilder setProduct(Object product) {
            return payload(product);
        }

        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }

        private String maskEmail(String label){
            // Returns null unchanged, because isEmail is false for null.
            return isEmail(label) ? "{Email}" : label;
        }

        private boolean isEmail(String label){
            return label!=null && EMAIL_PATTERN.matcher(label).matches();
        }
    }

    public String getScreen() {
        return screen;
    }

    public String getName() {
        return name;
    }

    /** The screen, which the v2 events fill with the action (addToBag, order, ...). */
    public String getAction() {
        return screen;
    }

    /** The properties, as the trackers read them. */
    public HashMap<String, String> getExtraParams() {
        return properties;
    }

    public Object getPayload() {
        return payload;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public String getLabel() {
        return label;
    }

    public int getVersion() {
        return version;
    }

    private AnalyticsEvent(AnalyticsEventBuilder builder) {
        name = builder.name;
        screen = builder.screen;
        label = builder.label;
        version = builder.version;
        properties = builder.properties;
        payload = builder.payload;
    }
}

/*
 * Deprecated serializable holder for three strings, title, subtitle and url, created only through
 * ReferenceBuilder and fixed after build. A field whose setter is never called is null, and the
 * builder stores strings without checking them.
 */
package com.obvador.app.platform.domain.models;

import java.io.Serializable;

@Deprecated
public class Reference2 implements Serializable {

    private final String title;
    private final String subtitle;
    private final String url;

    public static ReferenceBuilder builder() {
        return new ReferenceBuilder();
    }

    /**
     * Each setter returns the same builder, so calls chain, and calling one twice keeps the last
     * value. build may be called repeatedly to make separate objects with the values set so far.
     */
    public static final class ReferenceBuilder {
        private String title;
        private String subtitle;
        private String url;

        private ReferenceBuilder() {
        }

        public ReferenceBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ReferenceBuilder url(String url) {
            this.url = url;
            return this;
        }

        public ReferenceBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Reference2 build() {
            return new Reference2(this);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    private Reference2(ReferenceBuilder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        url = builder.url;
    }
}

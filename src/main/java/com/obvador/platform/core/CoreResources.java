package com.obvador.platform.core;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CoreResources {

    private CoreResources() {
    }

    public static final int APP_STYLE_JSON = R.raw.app_style_json;
    public static final int countryConfig = R.raw.country_config;
}

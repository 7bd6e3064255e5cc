package com.obvador.platform.core;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CoreIds {

    private CoreIds() {
    }

    public static final int user_agent = R.string.user_agent;
    public static final int user_agent_name = R.string.user_agent_name;
    public static final int user_agent_version = R.string.user_agent_version;
}

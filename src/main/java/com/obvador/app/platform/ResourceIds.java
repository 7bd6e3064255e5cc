package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int content_block_spacing = R.dimen.content_block_spacing;
}

package com.obvador.platform.view.video;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class VideoBindings {

    private VideoBindings() {
    }

    public static final int VIEW_STATE = BR.viewModel;
}

/*
 * Hosts the write-review flow in a fragment whose behaviour is supplied by a Koin-injected
 * ReviewWriteView.
 */
package com.obvador.platform.view.reviews.write.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.CoreFragmentFactory
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

open class WriteReviewFragment : CoreFragment() {

    /**
     * Injected lazily; the factory passed as a parameter returns this fragment when invoked.
     */
    private val viewModel: ReviewWriteView by inject {
        parametersOf(CoreFragmentFactory { this@WriteReviewFragment })
    }

    override val delegate: ReviewWriteView
        get() = viewModel
}

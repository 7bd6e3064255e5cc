package com.obvador.platform.core.ui

/**
 * The core fragment factory.
 */
fun interface CoreFragmentFactory {

    /**
     * @return the created CoreFragment.
     */
    operator fun invoke(): CoreFragment
}

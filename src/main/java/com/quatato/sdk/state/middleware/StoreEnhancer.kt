package com.quatato.sdk.state.middleware

/**
 * A Store enhancer is a higher-order function that takes a [StoreCreator]'s 'next' and returns a
 * new one.
 */
fun interface StoreEnhancer<S : Any> {
    /**
     * The returned creator builds on the store that next creates.
     */
    operator fun invoke(next: StoreCreator<S>): StoreCreator<S>
}

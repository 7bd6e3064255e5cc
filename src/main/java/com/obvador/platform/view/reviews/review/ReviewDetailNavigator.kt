package com.obvador.platform.view.reviews.review

/**
 * Represents a UI action for navigating to the Review Detail Screen.
 */
fun interface ReviewDetailNavigator {
    /**
     * Navigate to the next screen.
     */
    fun navigate()
}

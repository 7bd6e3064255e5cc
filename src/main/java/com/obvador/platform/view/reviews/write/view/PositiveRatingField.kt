/*
 * Defines a validation rule for integer ratings that uses the reviews rating error message unless
 * another is passed, and delegates the check to one shared predicate object.
 */
package com.obvador.platform.view.reviews.write.view

import com.obvador.platform.view.account.inputform.model.ErrorMessage
import com.obvador.platform.view.account.inputform.model.ValidationRule
import com.obvador.platform.view.reviews.R

/**
 * Rule that checks that the selected rating is greater than zero.
 */
class PositiveRatingField(
    errorMessage: ErrorMessage = ErrorMessage.Resource(R.string.f_error_reviews_write_rating)
) : ValidationRule<Int>(
    errorMessage,
    PositiveRatingPredicate
) {

    /**
     * A stateless object, so every rule instance shares the same predicate; for example 0 and -1
     * fail, 1 passes.
     */
    private object PositiveRatingPredicate : ((Int) -> Boolean) {
        override fun invoke(value: Int): Boolean = value > 0
    }
}

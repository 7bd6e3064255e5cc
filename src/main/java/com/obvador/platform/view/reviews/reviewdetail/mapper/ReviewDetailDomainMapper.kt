/*
 * Turns one domain review into a list row, copying its fields one to one and deriving a one-letter
 * initial from the username.
 */
package com.obvador.platform.view.reviews.reviewdetail.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem
import java.util.Locale

/**
 * [ReviewDetailDomainMapper] is used to map the domain [ReviewDetail.Get] to the
 * presentation domain [ReviewDetailUiItem]
 */
class ReviewDetailDomainMapper : Mapper<ReviewDetailUiItem, ReviewDetail.Get> {

    /**
     * The initial is the username's first character, title-cased only if it is lower case, so
     * "anna" gives "A" and an empty username gives an empty initial.
     */
    override fun map(origin: ReviewDetail.Get): ReviewDetailUiItem =
        ReviewDetailUiItem.Review(
            id = origin.id,
            title = origin.title,
            reviewText = origin.reviewText,
            rating = origin.rating,
            username = origin.username,
            usernameInitial = origin.username.take(1).replaceFirstChar { firstChar ->
                if (firstChar.isLowerCase()) {
                    // Title case follows the device's default locale, so some letters may map
                    // differently per locale.
                    firstChar.titlecase(Locale.getDefault())
                } else {
                    // Upper-case letters, digits and symbols are kept as they are.
                    firstChar.toString()
                }
            },
            isRecommended = origin.isRecommended,
            isIncentivized = origin.isIncentivized,
            customData = origin.customData
        )
}

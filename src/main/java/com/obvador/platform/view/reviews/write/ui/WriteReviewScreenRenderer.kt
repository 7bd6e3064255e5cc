/*
 * Contract for drawing the write-review screen: an implementation receives the current state plus
 * callbacks for closing and submitting, and is resolved through Koin.
 */
package com.obvador.platform.view.reviews.write.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.reviews.write.model.WriteReviewState

interface WriteReviewScreenRenderer : KoinAware {
    /**
     * Must be called from composition; submitReview receives the form fields together with the
     * review to add.
     */
    @Composable
    fun renderScreen(
        modifier: Modifier,
        state: WriteReviewState,
        closeScreen: () -> Unit,
        submitReview: (List<FormField<*>>, ReviewDetail.Add) -> Unit,
    )
}

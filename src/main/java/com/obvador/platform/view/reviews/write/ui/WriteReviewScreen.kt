/*
 * Composable entry point for the write-review screen that passes its state and callbacks to
 * whichever WriteReviewScreenRenderer Koin provides, so the layout can be swapped without changing
 * callers.
 */
package com.obvador.platform.view.reviews.write.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.reviews.write.model.WriteReviewState
import org.koin.java.KoinJavaComponent.getKoin

@Composable
fun WriteReviewScreen(
    modifier: Modifier = Modifier,
    state: WriteReviewState,
    closeScreen: () -> Unit,
    submitReview: (List<FormField<*>>, ReviewDetail.Add) -> Unit,
) {
    // The renderer is resolved from Koin each time this body runs, and get throws if no definition
    // is registered.
    getKoin().get<WriteReviewScreenRenderer>().renderScreen(
        modifier = modifier,
        state = state,
        closeScreen = closeScreen,
        submitReview = submitReview,
    )
}

/*
 * Draws the write review form in Compose and hands what was entered to submitReview. The texts,
 * the rating and the checkbox are held in remembered state, so they survive recomposition, but
 * they start empty whenever the screen enters composition again. The state passed in drives only
 * the error texts and the submit button. Its InvalidInput errors are looked up by the field id
 * constants, and a Submitted state disables submit. On click the raw values go out two ways: as
 * form fields through writeReviewFields, and trimmed into a ReviewDetail.Add.
 */
package com.obvador.platform.view.reviews.write.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewDetail
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.bar.toolbar.ModalAppBar
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.textfield.PoqTextField
import com.obvador.platform.view.account.inputform.email.model.EmailModel
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.account.inputform.model.IntegerFormField
import com.obvador.platform.view.account.inputform.model.TextFormField
import com.obvador.platform.view.account.inputform.model.resolveText
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.write.model.WriteReviewState
import com.obvador.platform.view.reviews.write.view.PositiveRatingField

/**
 * The write review form: title, review, name, email, a rating of one to five stars and whether the product is
 * recommended. Submit hands the form's fields (see [writeReviewFields]) and the review they make to submitReview; the
 * errors of an [WriteReviewState.InvalidInput] show under their fields.
 */
open class PoqWriteReviewScreenRenderer : WriteReviewScreenRenderer {

    /**
     * closeScreen goes straight to the app bar's close action, and submitReview is called only
     * from the button.
     */
    @Composable
    override fun renderScreen(
        modifier: Modifier,
        state: WriteReviewState,
        closeScreen: () -> Unit,
        submitReview: (List<FormField<*>>, ReviewDetail.Add) -> Unit,
    ) {
        // Plain remember, not rememberSaveable, so typed text is lost when the composable leaves
        // composition.
        val title = remember { mutableStateOf("") }
        val reviewText = remember { mutableStateOf("") }
        val username = remember { mutableStateOf("") }
        val email = remember { mutableStateOf("") }
        // 0 stands for no star chosen. Tapping a star sets 1 to 5, and nothing sets it back to 0.
        val rating = remember { mutableStateOf(0) }
        val isRecommended = remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Any state other than InvalidInput gives an empty map, so no field shows an error.
        val errors = (state as? WriteReviewState.InvalidInput)?.errors.orEmpty()

        PoqTheme {
            Scaffold(
                topBar = {
                    ModalAppBar(title = stringResource(id = R.string.reviews_write_title), onCloseScreen = closeScreen)
                }
            ) { paddingValues ->
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(paddingDefault())
                        .verticalScroll(rememberScrollState())
                ) {
                    // The four text fields share one loop. The id links each one to its error
                    // entry and to whether it is single-line; only the review text may wrap.
                    listOf(
                        Triple(TITLE, title, R.string.reviews_write_review_title),
                        Triple(REVIEW_TEXT, reviewText, R.string.reviews_write_review_text),
                        Triple(USERNAME, username, R.string.reviews_write_username),
                        Triple(EMAIL, email, R.string.reviews_write_email),
                    ).forEach { (id, text, hint) ->
                        PoqTextField(
                            modifier = Modifier.fillMaxWidth(),
                            textState = text,
                            hint = stringResource(id = hint),
                            errorMessage = remember(state) { mutableStateOf(errors[id]?.resolveText(context)) },
                            singleLine = id != REVIEW_TEXT
                        )
                    }
                    // The stars have no error slot, so the rating's error is shown as caption text
                    // below them.
                    RatingStars(rating)
                    errors[RATING]?.let {
                        Text(text = it.resolveText(context), color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The recommend flag goes only into the ReviewDetail.Add, not into the
                        // validated fields.
                        Checkbox(checked = isRecommended.value, onCheckedChange = { isRecommended.value = it })
                        Text(text = stringResource(id = R.string.reviews_write_recommend))
                    }
                    // In the click handler writeReviewFields gets the untrimmed title, review and
                    // name, and only the email is trimmed there. The Add trims every text, turns a
                    // blank title into null, converts the rating to a Float (for example 4 to
                    // 4.0f) and always sends a null customData.
                    PoqPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = paddingDefault()),
                        label = stringResource(id = R.string.reviews_write_submit),
                        enabled = state !is WriteReviewState.Submitted,
                        onClick = {
                            submitReview(
                                writeReviewFields(title.value, reviewText.value, username.value, email.value, rating.value),
                                ReviewDetail.Add(
                                    email = email.value.trim(),
                                    title = title.value.trim().ifEmpty { null },
                                    reviewText = reviewText.value.trim(),
                                    rating = rating.value.toFloat(),
                                    username = username.value.trim(),
                                    isRecommended = isRecommended.value,
                                    customData = null,
                                )
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * One star a point: tapping the n-th star gives a rating of n.
     */
    @Composable
    protected open fun RatingStars(rating: MutableState<Int>) {
        // Stars up to the current rating use the primary colour and the rest are faint at 30%
        // alpha. For example, rating 3 colours stars 1 to 3. Tapping star 2 then lowers the rating
        // to 2, and tapping the star already chosen keeps it.
        Row(modifier = Modifier.padding(top = paddingDefault())) {
            (1..MAX_RATING).forEach { star ->
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = stringResource(id = R.string.reviews_write_rating_star, star),
                    tint = if (star <= rating.value) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                    modifier = Modifier.clickable { rating.value = star }
                )
            }
        }
    }

    private companion object {
        /**
         * The upper bound of the star loop; stars are numbered 1 to MAX_RATING.
         */
        const val MAX_RATING = 5
    }
}

/**
 * The field ids are shared by writeReviewFields and the error lookups in renderScreen, so an
 * error's key must equal one of these strings to show.
 */
private const val TITLE = "title"
private const val REVIEW_TEXT = "reviewText"
private const val USERNAME = "username"
private const val EMAIL = "email"
/**
 * Used only for the rating's IntegerFormField and its error text.
 */
private const val RATING = "rating"

/**
 * The write review form's fields as its submit hands them to validation: the review, the name and an email address
 * are required, the title is not, and a rating must be given ([PositiveRatingField]).
 */
internal fun writeReviewFields(title: String, reviewText: String, username: String, email: String, rating: Int): List<FormField<*>> =
    listOf(
        TextFormField(id = TITLE, value = title, isMandatory = false),
        TextFormField(id = REVIEW_TEXT, value = reviewText, isMandatory = true),
        TextFormField(id = USERNAME, value = username, isMandatory = true),
        TextFormField(id = EMAIL, value = email.trim(), validationList = listOf(EmailModel()), isMandatory = true),
        IntegerFormField(id = RATING, value = rating, validationList = listOf(PositiveRatingField())),
    )

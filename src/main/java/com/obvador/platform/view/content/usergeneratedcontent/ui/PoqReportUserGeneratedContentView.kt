/*
 * Draws the report form for one post as Compose UI: a close button, email and reason text fields,
 * and a send button. The typed text lives in remembered state that survives recomposition, while
 * the field errors are rebuilt from each new form state. Sending hands the caller two things built
 * from the same text: the fields, for validation, and a ready report request carrying the post id.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.core.ui.compose.button.PoqIconButton
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButton
import com.obvador.platform.core.ui.compose.paddingDefault
import com.obvador.platform.core.ui.compose.textfield.PoqTextField
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.account.inputform.model.TextFormField
import com.obvador.platform.view.account.inputform.model.resolveText
import com.obvador.platform.view.content.usergeneratedcontent.R
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentFormState

/**
 * Each key names the submitted field, tags its text field for tests, and looks up its error after
 * a failed validation. All three uses must keep the same string.
 */
private const val EMAIL = "email"
private const val REASON = "reason"

/**
 * Default renderer of the report form: the fan's email and reason, both required. It reaches callers through the
 * ReportUserGeneratedContentView interface.
 */
internal class PoqReportUserGeneratedContentView : ReportUserGeneratedContentView {
    @Composable
    override fun showReport(
        modifier: Modifier,
        id: String,
        state: UserGeneratedContentFormState,
        closeScreen: () -> Unit,
        submitReport: (List<FormField<*>>, ReportUserGeneratedContentRequest) -> Unit
    ) {
        // The context turns the stored error values into display strings through resolveText.
        val context = LocalContext.current
        // Unkeyed remember keeps the typed text across state changes, so a failed validation
        // leaves the fan's input in place.
        val email = remember { mutableStateOf("") }
        val reason = remember { mutableStateOf("") }
        // The fields show the errors of the last failed validation.
        val errors = (state as? UserGeneratedContentFormState.ValidationFailed)?.errors.orEmpty()
        // Keyed on state, so each new state replaces the errors. After a ValidationFailed with
        // only an email error, the email field shows that text and the reason field shows none; on
        // the next state that is not a failure, both become null.
        val emailError = remember(state) { mutableStateOf(errors[EMAIL]?.resolveText(context)) }
        val reasonError = remember(state) { mutableStateOf(errors[REASON]?.resolveText(context)) }

        Column(modifier = modifier.fillMaxSize().padding(paddingDefault())) {
            PoqIconButton(imageVector = Icons.Filled.Close, contentDescription = stringResource(id = R.string.ugc_close), onClick = closeScreen)
            // Only the email field is single-line; the reason field may wrap across lines.
            PoqTextField(
                modifier = Modifier.fillMaxWidth().testTag(EMAIL),
                textState = email,
                hint = stringResource(id = R.string.ugc_report_email),
                errorMessage = emailError,
                singleLine = true
            )
            PoqTextField(
                modifier = Modifier.fillMaxWidth().testTag(REASON),
                textState = reason,
                hint = stringResource(id = R.string.ugc_report_reason),
                errorMessage = reasonError
            )
            // Initial is the state while a report is being sent.
            PoqPrimaryButton(
                label = stringResource(id = R.string.ugc_report_send),
                modifier = Modifier.fillMaxWidth().testTag("send"),
                enabled = state != UserGeneratedContentFormState.Initial,
                onClick = {
                    submitReport(
                        listOf(
                            TextFormField(EMAIL, email.value, isMandatory = true),
                            TextFormField(REASON, reason.value, isMandatory = true)
                        ),
                        ReportUserGeneratedContentRequest(id = id, email = email.value, reason = reason.value)
                    )
                }
            )
        }
    }
}

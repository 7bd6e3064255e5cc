/*
 * Contract for drawing the report form for one item. ReportUserGeneratedContentScreen resolves its
 * implementation from Koin, so the form's look can be replaced without touching callers.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.core.ui.compose.KoinAware
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentFormState

interface ReportUserGeneratedContentView: KoinAware {
    /**
     * id and both callbacks arrive unchanged from ReportUserGeneratedContentScreen. submitReport
     * takes the form fields together with a ReportUserGeneratedContentRequest.
     */
    @Composable
    fun showReport(
        modifier: Modifier,
        id: String,
        state: UserGeneratedContentFormState,
        closeScreen: () -> Unit,
        submitReport: (List<FormField<*>>, ReportUserGeneratedContentRequest) -> Unit)
}

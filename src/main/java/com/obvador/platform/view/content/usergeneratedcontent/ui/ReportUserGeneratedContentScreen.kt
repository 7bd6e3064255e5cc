/*
 * Entry point for the report screen. It fetches the ReportUserGeneratedContentView bound in Koin
 * and passes all of its arguments on to showReport unchanged.
 */
package com.obvador.platform.view.content.usergeneratedcontent.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentFormState
import org.koin.java.KoinJavaComponent

@Composable
fun ReportUserGeneratedContentScreen(
    modifier: Modifier = Modifier,
    id: String,
    state: UserGeneratedContentFormState,
    closeScreen: () -> Unit,
    submitReport: (List<FormField<*>>, ReportUserGeneratedContentRequest) -> Unit,
) {
    // The Koin lookup runs on each recomposition. If no ReportUserGeneratedContentView is bound,
    // Koin's get throws instead of returning null.
    KoinJavaComponent.getKoin().get<ReportUserGeneratedContentView>().showReport(modifier = modifier,
        id = id,
        state = state,
        closeScreen = closeScreen,
        submitReport = submitReport)
}

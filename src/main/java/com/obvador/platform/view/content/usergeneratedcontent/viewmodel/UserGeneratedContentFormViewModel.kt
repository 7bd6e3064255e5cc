package com.obvador.platform.view.content.usergeneratedcontent.viewmodel

import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentEvent
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentFormState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the report form of user-generated content.
 */
interface UserGeneratedContentFormViewModel {

    /**
     * Current form state for the UI to render.
     */
    val uiState: StateFlow<UserGeneratedContentFormState>
    /**
     * Submits the report request.
     *
     * @param request The report payload to send.
     */
    fun submit(request: ReportUserGeneratedContentRequest)

    /**
     * One-off form events that are not part of the state.
     */
    val actions: Flow<UserGeneratedContentEvent>

    /**
     * Validates all [validationFields] and returns whether all of them are valid.
     */
    fun validateFields(validationFields: List<FormField<*>>): Boolean
}

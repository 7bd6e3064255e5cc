/*
 * Drives the report-content form: validateFields checks the form fields and records the outcome in
 * uiState, and submit sends the report and signals its result as events on actions. uiState starts
 * as Submitting, switches to Initial while a request runs, and goes back to Submitting once a
 * result arrives. A validation failure replaces the state with ValidationFailed, which carries the
 * collected errors.
 */
package com.obvador.platform.view.content.usergeneratedcontent.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.usergeneratedcontent.domain.analytics.UgcAnalytics
import com.obvador.platform.component.usergeneratedcontent.domain.interactor.UgcSuspendContentProvider
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.model.FormField
import com.obvador.platform.view.account.inputform.validator.FormErrorCollector
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentEvent
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentFormState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [UserGeneratedContentFormViewModel] impl
 * @property validator FormErrorCollector
 * @property reportUserGeneratedContent UgcSuspendContentProvider
 * @property userGeneratedContentViewModel UserGeneratedContentListViewModel
 * @param tracker UgcAnalytics
 */
class PoqReportContentViewModel(
    private val validator: FormErrorCollector,
    private val reportUserGeneratedContent: UgcSuspendContentProvider,
    private val userGeneratedContentViewModel: UserGeneratedContentListViewModel,
    private val tracker: UgcAnalytics
) : DisposableViewModel(), UserGeneratedContentFormViewModel {

    private val state: MutableStateFlow<UserGeneratedContentFormState> =
        MutableStateFlow(UserGeneratedContentFormState.Submitting)
    /**
     * The channel is buffered so trySend never suspends; if the buffer is full, trySend fails and
     * the event is lost.
     */
    private val events: Channel<UserGeneratedContentEvent> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow delivers each event to only one collector, and events sent while nobody
     * collects wait in the buffer.
     */
    private val eventsFlow: Flow<UserGeneratedContentEvent> = events.receiveAsFlow()

    /**
     * Returns the same MutableStateFlow instance, so collectors see every update made in this
     * class.
     */
    override val uiState: MutableStateFlow<UserGeneratedContentFormState>
        get() = state

    override val actions: Flow<UserGeneratedContentEvent>
        get() = eventsFlow

    override fun submit(request: ReportUserGeneratedContentRequest) {
        // This is set synchronously, before the coroutine starts, so observers see the in-flight
        // state at once.
        state.update {
            UserGeneratedContentFormState.Initial
        }
        viewModelScope.launch {
            val result = reportUserGeneratedContent.loadContent(request)
            when (result) {
                is PoqResult.Failure -> {
                    // The failure's error goes to collectors of actions, and the state is still
                    // reset after the when block.
                    events.trySend(UserGeneratedContentEvent.Error(result.error))
                }
                is PoqResult.Success -> {
                    // Tracking and the list's back event (the details screen's report-sent
                    // message) run only on success, and Dismissed is sent after both.
                    tracker.reportContent(request.id)
                    userGeneratedContentViewModel.resetEvent()
                    events.trySend(UserGeneratedContentEvent.Dismissed)
                }
            }
            // Runs after either branch, so both failure and success leave the state as Submitting.
            state.update {
                UserGeneratedContentFormState.Submitting
            }
        }
    }

    /**
     * validateAll's result is treated as the error set, where non-null means invalid. For example,
     * one failing field gives ValidationFailed(errors) and false, while no failing fields give
     * Submitting and true.
     */
    override fun validateFields(validationFields: List<FormField<*>>): Boolean =
        validator.validateAll(validationFields)
            ?.let { errors ->
                state.update {
                    UserGeneratedContentFormState.ValidationFailed(errors)
                }
                false
            }
            ?: run {
                state.update {
                    UserGeneratedContentFormState.Submitting
                }
                true
            }
}

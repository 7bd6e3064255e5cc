package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.Optional
import com.obvador.platform.component.account.domain.analytics.AccountAnalytics
import com.obvador.platform.component.account.domain.interactor.DeepLinkCounter
import com.obvador.platform.component.account.domain.interactor.Logout
import com.obvador.platform.component.account.domain.interactor.ObserveAccountItems
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.account.account.mapper.DomainToUiAccountContentListMapper
import com.obvador.platform.view.account.account.model.AccountItem
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * The POQ Account View Model.
 *
 * @param observeAccountContent Observe the account content list
 * @param domainToUiAccountContentListMapper The mapper of [AccountContentItem] list from Domain to UI
 */
internal class PoqAccountViewModel(
    private val observeAccountContent: ObserveAccountItems,
    private val domainToUiAccountContentListMapper: DomainToUiAccountContentListMapper,
    private val logoutUseCase: Logout,
    private val accountTracker: AccountAnalytics,
    private val getUser: GetUser,
    private val observeAccountLinkBadges: DeepLinkCounter
) : DisposableViewModel(), AccountViewModel {

    /**
     * Reset to false only when content loading fails.
     */
    private var initialized: Boolean = false

    private var contentJob: Job? = null

    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Holds errors from loading account content. Deep link errors go to linkPoqResultEvent, so
     * they never reset initialized.
     */
    private val primaryPoqResultEvent = SingleEventLiveData<PoqError>()
    private val linkPoqResultEvent = SingleEventLiveData<PoqError>()
    private val accountContentState = MutableLiveData<List<AccountItem>>()
    private val linkEvent = SingleEventLiveData<DeepLink>()
    private val registerEvent = SingleEventLiveData<Unit>()
    private val loginEvent = SingleEventLiveData<Unit>()
    private val badgeCount = MutableLiveData<Int>()

    /**
     * An event that is triggered when the log-in screen is to be opened.
     */
    override fun getLoginEvent(): SingleEventLiveData<Unit> = loginEvent

    /**
     * An event that is triggered when the register screen is to be opened.
     */
    override fun getRegisterEvent(): SingleEventLiveData<Unit> = registerEvent

    /**
     * Contains a value when an error occurs and it needs to be displayed.
     */
    override fun getErrorEvent(): SingleEventLiveData<PoqError> = linkPoqResultEvent

    /**
     * Contains a value when an error occurs and it needs to be displayed.
     */
    override fun getError(): SingleEventLiveData<PoqError> = primaryPoqResultEvent

    /**
     * Contains the current loading state, whether or not the UI must display a progress indicator.
     */
    override fun isLoading() = loadingState

    /**
     * Contains the list of all account items.
     */
    override fun getItems() = accountContentState

    /**
     * Contains the corresponding deep link according to the item that was clicked.
     */
    override fun getLink() = linkEvent

    /**
     * Contains the total badge count of the account items.
     */
    override fun getBadgeCount() = badgeCount

    /**
     * Tracks the logout of the current user and logs the user out.
     */
    override fun logout() {
        // The user id is read before the logout request is started.
        accountTracker.trackLogout(getUser().poqUserId)
        // Adding the subscription to disposables ties the logout call to this view model's
        // disposal.
        logoutUseCase().subscribe().addTo(disposables)
    }

    /**
     * Triggers the login event.
     */
    override fun openLogin() {
        getLoginEvent().value = Unit
    }

    /**
     * Triggers the register event.
     */
    override fun openRegister() {
        getRegisterEvent().value = Unit
    }

    /**
     * Whether the account content was already requested.
     *
     * @return true if was already initialized and false otherwise.
     */
    override val isInitialized: Boolean
        get() = initialized

    /**
     * Sets whether the view model was already initialized.
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    /**
     * Handle a deep link and sets it as the current.
     *
     * @param poqResultDeepLink A PoqResult with the deep link that was clicked and a possible error.
     */
    override fun handleDeepLink(poqResultDeepLink: PoqResult<DeepLink, PoqError>) {
        // A failed deep link posts to the link error event and leaves the content state untouched.
        when (poqResultDeepLink) {
            is PoqResult.Failure -> postPoqResult(poqResultDeepLink.error)
            is PoqResult.Success -> postLinkResult(poqResultDeepLink.value)
        }
    }

    /**
     * Observe account content list and handle its state.
     */
    override fun onRetry() {
        // Set before loading starts so isInitialized() is true while the request is in flight. A
        // failure resets it to false in postErrorAndStopLoading, which allows a retry.
        setInitialized(true)
        loadingState.value = true

        // Combine emits only after both sources have produced a value, then again whenever either
        // changes. The collection runs until the next retry or until viewModelScope is cancelled.
        contentJob?.cancel()
        contentJob = combine(observeAccountLinkBadges(), observeAccountContent().asFlow()) { links, accountState ->
            links to accountState
        }.onEach { (links, accountState) -> handleAccountState(links, accountState) }
            .launchIn(viewModelScope)
    }

    /**
     * Post an [PoqError] to be consumed.
     */
    private fun postPoqResult(error: PoqError) {
        linkPoqResultEvent.value = error
    }

    /**
     * Post a [DeepLink] to be consumed.
     */
    private fun postLinkResult(link: DeepLink) {
        linkEvent.value = link
    }

    /**
     * Post a [PoqError] to be consumed and resets the initialized state in order to allow retry.
     */
    private fun postErrorAndStopLoading(error: PoqError) {
        setInitialized(false)
        primaryPoqResultEvent.value = error
    }

    /**
     * Applies one combined emission of link badge counts and account content to the UI state.
     */
    private fun handleAccountState(
        links: Map<DeepLink, Int>,
        accountState: Optional<PoqResult<List<AccountContentItem>, PoqError>>
    ) {
        // None means no result yet, so the progress indicator stays on.
        when (accountState) {
            is Optional.None -> loadingState.value = true
            is Optional.Some -> {
                when (accountState.value) {
                    is PoqResult.Success -> publishAccountContent(accountState.value.value, links)
                    is PoqResult.Failure -> postErrorAndStopLoading(accountState.value.error)
                }
                // Loading stops after both success and failure.
                loadingState.value = false
            }
        }
    }

    /**
     * Maps the content to UI items and publishes the items together with their total badge count.
     */
    private fun publishAccountContent(
        accountContentState: List<AccountContentItem>,
        links: Map<DeepLink, Int>
    ) {
        val list = domainToUiAccountContentListMapper.mapContentList(accountContentState, links)
        // Only Link items count, and a null badge adds 0. For example, links with badges 2, null
        // and 3 plus one non-link item give 5.
        var counter = 0
        list.forEach {
            counter += (it as? AccountItem.Link)?.badgeCount ?: 0
        }
        // The badge total is published before the item list.
        this.badgeCount.value = counter
        this.accountContentState.value = list
    }
}

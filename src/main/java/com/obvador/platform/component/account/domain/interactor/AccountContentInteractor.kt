package com.obvador.platform.component.account.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.Optional
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.account.domain.repository.AddressRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import io.reactivex.Observable

/**
 * Class to implement the use case to get the account content.
 *
 * @param accountContentRepository the account content repository
 * @param observeCurrentCountryConfig to handle the use case to observe the current country config
 * @param observeIsUserLoggedIn to handle the use case to observe if the user is logged in
 * @param observeProfileChanges to observe the profile changes in the profile
 * @param getUser to handle the use case to get the current user
 */
class AccountContentInteractor(
    private val accountContentRepository: AddressRepository,
    private val observeCurrentCountryConfig: ObserveCountryConfig,
    private val observeIsUserLoggedIn: ObserveUserLoggedIn,
    private val observeProfileChanges: ProfileStore,
    private val getUser: GetUser
) : ObserveAccountItems {

    /**
     * Emits None before each fetch, then Some holding the repository result. Profile changes are
     * reduced to Unit and seeded with startWith, so combineLatest only waits for login state and
     * country config. Repeated login values are dropped. Any input change makes switchMap abandon
     * the pending request and start another, reading getUser() at that moment.
     */
    override fun invoke(): Observable<Optional<PoqResult<List<AccountContentItem>, PoqError>>> =
        Observable.combineLatest(
            observeProfileChanges().map {}.startWith(Unit),
            observeIsUserLoggedIn().distinctUntilChanged(),
            observeCurrentCountryConfig(),
            { _, _, countryConfig -> countryConfig }
        ).switchMap { countryConfig ->
            Observable.concat(
                Observable.just(Optional.None),
                accountContentRepository.getAddresses(
                    authentication = Authentication(
                        countryConfig = countryConfig,
                        user = getUser()
                    )
                ).toObservable().map { Optional.Some(it) }
            )
        }
}

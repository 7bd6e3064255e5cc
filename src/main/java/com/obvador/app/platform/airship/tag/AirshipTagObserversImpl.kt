/*
 * Keeps Airship tags in step with app state by collecting three reactive streams and turning each
 * emitted value into a tag add or remove. Each sync suspends for as long as its stream keeps
 * emitting, and every value goes to the tag handler. The country sync also keeps the last country
 * code in local storage so the old tag can be removed when the country changes.
 */
package com.obvador.app.platform.airship.tag

import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.platform.component.checkout.domain.interactor.ObserveCartItemsCount
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn

import kotlinx.coroutines.rx2.asFlow

internal class AirshipTagObserversImpl(
    private val tagHandler: AirshipTagHandler,
    private val observeCartItemsCount: ObserveCartItemsCount,
    private val observeIsUserLoggedIn: ObserveUserLoggedIn,
    private val observeCurrentCountryConfig: ObserveCountryConfig,
    private val airshipLocalStorage: AirshipLocalStorage
) : AirshipTagObservers {

    override suspend fun syncCartItemsTag() {
        observeCartItemsCount()
            .asFlow()
            .collect {
                // Any nonzero count, such as 3, adds the abandoned cart tag; zero removes it.
                val action = if (it != 0) TagAction.ADD else TagAction.REMOVE

                tagHandler.handleTagEvent(
                    AirshipTag.AbandonedCartTag(action)
                )
            }
    }

    override suspend fun syncCountryTag() {
        observeCurrentCountryConfig()
            .asFlow()
            .collect {
                // Replace the previously stored country tag with the current one
                airshipLocalStorage.getCountryCode()?.let { countryCode ->
                    tagHandler.handleTagEvent(
                        AirshipTag.CountryCodeTag(
                            countryCode = countryCode,
                            tagAction = TagAction.REMOVE
                        )
                    )
                }
                // Example: stored DE and new FR removes DE, adds FR, then stores FR; with nothing
                // stored only the add happens.
                tagHandler.handleTagEvent(
                    AirshipTag.CountryCodeTag(
                        countryCode = it.countryIsoCode,
                        tagAction = TagAction.ADD
                    )
                )
                // Saved last so the next emission removes this country's tag.
                airshipLocalStorage.setCountryCode(it.countryIsoCode)
            }
    }

    override suspend fun syncLoginTag() {
        observeIsUserLoggedIn()
            .asFlow()
            .collect {
                tagHandler.handleTagEvent(
                    AirshipTag.LoggedInTag(
                        if (it) {
                            TagAction.ADD
                        } else {
                            TagAction.REMOVE
                        }
                    )
                )
            }
    }
}

/*
 * Loads account cookies for web checkout in two ways: initialize pushes outcomes into the LiveData
 * fields, while cookieResults hands callers a Single to subscribe to. Both paths treat an empty
 * cookie list for a user whose id is not UserIdBase as a cue to refresh the token synchronously
 * and load the cookies once more. The push path sets loading to true first and clears it on every
 * PoqResult branch. Its subscriptions are added to disposables so they end with the view model.
 */
package com.obvador.app.client.view.checkout.webcheckout.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.account.domain.interactor.GetAccountItems
import com.obvador.platform.component.account.domain.interactor.GetCurrentUser
import com.obvador.platform.model.Cookie
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

/**
 * refreshToken is a factory, so each refresh asks it for a GetCurrentUser instance.
 */
class WebCheckoutViewModel(
    private val getCookies: GetAccountItems,
    private val refreshToken: () -> GetCurrentUser,
    private val getUser: GetUser
) : DisposableViewModel(), WebCheckoutContract {

    // region | WebCheckoutContract |

    override val error: MutableLiveData<PoqError> = MutableLiveData()
    override val loading: MutableLiveData<Boolean> = MutableLiveData()

    override val cookieList: MutableLiveData<List<Cookie>> = MutableLiveData()

    /**
     * Being a getter, each read builds a new chain, and nothing loads until it is subscribed;
     * failures and non-empty lists pass through unchanged.
     */
    override val cookieResults: Single<PoqResult<List<Cookie>, PoqError>>
        get() =
            getCookies.invoke().flatMap { result ->
                when (result) {
                    is PoqResult.Success -> {
                        // Example: a Success with an empty list for a non-UserIdBase user triggers
                        // a refresh and a second load, while an empty list for a UserIdBase user
                        // is returned as is.
                        if (result.value.isEmpty() && getUser() !is UserId.UserIdBase) {
                            // The refresh blocks the thread running this flatMap until the token
                            // call completes.
                            fetchCookieResult()
                        } else
                            Single.just(result)
                    }
                    is PoqResult.Failure -> {
                        Single.just(result)
                    }
                }

            }

    // endregion | WebCheckoutContract |

    // region | Private |

    // Refreshes the token synchronously and, on success, loads the cookies again
    private fun fetchCookieResult(): Single<PoqResult<List<Cookie>, PoqError>> =
        when (val refreshked = refreshToken().invoke().blockingGet()) {
        is PoqResult.Success -> getCookies.invoke()
        is PoqResult.Failure -> Single.just(refreshked)
    }

    /**
     * Same empty-list rule as cookieResults, but the outcome goes into LiveData; postValue lets
     * this run on whatever thread the subscription delivers on.
     */
    private fun handleCookies(results: List<Cookie>) {
        if (results.isEmpty() && getUser() !is UserId.UserIdBase)
            handleRefreshResult()
        else {
            loading.postValue(false)
            cookieList.postValue(results)
        }
    }

    /**
     * On a successful refresh, the cookies are loaded once more and posted as they are.
     * On failure, loading is cleared but no error is posted.
     */
    private fun handleRefreshResult() {
        // This runs inside the initialize subscription callback, so that callback's thread waits
        // for the refresh.
        when (val refreshked = refreshToken().invoke().blockingGet()) {
            is PoqResult.Success ->
                getCookies.invoke().subscribe { result ->
                    when (result) {
                        is PoqResult.Success -> {
                            loading.postValue(false)
                            cookieList.postValue(result.value)
                        }
                        is PoqResult.Failure -> {
                            // A failed reload posts its error, unlike a failed refresh.
                            error.postValue(result.error)
                            loading.postValue(false)
                        }
                    }
                }.addTo(disposables)
            is PoqResult.Failure ->
                loading.postValue(false)
        }
    }

    // endregion | Private |

    // region | Input - Output |

    override fun initialize() {
        // Set before the load starts; each PoqResult branch below, including the refresh path,
        // posts false again.
        loading.postValue(true)
        getCookies.invoke().subscribe { result ->
            when (result) {
                is PoqResult.Success -> handleCookies(result.value)
                is PoqResult.Failure -> {
                    error.postValue(result.error)
                    loading.postValue(false)
                }
            }
        }.addTo(disposables)
    }

    // endregion | Input - Output |

}

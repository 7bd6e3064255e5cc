package com.obvador.app.platform.controller

import android.webkit.CookieManager
import com.obvador.app.platform.domain.interactor.account.ClearAccountUseCase
import com.obvador.platform.component.wishlist.domain.interactor.ClearWishlist
import com.obvador.platform.user.domain.interactor.ObserveLogout
import javax.inject.Inject

/**
 * Logout Controller
 */
class LogoutController @Inject constructor(
    private val observeLogout: ObserveLogout,
    private val removeAccountDetailsOnLogout: ClearAccountUseCase,
    private val deleteLocalWishlist: ClearWishlist
) : LogoutAction {

    /**
     * clear all user data related informations whenever a logout is observed
     */
    override fun logout() {

        // Calling logout() only subscribes to logout events; the clearing below runs once per
        // emission from observeLogout.
        observeLogout()
            .subscribe {

                // clear account details
                removeAccountDetailsOnLogout()

                // clear local wishlist data
                deleteLocalWishlist().subscribe()

                // Flush webview cookie
                CookieManager.getInstance().removeAllCookies(null)
            }
    }
}

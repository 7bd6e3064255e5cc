/*
 * Records account and profile actions as analytics events sent through the injected
 * AnalyticsRepository. Each method builds one event with builder value 1, a name and a screen
 * constant. Most methods label it with the account reference they receive. Add-to-bag instead asks
 * the GetUser interactor for the current user, and the profile link click and logout use fixed
 * labels. Calls keep no state and are independent of each other.
 */
package com.obvador.app.platform.domain.analytics.v1.user

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.user.domain.interactor.GetUser
import javax.inject.Inject

class UserAnalytics @Inject constructor(
    private val analytics: AnalyticsRepository,
    private val userInteractor: GetUser
) : UserTracker {

    private companion object {
        /**
         * Used by every method except trackRegister and trackProfileLinkClick, which have their
         * own event names.
         */
        private const val EVENT_USER = "User"
        private const val EVENT_REGISTER = "Register"
        private const val EVENT_CLICK = "Link Clicked"
        private const val SCREEN_LOGIN = "Login"
        private const val SCREEN_SIGNUP = "Sign up"
        private const val SCREEN_REGISTER = "Register"
        private const val SCREEN_ADD_TO_BAG = "Add to Bag"
        private const val SCREEN_LOGOUT = "Logout"
        private const val SCREEN_UPDATE = "Update Account"
        private const val SCREEN_MY_PROFILE = "My Profile"
        private const val LABEL_SIGN_IN = "Sign In"
        private const val PRODUCT_ID_PROPERTY = "productId"
        private const val URL_PROPERTY = "URL"
        /**
         * trackLogout has no argument to label with, so it sends this constant; every method here
         * sets a label.
         */
        private const val LABEL_EMPTY_STRING = ""
    }

    override fun trackLogin(accountRef: String) {
        val eventLogin = AnalyticsEvent.builder(1)
            .name(EVENT_USER)
            .screen(SCREEN_LOGIN)
            .label(accountRef)
            .build()
        analytics.track(eventLogin)
    }

    override fun trackSignUp(accountRef: String) {
        val eventSignup = AnalyticsEvent.builder(1)
            .name(EVENT_USER)
            .screen(SCREEN_SIGNUP)
            .label(accountRef)
            .build()
        analytics.track(eventSignup)
    }

    override fun trackRegister(accountRef: String) {
        val eventRegister = AnalyticsEvent.builder(1)
            .name(EVENT_REGISTER)
            .screen(SCREEN_REGISTER)
            .label(accountRef)
            .build()
        analytics.track(eventRegister)
    }

    /**
     * productSizeId goes into the productId property, not the label. The label is the poqUserId
     * from userInteractor(), which is invoked on every call, so if that call throws, no event is
     * tracked.
     */
    override fun trackAddToBag(productSizeId: String) {
        val eventAddToBag = AnalyticsEvent.builder(1)
            .name(EVENT_USER)
            .screen(SCREEN_ADD_TO_BAG)
            .label(userInteractor().poqUserId)
            .property(PRODUCT_ID_PROPERTY, productSizeId)
            .build()
        analytics.track(eventAddToBag)
    }

    override fun trackUpdateAccount(accountRef: String) {
        val eventUpdate = AnalyticsEvent.builder(1)
            .name(EVENT_USER)
            .screen(SCREEN_UPDATE)
            .label(accountRef)
            .build()
        analytics.track(eventUpdate)
    }

    /**
     * The label is always LABEL_SIGN_IN; the clicked url travels only in the URL property.
     */
    override fun trackProfileLinkClick(url: String) {
        val eventClick = AnalyticsEvent.builder(1)
            .name(EVENT_CLICK)
            .screen(SCREEN_MY_PROFILE)
            .label(LABEL_SIGN_IN)
            .property(URL_PROPERTY, url)
            .build()
        analytics.track(eventClick)
    }

    override fun trackLogout() {
        val eventLogout = AnalyticsEvent.builder(1)
            .name(EVENT_USER)
            .screen(SCREEN_LOGOUT)
            .label(LABEL_EMPTY_STRING)
            .build()
        analytics.track(eventLogout)
    }
}

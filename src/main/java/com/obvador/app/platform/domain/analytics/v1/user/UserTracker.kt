/*
 * Declares the seven account and profile events that UserAnalytics records; only trackLogout takes
 * no argument.
 */
package com.obvador.app.platform.domain.analytics.v1.user

interface UserTracker {
    fun trackLogin(accountRef:String)
    fun trackSignUp(accountRef:String)
    fun trackRegister(accountRef: String)
    fun trackAddToBag(productSizeId: String)
    fun trackUpdateAccount(accountRef:String)
    fun trackProfileLinkClick(url: String)
    fun trackLogout()
}

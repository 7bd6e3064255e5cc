/*
 * Declares the account events to report: login, logout, sign-up and editing of details.
 */
package com.obvador.platform.component.account.domain.analytics

interface AccountAnalytics {

    fun trackLogin(userId: String)

    fun trackLogout(userId: String)

    fun trackSignUp(userId: String, marketingOptIn: Boolean)

    fun trackEditDetails(userId: String, marketingOptIn: Boolean)
}

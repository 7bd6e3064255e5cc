/*
 * Switches the session to a default user by sending a stop event for the current user id, creating
 * and saving a default user, then tracking a logout.
 */
package com.obvador.app.platform.domain.interactor.authentication

import android.annotation.SuppressLint
import com.obvador.app.platform.domain.analytics.v1.user.UserTracker
import com.obvador.app.platform.domain.analytics.v2.myAccount.MyAccountAnalytics
import com.obvador.app.platform.domain.interactor.login.UserIdProvider
import com.obvador.platform.user.domain.interactor.CreateAndSaveDefaultUser
import javax.inject.Inject

class AuthenticationSetup @Inject constructor(
    private val retrieveUserIdUseCase: UserIdProvider,
    private val createAndSaveDefaultUser: CreateAndSaveDefaultUser,
    private val accountTracker: MyAccountAnalytics,
    private val userTracker: UserTracker
) {

    @SuppressLint("CheckResult")
    fun initialize() {
        accountTracker.sendStop(retrieveUserIdUseCase.execute())

        // blockingGet holds the calling thread until the default user is saved, so the logout is
        // tracked afterwards; on error it throws and the logout is skipped.
        createAndSaveDefaultUser().blockingGet().poqUserId

        userTracker.trackLogout()
    }
}

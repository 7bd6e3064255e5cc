/*
 * Declares a callback that receives the new UserId when the user changes.
 */
package com.obvador.app.analytics.appsflyer

import com.obvador.platform.user.domain.model.UserId

interface UserEventListener {

    fun onUserChanged(userId: UserId)
}

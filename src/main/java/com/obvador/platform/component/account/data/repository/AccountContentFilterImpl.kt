/*
 * Filters network account content by user type, rebuilding a successful result with only the items
 * whose availability flag fits the user and passing any other result through as is.
 */
package com.obvador.platform.component.account.data.repository

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId

internal class AccountContentFilterImpl : AccountContentFilter {

    /**
     * Only an explicit true passes, so a null flag hides the item; UserIdBase is checked against
     * the logged-out flag and NamedUserId against the logged-in flag.
     */
    private fun isAvailableForUser(content: NetworkAccountContent, user: UserId): Boolean =
        when (user) {
            is UserId.UserIdBase -> content.isAvailableForLoggedOut == true
            is UserId.NamedUserId -> content.isAvailableForLoggedIn == true
        }

    override fun filterContent(
        networkAccountContentWrapper: PoqResult<NetworkAccountContentWrapper, PoqError>,
        user: UserId
    ): PoqResult<NetworkAccountContentWrapper, PoqError> =
        when (networkAccountContentWrapper) {
            is PoqResult.Success -> {
                // A null content list stays null and the profile is kept; for example, logged-in
                // flags true, null and false leave one item for a NamedUserId.
                PoqResult.Success(NetworkAccountContentWrapper(content = networkAccountContentWrapper.value.content?.filter { isAvailableForUser(it, user) }, networkAccountContentWrapper.value.profile))
            }
            else -> networkAccountContentWrapper
        }
}

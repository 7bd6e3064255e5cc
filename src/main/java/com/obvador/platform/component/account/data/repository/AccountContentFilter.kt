/*
 * Declares how account content results are narrowed for a given user: a PoqResult from the network
 * goes in, and one of the same type comes out, so callers can chain it before mapping.
 */
package com.obvador.platform.component.account.data.repository

import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.UserId

interface AccountContentFilter {

    /** Filters the content that matches the given [user]. */
    fun filterContent(
        networkAccountContentWrapper: PoqResult<NetworkAccountContentWrapper, PoqError>,
        user: UserId
    ): PoqResult<NetworkAccountContentWrapper, PoqError>
}

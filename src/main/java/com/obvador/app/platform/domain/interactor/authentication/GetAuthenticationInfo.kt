/*
 * Contract for reading the current Authentication synchronously in one call.
 */
package com.obvador.app.platform.domain.interactor.authentication

import com.obvador.app.platform.domain.models.dto.Authentication

interface GetAuthenticationInfo {

    operator fun invoke(): Authentication
}

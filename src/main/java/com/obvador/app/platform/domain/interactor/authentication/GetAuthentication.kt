package com.obvador.app.platform.domain.interactor.authentication

/**
 * The name the account, wishlist and checkout interactors give to [GetAuthenticationInfo].
 */
typealias GetAuthentication = GetAuthenticationInfo

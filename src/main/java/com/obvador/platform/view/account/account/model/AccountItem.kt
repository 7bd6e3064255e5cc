/*
 * Models account entries as a closed set of data-class variants, each passing its own id to the
 * sealed base so callers can read id without knowing the variant.
 */
package com.obvador.platform.view.account.account.model

import com.obvador.platform.component.account.domain.model.AccountInfo
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Since the class is sealed, a new variant breaks every exhaustive when over AccountItem until
 * that when handles it.
 */
public sealed class AccountItem(public open val id: String) {

    /**
     * Only this variant makes customData non-null; itemType is whatever Int the caller supplies.
     */
    public data class Custom(val itemType: Int, override val id: String, val customData: Any) : AccountItem(id)

    public data class LoginRegister(
        override val id: String,
        val imageUrl: String,
        val imageSize: AccountInfo?,
        val customData: Any?
    ) : AccountItem(id)

    public data class Welcome(
        override val id: String,
        val firstName: String,
        val lastName: String,
        val customData: Any?
    ) : AccountItem(id)

    public data class Banner(
        override val id: String,
        val title: String,
        val imageUrl: String,
        val imageSize: AccountInfo?,
        val customData: Any?
    ) : AccountItem(id)

    public data class Title(
        override val id: String,
        val title: String,
        val customData: Any?
    ) : AccountItem(id)

    /**
     * deepLink stays a PoqResult typed with PoqError rather than a bare DeepLink, and badgeCount
     * is not range-checked here.
     */
    public data class Link(
        override val id: String,
        val title: String,
        val deepLink: PoqResult<DeepLink, PoqError>,
        val badgeCount: Int,
        val customData: Any?
    ) : AccountItem(id)

    public data class Space(
        override val id: String,
        val customData: Any?
    ) : AccountItem(id)

    public data class Logout(
        override val id: String,
        val customData: Any?
    ) : AccountItem(id)
}

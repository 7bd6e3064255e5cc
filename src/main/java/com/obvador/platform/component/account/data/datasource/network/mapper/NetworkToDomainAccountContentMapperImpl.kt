/*
 * Converts one network account entry into a domain AccountContentItem, chosen by its numeric type.
 * Types 1 to 7 each go to a private builder that gives the item a fresh random UUID id and gets
 * custom data from that type's own injected mapper. Any other type goes to the injected
 * AccountContentWithProfileMapper, and only that path can return null. The network profile is used
 * only for type 6 and for the fallback.
 */
package com.obvador.platform.component.account.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.account.domain.model.AccountInfo
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import java.util.UUID

/**
 * Each of the seven custom-data mappers is used by exactly one builder and receives the whole
 * NetworkAccountContent, not just its extra fields.
 */
class NetworkToDomainAccountContentMapperImpl(
    private val networkToDomainAccountContentTitleCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentLinkCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentSpaceCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentBannerCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentLoginRegisterCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentWelcomeCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentLogoutCustomDataMapper: Mapper<Any?, NetworkAccountContent>,
    private val networkToDomainAccountContentCustomMapper: AccountContentWithProfileMapper,
    private val getDeepLinkFromUriLink: DeepLinkFromUriLink,
    private val uriValidator: UriFixer
) : NetworkToDomainAccountContentMapper {

    @Suppress("ComplexMethod")
    override fun toDomainAccount(
        networkAccountContent: NetworkAccountContent,
        networkProfile: NetworkProfile?
    ): AccountContentItem? {
        // Any type value outside the constants below, including new server types, falls through to
        // the custom mapper. That mapper also receives networkProfile.
        return when (networkAccountContent.type) {
            TYPE_TITLE -> createTitleContent(networkAccountContent)
            TYPE_LINK -> createLinkContent(networkAccountContent)
            TYPE_LOGOUT -> createLogoutContent(networkAccountContent)
            TYPE_SPACE -> createSpaceContent(networkAccountContent)
            TYPE_PICTURE -> createPictureContent(networkAccountContent)
            TYPE_PROFILE -> createProfileContent(networkAccountContent, networkProfile)
            TYPE_BANNER -> createBannerContent(networkAccountContent)
            else -> networkToDomainAccountContentCustomMapper.toDomainAccount(networkAccountContent, networkProfile)
        }
    }

    /**
     * A fresh UUID is made on every call, so mapping the same entry twice gives two different ids.
     * A null title becomes an empty string.
     */
    private fun createTitleContent(content: NetworkAccountContent) = AccountContentItem.Title(
        id = UUID.randomUUID().toString(),
        title = content.title ?: "",
        customData = networkToDomainAccountContentTitleCustomDataMapper.map(content)
    )

    /**
     * The link is normalized before it is resolved. A missing link still yields a Link item, with
     * its deepLink set to Failure(Unavailable) instead of dropping the item.
     */
    private fun createLinkContent(content: NetworkAccountContent) = AccountContentItem.Link(
        id = UUID.randomUUID().toString(),
        title = content.title ?: "",
        deepLink = content.link?.let { url ->
            getDeepLinkFromUriLink.resolve(UriLink(uriValidator.normalize(url), null))
        } ?: PoqResult.Failure(PoqError.Unavailable),
        customData = networkToDomainAccountContentLinkCustomDataMapper.map(content)
    )

    /**
     * Logout keeps only an id and custom data. Any title or picture in the entry is ignored.
     */
    private fun createLogoutContent(content: NetworkAccountContent) = AccountContentItem.Logout(
        id = UUID.randomUUID().toString(),
        customData = networkToDomainAccountContentLogoutCustomDataMapper.map(content)
    )

    /**
     * Space also carries only an id and custom data.
     */
    private fun createSpaceContent(content: NetworkAccountContent) = AccountContentItem.Space(
        id = UUID.randomUUID().toString(),
        customData = networkToDomainAccountContentSpaceCustomDataMapper.map(content)
    )

    /**
     * Type 5 (picture) produces a LoginRegister item and uses the LoginRegister custom-data
     * mapper. A missing pictureURL becomes an empty string.
     */
    private fun createPictureContent(content: NetworkAccountContent) = AccountContentItem.LoginRegister(
        id = UUID.randomUUID().toString(),
        imageUrl = content.pictureURL ?: "",
        imageSize = content.toDimensions(),
        customData = networkToDomainAccountContentLoginRegisterCustomDataMapper.map(content)
    )

    /**
     * Type 6 builds a Welcome item. A null profile, or a null name in it, gives an empty first or
     * last name.
     */
    private fun createProfileContent(
        content: NetworkAccountContent,
        networkProfile: NetworkProfile?
    ) = AccountContentItem.Welcome(
        id = UUID.randomUUID().toString(),
        firstName = networkProfile?.firstName ?: "",
        lastName = networkProfile?.lastName ?: "",
        customData = networkToDomainAccountContentWelcomeCustomDataMapper.map(content)
    )

    /**
     * Unlike the other builders, a missing title here defaults to "Banner" instead of an empty
     * string.
     */
    private fun createBannerContent(content: NetworkAccountContent) = AccountContentItem.Banner(
        id = UUID.randomUUID().toString(),
        title = content.title ?: "Banner",
        imageUrl = content.pictureURL ?: "",
        imageSize = content.toDimensions(),
        customData = networkToDomainAccountContentBannerCustomDataMapper.map(content)
    )

    /**
     * A size is returned only when both sides are present and positive. For example, 300 by 150
     * gives AccountInfo(300, 150), while 300 by 0 or a null height gives null.
     */
    private fun NetworkAccountContent.toDimensions(): AccountInfo? = when {
        width != null && width > 0 && height != null && height > 0 ->
            AccountInfo(width, height)
        else -> null
    }

    /**
     * Values of [NetworkAccountContent.type].
     */
    private companion object {
        /**
         * These codes decide which builder handles an entry. Changing a value moves that server
         * type to another builder or to the custom mapper.
         */
        const val TYPE_TITLE = 1
        const val TYPE_LINK = 2
        const val TYPE_LOGOUT = 3
        const val TYPE_SPACE = 4
        const val TYPE_PICTURE = 5
        const val TYPE_PROFILE = 6
        const val TYPE_BANNER = 7
    }

}

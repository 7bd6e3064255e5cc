/*
 * Assembles the per-item network-to-domain account content mapper from ten collaborators. Seven
 * are custom-data mappers, one for each content kind (title, link, space, banner, login/register,
 * welcome and logout), and each is looked up under its own qualified name. The other three are
 * resolved by type alone: the profile-aware content mapper, the deep-link interactor and the URI
 * fixer. Named arguments bind each lookup to its parameter, so the order of the lines does not
 * matter. Every lookup runs on each invoke, so one missing registration makes the whole
 * construction fail.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.platform.component.account.data.datasource.network.mapper.AccountContentWithProfileMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAccountContentMapperImpl
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AccountContentMapperFactory : Function2<Scope, ParametersHolder, NetworkToDomainAccountContentMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkToDomainAccountContentMapper {
        // Each qualifier string must match a registered name exactly; a typo compiles but fails at
        // resolution. The parameter uriValidator receives the UriFixer taken from the scope.
        return NetworkToDomainAccountContentMapperImpl(
            networkToDomainAccountContentTitleCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentTitleCustomDataMapperName")),
            networkToDomainAccountContentLinkCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentLinkCustomDataMapperName")),
            networkToDomainAccountContentSpaceCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentSpaceCustomDataMapperName")),
            networkToDomainAccountContentBannerCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentBannerCustomDataMapperName")),
            networkToDomainAccountContentLoginRegisterCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentLoginRegisterCustomDataMapperName")),
            networkToDomainAccountContentWelcomeCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentWelcomeCustomDataMapperName")),
            networkToDomainAccountContentLogoutCustomDataMapper = scope.get(qualifier = named("networkToDomainAccountContentLogoutCustomDataMapperName")),
            networkToDomainAccountContentCustomMapper = scope.get<AccountContentWithProfileMapper>(),
            getDeepLinkFromUriLink = scope.get<DeepLinkFromUriLink>(),
            uriValidator = scope.get<UriFixer>(),
        )
    }
}

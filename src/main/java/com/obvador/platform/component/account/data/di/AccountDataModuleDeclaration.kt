/*
 * Builds the account data layer's Koin definitions: the account, content and profile APIs and
 * their API services, the user, profile and address repositories, an OkHttp Authenticator, and the
 * mappers between network models, domain models, PoqResult values and custom data. Nothing is
 * registered until invoke is applied to a Module, so the caller picks the target module and the
 * moment. Every definition is a factory built from a shared definition object, so each lookup gets
 * a fresh instance, and the plain and "Platform" lookups of one type never share an instance. In
 * every Mapper type here the first argument is the result and the second the source, matching the
 * direction spelled in the qualifier strings.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.api.AccountApi
import com.obvador.platform.component.account.data.datasource.network.api.AccountContentApi
import com.obvador.platform.component.account.data.datasource.network.api.ProfileApi
import com.obvador.platform.component.account.data.datasource.network.apiservice.AccountContentApiService
import com.obvador.platform.component.account.data.datasource.network.apiservice.AuthApiService
import com.obvador.platform.component.account.data.datasource.network.apiservice.ProfileApiService
import com.obvador.platform.component.account.data.datasource.network.mapper.AccountContentWithProfileMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationToUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.AuthenticationUserMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.CreateProfileRequestMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkToDomainAccountContentMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultAuthenticationMapper
import com.obvador.platform.component.account.data.datasource.network.mapper.PoqResultUserMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContent
import com.obvador.platform.component.account.data.datasource.network.model.NetworkAccountContentWrapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkCredentials
import com.obvador.platform.component.account.data.datasource.network.model.NetworkMigrateUser
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.data.datasource.network.model.NetworkRefreshTokenRequest
import com.obvador.platform.component.account.data.repository.AccountContentFilter
import com.obvador.platform.component.account.domain.model.AccountContentItem
import com.obvador.platform.component.account.domain.model.AccountError
import com.obvador.platform.component.account.domain.model.Credentials
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.component.account.domain.repository.AddressRepository
import com.obvador.platform.component.account.domain.repository.ProfileRepository
import com.obvador.platform.component.account.domain.repository.UserRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.user.domain.model.AuthTokens
import com.obvador.platform.user.domain.model.UserId
import okhttp3.Authenticator
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal object AccountDataModuleDeclaration : (Module) -> Unit {

    /**
     * Adds every definition below to the module it is given and returns nothing. Applying it twice
     * to one module declares each class-and-qualifier pair a second time.
     */
    override fun invoke(module: Module) {
        // apply makes module the receiver, so each factory call below registers on it.
        module.apply {
            // The unqualified registration answers a plain get<AuthenticationUserMapper>(). The
            // next one answers the "Platform" name, and both run the same
            // NetworkAccountMapperDefinition.
            factory<AuthenticationUserMapper>(definition = NetworkAccountMapperDefinition)
            factory<AuthenticationUserMapper>(
                named("Platform" + AuthenticationUserMapper::class.java.name),
                NetworkAccountMapperDefinition
            )
            // Definitions are passed as named objects rather than lambdas, so each unqualified and
            // qualified pair below shares one body and cannot drift apart.
            factory<AccountApi>(definition = AccountRetrofitApiFactory)
            factory<AccountApi>(named("Platform" + AccountApi::class.java.name), AccountRetrofitApiFactory)
            factory<AccountContentFilter>(definition = AccountRepositoryAltDefinition)
            factory<AccountContentFilter>(
                named("Platform" + AccountContentFilter::class.java.name),
                AccountRepositoryAltDefinition
            )
            factory<Authenticator>(definition = AuthenticatorDefinition)
            // The qualifier is the prefix glued to the Java class name with no separator:
            // "Platform" + "okhttp3.Authenticator" gives "Platformokhttp3.Authenticator", and a
            // lookup must pass that exact string.
            factory<Authenticator>(named("Platform" + Authenticator::class.java.name), AuthenticatorDefinition)
            // Registered only under this name, so a lookup has to pass
            // named("networkResultToPoqResultLoginMapperName"). This declaration gives
            // PoqResultWrapper<AccountError> no unqualified definition.
            factory<PoqResultWrapper<AccountError>>(named("networkResultToPoqResultLoginMapperName"), LoginErrorMapperFactory)
            // Turns a Throwable into an AccountError, with the result type written first.
            factory<Mapper<AccountError, Throwable>>(
                named("poqNetworkThrowableToLoginErrorMapperName"),
                AccountErrorMapperFactory
            )
            // These four mappers are registered only without a qualifier in this declaration, so
            // no "Platform"-prefixed name resolves to them here.
            factory<PoqResultUserMapper>(definition = AccountMapperDefinition)
            factory<PoqResultAuthenticationMapper>(definition = ContentMapperDefinition)
            factory<AuthenticationToUserMapper>(definition = ContentMapperImplDefinition)
            factory<AccountContentWithProfileMapper>(definition = NetworkMapperDefinition)
            factory<UserRepository>(definition = AccountRepositoryImplDefinition)
            factory<UserRepository>(
                named("Platform" + UserRepository::class.java.name),
                AccountRepositoryImplDefinition
            )
            factory<AccountContentApi>(definition = AccountContentApiDefinition)
            factory<AccountContentApi>(
                named("Platform" + AccountContentApi::class.java.name),
                AccountContentApiDefinition
            )
            factory<CreateProfileRequestMapper>(definition = AccountRequestMapperFactory)
            factory<CreateProfileRequestMapper>(
                named("Platform" + CreateProfileRequestMapper::class.java.name),
                AccountRequestMapperFactory
            )
            factory<ProfileRepository>(definition = AccountRepositoryDefinition)
            factory<ProfileRepository>(
                named("Platform" + ProfileRepository::class.java.name),
                AccountRepositoryDefinition
            )
            factory<ProfileApi>(definition = ProfileApiDefinition)
            factory<ProfileApi>(named("Platform" + ProfileApi::class.java.name), ProfileApiDefinition)
            factory<NetworkToDomainAccountContentMapper>(definition = AccountContentMapperFactory)
            factory<NetworkToDomainAccountContentMapper>(
                named("Platform" + NetworkToDomainAccountContentMapper::class.java.name),
                AccountContentMapperFactory
            )
            factory<AuthApiService>(definition = AccountApiServiceFactory)
            factory<AuthApiService>(named("Platform" + AuthApiService::class.java.name), AccountApiServiceFactory)
            factory<AccountContentApiService>(definition = AccountContentApiServiceDefinition)
            factory<AccountContentApiService>(
                named("Platform" + AccountContentApiService::class.java.name),
                AccountContentApiServiceDefinition
            )
            factory<ProfileApiService>(definition = ProfileApiServiceDefinition)
            factory<ProfileApiService>(
                named("Platform" + ProfileApiService::class.java.name),
                ProfileApiServiceDefinition
            )
            factory<AddressRepository>(definition = AccountRepositoryFactory)
            factory<AddressRepository>(named("Platform" + AddressRepository::class.java.name), AccountRepositoryFactory)
            // Koin keys a definition by class and qualifier, and generic type arguments are
            // erased. All the Mapper definitions from here down therefore share one key class and
            // are told apart only by their qualifier strings. A lookup with a wrong string cannot
            // fall back on the type arguments.
            factory<Mapper<Profile, NetworkProfile>>(
                named("networkToDomainProfileMapperName"),
                NetworkProfileCustomDataMapperDefinition
            )
            factory<Mapper<NetworkProfile, Profile>>(
                named("domainToNetworkProfileMapperName"),
                NetworkProfileMapperDefinition
            )
            // Works on whole PoqResult values, taking the network result in and giving the domain
            // result out. It is resolved apart from the plain profile mapper by its own name.
            factory<Mapper<PoqResult<Profile, PoqError>, PoqResult<NetworkProfile, PoqError>>>(
                named("networkToDomainProfilePoqResultMapperName"),
                ProfileResultMapperDefinition
            )
            factory<Mapper<PoqResult<List<AccountContentItem>, PoqError>, PoqResult<NetworkAccountContentWrapper, PoqError>>>(
                named("networkToDomainAccountContentListPoqResultMapperName"),
                AccountContentListPoqResultMapperFactory
            )
            factory<Mapper<List<AccountContentItem>, NetworkAccountContentWrapper>>(
                named("networkToDomainAccountContentListMapperName"),
                AccountContentListMapperFactory
            )
            factory<Mapper<NetworkCredentials, Credentials>>(
                named("domainToNetworkCredentialsMapperName"),
                CredentialsDomainMapperFactory
            )
            factory<Mapper<NetworkMigrateUser, UserId.NamedUserId.Credentials>>(
                named("domainToNetworkMigrateUserMapperMapperName"),
                MigrateUserMapperDefinition
            )
            factory<Mapper<NetworkRefreshTokenRequest, AuthTokens>>(
                named("domainToNetworkRefreshTokenRequestMapper"),
                RefreshTokenRequestMapperFactory
            )
            // Three mappers of the same type follow, each with its own definition object, for
            // credentials, profile and create-profile-request custom data. Swapping two names
            // would swap the mappers without any error, since the types cannot tell them apart.
            factory<Mapper<Map<String, Any>, Any>>(named("domainToNetworkCredentialsCustomDataMapperName"), GenericMapMapperFactory)
            factory<Mapper<Map<String, Any>, Any>>(named("domainToNetworkProfileCustomDataMapperName"), MapMapperDefinition)
            factory<Mapper<Map<String, Any>, Any>>(
                named("domainToNetworkCreateProfileRequestCustomDataMapperName"),
                GenericMapperDefinition
            )
            factory<Mapper<Any?, Map<String, Any>>>(named("networkToDomainProfileCustomDataMapperName"), ObjectToMapMapperDefinition)
            // Seven mappers of one type follow, one for each account content kind spelled in its
            // name: title, link, space, banner, login-register, welcome and logout. Each turns a
            // NetworkAccountContent into custom data of type Any?.
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentTitleCustomDataMapperName"),
                AccountContentMapperDefinition
            )
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentLinkCustomDataMapperName"),
                AccountContentMapperAltDefinition
            )
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentSpaceCustomDataMapperName"),
                AccountContentMapperFallbackDefinition
            )
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentBannerCustomDataMapperName"),
                AccountContentMapperThirdDefinition
            )
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentLoginRegisterCustomDataMapperName"),
                AccountContentDefaultMapperFactory
            )
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentWelcomeCustomDataMapperName"),
                AccountContentEmptyMapperFactory
            )
            // This is the last of the content mappers. A new content kind needs its own name and a
            // matching lookup, because another definition under an existing name would collide
            // with it.
            factory<Mapper<Any?, NetworkAccountContent>>(
                named("networkToDomainAccountContentLogoutCustomDataMapperName"),
                NetworkAccountContentMapperFactory
            )
        }
    }
}

/*
 * Defines the Koin module that wires the user-generated content data layer: the Retrofit API, the
 * API service, the paging repository, the repository and the network-to-domain mappers. Retrofit
 * is read once to create the API as a single, and every other binding is a factory that builds a
 * new object per request. The repository's paging source factory is not registered; a private
 * helper builds it from the API service and an error mapper each time a repository is built.
 * Constructor arguments come from unqualified get() calls, so the "Platform"-named variants are
 * wired to the same unqualified dependencies as the plain ones.
 */
package com.obvador.platform.component.usergeneratedcontent.data.di

import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.api.UserGeneratedContentApi
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.PoqUserGeneratedContentApiService
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.UserGeneratedContentApiService
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.UserGeneratedContentPagingRepository
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.apiservice.UserGeneratedContentPagingRepositoryImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.CustomDataToMapMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.EmptyCustomDataToMapMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentDataCustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentItemCustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NullUserGeneratedContentDataCustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NullUserGeneratedContentItemCustomDataMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentItemMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentItemMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentUserMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.NetworkToDomainUserGeneratedContentUserMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.ReportBodyMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.ReportBodyMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.RequestHeadersMapper
import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper.RequestHeadersMapperImpl
import com.obvador.platform.component.usergeneratedcontent.data.repository.PoqUserGeneratedContentRepository
import com.obvador.platform.component.usergeneratedcontent.domain.repository.UserGeneratedContentRepository
import com.obvador.platform.pagination.pagingsource.PoqPagingSourceFactory
import com.obvador.platform.poqresult.PoqError
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * User-generated content API, service and mappers, each registered unqualified and under "Platform" + its class name.
 */
object UgcDataDi {

    /**
     * Written as a Scope extension so it can call get() inside definition lambdas. The error
     * mapper is fetched by name because Koin keys definitions by raw class, so Mapper<String,
     * PoqError> cannot be told apart from other Mapper registrations by its type arguments. Each
     * call builds a new factory.
     */
    private fun Scope.pagingSourceFactory() = PoqPagingSourceFactory(
        get<UserGeneratedContentApiService>(),
        get<Mapper<String, PoqError>>(named(PlatformKoinModule.mapperClassName))
    )

    val module = module {
        // As a single, the proxy is created by Retrofit.create on first request and then reused.
        // It needs a Retrofit definition in the container, or resolving it fails.
        single<UserGeneratedContentApi> { get<Retrofit>().create(UserGeneratedContentApi::class.java) }
        factory<UserGeneratedContentRepository> {
            // The third of the seven arguments is built here by the helper above instead of being
            // resolved. The other six are found by type, unqualified.
            PoqUserGeneratedContentRepository(get(), get(), pagingSourceFactory(), get(), get(), get(), get())
        }
        // Builds its own paging source factory, so a plain and a named repository resolved
        // together do not share one.
        factory<UserGeneratedContentRepository>(named("Platform" + UserGeneratedContentRepository::class.java.name)) {
            PoqUserGeneratedContentRepository(get(), get(), pagingSourceFactory(), get(), get(), get(), get())
        }
        factory<UserGeneratedContentApiService> { PoqUserGeneratedContentApiService(get(), get(), get()) }
        factory<UserGeneratedContentApiService>(named("Platform" + UserGeneratedContentApiService::class.java.name)) {
            PoqUserGeneratedContentApiService(get(), get(), get())
        }
        // Takes no dependencies, and as a factory each request yields a separate instance, so
        // nothing it holds is shared between resolvers.
        factory<UserGeneratedContentPagingRepository> { UserGeneratedContentPagingRepositoryImpl() }
        factory<UserGeneratedContentPagingRepository>(named("Platform" + UserGeneratedContentPagingRepository::class.java.name)) {
            UserGeneratedContentPagingRepositoryImpl()
        }
        factory<CustomDataToMapMapper> { EmptyCustomDataToMapMapper() }
        factory<CustomDataToMapMapper>(named("Platform" + CustomDataToMapMapper::class.java.name)) {
            EmptyCustomDataToMapMapper()
        }
        // These two have no "Platform"-named twin, unlike their neighbours. Their defaults return
        // null for every input, so items and feeds carry no custom data unless another definition
        // of these types is supplied.
        factory<NetworkToDomainUserGeneratedContentItemCustomDataMapper> { NullUserGeneratedContentItemCustomDataMapper() }
        factory<NetworkToDomainUserGeneratedContentDataCustomDataMapper> { NullUserGeneratedContentDataCustomDataMapper() }
        factory<ReportBodyMapper> { ReportBodyMapperImpl(get()) }
        factory<ReportBodyMapper>(named("Platform" + ReportBodyMapper::class.java.name)) { ReportBodyMapperImpl(get()) }
        factory<RequestHeadersMapper> { RequestHeadersMapperImpl(get()) }
        factory<RequestHeadersMapper>(named("Platform" + RequestHeadersMapper::class.java.name)) {
            RequestHeadersMapperImpl(get())
        }
        factory<NetworkToDomainUserGeneratedContentItemMapper> { NetworkToDomainUserGeneratedContentItemMapperImpl(get(), get()) }
        factory<NetworkToDomainUserGeneratedContentItemMapper>(named("Platform" + NetworkToDomainUserGeneratedContentItemMapper::class.java.name)) {
            NetworkToDomainUserGeneratedContentItemMapperImpl(get(), get())
        }
        factory<NetworkToDomainUserGeneratedContentUserMapper> { NetworkToDomainUserGeneratedContentUserMapperImpl() }
        factory<NetworkToDomainUserGeneratedContentUserMapper>(named("Platform" + NetworkToDomainUserGeneratedContentUserMapper::class.java.name)) {
            NetworkToDomainUserGeneratedContentUserMapperImpl()
        }
        factory<NetworkToDomainUserGeneratedContentMapper> { NetworkToDomainUserGeneratedContentMapperImpl(get(), get()) }
        factory<NetworkToDomainUserGeneratedContentMapper>(named("Platform" + NetworkToDomainUserGeneratedContentMapper::class.java.name)) {
            NetworkToDomainUserGeneratedContentMapperImpl(get(), get())
        }
    }
}

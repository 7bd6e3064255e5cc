/*
 * Wires the rewards data layer in Koin: a Retrofit-backed API, a service that wraps it with a
 * named throwable mapper, a chain of mappers, and the repository on top. Calls go from RewardsApi
 * through RewardsApiService to RewardsRepositoryImpl, which converts results with ResultMapper.
 * ResultMapper delegates to RewardsMapper, which in turn uses the coupon, history and opportunity
 * mappers. Retrofit, HeaderProvider and the named throwable mapper must come from other loaded
 * modules.
 */
package com.obvador.app.client.di.module.rewards

import com.obvador.app.client.data.rewards.datasource.network.api.RewardsApi
import com.obvador.app.client.data.rewards.datasource.network.apiservice.RewardsApiService
import com.obvador.app.client.data.rewards.datasource.network.apiservice.RewardsApiServiceImpl
import com.obvador.app.client.data.rewards.datasource.network.mapper.CouponMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.HistoryMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.NetworkRewardsMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.OpportunityMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.ResultMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsCouponMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsHistoryMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsOpportunityMapper
import com.obvador.app.client.data.rewards.datasource.network.mapper.RewardsResultMapper
import com.obvador.app.client.data.rewards.repository.RewardsRepositoryImpl
import com.obvador.app.client.domain.rewards.domain.repository.RewardsRepository
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.di.getNetworkThrowableMapperName
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin Rewards network and repository definitions for dependency injection
 */
val rewardsModule: Module = module {

    // Single scope keeps one API proxy per container, which Retrofit creates from the interface on
    // first lookup.
    single<RewardsApi> {
        get<Retrofit>().create(RewardsApi::class.java)
    }

    factory<RewardsApiService> {
        // The second argument is resolved by name, so it takes the binding registered under
        // getNetworkThrowableMapperName() rather than one matched by type.
        RewardsApiServiceImpl(get<RewardsApi>(), get(named(getNetworkThrowableMapperName())))
    }

    factory<RewardsCouponMapper> {
        CouponMapper()
    }

    factory<RewardsHistoryMapper> {
        HistoryMapper()
    }

    factory<RewardsOpportunityMapper> {
        OpportunityMapper()
    }

    // Composes the three section mappers, each a fresh factory instance.
    factory<NetworkRewardsMapper> {
        RewardsMapper(get<RewardsCouponMapper>(), get<RewardsHistoryMapper>(), get<RewardsOpportunityMapper>())
    }

    factory<RewardsResultMapper> {
        ResultMapper(get<NetworkRewardsMapper>())
    }

    factory<RewardsRepository> {
        RewardsRepositoryImpl(get<RewardsApiService>(), get<RewardsResultMapper>(), get<HeaderProvider>())
    }
}

/*
 * Supplies Koin with a mapper between Review and NetworkReview by constructing
 * NetworkReviewMapper, without resolving any dependencies from the scope.
 */
package com.obvador.platform.component.product.list.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.mapper.NetworkReviewMapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.list.domain.model.Review
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition to create a [Mapper] between [Review] and [NetworkReview].
 *
 */
internal object CartVoucherViewModelDefinition : Function2<Scope, ParametersHolder, Mapper<Review, NetworkReview>> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<Review, NetworkReview> {
        // Neither the scope nor the parameters are used, so this definition does not rely on any
        // other registration.
        return NetworkReviewMapper()
    }
}

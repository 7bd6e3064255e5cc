/*
 * Converts a NetworkOnboarding into a domain Onboarding made from its mapped content blocks and
 * its background colour.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.contentBlocks.models.NetworkContentBlock
import com.obvador.app.platform.data.network.api.onboarding.models.NetworkOnboarding
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.domain.models.Onboarding
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

class OnboardingMapper @Inject constructor(
        private val contentBlocksNetworkMapper: ListMapper2<List<ContentBlock>, List<NetworkContentBlock>>
) : Mapper<Onboarding, NetworkOnboarding> {

    override fun map(origin: NetworkOnboarding): Onboarding {
        // A null content block list is replaced with an empty one before mapping, so the list
        // mapper never receives null. backgroundColor passes through unchanged.
        return Onboarding.Factory.create(
                contentBlocksNetworkMapper.map(origin.contentBlocks.orEmpty()),
                origin.backgroundColor
        )
    }

}

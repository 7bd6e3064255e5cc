/*
 * Converts one NetworkListing into a domain Listing. Plain fields are copied here, and each nested
 * part goes to its own injected mapper. Missing id, productId and name become empty strings. Brand
 * stays nullable as it came.
 */
package com.obvador.platform.component.product.list.data.datasource.network.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListing
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkListingPrice
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.list.data.datasource.network.model.NetworkVariantGroup
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.Review
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

internal class NetworkListingMapper(
    private val networkToDomainReviewMapper: Mapper<Review, NetworkReview?>,
    private val networkToDomainPromotionsMapper: ListMapper2<List<String>, List<String>?>,
    private val networkToDomainFormListMapper: Mapper<List<List<SelectableForm>>, List<NetworkFormList>?>,
    private val networkToDomainVariantGroupListMapper: ListMapper2<List<VariantGroup>, List<NetworkVariantGroup>?>,
    private val networkToDomainPricingMapper: Mapper<Price, NetworkListingPrice?>,
    private val customDataMapper: Mapper<Any, Map<String, Any>>
) : Mapper<Listing, NetworkListing> {
    /**
     * The review, promotions, forms, variant group and pricing mappers all accept null input and
     * pick their own defaults. NetworkReviewMapper, for instance, maps a null review to rating 0
     * and count 0. A null promotions block sends null to the promotions mapper for both badges and
     * messages, since one mapper serves both. customData is the only part left null when absent,
     * because customDataMapper runs only on a present value.
     */
    override fun map(origin: NetworkListing) = Listing(
        id = origin.id.orEmpty(),
        productId = origin.productId.orEmpty(),
        brand = origin.brand,
        name = origin.name.orEmpty(),
        review = networkToDomainReviewMapper.map(origin.reviews),
        badges = networkToDomainPromotionsMapper.map(origin.promotions?.badges),
        messages = networkToDomainPromotionsMapper.map(origin.promotions?.messages),
        forms = networkToDomainFormListMapper.map(origin.forms),
        variantGroups = networkToDomainVariantGroupListMapper.map(origin.variantGroups),
        pricing = networkToDomainPricingMapper.map(origin.priceRange),
        customData = origin.customData?.let(customDataMapper::map)
    )
}

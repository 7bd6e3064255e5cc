/*
 * Assembles one domain ProductDetail from a network product by handing each of its fields to an
 * injected sub-mapper. The default variant id is resolved once from the network product and the
 * request reference. That same value is stored in the result and passed to the preselected-forms
 * mapper, so both refer to one variant. Missing scalar fields become empty strings, while review,
 * links, promotions, forms and variants pass their possibly-null input to their own mappers.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormsMapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkLink
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.model.Review
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Every collaborator is injected, so each field's mapping can be swapped on its own. One promotion
 * mapper serves both badges and messages.
 */
internal class ProductDetailMapperImpl(
    private val networkToDomainDefaultVariantIdMapper: DefaultVariantIdMapper,
    private val networkToDomainDescriptionMapper: DescriptionMapper,
    private val networkToDomainReviewMapper: Mapper<Review?, NetworkReview?>,
    private val networkToDomainLinksMapper: ListMapper2<List<Link>, List<NetworkLink>?>,
    private val networkToDomainPromotionMapper: ListMapper2<List<String>, List<String>?>,
    private val networkToDomainFormListMapper: Mapper<List<List<SelectableForm>>, List<NetworkFormList>?>,
    private val networkMapToDomainListVariantMapper: ListMapper2<List<ProductDetailVariant>, Map<String, NetworkVariant>?>,
    private val getPreselectedFormList: PreselectedFormsMapper,
    private val customDataMapper: Mapper<Any?, Map<String, Any?>?>,
) : ProductDetailMapper {

    override fun mapProductDetail(
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference,
    ): ProductDetail {
        // Resolved first because both the defaultVariantId field and the preselectedForms call
        // below need this same value.
        val defaultVariantId = networkToDomainDefaultVariantIdMapper.resolveDefaultVariantId(
            networkProductDetail = networkProductDetail,
            productDetailIds = productDetailIds,
        )
        // Only customData skips its mapper when the input is null, leaving the field null. Every
        // other nested field passes its possibly-null input straight to its mapper.
        return ProductDetail(
            id = networkProductDetail.id.orEmpty(),
            defaultVariantId = defaultVariantId,
            clientId = networkProductDetail.meta?.clientId.orEmpty(),
            webUrl = networkProductDetail.meta?.webUrl.orEmpty(),
            brand = networkProductDetail.details?.brand.orEmpty(),
            description = networkToDomainDescriptionMapper.mapDescription(
                html = networkProductDetail.details?.description,
                plainText = networkProductDetail.details?.descriptionRaw,
            ),
            review = networkToDomainReviewMapper.map(networkProductDetail.review),
            links = networkToDomainLinksMapper.map(networkProductDetail.meta?.links),
            badges = networkToDomainPromotionMapper.map(networkProductDetail.promotion?.badges),
            messages = networkToDomainPromotionMapper.map(networkProductDetail.promotion?.messages),
            forms = networkToDomainFormListMapper.map(networkProductDetail.forms),
            preselectedForms = getPreselectedFormList.mapPreselectedForms(
                defaultVariantId = defaultVariantId,
                networkProductDetail = networkProductDetail,
                productDetailIds = productDetailIds,
            ),
            variants = networkMapToDomainListVariantMapper.map(networkProductDetail.variants),
            customData = networkProductDetail.customData?.let(customDataMapper::map),
        )
    }
}

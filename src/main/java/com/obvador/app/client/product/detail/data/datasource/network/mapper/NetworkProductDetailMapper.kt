/*
 * Turns a network product detail response into the domain ProductDetail by handing each section to
 * an injected mapper and gathering the results into one object. The default variant id is resolved
 * first because it is stored on the result and also drives the preselected forms mapper. Nullable
 * text fields are collapsed with orEmpty, list sections go through list mappers, and review and
 * custom data can stay null. The mapper holds no state between calls, so every call works only
 * from its two arguments.
 */
package com.obvador.app.client.product.detail.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.DefaultVariantIdMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.DescriptionMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.ProductDetailMapper
import com.obvador.platform.component.product.detail.data.datasource.network.mapper.form.PreselectedFormsMapper
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkLink
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkProductDetail
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkReview
import com.obvador.platform.component.product.detail.data.datasource.network.model.NetworkVariant
import com.obvador.platform.component.product.detail.domain.model.Description
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.component.product.detail.domain.model.Review
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * The collaborators are passed in through the constructor, and several share a generic Mapper or
 * ListMapper2 type, so which implementation each one gets depends on the qualifier used at the
 * injection site.
 */
class NetworkProductDetailMapper(
    private val defaultVariantIdMapper: DefaultVariantIdMapper,
    private val descriptionMapper: DescriptionMapper,
    private val reviewMapper: Mapper<Review?, NetworkReview?>,
    private val linksMapper: ListMapper2<List<Link>, List<NetworkLink>?>,
    private val promotionMapper: ListMapper2<List<String>, List<String>?>,
    private val formListMapper: Mapper<List<List<SelectableForm>>, List<NetworkFormList>?>,
    private val variantMapper: ListMapper2<List<ProductDetailVariant>, Map<String, NetworkVariant>?>,
    private val preselectedFormList: PreselectedFormsMapper,
    private val customDataMapper: Mapper<Any, Map<String, Any?>>
) : ProductDetailMapper {
    /**
     * The Reference argument is used only to pick the default variant and the preselected forms;
     * every other field comes from networkProductDetail.
     */
    override fun mapProductDetail(
        networkProductDetail: NetworkProductDetail,
        productDetailIds: Reference
    ): ProductDetail {
        // This must be computed before preselectedForms, which takes it as input, so the stored
        // default and the preselection agree on the same variant.
        val defaultVariantId = defaultVariantIdMapper.resolveDefaultVariantId(networkProductDetail, productDetailIds)
        // orEmpty keeps id, clientId, webUrl and brand non-null even when the id, meta or details
        // are missing.
        val id: String = networkProductDetail.id.orEmpty()
        val clientId: String = networkProductDetail.meta?.clientId.orEmpty()
        val webUrl: String = networkProductDetail.meta?.webUrl.orEmpty()
        val brand: String = networkProductDetail.details?.brand.orEmpty()
        // Both the formatted and the raw description are passed, possibly null, and
        // descriptionMapper decides how to combine them.
        val description: Description = descriptionMapper.mapDescription(
            networkProductDetail.details?.description,
            networkProductDetail.details?.descriptionRaw
        )
        // The review keeps the nullable type of its mapper, so a product without a review can map
        // to a null review.
        val review: Review? = reviewMapper.map(networkProductDetail.review)
        val links: List<Link> = linksMapper.map(networkProductDetail.meta?.links)
        // The same promotionMapper instance converts both badges and messages; its result is
        // stored as badges on ProductDetail.
        val promotionBatches: List<String> = promotionMapper.map(networkProductDetail.promotion?.badges)
        val promotionMessages: List<String> = promotionMapper.map(networkProductDetail.promotion?.messages)
        // Form groups without any entries are dropped
        val selectableForms: List<List<SelectableForm>> = formListMapper.map(networkProductDetail.forms)
            .filter { it.isNotEmpty() }
        // Named arguments pass the already resolved default variant id alongside the full response
        // and the requested ids.
        val preselectedForms: List<SelectableForm> = preselectedFormList.mapPreselectedForms(
            defaultVariantId = defaultVariantId,
            networkProductDetail = networkProductDetail,
            productDetailIds = productDetailIds
        )
        // Variants arrive as a map keyed by String and leave as a flat list produced by
        // variantMapper.
        val variants: List<ProductDetailVariant> = variantMapper.map(networkProductDetail.variants)
        // customDataMapper only accepts a non-null map, so the safe call skips it and stores null
        // when the response has no custom data.
        val customData: Any? = networkProductDetail.customData?.let { customDataMapper.map(it) }

        return ProductDetail(
            id = id,
            defaultVariantId = defaultVariantId,
            clientId = clientId,
            webUrl = webUrl,
            brand = brand,
            description = description,
            review = review,
            links = links,
            badges = promotionBatches,
            messages = promotionMessages,
            forms = selectableForms,
            preselectedForms = preselectedForms,
            variants = variants,
            customData = customData
        )
    }
}

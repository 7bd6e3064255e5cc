/*
 * Holds the data shown for one product and exposes it through the ProductSelection contract, so
 * selection code can read variants, form lists and selected forms without knowing this type.
 */
package com.obvador.platform.component.product.detail.domain.model

import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

data class ProductDetail(
    val id: String,
    val defaultVariantId: String,
    val clientId: String,
    val webUrl: String,
    val brand: String,
    val description: Description?,
    val review: Review?,
    val links: List<Link>,
    val badges: List<String>,
    val messages: List<String>,
    val forms: List<List<SelectableForm>>,
    val preselectedForms: List<SelectableForm>,
    override val variants: List<ProductDetailVariant>,
    val customData: Any?
) : ProductSelection<ProductDetailVariant> {

    /**
     * Both productName and productId return id, so the name seen through ProductSelection is the
     * id, not the brand.
     */
    override val productName: String
        get() = id

    override val selectedVariantId: String
        get() = defaultVariantId

    override val formLists: List<List<SelectableForm>>
        get() = forms

    override val selectedForms: List<SelectableForm>
        get() = preselectedForms

    override val productId: String
        get() = id

    companion object
}

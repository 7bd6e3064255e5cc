package com.obvador.platform.component.product.list.domain.model

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.component.product.selection.domain.model.SelectableForm

/**
 * Product data class that contains the listing (product of a specific brand)
 *
 * @property id id of the listing
 * @property productId id of the product of the listing
 * @property brand listing's brand
 * @property name listing's name
 * @property review listing's review
 * @property badges listing's badges
 * @property messages listing's messages
 * @property forms structure that contains the forms. Every form is composed of a list of
 * SelectableForms, which in general would be an axis of the listing.
 * @property variantGroups group of variants. It may be empty
 * @property pricing listing's pricing
 * @property customData data that can be added to this object
 */
data class Listing(val id: String,
                   val productId: String,
                   val brand: String?,
                   val name: String,
                   val review: Review,
                   val badges: List<String>,
                   val messages: List<String>,
                   val forms: List<List<SelectableForm>>,
                   val variantGroups: List<VariantGroup>,
                   val pricing: Price,
                   val customData: Any?) {

    /**
     * customData takes part in the generated equals and hashCode, so listings with identical
     * fields compare equal only if their customData does too. The empty companion lets extensions
     * be declared on Listing.Companion.
     */
    companion object
}

/*
 * Holds product card state in MutableLiveData fields that bindProductCard overwrites from a
 * ProductCard in one pass. Fields with a default (null, empty string or false) give observers a
 * value before the first bind, while name, promotion and the id fields start unset. priceVisible
 * is derived from price, and the subtitle is built from the selected forms through a string
 * resource from the injected Resources.
 */
package com.obvador.platform.uicomponents.productcard.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.app.platform.domain.models.Price
import com.obvador.core.presentation.PresentationStrings
import com.obvador.platform.model.StockType
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcard.model.ProductForm
import java.util.Locale

class ProductCardViewModelImpl(private val resources: Resources) : ProductCardViewModel {

    val productId = MutableLiveData<String>()

    val listingId = MutableLiveData<String>()

    val imageUrl = MutableLiveData<String?>()

    override val badge = MutableLiveData<String?>(null)

    override val brand = MutableLiveData<String?>(null)

    override val name = MutableLiveData<String>()

    override val subtitle = MutableLiveData<String>("")

    override val price = MutableLiveData<Price?>(null)

    /**
     * Derived, not set directly: true whenever price holds a non-null Price, so setting price in
     * bindProductCard also drives this flag.
     */
    override val priceVisible = price.map { it != null }

    override val isNew = MutableLiveData(false)

    override val lowStock = MutableLiveData(false)

    override val outOfStock = MutableLiveData(false)

    override val promotion = MutableLiveData<Any>()

    override fun bindProductCard(productCard: ProductCard) {
        productId.value = productCard.productId
        listingId.value = productCard.listingId
        imageUrl.value = productCard.images.firstOrNull()

        badge.value = productCard.badge
        brand.value = productCard.brand
        name.value = productCard.name

        subtitle.value = formatForms(productCard.selectedForms)

        price.value = productCard.pricing
        isNew.value = productCard.isThereMoreVariantGroups
        lowStock.value = productCard.stockType == StockType.LowOnStock
        outOfStock.value = productCard.stockType == StockType.OutOfStock

        promotion.value = productCard.customData
    }

    /**
     * Returns an empty string for no forms; otherwise formats each form with the productCardForm
     * pattern (name, then value) and joins the results with newlines, so two forms give two lines.
     */
    private fun formatForms(selectedForms: List<ProductForm>): String {
        return when {
            selectedForms.isEmpty() -> {
                ""
            }
            else -> selectedForms.map { form ->
                String.format(
                    resources.getString(PresentationStrings.productCardForm),
                    formatFormName(form),
                    form.value
                )
            }.reduce { acc, s -> "$acc\n$s" }
        }
    }

    /**
     * Changes only the first character, using the default locale, so size becomes Size; an empty
     * name stays empty.
     */
    private fun formatFormName(form: ProductForm): String {
        return form.name.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
        }
    }

}

/*
 * Declares how one named form of a default network variant is turned into a selectable form; the
 * result is null when the mapping yields none.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistVariant

interface WishlistVariantToSelectionMapper {
    fun mapToSelection(defaultVariant: NetworkWishlistVariant, formName: String): SelectableForm?
}

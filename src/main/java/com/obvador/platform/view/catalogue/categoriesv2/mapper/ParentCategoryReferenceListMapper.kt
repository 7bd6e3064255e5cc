/*
 * Builds the reference list that a category hands to its children: the category itself comes
 * first, flagged by whether it has an image URL, and its own references follow. union drops
 * duplicates and keeps that order.
 */
package com.obvador.platform.view.catalogue.categoriesv2.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.view.catalogue.categoriesv2.model.ParentCategoryReference
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory

class ParentCategoryReferenceListMapper : Mapper<List<ParentCategoryReference>, UiCategory> {

    override fun map(origin: UiCategory): List<ParentCategoryReference> {
        return listOf(ParentCategoryReference(origin.id, origin.imageUrl != null))
            .union(
                origin.parentCategoryReferenceList.orEmpty(),
            )
            .toList()
    }
}

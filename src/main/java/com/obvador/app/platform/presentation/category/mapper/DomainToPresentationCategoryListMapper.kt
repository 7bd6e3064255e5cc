package com.obvador.app.platform.presentation.category.mapper

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.presentation.category.model.PresentationCategory

/**
 * This interface defines the transformation of a list of [Category] into a list of
 * [PresentationCategory]. The default implementation is provided in
 * [DomainToPresentationCategoryListMapperImpl].
 */
interface DomainToPresentationCategoryListMapper {
    /**
     * Transforms a list of [Category] into a list of [PresentationCategory]
     *
     * @param origin the categories to map
     * @param level the children level of the category, being 0 for top-level categories, 1 the next
     * level and so on
     *
     * @return the mapped list of [PresentationCategory]
     */
    fun map(origin: List<Category>, level: Int): List<PresentationCategory>
}

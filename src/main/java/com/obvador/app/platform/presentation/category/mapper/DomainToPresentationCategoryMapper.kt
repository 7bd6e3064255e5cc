package com.obvador.app.platform.presentation.category.mapper

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.presentation.category.model.PresentationCategory

/**
 * This interface defines the transformation of a [Category] into a [PresentationCategory]
 */
interface DomainToPresentationCategoryMapper {
    /**
     * Transforms a [Category] into a [PresentationCategory]
     *
     * @param origin the category to map
     * @param level the children level of the category, being 0 for top-level categories, 1 the next
     * level and so on
     *
     * @return the mapped instance [PresentationCategory]
     */
    fun map(origin: Category, level: Int): PresentationCategory
}

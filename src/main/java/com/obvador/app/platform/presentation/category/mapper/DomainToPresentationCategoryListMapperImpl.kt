package com.obvador.app.platform.presentation.category.mapper

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import javax.inject.Inject

/**
 * Default implementation for transforming a list of [Category] into a list [PresentationCategory]
 *
 * @property domainToPresentationCategoryMapper the mapper to transform the list items
 *
 */
class DomainToPresentationCategoryListMapperImpl @Inject constructor(
    private val domainToPresentationCategoryMapper: DomainToPresentationCategoryMapper
) : DomainToPresentationCategoryListMapper {

    /**
     * Every item gets the same level, so each depth needs its own call; order is kept and an empty
     * list maps to an empty list.
     */
    override fun map(origin: List<Category>, level: Int): List<PresentationCategory> {
        return origin.map { domainToPresentationCategoryMapper.map(it, level) }
    }
}

/*
 * Wraps a domain Category and its level into a new PresentationCategory, which starts with no
 * children and the not-expanded status.
 */
package com.obvador.app.platform.presentation.category.mapper

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.presentation.category.model.PresentationCategory
import javax.inject.Inject

internal class DomainToPresentationCategoryMapperImpl @Inject constructor() : DomainToPresentationCategoryMapper {
    override fun map(origin: Category, level: Int): PresentationCategory {
        return PresentationCategory(origin, level)
    }
}

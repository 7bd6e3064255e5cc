/*
 * Turns a NetworkCategory into a domain Category by passing its fields to Category.create by
 * position. The whole network object also goes to the injected custom mapper, and that mapper's
 * nullable Serializable result becomes the final argument.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.category.models.NetworkCategory
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper
import java.io.Serializable
import javax.inject.Inject

/**
 * Mapper to convert NetworkCategory into Category.
 */
internal class CategoryNetworkMapper @Inject constructor(
    private val customMapper: CustomMapper<Serializable?, NetworkCategory>
) : Mapper<Category, NetworkCategory> {

    /**
     * Every value is passed by position, so the argument order must match the parameters of
     * Category.create.
     */
    override fun map(origin: NetworkCategory): Category = Category.create(
        origin.id,
        origin.parentCategoryId,
        origin.title,
        origin.categoryId,
        origin.sortIndex,
        origin.thumbnailUrl,
        origin.categoryType,
        origin.hasSubCategory,
        origin.deeplinkUrl,
        customMapper.map(origin)
    )
}

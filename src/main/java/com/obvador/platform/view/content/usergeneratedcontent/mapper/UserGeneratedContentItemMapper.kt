/*
 * Converts one domain user-generated content item into one UI media model.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

interface UserGeneratedContentItemMapper {
    fun map(item: UserGeneratedContentItem): UgcMedia
}

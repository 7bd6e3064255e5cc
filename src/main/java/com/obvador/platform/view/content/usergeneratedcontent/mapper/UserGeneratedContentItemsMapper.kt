/*
 * Maps a PagingData stream of domain content items to one of UI media items, one for one.
 */
package com.obvador.platform.view.content.usergeneratedcontent.mapper

import androidx.paging.PagingData
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentItem
import com.obvador.platform.view.content.usergeneratedcontent.model.UgcMedia

interface UserGeneratedContentItemsMapper {
    fun map(items: PagingData<UserGeneratedContentItem>): PagingData<UgcMedia>
}

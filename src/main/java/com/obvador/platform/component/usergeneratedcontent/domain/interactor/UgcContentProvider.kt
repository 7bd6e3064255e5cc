package com.obvador.platform.component.usergeneratedcontent.domain.interactor

import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContent
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest

/**
 * The interactor that specifies the operations we can do to get the content.
 */
interface UgcContentProvider {

    /**
     * Specifies the function to get the content list.
     */
    fun fetchContent(request: UserGeneratedContentRequest): UserGeneratedContent
}

package com.obvador.platform.component.usergeneratedcontent.domain.interactor

import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * The async interactor that specifies the operations we can do to get the content.
 */
interface UgcSuspendContentProvider {

    /**
     * Specifies the function to get the content list.
     */
    suspend fun loadContent(request: ReportUserGeneratedContentRequest): PoqResult<Unit, PoqError>
}

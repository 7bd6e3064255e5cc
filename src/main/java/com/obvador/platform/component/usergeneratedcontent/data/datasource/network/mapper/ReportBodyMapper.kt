package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest

/**
 * Maps UGC report requests into network report body models.
 */
interface ReportBodyMapper {
    /**
     * Creates a network report body payload from the provided request.
     *
     * @param request Report request to map.
     *
     * @return Network report body model.
     *
     */
    fun toReportBody(request: ReportUserGeneratedContentRequest): NetworkReportUserGeneratedContentBody
}

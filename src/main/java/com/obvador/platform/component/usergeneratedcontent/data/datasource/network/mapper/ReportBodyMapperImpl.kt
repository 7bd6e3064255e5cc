package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest
import com.obvador.platform.component.usergeneratedcontent.domain.model.RequestCustomData

/**
 * Default implementation of [ReportBodyMapper].
 */
class ReportBodyMapperImpl(private val customDataMapper: CustomDataToMapMapper) : ReportBodyMapper {
    /**
     * id, email and reason are copied unchanged. A change to the body constructor's parameter
     * order must be matched here.
     */
    override fun toReportBody(request: ReportUserGeneratedContentRequest): NetworkReportUserGeneratedContentBody {
        val id = request.id
        val email = request.email
        val reason = request.reason
        // The mapper takes RequestCustomData, so report custom data reaches it when it implements that type.
        val customData = request.customData as? RequestCustomData
        val reportCustomData = customDataMapper.toMap(customData)
        return NetworkReportUserGeneratedContentBody(id, email, reason, reportCustomData)
    }
}

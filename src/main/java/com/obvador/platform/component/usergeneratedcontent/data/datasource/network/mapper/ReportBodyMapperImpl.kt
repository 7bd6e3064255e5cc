/*
 * Builds the network report body from a report request. It copies id, email and reason unchanged
 * and flattens the request's custom data into a string map through customDataMapper.
 */
package com.obvador.platform.component.usergeneratedcontent.data.datasource.network.mapper

import com.obvador.platform.component.usergeneratedcontent.data.datasource.network.model.NetworkReportUserGeneratedContentBody
import com.obvador.platform.component.usergeneratedcontent.domain.model.ReportUserGeneratedContentRequest

/**
 * Default implementation of [ReportBodyMapper].
 */
class ReportBodyMapperImpl(private val customDataMapper: CustomDataToMapMapper) : ReportBodyMapper {
    override fun toReportBody(request: ReportUserGeneratedContentRequest): NetworkReportUserGeneratedContentBody {
        val id = request.id
        val email = request.email
        val reason = request.reason
        // When customDataMapper is an EmptyCustomDataToMapMapper, the body's custom data is an
        // empty map.
        val reportCustomData = customDataMapper.toMap(request.customData)
        return NetworkReportUserGeneratedContentBody(id, email, reason, reportCustomData)
    }
}

package com.obvador.platform.component.usergeneratedcontent.domain.model

/**
 * Custom data a client attaches to a report of user-generated content.
 */
interface ReportRequestCustomData : RequestCustomData

/*
 * Holds a nullable name, error code and error message as value data.
 */
package com.obvador.app.client.domain.webcheckout.model

data class ExitWebViewEvent(
    val name: String?,
    val errorCode: Int?,
    val errorMessage: String?
)

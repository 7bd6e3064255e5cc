package com.quatato.mobile.responsetypes

/**
 * Keeps the system code privately; only the message reaches RuntimeException.
 */
class SystemCodeException(private val systemCode: Int, private val errorMessage: String) :
    RuntimeException(errorMessage)

/*
 * Exception carrying a numeric system code together with its message text.
 */
package com.quatato.android.api.responsetypes

class SystemException internal constructor(val systemCode: Int, val errorMessage: String) :
    Exception(errorMessage)

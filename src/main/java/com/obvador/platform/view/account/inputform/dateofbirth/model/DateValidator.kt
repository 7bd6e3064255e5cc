/*
 * Contract for deciding whether a date string is acceptable.
 */
package com.obvador.platform.view.account.inputform.dateofbirth.model

interface DateValidator {

    fun isValid(date: String): Boolean

}

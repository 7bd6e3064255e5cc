package com.obvador.platform.view.account.inputform.retypepassword.model

/**
 * Retype passwords.
 */
data class RetypePasswords(
    val password: String,
    val retypedPassword: String
)

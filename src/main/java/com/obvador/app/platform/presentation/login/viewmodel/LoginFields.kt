/*
 * Bindable email and password values read by the login request mapper.
 */
package com.obvador.app.platform.presentation.login.viewmodel

import androidx.databinding.ObservableField

interface LoginFields {
    val email: ObservableField<String>
    val password: ObservableField<String>
}

package com.obvador.app.platform.presentation.login.viewmodel

import androidx.databinding.ObservableField

/**
 * Screen actions apart from logging in, plus the account label.
 */
interface LoginActions {
    val accountLabel: ObservableField<String>

    /**
     * Handle the close click.
     */
    fun onCloseClick()

    /**
     * navigate to register
     */
    fun onRegisterClick()
}

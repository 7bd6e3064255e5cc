/*
 * Backs the login screen's close and register actions with navigator calls and exposes an account
 * label taken from the account config.
 */
package com.obvador.app.platform.presentation.login.viewmodel

import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.repository.AccountConfigRepository
import com.obvador.app.platform.navigation.AppNavigator
import javax.inject.Inject

class LoginActionsImpl @Inject constructor(
    accountConfigRepository: AccountConfigRepository,
    private val navigator: AppNavigator
) : LoginActions {

    /**
     * The label is read once, at construction; later changes to the account config do not update
     * this field.
     */
    override val accountLabel: ObservableField<String> = ObservableField(loadAccountLabel(accountConfigRepository))

    override fun onRegisterClick() = navigator.openRegisterForResult()

    override fun onCloseClick() = navigator.goBack()

    private fun loadAccountLabel(accountConfigRepository: AccountConfigRepository): String {
        return accountConfigRepository.getAccountConfig().accountLabel
    }
}

package com.obvador.platform.component.account.domain.model

/**
 * The size of an account item's picture, in the pixels the account content gives.
 */
data class AccountInfo(val width: Int, val height: Int)

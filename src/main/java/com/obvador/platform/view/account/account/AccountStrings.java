package com.obvador.platform.view.account.account;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AccountStrings {

    private AccountStrings() {
    }

    public static final int errorAccountCredentials = R.string.error_account_credentials;
}

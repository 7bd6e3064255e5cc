package com.obvador.account.data;

/**
 * Resource id used by the account module.
 */
public final class AccountResourceIds {
    /**
     * A literal id rather than an R reference, so it stays fixed if generated resource values
     * change.
     */
    public static final int accountResourceId = 2132017739;
}

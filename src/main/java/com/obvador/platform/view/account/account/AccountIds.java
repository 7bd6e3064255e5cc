/*
 * Gives the R.id view ids constant names that match what this module's code reads.
 */
package com.obvador.platform.view.account.account;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AccountIds {

    /**
     * Private constructor, because the class only holds constants.
     */
    private AccountIds() {
    }

    public static final int accountView = R.id.accountView;
    public static final int detail = R.id.detail;
    public static final int loginButton = R.id.loginButton;
    public static final int loginView = R.id.loginView;
    public static final int navHost = R.id.navHost;
    public static final int navigateButton = R.id.navigateButton;
    public static final int passwordField = R.id.passwordField;
    public static final int settingsButton = R.id.settingsButton;
    public static final int toolbar = R.id.toolbar;
}

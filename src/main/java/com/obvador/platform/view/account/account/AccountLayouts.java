/*
 * Gives R.layout resource ids constant names that match what this module's code reads, some in
 * upper case and some in camel case.
 */
package com.obvador.platform.view.account.account;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AccountLayouts {

    /**
     * No instances, because the class only holds constants.
     */
    private AccountLayouts() {
    }

    /**
     * DataBinderMapperImpl has binding classes for five of these seven upper-case layouts, but
     * none for LINK or SPACE.
     */
    public static final int BANNER = R.layout.banner;
    public static final int LINK = R.layout.link;
    public static final int LOGIN_REGISTER = R.layout.login_register;
    public static final int LOGOUT = R.layout.logout;
    public static final int SPACE = R.layout.space;
    public static final int TITLE = R.layout.title;
    public static final int WELCOME = R.layout.welcome;
    public static final int accountContentItem = R.layout.account_content_item;
    public static final int loginActivity = R.layout.login_activity;
    public static final int poqAccountFragment = R.layout.poq_account_fragment;
    public static final int poqLoginFragment = R.layout.poq_login_fragment;
    public static final int poqLoginView = R.layout.poq_login_view;
}

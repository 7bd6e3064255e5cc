package com.obvador.platform.view.account.login.ui

import com.obvador.platform.core.ui.CoreFragment

/**
 * A common login fragment. This can be used to create your custom login form screen.
 */
abstract class LoginFragment : CoreFragment()

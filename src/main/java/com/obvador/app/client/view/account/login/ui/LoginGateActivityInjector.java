/*
 * Writes the supplied LoginActions object straight into the activity's loginGateViewModel field,
 * with no checks or other work.
 */
package com.obvador.app.client.view.account.login.ui;

import com.obvador.app.platform.presentation.login.viewmodel.LoginActions;

public final class LoginGateActivityInjector {

    public static void injectViewModel(LiverpoolFCLoginGateActivity instance, LoginActions modelImpl) {
        instance.loginGateViewModel = modelImpl;
    }
}

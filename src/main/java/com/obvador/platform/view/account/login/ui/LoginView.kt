package com.obvador.platform.view.account.login.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import org.koin.core.component.KoinComponent

/**
 * This is the View where you can display all the components. This View can be used in your custom [LoginFragment].
 */
abstract class LoginView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    KoinComponent,
    LifecycleObserver {

    /**
     * Setup this View.
     */
    abstract fun setup()
}

package com.obvador.platform.view.account.register.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.view.account.account.R

/**
 * An activity hosting the register view; the view closes it with an OK result once the user is registered.
 */
open class RegisterActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popScreenTransition()
        setContentView(R.layout.activity_register)
    }

    companion object Launcher {

        /**
         * Creates a new [Intent] for this [RegisterActivity].
         */
        fun createIntent(context: Context) = Intent(context, RegisterActivity::class.java)
    }
}

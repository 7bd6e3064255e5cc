/*
 * Shows the edit profile screen: onCreate runs the base setup, applies popScreenTransition and
 * only then sets the edit profile layout. The Launcher companion builds the explicit Intent that
 * other screens start it with.
 */
package com.obvador.platform.view.account.editprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.core.ui.popScreenTransition
import com.obvador.platform.view.account.account.R

/**
 * An activity hosting the edit profile view.
 */
open class EditProfileActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popScreenTransition()
        setContentView(R.layout.activity_edit_profile)
    }

    companion object Launcher {

        /**
         * Creates a new [Intent] for this [EditProfileActivity].
         */
        fun createIntent(context: Context) = Intent(context, EditProfileActivity::class.java)
    }
}

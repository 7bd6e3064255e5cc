/*
 * Hosts the onboarding flow: it inflates a layout that holds a navigation host and loads the
 * onboarding graph into it.
 */
package com.obvador.platform.view.content.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.content.onboarding.R

open class OnboardingActivity : CoreActivity() {

    /**
     * Lazy, so the lookup runs only after setContentView has put the nav host into the view tree.
     */
    protected val navController: NavController by lazy { findNavController(R.id.onboarding_nav_host) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        navController.setGraph(R.navigation.onboarding_navigation)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OnboardingActivity::class.java)
    }
}

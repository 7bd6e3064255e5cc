/*
 * Hosts the onboarding flow. onCreate sets the layout, sets up the UI of the injected
 * OTPublishersHeadlessSDK with this activity, and then gives the nav host its onboarding graph.
 * The nav controller is looked up lazily, so it must not be read before setContentView installs
 * the host fragment.
 */
package com.obvador.app.client.view.content.onboarding.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.platform.core.ui.CoreActivity
import com.store.liverpoolfc.R
import org.koin.android.ext.android.inject

class LiverpoolFCOnboardingActivity : CoreActivity() {

    protected val navController: NavController by lazy {
        Navigation.findNavController(
            this,
            R.id.my_nav_host_fragment
        )
    }

    private val otPublishersSdk: OTPublishersHeadlessSDK by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_onboarding)
        otPublishersSdk.setupUI(
            this,
            0
        )
        navController.setGraph(R.navigation.onboarding_nav_graph)
    }

    companion object {
        /**
         * Callers start onboarding with this intent, which carries no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, LiverpoolFCOnboardingActivity::class.java)
    }
}

/*
 * Default onboarding screen that inflates its layout and asks the onboarding view inside it to set
 * itself up.
 */
package com.obvador.platform.view.content.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.platform.view.content.onboarding.R

open class PoqOnboardingFragment : OnboardingFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_poq_onboarding, container, false)
        // If the layout has no view with that id, the lookup returns null and setup is skipped.
        view.findViewById<OnboardingView>(R.id.onboarding_view)?.setupViews()

        return view
    }
}

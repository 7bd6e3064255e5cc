/*
 * Common base type for fragments shown inside the onboarding flow.
 */
package com.obvador.platform.view.content.onboarding.view

import com.obvador.platform.core.ui.CoreFragment

abstract class OnboardingFragment : CoreFragment()

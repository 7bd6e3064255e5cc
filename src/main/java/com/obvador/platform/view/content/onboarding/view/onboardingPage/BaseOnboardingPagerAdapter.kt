package com.obvador.platform.view.content.onboarding.view.onboardingPage

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage

/**
 * Each page represents a [Fragment] in a [ViewPager].
 * Use this adapter needs when your view pager is working with [Fragment] implementations.
 */
public abstract class BaseOnboardingPagerAdapter constructor(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Sets the pages.
     *
     * @param onboardingPages list of [OnboardingPage]
     */
    public abstract fun setPages(onboardingPages: List<OnboardingPage>)
}

package com.obvador.platform.view.content.onboarding.view.onboardingPage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage

/**
 * Pager adapter for a [ViewPager] implementation.
 * Represents a set of [Fragment].
 */
public open class OnboardingPagerAdapter constructor(
    fm: FragmentManager
) : BaseOnboardingPagerAdapter(fm) {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list do not reach the
     * pager.
     */
    private val pages: ArrayList<OnboardingPage> = ArrayList()

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment {
        return createFragment(position)
    }

    override fun setPages(onboardingPages: List<OnboardingPage>) {
        // Replaces the whole set of pages, so a call with an empty list leaves zero pages.
        pages.clear()
        pages.addAll(onboardingPages)
        notifyDataSetChanged()
    }

    /**
     * Create fragment depending on type of onboarding page.
     *
     * @param position page index
     *
     * @return Fragment of type onboarding page
     */
    private fun createFragment(position: Int): Fragment {
        // Position must be in 0 until pages.size, otherwise this throws.
        val page = pages[position]
        // Exhaustive with no else branch, so every OnboardingPage type must be mapped to a
        // fragment here.
        return when (page) {
            is OnboardingPage.GetStartedPage -> GetStartedOnboardingPageFragment.newInstance(position)
            is OnboardingPage.AccountPage -> AccountOnboardingPageFragment.create(position)
            is OnboardingPage.NotificationsPage -> NotificationsOnboardingPageFragment.newInstance(position)
            is OnboardingPage.DefaultPage -> DefaultOnboardingPageFragment.newInstance(position)
        }
    }
}

package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quatato.android.infrastructure.features.interactions.fragments.NestedFragmentFinder

/**
 * Entry point for collecting fragments attached to an AndroidX [FragmentActivity].
 *
 * Traverses both:
 *   - Fragments attached directly to the activity
 *   - Their child fragments
 *
 * Delegates to locators depending on what is present.
 */
internal object AndroidxFragmentFinder : NestedFragmentFinder<FragmentActivity, Fragment>() {
    /**
     * Modern locators come before legacy ones in both lists. The get() accessors build a new list
     * on each read.
     */
    override val primaryLocators get() = listOf(ModernActivityFragmentFinder, LegacyActivityFragmentFinder)
    override val nestedLocators get() = listOf(ChildFragmentFinder, LegacyChildFragmentFinder)
}

/*
 * Lists the android.app fragments of an activity by walking each fragment's child manager
 * recursively. Any failure while walking is logged and gives an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.platform

import android.app.Activity
import android.app.Fragment
import com.quatato.ServiceLocator
import com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder

/**
 * The framework fragments an activity holds, with their children, the deepest first.
 */
@Suppress("DEPRECATION")
internal object PlatformFragmentFinder : FragmentFinder<Fragment> {
    override fun findFragments(activity: Activity?): List<Fragment> =
        try {
            // A null activity, manager or fragment list gives an empty list, and each top-level
            // fragment is expanded through withChildren.
            activity?.fragmentManager?.fragments.orEmpty().flatMap(::withChildren)
        } catch (e: Exception) {
            // One failing fragment drops the whole result, so the caller gets an empty list rather
            // than a partial one.
            ServiceLocator.getLogger().error(e)
            emptyList()
        }

    /**
     * The walk is post-order. For example, A with child B, which has child C, gives [C, B, A].
     */
    private fun withChildren(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.orEmpty().flatMap(::withChildren) + fragment
}

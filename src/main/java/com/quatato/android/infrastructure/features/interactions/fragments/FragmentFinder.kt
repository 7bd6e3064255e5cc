package com.quatato.android.infrastructure.features.interactions.fragments

import android.app.Activity

/**
 * Covariant in T, so a finder of a subtype can serve as a finder of its supertype.
 */
interface FragmentFinder<out T> {
    /**
     * Finds fragments within the supplied activity.
     *
     * Finders should be capable of dealing with activities that cannot be understood. In this case, they should return an
     * empty list.
     */
    fun findFragments(activity: Activity?): List<T>
}

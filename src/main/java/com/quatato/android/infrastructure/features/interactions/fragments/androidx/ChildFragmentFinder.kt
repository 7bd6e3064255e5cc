/*
 * Collects a fragment and every fragment nested below it. It calls getChildFragmentManager on each
 * fragment by reflection, then calls getActiveFragments on the manager that returns. matches()
 * only checks that both no-argument methods are declared on Fragment and FragmentManager
 * themselves. findFragments() looks both methods up again on every call, makes them accessible and
 * passes them to a recursive walk that fills one shared list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_FIND_ERROR
import com.quatato.android.infrastructure.features.interactions.fragments.NestedFragmentFinder
import com.quatato.android.infrastructure.util.ObjectConversionsUtil
import java.lang.reflect.Method

/**
 * Traverses child fragments recursively (version 1.2.0) and collects all active instances.
 * Uses reflection on getActiveFragments() of the fragment manager and on Fragment.getChildFragmentManager().
 */
internal object ChildFragmentFinder : NestedFragmentFinder.FragmentLocator<Fragment, Fragment> {
    @Suppress("LoggingSensitiveData")
    override fun matches(): Boolean = try {
        // Reading static fields initialises the classes before reflecting on them
        @Suppress("UNUSED_EXPRESSION")
        FragmentManager.TAG
        // getDeclaredMethod finds only a no-argument method declared on that exact class, not an
        // inherited one, so a missing method ends in the NoSuchMethodException branch and false.
        FragmentManager::class.java.getDeclaredMethod("getActiveFragments")
        @Suppress("UNUSED_EXPRESSION")
        Fragment::class.java
        Fragment::class.java.getDeclaredMethod("getChildFragmentManager")
        true
    } catch (e: NoSuchMethodException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.2.0")
        false
    } catch (e: NoSuchFieldException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, "Version 1.2.0")
        false
    } catch (e: ClassNotFoundException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, "Version 1.2.0")
        false
    }

    private fun collectFragmentsRecursively(
        fragment: Fragment?,
        getActiveFragmentsMethod: Method,
        getChildFragmentManager: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> {
        // Post-order walk: children are collected before the fragment itself, all into the same
        // result list. For example, A with children B and C, where B holds D, gives [D, B, C, A].
        // A null fragment adds nothing, and the value of takeIf is discarded.
        fragment?.takeIf {
            val childFragmentManager = getChildFragmentManager.invoke(it)
            val childFragments = ObjectConversionsUtil.convertObjectToList<Fragment>(getActiveFragmentsMethod.invoke(childFragmentManager))
            childFragments.forEach { nestedFragment ->
                collectFragmentsRecursively(nestedFragment, getActiveFragmentsMethod, getChildFragmentManager, result)
            }
            result += it
            true
        }
        return result
    }

    @Suppress("LoggingSensitiveData")
    override fun findFragments(f: Fragment?): List<Fragment> {
        // Any failure is logged and turns the whole call into an empty list, including one thrown
        // by an invoked method deep in the recursion. Fragments gathered before the failure are
        // lost with the list. A null argument yields an empty list, and a non-null argument is
        // always the last entry of its own result.
        return try {
            @Suppress("UNUSED_EXPRESSION")
            FragmentManager.TAG
            val getActiveFragmentsMethod = FragmentManager::class.java.getDeclaredMethod("getActiveFragments").apply { isAccessible = true }
            @Suppress("UNUSED_EXPRESSION")
            Fragment::class.java
            val getChildFragmentManagerMethod = Fragment::class.java.getDeclaredMethod("getChildFragmentManager").apply { isAccessible = true }
            collectFragmentsRecursively(f, getActiveFragmentsMethod, getChildFragmentManagerMethod)
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(FRAGMENT_FIND_ERROR, e, "Version 1.2.0")
            emptyList()
        }
    }
}

/*
 * Collects a fragment and every fragment nested below it. Child managers come from
 * Fragment.getChildFragmentManager, and their contents come from getActiveFragments declared on
 * the class named androidx.fragment.app.v. matches() accepts this path only when that method
 * exists, the field mChildFragmentManager has a type named androidx.fragment.app.v, and
 * getChildFragmentManager returns a type named androidx.fragment.app.u. findFragments() resolves
 * both methods on every call and feeds them to a recursive walk that fills one shared list.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_FIELD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_FIND_ERROR
import com.quatato.android.infrastructure.features.interactions.fragments.NestedFragmentFinder
import com.quatato.android.infrastructure.util.ObjectConversionsUtil
import java.lang.reflect.Method

/**
 * Traverses child fragments recursively (versions 1.0.0 to 1.1.0) and collects all active instances.
 * Uses reflection on getActiveFragments() of the fragment manager and on Fragment.getChildFragmentManager().
 */
internal object LegacyChildFragmentFinder : NestedFragmentFinder.FragmentLocator<Fragment, Fragment> {
    @Suppress("LoggingSensitiveData")
    override fun matches(): Boolean = try {
        Class.forName("androidx.fragment.app.v").getDeclaredMethod("getActiveFragments")
        // Reading a static field initialises the class before reflecting on it
        @Suppress("UNUSED_EXPRESSION")
        Fragment::class.java
        // Field type and return type are compared by class name only; a mismatch returns false
        // without logging, while a missing member is logged.
        val fieldTypeMatches = Fragment::class.java.getDeclaredField("mChildFragmentManager").type.name == "androidx.fragment.app.v"
        val returnTypeMatches = Fragment::class.java.getDeclaredMethod("getChildFragmentManager").returnType.name == "androidx.fragment.app.u"
        fieldTypeMatches && returnTypeMatches
    } catch (e: NoSuchMethodException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
        false
    } catch (e: NoSuchFieldException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_FIELD_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
        false
    } catch (e: ClassNotFoundException) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
        false
    }

    /**
     * Takes the child-manager method before the active-fragments method, the reverse of the
     * parameter order in ChildFragmentFinder, so callers must pass arguments in this order.
     */
    private fun collectFragmentsRecursively(
        fragment: Fragment?,
        getChildFragmentManager: Method,
        activeFragmentsMethod: Method,
        result: MutableList<Fragment> = mutableListOf()
    ): List<Fragment> {
        // Children are added before their parent: a fragment A holding B and C, with D under B,
        // yields [D, B, C, A]. A null fragment leaves result unchanged.
        fragment?.takeIf {
            val childFragmentManager = getChildFragmentManager.invoke(it)
            val childFragments = ObjectConversionsUtil.convertObjectToList<Fragment>(activeFragmentsMethod.invoke(childFragmentManager))
            childFragments.forEach { nestedFragment ->
                collectFragmentsRecursively(nestedFragment, getChildFragmentManager, activeFragmentsMethod, result)
            }
            result += it
            true
        }
        return result
    }

    @Suppress("LoggingSensitiveData")
    override fun findFragments(f: Fragment?): List<Fragment> {
        // Any failure during lookup or the walk is logged and replaces the whole result with an
        // empty list, including fragments already gathered. A null argument also gives an empty
        // list.
        return try {
            @Suppress("UNUSED_EXPRESSION")
            Fragment::class.java
            val getChildFragmentManager = Fragment::class.java.getDeclaredMethod("getChildFragmentManager").apply { isAccessible = true }
            val getActiveFragmentsMethod = Class.forName("androidx.fragment.app.v").getDeclaredMethod("getActiveFragments").apply { isAccessible = true }
            collectFragmentsRecursively(f, getChildFragmentManager, getActiveFragmentsMethod)
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(FRAGMENT_FIND_ERROR, e, "Version 1.0.0 to 1.1.0")
            emptyList()
        }
    }
}

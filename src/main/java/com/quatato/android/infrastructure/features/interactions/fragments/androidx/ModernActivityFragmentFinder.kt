/*
 * Lists the fragments held directly by an activity's support fragment manager, by reflectively
 * calling getActiveFragments declared on FragmentManager. matches() accepts this path only when
 * that method is declared and FragmentActivity declares getSupportFragmentManager returning
 * androidx.fragment.app.FragmentManager. findFragments() repeats the method lookup on every call
 * and does not descend into child fragments.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_ERROR
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_FIND_ERROR
import com.quatato.android.infrastructure.features.interactions.fragments.NestedFragmentFinder
import com.quatato.android.infrastructure.util.ObjectConversionsUtil

/**
 * Locates fragments attached directly to [FragmentActivity].
 * Uses reflection on getActiveFragments() of the fragment manager for version 1.2.0.
 */
internal object ModernActivityFragmentFinder : NestedFragmentFinder.FragmentLocator<FragmentActivity, Fragment> {
    @Suppress("LoggingSensitiveData")
    override fun matches(): Boolean = try {
        // getActiveFragments is looked up on FragmentManager itself here, while the legacy locator
        // looks it up on androidx.fragment.app.v by name.
        val managerClassExists = try {
            // Reading a static field initialises the class before reflecting on it
            @Suppress("UNUSED_EXPRESSION")
            FragmentManager.TAG
            // The method must be declared on FragmentManager itself; one inherited from a
            // superclass is not found and ends in the NoSuchMethodException branch.
            FragmentManager::class.java.getDeclaredMethod("getActiveFragments")
            true
        } catch (e: ClassNotFoundException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, "Version 1.2.0")
            false
        } catch (e: NoSuchMethodException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.2.0")
            false
        }
        // Runs even when the manager check failed, so both failures are logged. The result is
        // false unless both checks pass, and the outer catch turns any other Exception into false.
        val activityMethodMatches = try {
            FragmentActivity::class.java.getDeclaredMethod("getSupportFragmentManager").returnType.name == "androidx.fragment.app.FragmentManager"
        } catch (e: NoSuchMethodException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.2.0")
            false
        }
        managerClassExists && activityMethodMatches
    } catch (e: Exception) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_ERROR, e, "Version 1.2.0")
        false
    }

    @Suppress("LoggingSensitiveData")
    override fun findFragments(f: FragmentActivity?): List<Fragment> {
        // Any failure, such as the invoked method throwing, is logged and gives an empty list
        // instead of propagating.
        return try {
            // For a null activity, let yields null and orEmpty returns an empty list, so the
            // static field read below is skipped.
            f?.let {
                @Suppress("UNUSED_EXPRESSION")
                FragmentManager.TAG
                val method = FragmentManager::class.java.getDeclaredMethod("getActiveFragments").apply { isAccessible = true }
                val fragmentManager = it.supportFragmentManager
                ObjectConversionsUtil.convertObjectToList<Fragment>(method.invoke(fragmentManager))
            }
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(FRAGMENT_FIND_ERROR, e, "Version 1.2.0")
            emptyList()
        }.orEmpty()
    }
}

/*
 * Lists the fragments held directly by an activity's support fragment manager, through the
 * getActiveFragments method of the class named androidx.fragment.app.v. matches() accepts this
 * path only when that class declares the method and FragmentActivity declares a method H1 whose
 * return type is named androidx.fragment.app.u. findFragments() repeats the class lookup on every
 * call and does not descend into child fragments.
 */
package com.quatato.android.infrastructure.features.interactions.fragments.androidx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_CLASS_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_ERROR
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_DETECTION_METHOD_NOT_FOUND
import com.quatato.android.domain.systemcodes.FragmentSystemCode.FRAGMENT_FIND_ERROR
import com.quatato.android.infrastructure.features.interactions.fragments.NestedFragmentFinder
import com.quatato.android.infrastructure.util.ObjectConversionsUtil

/**
 * Locates fragments attached directly to [FragmentActivity].
 * Uses reflection on getActiveFragments() of the fragment manager for versions 1.0.0 to 1.1.0.
 */
internal object LegacyActivityFragmentFinder : NestedFragmentFinder.FragmentLocator<FragmentActivity, Fragment> {
    @Suppress("LoggingSensitiveData")
    override fun matches(): Boolean = try {
        // Each check has its own try, so both run and log separately even when the first fails;
        // the outer catch turns any other Exception into false as well.
        val managerClassExists = try {
            Class.forName("androidx.fragment.app.v").getDeclaredMethod("getActiveFragments")
            true
        } catch (e: ClassNotFoundException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_CLASS_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
            false
        } catch (e: NoSuchMethodException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
            false
        }
        val activityMethodMatches = try {
            FragmentActivity::class.java.getDeclaredMethod("H1").returnType.name == "androidx.fragment.app.u"
        } catch (e: NoSuchMethodException) {
            ServiceLocator.getLogger().log(FRAGMENT_DETECTION_METHOD_NOT_FOUND, e, "Version 1.0.0 to 1.1.0")
            false
        }
        managerClassExists && activityMethodMatches
    } catch (e: Exception) {
        ServiceLocator.getLogger().log(FRAGMENT_DETECTION_ERROR, e, "Version 1.0.0 to 1.1.0")
        false
    }

    @Suppress("LoggingSensitiveData")
    override fun findFragments(f: FragmentActivity?): List<Fragment> {
        return try {
            // A null activity makes let return null, which orEmpty turns into an empty list.
            f?.let {
                // invoke needs the support fragment manager to be an instance of the class named
                // androidx.fragment.app.v; otherwise the resulting IllegalArgumentException is
                // caught below and the result is empty.
                val method = Class.forName("androidx.fragment.app.v").getDeclaredMethod("getActiveFragments").apply { isAccessible = true }
                val fragmentManager = it.supportFragmentManager
                ObjectConversionsUtil.convertObjectToList<Fragment>(method.invoke(fragmentManager))
            }
        } catch (e: Exception) {
            ServiceLocator.getLogger().log(FRAGMENT_FIND_ERROR, e, "Version 1.0.0 to 1.1.0")
            emptyList()
        }.orEmpty()
    }
}

package com.quatato.android.infrastructure.features.interactions.fragments

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.FragmentSystemCode
import com.quatato.sdk.logging.Logger

/**
 * Extracts fragments from the activity.
 *
 * Finders should be capable of dealing with activities that cannot be understood. In this case, they should return an empty
 * list.
 */
abstract class NestedFragmentFinder<Activity, out Fragment>(
    protected val logger: Logger = ServiceLocator.getLogger()
) : FragmentFinder<Fragment> {
    /**
     * Finds and returns fragments within the activity, or an empty list if the activity is not recognised.
     */
    override fun findFragments(activity: android.app.Activity?): List<Fragment> {
        // Any exception from a locator is logged and gives an empty list, as the interface
        // requires.
        return try {
            // A null activity gives an empty list without logging. Only the first matching locator
            // in each list is used, so list order sets priority.
            activity?.let {
                (primaryLocators.firstOrNull(FragmentLocator<*, *>::matches)?.findFragments(it as Activity)
                    ?: run {
                        logger.log(
                            FragmentSystemCode.NO_FRAGMENTS_FOR_ACTIVITY, null, it.javaClass.simpleName
                        )

                        // Returns from findFragments at once, skipping the nested step.
                        return listOf()
                    })
                    .let {
                        (nestedLocators.firstOrNull(FragmentLocator<*, *>::matches)?.let { locator ->
                            it.flatMap { fragment -> locator.findFragments(fragment) }
                        } ?: run {
                            // With a matching nested locator, only the nested fragments are
                            // returned, e.g. primaries with 3 and 0 children give 3. Without one,
                            // primaries are returned unchanged.
                            logger.debug(FragmentSystemCode.NO_NESTED_FRAGMENT_LOCATOR_FOUND)

                            it
                        })
                    }
            } ?: listOf()
        } catch (err: Exception) {
            logger.error(err)

            listOf()
        }
    }

    /**
     * Locators capable of finding nested fragments from known primary layouts.
     *
     * Expected order is that primaries are enumerated first, and then nested locators will dig into those primary nodes.
     */
    protected abstract val nestedLocators: List<FragmentLocator<@UnsafeVariance Fragment, @UnsafeVariance Fragment>>

    /**
     * Locators capable of finding primary fragments.
     */
    protected abstract val primaryLocators: List<FragmentLocator<Activity, @UnsafeVariance Fragment>>

    /**
     * Locates fragments and returns them as a list.
     */
    interface FragmentLocator<in Source, out Fragment> {
        /**
         * Extracts fragments from the supplied source.
         */
        fun findFragments(source: Source?): List<Fragment>

        /**
         * Determines whether this locator applies.
         */
        fun matches(): Boolean
    }
}

/*
 * Details fragment that hands its view logic to a Koin-injected UserGeneratedContentReportView,
 * passing it a provider that wraps this fragment. setArgs packs the details args into the
 * arguments bundle.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.view.content.usergeneratedcontent.model.UserGeneratedContentDetailsArgs
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Fragment used for viewing the details of a user generated content.
 *
 */
open class UserGeneratedContentDetailsFragment : CoreFragment() {

    override val delegate: UserGeneratedContentReportView by inject { parametersOf(DetailsFragmentProvider(this@UserGeneratedContentDetailsFragment)) }

    fun setArgs(args:UserGeneratedContentDetailsArgs) {
        // Overwrites any arguments already set on the fragment.
        arguments = UserGeneratedContentDetailsFragmentArgs(
            args
        ).toBundle()
    }
}

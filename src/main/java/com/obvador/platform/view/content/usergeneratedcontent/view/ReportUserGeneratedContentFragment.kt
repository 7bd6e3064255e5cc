/*
 * Reporting fragment whose view logic lives in a Koin-injected delegate, which receives a provider
 * that returns this same fragment.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import com.obvador.platform.core.ui.CoreFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Fragment used for reporting a user generated content.
 *
 */
open class ReportUserGeneratedContentFragment : CoreFragment() {

    override val delegate: UserGeneratedContentView by inject { parametersOf(ReportFragmentProvider(this@ReportUserGeneratedContentFragment)) }

    fun setReportId(id:String) {
        // Replaces the whole arguments bundle with one holding only the id under the key "id".
        arguments = ReportUserGeneratedContentFragmentArgs(id).toBundle()
    }
}

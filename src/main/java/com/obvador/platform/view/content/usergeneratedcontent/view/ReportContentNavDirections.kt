/*
 * Builds the navigation action that opens the report flow for one piece of content, passing its id
 * as the only argument.
 */
package com.obvador.platform.view.content.usergeneratedcontent.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentIds

class ReportContentNavDirections(

) {
    companion object {
        /**
         * Callers get only the NavDirections interface, because the concrete type is private.
         */
        fun actionToReport(id: String): NavDirections =
            ActionToReportUserGeneratedContentDetails(id)
    }

    private data class ActionToReportUserGeneratedContentDetails(
        val id: String
    ) : NavDirections {

        override val actionId: Int = UserGeneratedContentIds.actionId

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
            }

        override fun toString(): String {
            return "ActionToReportUserGeneratedContentDetailsFragment(id=$id)"
        }
    }
}

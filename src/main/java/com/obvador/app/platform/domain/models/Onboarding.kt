/*
 * Serializable onboarding content: a list of blocks plus a background color string, built through
 * a null-tolerant factory.
 */
package com.obvador.app.platform.domain.models

import java.io.Serializable

data class Onboarding(
    val contentBlocks: List<ContentBlock>,
    val backgroundColor: String
) : Serializable {

    companion object Factory {

        /**
         * Null inputs become an empty list and an empty color string.
         */
        fun create(contentBlocks: List<ContentBlock>?, backgroundColor: String?): Onboarding {
            return Onboarding(
                contentBlocks = contentBlocks ?: listOf(),
                backgroundColor = backgroundColor ?: ""
            )
        }

    }

}

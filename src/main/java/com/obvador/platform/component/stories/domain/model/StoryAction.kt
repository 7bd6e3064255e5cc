package com.obvador.platform.component.stories.domain.model

import java.io.Serializable

/**
 * Entity with all needed elements to configure Action elements on the StoryCard item.
 */
sealed class StoryAction(open val label: String, val customData: StoryActionCustomData?) : Serializable {

    /**
     * Empty, so extension functions can be attached as StoryAction.name(). A when over StoryAction
     * is exhaustive with LinkAction, ProductsAction and CategoryAction.
     */
    companion object

    /**
     * Sub class of [StoryAction], relates with LinkAction
     */
    class LinkAction(override val label: String, customData: StoryActionCustomData?, val url: String) :
        StoryAction(label, customData) {
        /**
         * Lets extension functions be attached as LinkAction.name().
         */
        companion object
    }

    /**
     * Sub class of [StoryAction], relates with Products Action
     */
    class ProductsAction(
        override val label: String,
        customData: StoryActionCustomData?,
        val products: List<StoryCardProduct>
    ) : StoryAction(label, customData)

    /**
     * Sub class of [StoryAction], relates with Category Action
     */
    class CategoryAction(
        override val label: String,
        customData: StoryActionCustomData?,
        val oldCategoryId: Int,
        val categoryId: String
    ) : StoryAction(label, customData) {
        /**
         * Serves the same purpose for CategoryAction.
         */
        companion object
    }
}

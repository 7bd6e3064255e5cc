package com.obvador.platform.view.content.stories.model

/**
 * Represents a UI representation of a Domain StoryCard Action (Action to perform when a story card is clicked).
 */
sealed interface UiStoryCardAction {

    /**
     * UI Action to dismiss the current UI.
     */
    object Dismiss : UiStoryCardAction

    /**
     * UI Action to display the home screen.
     */
    object ShowHome : UiStoryCardAction

    /**
     * UI Action to display a web link.
     *
     * @param url The URL of the website.
     */
    data class ShowWebLink(val url: String) : UiStoryCardAction

    /**
     * UI Action to display the product detail of one product.
     *
     * @param productId The ID of the product.
     * @param listingId The listing ID of the product.
     */
    data class ShowProductDetail(val productId: String, val listingId: String?) : UiStoryCardAction

    /**
     * UI Action to display the product list for more than one product.
     *
     * @param productIds The list of Product IDs.
     * @param title The title of the page.
     */
    data class ShowProductList(val productIds: List<String>, val title: String) : UiStoryCardAction

    /**
     * UI Action to display the old product list for more than one product.
     *
     * @param externalIds The list of external IDs.
     * @param title The title of the page.
     */
    data class ShowOldProductList(val externalIds: List<String>, val title: String) : UiStoryCardAction

    /**
     * UI Action to display a category selected by its ID.
     *
     * @param id The category's ID.
     * @param title The title of the page.
     */
    data class ShowCategory(val id: String, val title: String) : UiStoryCardAction

    /**
     * UI Action to display a category selected by its (old) ID.
     *
     * @param id The category's ID.
     * @param title The title of the page.
     */
    data class ShowOldCategory(val id: Int, val title: String) : UiStoryCardAction

    /**
     * UI Action that represents a custom event.
     *
     * @param customData A generic custom data that allows the user to pass extra data tied to the story card.
     */
    data class CustomEvent(val customData: Any?) : UiStoryCardAction
}

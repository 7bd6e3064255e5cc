package com.obvador.platform.component.usergeneratedcontent.domain.analytics

/**
 * Interface that includes all analytics for the ugc component.
 */
interface UgcAnalytics {

    /**
     * Sends an event when the user taps on the content item in the carousel.
     *
     * @param id string value that represents the identifier of the item.
     * @param title string value that represents the title of the content item.
     */
    fun trackCarouselItemTap(id: String, title: String?)

    /**
     * Sends an event when the user scrolls the carousel.
     *
     * @param id string value that represents the identifier of the item.
     */
    fun trackCarouselScroll(
        id: String
    )

    /**
     * Sends an event when the user taps on the report button.
     *
     * @param id string value that represents the identifier of the item.
     */
    fun reportContent(
        id: String
    )
}

package com.obvador.platform.component.stories.domain.analytics

/**
 * Interface that collects events from analytics.
 */
interface StoriesTracker {

    /**
     * Tracks when a story is swiped from the PDP page.
     *
     * @param storyTitle Title of the story displaying the view.
     * @param storyCardTitle Title of the story card being swiped.
     */
    fun trackPdpSwipe(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story is swiped from the PLP page.
     *
     * @param storyTitle Title of the story displaying the view.
     * @param storyCardTitle Title of the story card being swiped.
     */
    fun trackPlpSwipe(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story is dismissed.
     *
     * @param storyTitle Title of the story being dismissed.
     * @param storyCardTitle Title of the card that was displayed when dismissing the story.
     */
    fun trackDismiss(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story button is used to open a WebView.
     *
     * @param storyTitle Title of the story.
     * @param storyCardTitle Title of the story card.
     */
    fun trackWebViewSwipe(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story button is used to navigate to a category.
     *
     * @param storyTitle Title of the story.
     * @param storyCardTitle Title of the story card.
     */
    fun trackCategorySwipe(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story is opened.
     *
     * @param storyTitle Title of the story being opened.
     * @param storyCardTitle Title of the story card.
     */
    fun trackOpen(storyTitle: String, storyCardTitle: String)

    /**
     * Tracks when a story is automatically opened after launching the app.
     *
     * @param storyTitle Title of the story being automatically opened.
     * @param storyCardTitle Title of the story card.
     */
    fun trackAutoOpen(storyTitle: String, storyCardTitle: String)
}

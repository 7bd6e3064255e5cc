package com.obvador.app.platform.presentation.main.view

import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel
import com.obvador.app.platform.view.ContentView

/**
 * Binder for the home tab. HomeFragment calls startStories on resume and pauseStories on pause, so
 * the two always arrive paired.
 */
interface HomeView : ContentView<MainViewModel> {

    /**
     * Scrolls to desired position.
     *
     * @param position The position
     */
    fun scrollToPosition(position: Int)

    /**
     * Listener called on bottom navigation reselect.
     */
    fun reselect()

    /**
     * Activates this view.
     */
    fun activate()

    /**
     * Sets the default position of stories.
     *
     * @param position The position
     */
    fun setStoryPosition(position: Int)

    /**
     * Starts the stories.
     */
    fun startStories()

    /**
     * Pauses the stories.
     */
    fun pauseStories()

    /**
     * Called when the hosting fragment resumes.
     */
    fun onResume()
}
